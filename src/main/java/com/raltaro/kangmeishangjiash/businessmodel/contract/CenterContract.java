/*
 * Screen callbacks that deliver the loaded project list, or report a failure with no detail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.ProjectBean;

import java.util.List;

public interface CenterContract {
    interface centerView {
        void onGetProjectListSuccess(List<ProjectBean> list);

        void onFail();
    }
}
