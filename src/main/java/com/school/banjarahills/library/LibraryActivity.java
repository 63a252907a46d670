/*
 * An Activity subclass with no members, so the platform defaults apply throughout.
 */
package com.school.banjarahills.library;

import android.app.Activity;

public class LibraryActivity extends Activity {
}
