/*
 * Keeps the cursor pinned after the last character by moving any caret or selection that lands
 * elsewhere.
 */
package com.raltaro.kangmeishangjiash.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 光标始终停在最后一个字符后面
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = length();
        // setSelection(length) calls this method again with both ends equal to the length, so the
        // check stops the recursion there.
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }
}
