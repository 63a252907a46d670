/*
 * An Activity subclass with no members, running the inherited defaults unchanged.
 */
package com.school.lfjc_uppal.onlineexam.view;

import android.app.Activity;

public class OnlineExamsActivity extends Activity {
}
