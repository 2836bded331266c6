/*
 * Static helpers that show a loading dialog, format a double to at most two decimals, and open
 * this app's system settings page.
 */
package com.raltaro.kangmeishangjiash.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zyao89.view.zloading.ZLoadingDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CommonUtils {

    /**
     * 显示加载框，调用方负责 dismiss
     */
    public static ZLoadingDialog getDialog(Context context, String text) {
        ZLoadingDialog dialog = new ZLoadingDialog(context);
        dialog.setHintText(text);
        dialog.show();
        return dialog;
    }

    /**
     * 最多两位小数：75.0 → "75"，66.666 → "66.67"
     */
    public static String doubleToString(double d) {
        // Locale.US makes the separator a dot whatever the device locale. The default half-even
        // rounding turns 0.125 into "0.12".
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(d);
    }

    /**
     * 打开本应用的系统设置页（去开权限）
     */
    public static void goToSetInfo(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
