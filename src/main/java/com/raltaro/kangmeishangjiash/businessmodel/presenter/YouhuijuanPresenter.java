/*
 * Lists one merchant's coupons and saves a new one for the coupon view. Both calls post through
 * HttpUtils and answer on the main thread; the list arrives as CouponBean objects through a
 * TypeToken, the save's answer data is ignored, and either failure goes to the same code-less
 * onFail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.CouponBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.YouhuijuanContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.util.List;

public class YouhuijuanPresenter extends BasePresenter<YouhuijuanContract.youhuijuanView> {

    public YouhuijuanPresenter(Context context) {
        super(context);
    }

    public void onGetCouponList(String merchantId) {
        HttpUtils.post(UrlAddress.COUPON_LIST, HttpUtils.params("merchantId", merchantId),
                new TypeToken<List<CouponBean>>() {
                }.getType(), new HttpCallback<List<CouponBean>>() {
                    @Override
                    public void onSuccess(List<CouponBean> data) {
                        mView.onGetListSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }

    public void onSaveCoupon(String merchantId, String name, String total, String discount, String nums,
                             String firstOrder, String online, String date) {
        // All eight values are sent as strings in the order given, so numbers, flags and the date
        // must already be formatted by the caller; any null among them is sent as an empty field
        // by HttpUtils.post.
        HttpUtils.post(UrlAddress.COUPON_SAVE, HttpUtils.params("merchantId", merchantId, "name", name,
                "total", total, "discount", discount, "nums", nums, "firstOrder", firstOrder,
                "online", online, "date", date), Object.class, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.onSaveSuccess();
            }

            @Override
            public void onFail(int code) {
                mView.onFail();
            }
        });
    }
}
