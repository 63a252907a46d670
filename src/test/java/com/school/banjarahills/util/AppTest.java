package com.school.banjarahills.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* The app's start and the moves between its screens, as the launcher and the screens make them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, launch).setup().get();
    }

    @Test
    public void launcherStartsWelcomeScreen() throws Exception {
        Activity welcome = start();
        assertEquals("com.school.banjarahills.login.WelcomeActivity", welcome.getClass().getName());
        assertTrue(welcome.isResumed());
    }

    @Test
    public void navigationOpensEachNamedScreen() throws Exception {
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("welcome", "login.WelcomeActivity");
        screens.put("login", "login.LoginActivity");
        screens.put("verification", "login.VerificationActivity");
        screens.put("home", "home.HomeActivity");
        screens.put("admin", "admin.AdminActivity");
        screens.put("attendance", "attendance.AttendanceActivity");
        screens.put("gallery", "gallery.GalleryActivity");
        screens.put("fee", "fee.FeeActivity");
        screens.put("exam", "com.school.lfjc_uppal.onlineexam.view.OnlineExamsActivity");
        screens.put("timetable", "TimeTableActivity");
        screens.put("homework", "homework.HomeWorkActivity");
        screens.put("profile", "ProfileActivity");
        screens.put("contact", "ContactActivity");
        screens.put("assignments", "assignments.AssignmentsActivity");
        screens.put("library", "library.LibraryActivity");
        screens.put("gps", "home.OnlineClassActivity");

        Activity from = start();
        for (Map.Entry<String, String> screen : screens.entrySet()) {
            Navigation.class.getMethod(screen.getKey(), Context.class).invoke(Navigation.getInstance(), from);
            Intent opened = shadowOf(from).getNextStartedActivity();
            String name = screen.getValue().startsWith("com.") ? screen.getValue() : "com.school.banjarahills." + screen.getValue();
            assertEquals(screen.getKey(), name, opened.getComponent().getClassName());
            assertNotNull(from.getPackageManager().getActivityInfo(opened.getComponent(), 0));
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            assertNotNull(Robolectric.buildActivity(type, opened).create().get());
        }
        assertEquals(16, Navigation.class.getDeclaredMethods().length - 1);
    }
}
