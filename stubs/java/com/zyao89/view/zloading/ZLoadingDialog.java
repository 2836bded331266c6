// Stand-in for ZLoading (com.zyao89.view.zloading): only the members this app calls.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dialog with a spinning ProgressBar and a hint text. */
public class ZLoadingDialog {

    private final Dialog dialog;
    private final TextView hintTv;

    public ZLoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        // The library draws its own animated loading shapes, picked with setLoadingBuilder; this
        // stub always shows a plain ProgressBar instead.
        root.addView(new ProgressBar(context));
        hintTv = new TextView(context);
        hintTv.setGravity(Gravity.CENTER);
        root.addView(hintTv);
        dialog.setContentView(root);
    }

    public ZLoadingDialog setHintText(String text) {
        hintTv.setText(text);
        return this;
    }

    public ZLoadingDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
