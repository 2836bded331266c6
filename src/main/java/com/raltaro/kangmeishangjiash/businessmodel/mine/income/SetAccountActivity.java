/*
 * A menu screen that opens either the Alipay or the bank account form. It has no presenter, and
 * its two views and click handler come from SetAccountActivity_ViewBinding.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BasePresenter;

public class SetAccountActivity extends BaseActivity{
    TextView alipyTv;
    TextView bankTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_account;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.shop_text66));
    }

    @Override
    protected void loadData() {

    }


    /**
     * Returns null, so this screen has no presenter, and nothing in this class uses mPresenter.
     */
    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    /**
     * Switches on the two ids that are bound to this handler; each one opens its form on top of
     * this screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipy_tv:
                startActivity(new Intent(mContext,SetAlipayAccountActivity.class));
                break;
            case R.id.bank_tv:
                startActivity(new Intent(mContext,SetBankAccountActivity.class));

                break;
        }
    }
}
