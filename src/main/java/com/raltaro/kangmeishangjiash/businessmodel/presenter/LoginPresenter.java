/*
 * Sends the phone number and password to the merchant login endpoint and passes the parsed
 * LoginBean to the view, whose success handler stores the session values. Failures reach onFail
 * without the code.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.LoginBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.LoginContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

public class LoginPresenter extends BasePresenter<LoginContract.loginView> {

    public LoginPresenter(Context context) {
        super(context);
    }

    public void onLogin(String mobile, String password) {
        // Both values are sent as given; LoginActivity has already trimmed them and stopped when
        // either was empty.
        HttpUtils.post(UrlAddress.MERCHANT_LOGIN, HttpUtils.params("mobile", mobile, "password", password),
                LoginBean.class, new HttpCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        mView.onLoginSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }
}
