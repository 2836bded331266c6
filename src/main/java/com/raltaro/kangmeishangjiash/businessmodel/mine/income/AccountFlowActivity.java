/*
 * Income-report screen built on the title-only layout. It sets its title and nothing more, with no
 * presenter and no data loading.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BasePresenter;

public class AccountFlowActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_title_only;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "收益报表");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
