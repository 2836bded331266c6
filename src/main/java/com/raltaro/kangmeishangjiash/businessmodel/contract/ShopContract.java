/*
 * Shop-screen callbacks in which details and order statistics arrive through separate methods,
 * each with its own bean. One onFail serves both.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.OrderStatisBean;
import com.raltaro.kangmeishangjiash.bean.ShopDetailsBean;

public interface ShopContract {
    interface shopView {
        void onGetShopDetailsSuccess(ShopDetailsBean bean);

        void onOrderStatisSuccess(OrderStatisBean bean);

        void onFail();
    }
}
