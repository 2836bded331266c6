/*
 * Shows the first-launch agreement dialog. Tapping agree_tv closes it and then calls the OnClick
 * given to setOnClick, so setOnClick must be called before the dialog is shown.
 */
package com.raltaro.kangmeishangjiash.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.raltaro.kangmeishangjiash.R;

/**
 * 首次启动的用户协议与隐私政策弹框
 */
public class WelcomeDialog extends Dialog {

    private OnClick onClick;

    public WelcomeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_welcome);
        findViewById(R.id.agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the callback runs after the dialog is already gone.
                dismiss();
                onClick.onClickListener();
            }
        });
    }

    public void onStartDiglog() {
        show();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClickListener();
    }
}
