/*
 * A memberless Activity subclass, so it behaves exactly as the platform Activity does.
 */
package com.school.banjarahills.attendance;

import android.app.Activity;

public class AttendanceActivity extends Activity {
}
