/*
 * Declares a screen that adds nothing to Activity, so inherited defaults apply.
 */
package com.school.banjarahills;

import android.app.Activity;

public class TimeTableActivity extends Activity {
}
