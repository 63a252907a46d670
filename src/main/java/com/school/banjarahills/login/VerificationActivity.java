/*
 * A memberless Activity subclass; the inherited lifecycle runs as the platform defines it.
 */
package com.school.banjarahills.login;

import android.app.Activity;

public class VerificationActivity extends Activity {
}
