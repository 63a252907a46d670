/*
 * Text view that picks its typeface from the font_name XML attribute, read as a number, and loads
 * the font through the shared FontManager cache.
 */
package com.school.banjarahills.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.school.banjarahills.R;

public class CustomTextView extends TextView {
    private void internalInit(Context context, AttributeSet attrs) {

    }

    public CustomTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs,0);
    }


    public CustomTextView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs,defStyle);
        try {
            TypedArray a= context.obtainStyledAttributes(attrs, R.styleable.font,defStyle, 0);
            String attribute = a.getString(R.styleable.font_font_name);
            a.recycle();
            // A missing or non-numeric attribute makes parseInt throw and the view keeps its
            // default typeface; 0 and 1 map to Roboto files, while any other number stays as its
            // own digits and is passed on as the asset name.
            int index = Integer.parseInt(attribute);
            switch (index) {
                case 0:
                    attribute = "fonts/Roboto-Black.ttf";
                    break;
                case 1:
                    attribute = "fonts/Roboto-Bold.ttf";
                    break;
            }
            this.setTypeface(FontManager.getInstance(getContext()).loadFont(attribute));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
