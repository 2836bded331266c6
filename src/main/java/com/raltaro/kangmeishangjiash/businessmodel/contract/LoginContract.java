/*
 * Callbacks that return the parsed login result, or report a failure with no reason.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.LoginBean;

public interface LoginContract {
    interface loginView {
        void onLoginSuccess(LoginBean bean);

        void onFail();
    }
}
