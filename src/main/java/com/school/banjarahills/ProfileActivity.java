/*
 * A screen class with no members; it keeps the inherited Activity behaviour as it is.
 */
package com.school.banjarahills;

import android.app.Activity;

public class ProfileActivity extends Activity {
}
