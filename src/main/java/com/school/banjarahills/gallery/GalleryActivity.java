/*
 * An Activity subclass with no members; it keeps the inherited lifecycle and drawing unchanged.
 */
package com.school.banjarahills.gallery;

import android.app.Activity;

public class GalleryActivity extends Activity {
}
