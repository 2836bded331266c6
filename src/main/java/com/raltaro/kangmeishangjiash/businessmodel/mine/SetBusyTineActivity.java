/*
 * Busy-time settings screen on its own layout. It sets only its title, returns null from
 * onCreatePresenter, and loads no data.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.support.v4.view.ViewPager;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.view.ModifyTabLayout;

/**
 * Busy-time settings; the first commit defines no pages for its tabs.
 */
public class SetBusyTineActivity extends BaseActivity {
    /**
     * These fields hold a tab strip and a view pager, but nothing in this class assigns them or
     * gives them pages.
     */
    ModifyTabLayout tabLayout;
    ViewPager tranVp;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_busy_time;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "忙时设置");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
