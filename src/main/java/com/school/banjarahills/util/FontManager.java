/*
 * Process-wide cache of typefaces keyed by asset path, so each font file is read from the assets
 * once and the same Typeface object is returned on later calls.
 */
package com.school.banjarahills.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontManager {
    private Context mContext;
    private static FontManager instance;
    private Map<String, Typeface> fontCache;

    private FontManager(Context context) {
        super();
        this.mContext = context;
        fontCache = new HashMap<String, Typeface>();
    }

    public static synchronized FontManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, and only its application context is kept,
            // so the singleton holds no activity.
            instance = new FontManager(context.getApplicationContext());
        }
        return instance;
    }

    public Typeface loadFont(String name) {
        if (!fontCache.containsKey(name)) {
            Typeface tempFont = Typeface.createFromAsset(this.mContext
                    .getAssets(), name);
            fontCache.put(name, tempFont);
        }
        return fontCache.get(name);
    }
}
