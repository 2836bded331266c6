/*
 * LinearLayout subclass with only the two-argument constructor, so it is meant to be inflated from
 * XML layouts.
 */
package com.raltaro.kangmeishangjiash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * SetBusyTineActivity 的标签栏
 */
public class ModifyTabLayout extends LinearLayout {

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
