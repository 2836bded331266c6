/*
 * Coupon-screen callbacks that deliver the coupon list, confirm a completed save, or report a
 * failure without detail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.CouponBean;

import java.util.List;

public interface YouhuijuanContract {
    interface youhuijuanView {
        void onGetListSuccess(List<CouponBean> list);

        void onSaveSuccess();

        void onFail();
    }
}
