/*
 * Stand-in for the AdCircleProgress view of the com.app.adprogressbarlib library, which no
 * registry here serves: a plain progress view with the constructor that a layout uses.
 */
package com.app.adprogressbarlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AdCircleProgress extends ProgressBar {
    public AdCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
