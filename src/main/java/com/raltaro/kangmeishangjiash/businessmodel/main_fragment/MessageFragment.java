/*
 * Message tab that supplies only its layout. It returns null from onCreatePresenter and does no
 * view setup or refresh work.
 */
package com.raltaro.kangmeishangjiash.businessmodel.main_fragment;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseFragment;
import com.raltaro.kangmeishangjiash.base.BasePresenter;

/**
 * 消息（MainActivity 声明了它，但没有创建）
 */
public class MessageFragment extends BaseFragment {

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void updateViews() {
    }
}
