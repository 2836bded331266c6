/*
 * Shows a short toast on the application context, so callers need no Activity.
 */
package com.raltaro.kangmeishangjiash.utils;

import android.widget.Toast;

import com.raltaro.kangmeishangjiash.base.BaseApplication;

public class MyToast {

    public static void s(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
