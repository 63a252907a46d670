/*
 * Declares a screen with no members, so it keeps the Activity defaults unchanged.
 */
package com.school.banjarahills.login;

import android.app.Activity;

public class LoginActivity extends Activity {
}
