/*
 * Shows a merchant's shop dashboard and sends its menu taps on to other screens. Each time the
 * fragment resumes, it reads the stored merchant id and asks ShopPresenter for shop details and
 * order statistics. The results come back through the shopView callbacks, which fill the bound
 * text and image views and cache the logo path and shop name in shared preferences.
 * ShopFragment_ViewBinding assigns the view fields and forwards every bound tap to onViewClicked.
 * The logout dialog and the customer-service dialog share one dialog field, and each dialog's
 * buttons are handled by its own listener.
 */
package com.raltaro.kangmeishangjiash.businessmodel.main_fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.base.BaseFragment;
import com.raltaro.kangmeishangjiash.bean.OrderStatisBean;
import com.raltaro.kangmeishangjiash.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.contract.ShopContract;
import com.raltaro.kangmeishangjiash.businessmodel.login_register.LoginActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.AccountSafeActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.EvaluateActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.HeiMingDanActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.InvitingTechnicianActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.QRCodeActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.ServiceAgreementActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.SetBusyTineActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.SetPassActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.SettingActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.ShopSettingActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.YouhuijianListActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.AccountFlowActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.IncomeWithdrawlActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.shop_details.ShopDetailsActivity;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.ShopPresenter;
import com.raltaro.kangmeishangjiash.net.UrlAddress;
import com.raltaro.kangmeishangjiash.popupwindow.DialogPopwindow;
import com.raltaro.kangmeishangjiash.utils.CommonUtils;
import com.raltaro.kangmeishangjiash.utils.ImageManager;

/**
 * Implements ShopContract.shopView so the presenter made in onCreatePresenter can push results
 * back. The view fields are package-private so ShopFragment_ViewBinding can assign them directly.
 */
