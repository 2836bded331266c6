/*
 * Shows the settings screen, whose four rows open the about page, open one of two agreement pages,
 * or show a confirm dialog from the tv_zhuxiao row. Row clicks arrive from the view binding in
 * onViewClicked. The dialog's own buttons come back through the onClickListener field, which
 * depends on dialogPopwindow having been created by that row first. Confirming wipes the stored
 * preferences but keeps the agreement flag, then opens login and calls
 * BaseApplication.removeActivity.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.businessmodel.login_register.LoginActivity;
import com.raltaro.kangmeishangjiash.net.UrlAddress;
import com.raltaro.kangmeishangjiash.popupwindow.DialogPopwindow;

public class SettingActivity extends BaseActivity {

    /**
     * Root layout, used only as the anchor for centring the popup dialog.
     */
    LinearLayout rootLv;
    TextView tv_user_xieyi;
    TextView tv_yinsi_xieyi;
    TextView tv_about;
    TextView tv_zhuxiao;
    DialogPopwindow dialogPopwindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_setting_text01));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about:
                startActivity(new Intent(mContext, AboutMeActivity.class));
                break;
            case R.id.tv_user_xieyi:
                // Both agreement rows open the same ServiceAgreementActivity and differ only in
                // the title and url extras they pass.
                Intent intent2 = new Intent(mContext, ServiceAgreementActivity.class);
                intent2.putExtra("title", "用户注册协议");
                intent2.putExtra("url", UrlAddress.FUWUXIEYI);
                startActivity(intent2);
                break;
            case R.id.tv_yinsi_xieyi:
                Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title", "隐私保护政策");
                intent.putExtra("url", UrlAddress.YINSIZHENGCE);
                startActivity(intent);
                break;
            case R.id.tv_zhuxiao:
                // A new dialog is built on every tap and stored in the field, so the listener
                // below always dismisses the one most recently shown.
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.mine_zhuxiao_text18), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Created along with the activity, before any dialog exists. It is only handed to
     * DialogPopwindow, so its clicks can rely on dialogPopwindow being set.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.sure_tv:
                    // Clearing drops every stored preference. XIEYIFLAG is written back as true
                    // straight after so that this one flag outlives the wipe, and commit persists
                    // both changes together.
                    BaseApplication.mSharedPrefConfigUtil.clear();
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                    BaseApplication.mSharedPrefConfigUtil.commit();
                    // Login is started and the dialog dismissed before removeActivity runs, while
                    // this activity's window still exists.
                    startActivity(new Intent(mContext, LoginActivity.class));
                    dialogPopwindow.dismiss();
                    BaseApplication.removeActivity();
                    break;
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };
}
