/*
 * Profile callbacks for three separate results: the region tree's root, the technician's data, and
 * confirmation that a city was set. A single onFail covers all three.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.CityBean;
import com.raltaro.kangmeishangjiash.bean.TechnicianBean;

public interface PersonInfoContract {
    interface personInfoView {
        void onListSuccess(CityBean.DataBean data);

        void onUserDataSuccess(TechnicianBean technicianBean);

        void onSetCitySuccess();

        void onFail();
    }
}
