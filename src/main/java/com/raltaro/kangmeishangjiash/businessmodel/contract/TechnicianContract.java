/*
 * Technician-list callbacks that deliver the loaded technicians, or report a failure with no
 * detail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.TechnicianBean;

import java.util.List;

public interface TechnicianContract {
    interface technicianView {
        void onGetTechnicianListSuccess(List<TechnicianBean> list);

        void onFail();
    }
}