public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.shopView {

    TextView shopSetTv;
    TextView mangshiSetTv;
    TextView yaoqingjishiTv;
    TextView incomeWithdrawalsTv;
    TextView shareShopTv;
    TextView securitySystemTv;
    TextView updatePassTv;
    TextView quitTv;
    LinearLayout rootLv;
    TextView shopNameTv;
    TextView serviceTimeTv;
    TextView totalNumberTv;
    TextView successOrderTv;
    ImageView faceImg;
    TextView titleNameTv;
    TextView haopingTv;
    TextView fugouTv;
    TextView jiedanlvTv;
    TextView tuidanlvTv;
    TextView jishiNumTv;
    TextView orderNumsTv;
    TextView merchanAgreementTv;
    /**
     * Re-read from shared preferences on every resume. When no id has been stored, an empty string
     * is sent to the presenter.
     */
    String merchantId;
    private int callType = 0;

    /**
     * Reloads both data sets on every resume, not only the first time, so edits made in the
     * screens opened from here show up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mPresenter.onGetShopDetails(merchantId);
        mPresenter.onOrderStatis(merchantId);
    }

    /**
     * Holds whichever dialog was shown last, logout or call. Both listeners dismiss through this
     * field, so it points at the dialog whose buttons fired.
     */
    DialogPopwindow dialogPopwindow;
    /**
     * Null until the first onGetShopDetailsSuccess; after that it holds the latest details.
     */
    ShopDetailsBean shopDetails;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop;
    }

    @Override
    protected ShopPresenter onCreatePresenter() {
        return new ShopPresenter(mContext);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {
    }

    /**
     * Button handler for the logout confirmation dialog built in the quit_tv case.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    // Wipes every stored preference, then writes XIEYIFLAG back as true so that
                    // flag survives logout; the commit persists the clear and the put together.
                    BaseApplication.mSharedPrefConfigUtil.clear();
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                    BaseApplication.mSharedPrefConfigUtil.commit();
                    startActivity(new Intent(mContext, LoginActivity.class));
                    dialogPopwindow.dismiss();
                    BaseApplication.removeActivity();
                    break;
            }
        }
    };

    /**
     * Single entry point for every tap wired by ShopFragment_ViewBinding. It switches on the view
     * id, and an id with no case does nothing.
     */
    public void onViewClicked(View view) {
        Bundle bundle;
        Intent intent;
        switch (view.getId()) {
            case R.id.shop_set_tv:
                intent = new Intent(mContext, ShopSettingActivity.class);
                bundle = new Bundle();
                // Hands the cached details to ShopSettingActivity as a Parcelable. If tapped
                // before the details request returns, the extra is null.
                bundle.putParcelable("shopDetailsBean", shopDetails);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.mangshi_set_tv:
                startActivity(new Intent(mContext, SetBusyTineActivity.class));
                break;
            case R.id.yaoqingjishi_tv://邀请技师
                intent = new Intent(mContext, InvitingTechnicianActivity.class);
                startActivity(intent);
                break;
            case R.id.income_withdrawals_tv://收益提现
                intent = new Intent(mContext, IncomeWithdrawlActivity.class);
                startActivity(intent);
                break;
            case R.id.merchan_agreement_tv://商户协议
                intent = new Intent(mContext, ServiceAgreementActivity.class);
                // The merchant agreement and guarantee cases both reuse ServiceAgreementActivity
                // and differ only in the title string and the UrlAddress page passed in.
                intent.putExtra("title", mContext.getResources().getString(R.string.shop_text10));
                intent.putExtra("url", UrlAddress.SHANGHUXIEYI);
                startActivity(intent);
                break;
            case R.id.security_system_tv://保障体系
                intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.shop_text11));
                intent.putExtra("url", UrlAddress.BAOZHANGTIZI);
                startActivity(intent);
                break;
            case R.id.update_pass_tv://修改密码
                startActivity(new Intent(mContext, SetPassActivity.class));
                break;
            case R.id.quit_tv://退出登录
                // Builds a new logout dialog wired to onClickListener, replacing any earlier
                // dialog in dialogPopwindow; rootLv is the parent view the dialog is centred on.
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.shop_text100)
                        , mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06)
                );
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
            case R.id.preview_tv://预览名片
                startActivity(new Intent(mContext, ShopDetailsActivity.class));
                break;
            case R.id.share_tv://分享
                startActivity(new Intent(mContext, QRCodeActivity.class));
                break;
            case R.id.account_safe_tv://账号安全
                intent = new Intent(mContext, AccountSafeActivity.class);
                startActivity(intent);
                break;
            case R.id.service_project_tv://服务项目
                ((MainActivity) getActivity()).setSelect(2);
                break;
            case R.id.hmd_tv://黑名单
                intent = new Intent(mContext, HeiMingDanActivity.class);
                startActivity(intent);
                break;
            case R.id.pjzx_tv://评价中心
                intent = new Intent(mContext, EvaluateActivity.class);
                startActivity(intent);
                break;
            case R.id.yhsz_tv://优惠设置
                intent = new Intent(mContext, YouhuijianListActivity.class);
                startActivity(intent);
                break;
            case R.id.sybb_tv:
                intent = new Intent(mContext, AccountFlowActivity.class);
                startActivity(intent);
                break;
            case R.id.kefu_tv:
                showCallDialog();
                break;
            case R.id.adout_me:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onGetShopDetailsSuccess(ShopDetailsBean bean) {
        shopDetails = bean;
        shopNameTv.setText(bean.getName());
        serviceTimeTv.setText("服务时间:" + bean.getStartTime() + "-" + bean.getEndTime());
        // The logo is a relative path, joined to UrlAddress.URL before loading.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + bean.getLogo(), faceImg);
        totalNumberTv.setText("" + bean.getOrderAllAmount());
        successOrderTv.setText("" + bean.getOrderSuccessAmount());
        // The technician count is the size of the mechanic list.
        jishiNumTv.setText("技师：" + bean.getMechanicList().size() + "人");
        orderNumsTv.setText("订单：" + bean.getOrderAllAmount() + "单");
        // Casting to double before dividing keeps the fraction. For example, 45 successful of 60
        // orders gives 0.75 * 100 = 75.0, where int division would give 0; the next line shows the
        // complement, 100 - 75 = 25.
        double jieDanLV = (double) bean.getOrderSuccessAmount() / bean.getOrderAllAmount() * 100.0;
        jiedanlvTv.setText(CommonUtils.doubleToString(jieDanLV) + "%");
        tuidanlvTv.setText(CommonUtils.doubleToString((100 - jieDanLV)) + "%");
        BaseApplication.mSharedPrefConfigUtil.putString("mechantPhoto",bean.getLogo());
        BaseApplication.mSharedPrefConfigUtil.putString("mechantName", bean.getName());

        // A single commit writes both strings.
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    @Override
    public void onOrderStatisSuccess(OrderStatisBean bean) {
        haopingTv.setText(bean.getStarRate());
        fugouTv.setText(bean.getRepurchaseRate());
    }

    /**
     * Button handler for the customer-service dialog. Dismiss is guarded by a null check, and
     * confirming closes the dialog before starting the dialer.
     */
    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    if (dialogPopwindow != null)
                        dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    if (dialogPopwindow != null)
                        dialogPopwindow.dismiss();
                    callPhone();
                    break;
            }
        }
    };

    /**
     * Used for both the dialog text and the tel: URI, so the number shown and the number dialled
     * always match.
     */
    String kefuPhone = "400-0000-000";

    /**
     * Any exception while building or showing the dialog is caught and ignored, so a failed
     * attempt simply shows nothing.
     */
    private void showCallDialog() {
        try {
            dialogPopwindow = new DialogPopwindow(mContext, callClickListener, "呼叫  " + kefuPhone, mContext.getResources().getString(R.string.cancel), "拨打");
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {

        }
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed for this intent.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + kefuPhone);
        intent.setData(data);
        startActivity(intent);
    }
}
