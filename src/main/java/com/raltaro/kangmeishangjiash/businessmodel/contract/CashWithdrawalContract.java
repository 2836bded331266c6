/*
 * Two callbacks without payload, reporting only success or failure.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

public interface CashWithdrawalContract {
    interface cashWithdrawalView {
        void onSuccess();

        void onFail();
    }
}
