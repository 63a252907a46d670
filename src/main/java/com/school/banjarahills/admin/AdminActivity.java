/*
 * An Activity subclass with no members; the platform defaults govern its whole lifecycle.
 */
package com.school.banjarahills.admin;

import android.app.Activity;

public class AdminActivity extends Activity {
}
