/*
 * Posts a withdrawal request made of a channel type and an amount, and reports success or failure
 * to the view without any data.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.businessmodel.contract.CashWithdrawalContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalContract.cashWithdrawalView> {

    public CashWithdrawalPresenter(Context context) {
        super(context);
    }

    /**
     * type 1 支付宝，2 银行卡
     */
    public void onWithdrawal(int type, String money) {
        // type goes as its decimal string, so 2 becomes "2". money is sent unchanged as text, and
        // this method adds no other fields.
        HttpUtils.post(UrlAddress.PAY_WITHDRAW, HttpUtils.params("type", String.valueOf(type), "money", money),
                Object.class, new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onSuccess();
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }
}
