/*
 * Declares a screen that overrides nothing, leaving the Activity defaults in force.
 */
package com.school.banjarahills.fee;

import android.app.Activity;

public class FeeActivity extends Activity {
}
