/*
 * Both tests begin at start(), which asks the package manager for the launcher intent and drives
 * that activity through Robolectric's setup to the resumed state. The navigation test then calls
 * one Navigation method per screen name on the welcome activity, by reflection. For each call it
 * checks the queued intent: its target class, a manifest entry for that class, and that the target
 * can be created from it. A final check ties Navigation's method count to the map's sixteen
 * entries.
 */
package com.school.banjarahills.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.school.banjarahills.ContactActivity;
import com.school.banjarahills.ProfileActivity;
import com.school.banjarahills.TimeTableActivity;
import com.school.banjarahills.admin.AdminActivity;
import com.school.banjarahills.assignments.AssignmentsActivity;
import com.school.banjarahills.attendance.AttendanceActivity;
import com.school.banjarahills.fee.FeeActivity;
import com.school.banjarahills.gallery.GalleryActivity;
import com.school.banjarahills.home.HomeActivity;
import com.school.banjarahills.home.OnlineClassActivity;
import com.school.banjarahills.homework.HomeWorkActivity;
import com.school.banjarahills.library.LibraryActivity;
import com.school.banjarahills.login.LoginActivity;
import com.school.banjarahills.login.VerificationActivity;
import com.school.banjarahills.login.WelcomeActivity;
import com.school.lfjc_uppal.onlineexam.view.OnlineExamsActivity;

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
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // the next line then fails with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity, which
        // buildActivity requires.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, launch).setup().get();
    }

    @Test
    public void launcherStartsWelcomeScreen() throws Exception {
        Activity welcome = start();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertTrue(welcome.isResumed());
    }

    @Test
    public void navigationOpensEachNamedScreen() throws Exception {
        // Insertion order fixes the order in which screens are opened. Each key must name a public
        // Navigation method taking a Context, or getMethod throws NoSuchMethodException.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put("welcome", WelcomeActivity.class);
        screens.put("login", LoginActivity.class);
        screens.put("verification", VerificationActivity.class);
        screens.put("home", HomeActivity.class);
        screens.put("admin", AdminActivity.class);
        screens.put("attendance", AttendanceActivity.class);
        screens.put("gallery", GalleryActivity.class);
        screens.put("fee", FeeActivity.class);
        screens.put("exam", OnlineExamsActivity.class);
        screens.put("timetable", TimeTableActivity.class);
        screens.put("homework", HomeWorkActivity.class);
        screens.put("profile", ProfileActivity.class);
        screens.put("contact", ContactActivity.class);
        screens.put("assignments", AssignmentsActivity.class);
        screens.put("library", LibraryActivity.class);
        screens.put("gps", OnlineClassActivity.class);

        // Every navigation starts from this one welcome activity. getNextStartedActivity removes
        // the intent it returns, so each pass reads only the intent its own call queued.
        Activity from = start();
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            Navigation.class.getMethod(screen.getKey(), Context.class).invoke(Navigation.getInstance(), from);
            Intent opened = shadowOf(from).getNextStartedActivity();
            // The screen key is the failure message, so a mismatch names the navigation that went
            // to the wrong class.
            assertEquals(screen.getKey(), screen.getValue().getName(), opened.getComponent().getClassName());
            // getActivityInfo throws NameNotFoundException when the manifest does not declare the
            // target, so an undeclared screen fails before the null check is reached.
            assertNotNull(from.getPackageManager().getActivityInfo(opened.getComponent(), 0));
            // Only create() runs, so the target's onCreate must accept the intent that Navigation
            // built.
            assertNotNull(Robolectric.buildActivity(screen.getValue(), opened).create().get());
        }
        // getDeclaredMethods also counts private and synthetic methods. Navigation must therefore
        // declare exactly 17: the 16 the map names plus one other. A new helper of any visibility,
        // or a lambda, breaks the count.
        assertEquals(16, Navigation.class.getDeclaredMethods().length - 1);
    }
}
