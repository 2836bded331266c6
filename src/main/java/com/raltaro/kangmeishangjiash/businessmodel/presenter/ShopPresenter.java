/*
 * Loads a merchant's shop details and order statistics for the shop view, as two independent calls
 * that each post only the merchant id. HttpUtils decodes each answer's data into a single bean and
 * calls back on the main thread; the two calls can complete in either order, each reporting
 * success to its own view method, while either failure goes to the same code-less onFail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.OrderStatisBean;
import com.raltaro.kangmeishangjiash.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.ShopContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

public class ShopPresenter extends BasePresenter<ShopContract.shopView> {

    public ShopPresenter(Context context) {
        super(context);
    }

    public void onGetShopDetails(String merchantId) {
        HttpUtils.post(UrlAddress.MERCHANT_DETAILS, HttpUtils.params("merchantId", merchantId), ShopDetailsBean.class,
                new HttpCallback<ShopDetailsBean>() {
                    @Override
                    public void onSuccess(ShopDetailsBean data) {
                        mView.onGetShopDetailsSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }

    public void onOrderStatis(String merchantId) {
        // Decodes the data as one OrderStatisBean; nothing here waits for or depends on the shop
        // details call.
        HttpUtils.post(UrlAddress.ORDER_STATIS, HttpUtils.params("merchantId", merchantId), OrderStatisBean.class,
                new HttpCallback<OrderStatisBean>() {
                    @Override
                    public void onSuccess(OrderStatisBean data) {
                        mView.onOrderStatisSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }
}
