/*
 * Order-list callbacks that deliver the loaded orders, or report a failure with no error detail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.OrderBean;

import java.util.List;

public interface OrderContract {
    interface orderView {
        void onGetOrderListSuccess(List<OrderBean> list);

        void onFail();
    }
}
