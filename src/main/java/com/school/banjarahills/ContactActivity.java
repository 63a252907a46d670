/*
 * Declares a screen with no members, so it runs the platform Activity defaults unchanged.
 */
package com.school.banjarahills;

import android.app.Activity;

public class ContactActivity extends Activity {
}
