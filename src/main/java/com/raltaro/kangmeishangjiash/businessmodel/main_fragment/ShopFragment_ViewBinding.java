/*
 * Connects ShopFragment to its inflated layout. The constructor finds each view by id, stores the
 * typed ones in the fragment's fields and attaches click listeners that forward to onViewClicked;
 * unbind undoes all of it. Every listener is a ButterKnife DebouncingOnClickListener, which drops
 * a second tap that arrives before the main thread re-enables clicks, so a double tap cannot open
 * two screens. Views that only need a click handler are held in this class's private fields, not
 * in the fragment, because unbind must reach them again to remove their listeners. The constructor
 * must run after the layout is inflated, and unbind may succeed only once.
 */
package com.raltaro.kangmeishangjiash.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

/**
 * Implements ButterKnife's Unbinder. target is the only link back to the fragment and is cleared
 * on unbind.
 */
public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    /**
     * One field per view that received a click listener, nineteen in all, each released in unbind.
     */
    private View shopSetTvView;
    private View mangshiSetTvView;
    private View yaoqingjishiTvView;
    private View incomeWithdrawalsTvView;
    private View shareShopTvView;
    private View merchanAgreementTvView;
    private View securitySystemTvView;
    private View updatePassTvView;
    private View quitTvView;
    private View previewTvView;
    private View shareTvView;
    private View accountSafeTvView;
    private View serviceProjectTvView;
    private View hmdTvView;
    private View pjzxTvView;
    private View yhszTvView;
    private View sybbTvView;
    private View kefuTvView;
    private View adoutMeView;

    /**
     * source is the fragment's root view. findRequiredView throws IllegalStateException naming the
     * field or method when an id is missing, so a layout edit that drops one of these ids fails
     * here at bind time rather than at first use.
     */
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only to build that error message.
        view = Utils.findRequiredView(source, R.id.shop_set_tv, "field 'shopSetTv' and method 'onViewClicked'");
        // castView checks the type and fails with a similar message if the view is not a TextView.
        target.shopSetTv = Utils.castView(view, R.id.shop_set_tv, "field 'shopSetTv'", TextView.class);
        shopSetTvView = view;
        // Every listener calls the same handler; onViewClicked tells them apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each following block repeats the same steps for one more id: find the view, cast it into
        // the fragment field, keep a reference for unbind, and attach a listener.
        view = Utils.findRequiredView(source, R.id.mangshi_set_tv, "field 'mangshiSetTv' and method 'onViewClicked'");
        target.mangshiSetTv = Utils.castView(view, R.id.mangshi_set_tv, "field 'mangshiSetTv'", TextView.class);
        mangshiSetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yaoqingjishi_tv, "field 'yaoqingjishiTv' and method 'onViewClicked'");
        target.yaoqingjishiTv = Utils.castView(view, R.id.yaoqingjishi_tv, "field 'yaoqingjishiTv'", TextView.class);
        yaoqingjishiTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.income_withdrawals_tv, "field 'incomeWithdrawalsTv' and method 'onViewClicked'");
        target.incomeWithdrawalsTv = Utils.castView(view, R.id.income_withdrawals_tv, "field 'incomeWithdrawalsTv'", TextView.class);
        incomeWithdrawalsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_shop_tv, "field 'shareShopTv' and method 'onViewClicked'");
        target.shareShopTv = Utils.castView(view, R.id.share_shop_tv, "field 'shareShopTv'", TextView.class);
        shareShopTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchan_agreement_tv, "field 'merchanAgreementTv' and method 'onViewClicked'");
        target.merchanAgreementTv = Utils.castView(view, R.id.merchan_agreement_tv, "field 'merchanAgreementTv'", TextView.class);
        merchanAgreementTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.security_system_tv, "field 'securitySystemTv' and method 'onViewClicked'");
        target.securitySystemTv = Utils.castView(view, R.id.security_system_tv, "field 'securitySystemTv'", TextView.class);
        securitySystemTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_pass_tv, "field 'updatePassTv' and method 'onViewClicked'");
        target.updatePassTv = Utils.castView(view, R.id.update_pass_tv, "field 'updatePassTv'", TextView.class);
        updatePassTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A tap here reaches the quit case, which shows the logout confirmation dialog.
        view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onViewClicked'");
        target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
        quitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener, so findRequiredViewAsType finds and casts in one step and
        // nothing is kept here for unbind. rootLv is the view the fragment's dialogs are centred
        // on.
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
        target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
        target.totalNumberTv = Utils.findRequiredViewAsType(source, R.id.total_number_tv, "field 'totalNumberTv'", TextView.class);
        target.successOrderTv = Utils.findRequiredViewAsType(source, R.id.success_order_tv, "field 'successOrderTv'", TextView.class);
        target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
        target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
        target.haopingTv = Utils.findRequiredViewAsType(source, R.id.haoping_tv, "field 'haopingTv'", TextView.class);
        target.fugouTv = Utils.findRequiredViewAsType(source, R.id.fugou_tv, "field 'fugouTv'", TextView.class);
        target.jiedanlvTv = Utils.findRequiredViewAsType(source, R.id.jiedanlv_tv, "field 'jiedanlvTv'", TextView.class);
        target.tuidanlvTv = Utils.findRequiredViewAsType(source, R.id.tuidanlv_tv, "field 'tuidanlvTv'", TextView.class);
        target.jishiNumTv = Utils.findRequiredViewAsType(source, R.id.jishi_num_tv, "field 'jishiNumTv'", TextView.class);
        // The id order_num_tv is stored in the orderNumsTv field; only the id has to match the
        // layout.
        target.orderNumsTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumsTv'", TextView.class);
        // From here on, views get a listener but no fragment field, so the description names only
        // the method and the reference lives only in this class.
        view = Utils.findRequiredView(source, R.id.preview_tv, "method 'onViewClicked'");
        previewTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
        shareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_safe_tv, "method 'onViewClicked'");
        accountSafeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This tap makes the fragment switch MainActivity's tab through setSelect rather than
        // start an activity.
        view = Utils.findRequiredView(source, R.id.service_project_tv, "method 'onViewClicked'");
        serviceProjectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hmd_tv, "method 'onViewClicked'");
        hmdTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pjzx_tv, "method 'onViewClicked'");
        pjzxTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yhsz_tv, "method 'onViewClicked'");
        yhszTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sybb_tv, "method 'onViewClicked'");
        sybbTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This tap leads to the customer-service call dialog.
        view = Utils.findRequiredView(source, R.id.kefu_tv, "method 'onViewClicked'");
        kefuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.adout_me, "method 'onViewClicked'");
        adoutMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first so a second call throws instead of touching the fragment again; the
     * local copy keeps the fragment reachable for the rest of this method.
     */
    @Override
    public void unbind() {
        ShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be garbage-collected once the
        // fragment's view is destroyed, even while the fragment instance lives on.
        target.shopSetTv = null;
        target.mangshiSetTv = null;
        target.yaoqingjishiTv = null;
        target.incomeWithdrawalsTv = null;
        target.shareShopTv = null;
        target.merchanAgreementTv = null;
        target.securitySystemTv = null;
        target.updatePassTv = null;
        target.quitTv = null;
        target.rootLv = null;
        target.shopNameTv = null;
        target.serviceTimeTv = null;
        target.totalNumberTv = null;
        target.successOrderTv = null;
        target.faceImg = null;
        target.titleNameTv = null;
        target.haopingTv = null;
        target.fugouTv = null;
        target.jiedanlvTv = null;
        target.tuidanlvTv = null;
        target.jishiNumTv = null;
        target.orderNumsTv = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and a view could otherwise keep the fragment reachable.
        shopSetTvView.setOnClickListener(null);
        shopSetTvView = null;
        mangshiSetTvView.setOnClickListener(null);
        mangshiSetTvView = null;
        yaoqingjishiTvView.setOnClickListener(null);
        yaoqingjishiTvView = null;
        incomeWithdrawalsTvView.setOnClickListener(null);
        incomeWithdrawalsTvView = null;
        shareShopTvView.setOnClickListener(null);
        shareShopTvView = null;
        merchanAgreementTvView.setOnClickListener(null);
        merchanAgreementTvView = null;
        securitySystemTvView.setOnClickListener(null);
        securitySystemTvView = null;
        updatePassTvView.setOnClickListener(null);
        updatePassTvView = null;
        quitTvView.setOnClickListener(null);
        quitTvView = null;
        previewTvView.setOnClickListener(null);
        previewTvView = null;
        shareTvView.setOnClickListener(null);
        shareTvView = null;
        accountSafeTvView.setOnClickListener(null);
        accountSafeTvView = null;
        serviceProjectTvView.setOnClickListener(null);
        serviceProjectTvView = null;
        hmdTvView.setOnClickListener(null);
        hmdTvView = null;
        pjzxTvView.setOnClickListener(null);
        pjzxTvView = null;
        yhszTvView.setOnClickListener(null);
        yhszTvView = null;
        sybbTvView.setOnClickListener(null);
        sybbTvView = null;
        kefuTvView.setOnClickListener(null);
        kefuTvView = null;
        // adout_me is the last of the nineteen; after it, this binding holds no view or fragment
        // references.
        adoutMeView.setOnClickListener(null);
        adoutMeView = null;
    }
}
