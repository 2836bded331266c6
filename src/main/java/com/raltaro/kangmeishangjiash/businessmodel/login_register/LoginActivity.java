/*
 * Merchant login screen. A tap on the login button reads the trimmed phone number and password,
 * shows a toast and stops at the first empty one, and otherwise passes both to LoginPresenter. On
 * success it stores the returned merchant id, mobile and token with a login flag, commits them,
 * and replaces itself with MainActivity.
 */
package com.raltaro.kangmeishangjiash.businessmodel.login_register;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.LoginBean;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.contract.LoginContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.LoginPresenter;
import com.raltaro.kangmeishangjiash.utils.CheckUtils;
import com.raltaro.kangmeishangjiash.utils.MyToast;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商家登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.loginView {
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.password_et)
    EditText passwordEt;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "商家登录");
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.login_tv})
    public void onViewClicked(View view) {
        // Trimming removes surrounding spaces, so both the checks and the request see the value
        // without them.
        String mobile = mobileEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        // The phone is checked before the password, so when both are empty only the phone prompt
        // shows; each failed check returns without sending a request.
        if (!CheckUtils.checkStringNoNull(mobile)) {
            MyToast.s("请输入手机号");
            return;
        }
        if (!CheckUtils.checkStringNoNull(password)) {
            MyToast.s("请输入密码");
            return;
        }
        mPresenter.onLogin(mobile, password);
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // 这几个键在全应用读取，只在这里写入
        BaseApplication.mSharedPrefConfigUtil.putString("merchantId", bean.getMerchantId());
        BaseApplication.mSharedPrefConfigUtil.putString("mobile", bean.getMobile());
        BaseApplication.mSharedPrefConfigUtil.putString("token", bean.getToken());
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true);
        // The values are committed before MainActivity starts, so the tabs it hosts read the new
        // merchantId when they call getString on the same store.
        BaseApplication.mSharedPrefConfigUtil.commit();
        startActivity(new Intent(mContext, MainActivity.class));
        // finish removes the login screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onFail() {
    }
}
