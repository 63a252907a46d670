/*
 * A memberless Activity subclass that keeps the inherited behaviour in full.
 */
package com.school.banjarahills.home;

import android.app.Activity;

public class OnlineClassActivity extends Activity {
}
