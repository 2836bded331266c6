/*
 * Builds and shows a flyco ActionSheetDialog for the items with the title toggled, returning it
 * already showing so callers attach the item listener.
 */
package com.raltaro.kangmeishangjiash.utils;

import android.content.Context;

import com.flyco.dialog.widget.ActionSheetDialog;

public class ActionSheetDialogUtils {

    /**
     * 显示底部选择框，点击监听由调用方设置
     */
    public static ActionSheetDialog getActionSheetDialog(Context context, boolean isTitleShow, String[] items) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, items, null);
        dialog.isTitleShow(isTitleShow);
        dialog.show();
        return dialog;
    }
}
