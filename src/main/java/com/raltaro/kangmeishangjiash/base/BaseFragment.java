/*
 * Base for fragments that follows the same steps as BaseActivity. onCreateView inflates the layout
 * without attaching it, binds views, creates and attaches the presenter, and runs initViews and
 * then updateViews before returning the view.
 */
package com.raltaro.kangmeishangjiash.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity serves as the context for the presenter and the views.
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(attachLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews();
        updateViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Bindings are released together with the view, since onCreateView binds again each time
        // the view is recreated.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int attachLayoutRes();

    protected abstract P onCreatePresenter();

    protected abstract void initViews();

    protected abstract void updateViews();
}
