/*
 * typefaceFor builds the view from an attribute set that either lacks font_name or carries the
 * given value, and returns the typeface the constructor applied. The first test ties the values
 * "1" and "0" to the bold and black Roboto assets. It checks by identity that the view reuses the
 * Typeface that FontManager holds. The second test checks that an absent value, or "bold", leaves
 * the platform default in place.
 */
package com.school.banjarahills.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.school.banjarahills.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* CustomTextView as a layout makes it: a context and an attribute set with the font attribute. */
@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Typeface typefaceFor(String font) {
        AttributeSet attrs = font == null ? Robolectric.buildAttributeSet().build()
                : Robolectric.buildAttributeSet().addAttribute(R.attr.font_name, font).build();
        return new CustomTextView(context, attrs).getTypeface();
    }

    @Test
    public void fontAttributePicksCachedAssetFont() {
        Typeface bold = typefaceFor("1");
        Typeface black = typefaceFor("0");
        assertNotNull(bold);
        // assertSame passes only if loadFont returns the very object the view received, so
        // FontManager must hand out cached instances per path.
        assertSame(FontManager.getInstance(context).loadFont("fonts/Roboto-Bold.ttf"), bold);
        assertSame(FontManager.getInstance(context).loadFont("fonts/Roboto-Black.ttf"), black);
        assertNotEquals(bold, black);
        assertNotEquals(Typeface.DEFAULT, bold);
        assertNotEquals(Typeface.DEFAULT, black);
    }

    @Test
    public void missingOrBadFontKeepsDefaultTypeface() {
        // The baseline is a plain TextView's typeface rather than Typeface.DEFAULT, so the check
        // follows whatever default the platform sets.
        Typeface plain = new TextView(context).getTypeface();
        assertEquals(plain, typefaceFor(null));
        assertEquals(plain, typefaceFor("bold"));
    }
}
