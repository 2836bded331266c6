/*
 * A TextView subclass with the two standard constructors and no added behaviour; it declares an
 * OnDragListencer interface with a single onDragOut method.
 */
package com.raltaro.kangmeishangjiash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 消息数角标
 */
public class DragPointView extends TextView {

    public DragPointView(Context context) {
        super(context);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnDragListencer {
        void onDragOut();
    }
}
