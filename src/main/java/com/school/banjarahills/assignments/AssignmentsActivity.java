/*
 * Declares a screen with no members, relying entirely on inherited Activity behaviour.
 */
package com.school.banjarahills.assignments;

import android.app.Activity;

public class AssignmentsActivity extends Activity {
}
