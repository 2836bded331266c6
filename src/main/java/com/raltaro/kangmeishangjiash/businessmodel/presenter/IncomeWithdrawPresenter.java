/*
 * Loads the withdrawal info as a single WithdrawBean and forwards it to the view, or calls onFail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.WithdrawBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.IncomeWithdrawContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

public class IncomeWithdrawPresenter extends BasePresenter<IncomeWithdrawContract.incomeWithdrawView> {

    public IncomeWithdrawPresenter(Context context) {
        super(context);
    }

    public void onGetPayWithdraw() {
        // Called with no pairs, params() gives this request no fields of its own.
        HttpUtils.post(UrlAddress.PAY_INFO, HttpUtils.params(), WithdrawBean.class, new HttpCallback<WithdrawBean>() {
            @Override
            public void onSuccess(WithdrawBean data) {
                mView.onSuccess(data);
            }

            @Override
            public void onFail(int code) {
                mView.onFail();
            }
        });
    }
}
