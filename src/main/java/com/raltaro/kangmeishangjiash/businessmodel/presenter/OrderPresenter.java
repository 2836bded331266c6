/*
 * Fetches one merchant's orders for the order view: onGetOrderList posts the merchant id,
 * HttpUtils decodes the answer's data as a List of OrderBean and calls back on the main thread,
 * with success passed to onGetOrderListSuccess and any failure to onFail without its code.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.OrderBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.OrderContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderContract.orderView> {

    public OrderPresenter(Context context) {
        super(context);
    }

    public void onGetOrderList(String merchantId) {
        // The TypeToken subclass keeps OrderBean as the element type at runtime, so Gson builds
        // beans rather than maps.
        HttpUtils.post(UrlAddress.ORDER_LIST, HttpUtils.params("merchantId", merchantId),
                new TypeToken<List<OrderBean>>() {
                }.getType(), new HttpCallback<List<OrderBean>>() {
                    @Override
                    public void onSuccess(List<OrderBean> data) {
                        mView.onGetOrderListSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }
}
