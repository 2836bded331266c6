/*
 * Callbacks that deliver both withdrawal amounts in one bean, or report a failure without detail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.WithdrawBean;

public interface IncomeWithdrawContract {
    interface incomeWithdrawView {
        void onSuccess(WithdrawBean bean);

        void onFail();
    }
}
