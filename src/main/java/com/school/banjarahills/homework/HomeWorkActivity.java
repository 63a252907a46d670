/*
 * Declares a screen that adds no fields or methods to Activity.
 */
package com.school.banjarahills.homework;

import android.app.Activity;

public class HomeWorkActivity extends Activity {
}
