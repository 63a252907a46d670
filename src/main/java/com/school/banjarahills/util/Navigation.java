/*
 * Screen launcher: each method builds an explicit Intent for one activity class from the supplied
 * Context and starts it, with no extras and no flags. The object keeps no state of its own, so the
 * single shared instance only groups these calls. Because FLAG_ACTIVITY_NEW_TASK is never added,
 * the Context should be an Activity; Android requires that flag when starting an activity from a
 * non-activity context.
 */
package com.school.banjarahills.util;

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

public class Navigation {
    /**
     * Created eagerly when the class loads; the field is public and non-final, so getInstance
     * rebuilds it only if something has set it to null.
     */
    public static Navigation navigation = new Navigation();

    public static Navigation getInstance() {

        if (navigation == null) {
            return navigation = new Navigation();
        } else
            return navigation;

    }

    public void welcome(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    /**
     * The current screen is not finished here, so it stays on the back stack below the login
     * screen.
     */
    public void login(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public void verification(Context context) {
        context.startActivity(new Intent(context, VerificationActivity.class));
    }

    /**
     * home and admin open different activities; the caller decides which one applies.
     */
    public void home(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public void admin(Context context) {
        context.startActivity(new Intent(context, AdminActivity.class));
    }

    public void attendance(Context context) {
        context.startActivity(new Intent(context, AttendanceActivity.class));
    }

    public void gallery(Context context) {
        context.startActivity(new Intent(context, GalleryActivity.class));
    }

    public void fee(Context context) {
        context.startActivity(new Intent(context, FeeActivity.class));
    }

    /**
     * The only target imported from another package root, com.school.lfjc_uppal.
     */
    public void exam(Context context) {
        context.startActivity(new Intent(context, OnlineExamsActivity.class));
    }

    public void timetable(Context context) {
        context.startActivity(new Intent(context, TimeTableActivity.class));
    }

    public void homework(Context context) {
        context.startActivity(new Intent(context, HomeWorkActivity.class));
    }

    public void profile(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    public void contact(Context context) {
        context.startActivity(new Intent(context, ContactActivity.class));
    }

    public void assignments(Context context) {
        context.startActivity(new Intent(context, AssignmentsActivity.class));
    }

    public void library(Context context) {
        context.startActivity(new Intent(context, LibraryActivity.class));
    }

    /**
     * Despite the method name, this opens OnlineClassActivity from the home package.
     */
    public void gps(Context context) {
        context.startActivity(new Intent(context, OnlineClassActivity.class));
    }

}
