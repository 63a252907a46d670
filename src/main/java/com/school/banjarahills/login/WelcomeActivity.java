/*
 * Declares a screen that overrides nothing, so the inherited Activity behaviour applies.
 */
package com.school.banjarahills.login;

import android.app.Activity;

public class WelcomeActivity extends Activity {
}
