/*
 * Screen callbacks without payload: one for success and one for failure.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

public interface BusinessHoursContract {
    interface businessHoursView {
        void onSuccess();

        void onFail();
    }
}
