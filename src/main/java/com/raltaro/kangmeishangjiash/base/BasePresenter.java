package com.raltaro.kangmeishangjiash.base;

import android.content.Context;

/**
 * Holds the context and the screen (view) that a presenter answers to.
 */
public abstract class BasePresenter<V> {
    protected Context mContext;
    protected V mView;

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    public void attachView(V view) {
        this.mView = view;
    }
}
