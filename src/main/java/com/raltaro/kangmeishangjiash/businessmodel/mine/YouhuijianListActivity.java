/*
 * Coupon list screen. On every onResume it asks YouhuijuanPresenter for the stored merchant's
 * coupons and refills the list the adapter shows, so returning from AddYouhuijuanActivity shows a
 * newly saved coupon. The title bar's right-hand text opens that add screen. The save callback of
 * the shared contract stays empty here.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.adapter.YouhuijuanAdapter;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.CouponBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.YouhuijuanContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.YouhuijuanPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The merchant's coupons, loaded again each time the screen comes back.
 */
public class YouhuijianListActivity extends BaseActivity<YouhuijuanPresenter> implements YouhuijuanContract.youhuijuanView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    List<CouponBean> couponList = new ArrayList<>();
    YouhuijuanAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_youhuijian_list;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "优惠设置", true, "添加");
        adapter = new YouhuijuanAdapter(couponList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in loadData sends a request on the first display and again on
        // every return to this screen.
        mPresenter.onGetCouponList(BaseApplication.mSharedPrefConfigUtil.getString("merchantId", ""));
    }

    @Override
    protected YouhuijuanPresenter onCreatePresenter() {
        return new YouhuijuanPresenter(mContext);
    }

    @OnClick(R.id.right_text)
    public void onViewClicked() {
        startActivity(new Intent(mContext, AddYouhuijuanActivity.class));
    }

    @Override
    public void onGetListSuccess(List<CouponBean> list) {
        // clear then addAll replaces the rows on each resume instead of stacking duplicates, and
        // keeps the list object the adapter holds.
        couponList.clear();
        couponList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onFail() {

    }
}
