/*
 * Lazily creates one shared instance whose showToast displays a message for the short toast
 * duration.
 */
package com.school.banjarahills.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static ToastUtil instance;

    /**
     * Synchronized, so first calls racing from two threads cannot build two instances.
     */
    public static synchronized ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
