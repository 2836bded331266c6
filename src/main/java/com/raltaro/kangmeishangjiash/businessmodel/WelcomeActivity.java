/*
 * Chooses the first screen after the splash. If the "XIEYIFLAG" preference is set, it waits a
 * second and then routes. Otherwise it shows a WelcomeDialog that cannot be cancelled, and only
 * its confirmation stores that flag, runs initThirdConfig and routes. Routing opens MainActivity
 * or LoginActivity according to "LOGINFLAG" and finishes the splash.
 */
package com.raltaro.kangmeishangjiash.businessmodel;

import android.content.Intent;
import android.os.Handler;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.businessmodel.login_register.LoginActivity;
import com.raltaro.kangmeishangjiash.popupwindow.WelcomeDialog;

public class WelcomeActivity extends BaseActivity {


    boolean isMoniterRun = false;

    public static boolean MainFlag = false;


    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        // Defaults to false, so the first launch takes the dialog branch.
        if (BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG",false)){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Back during the delay finishes the splash; then no screen follows.
                    if (!isFinishing())
                        gotoLogin();
                }
            }, 1000);
        }else{
            WelcomeDialog dialog=new WelcomeDialog(mContext);
            dialog.setCancelable(false);
            dialog.onStartDiglog();
            dialog.setOnClick(new WelcomeDialog.OnClick() {
                @Override
                public void onClickListener() {
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG",true);
                    // Committed before routing, so the next launch skips the dialog.
                    BaseApplication.mSharedPrefConfigUtil.commit();
                    BaseApplication.getInstance().initThirdConfig();
                    gotoLogin();
                }
            });
        }
    }

    private void gotoLogin(){
        // Calling finish after either start keeps the splash out of the back stack.
        if (BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG",false)){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else{
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }


}
