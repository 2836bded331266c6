/*
 * Builds a full-screen popup confirm box from a layout, filling in the message and both button
 * labels. Taps on both buttons go to the single listener passed in, so the caller tells them apart
 * by view id (cancel_tv or sure_tv). Nothing here dismisses the popup; the listener has to.
 */
package com.raltaro.kangmeishangjiash.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;

/**
 * 全屏半透明背景上的确认框，取消/确定都交给 onClickListener（R.id.cancel_tv / R.id.sure_tv）
 */
public class DialogPopwindow extends PopupWindow {

    public DialogPopwindow(Context context, View.OnClickListener onClickListener, String message, String cancel, String sure) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_dialog, null);
        ((TextView) view.findViewById(R.id.message_tv)).setText(message);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        cancelTv.setText(cancel);
        cancelTv.setOnClickListener(onClickListener);
        TextView sureTv = (TextView) view.findViewById(R.id.sure_tv);
        sureTv.setText(sure);
        sureTv.setOnClickListener(onClickListener);
        setContentView(view);
        // Matching the parent in both directions, with the half-transparent black background, dims
        // the whole screen around the box.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes touch and key input away from the window beneath it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
