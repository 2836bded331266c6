/*
 * Serves the personal-info view with three independent server calls, each answered on the main
 * thread through HttpUtils: the area tree for choosing a city, one technician's details by id, and
 * a technician update that sets only areaId. Each success goes to its own view method; every
 * failure reaches the same onFail, with the error code dropped and the message already toasted by
 * HttpUtils.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.CityBean;
import com.raltaro.kangmeishangjiash.bean.TechnicianBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.PersonInfoContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.personInfoView> {

    public PersonInfoPresenter(Context context) {
        super(context);
    }

    public void onGetCity() {
        // Takes no parameters; the answer's data is decoded straight into a single
        // CityBean.DataBean rather than a list.
        HttpUtils.post(UrlAddress.AREA_TREE, HttpUtils.params(), CityBean.DataBean.class,
                new HttpCallback<CityBean.DataBean>() {
                    @Override
                    public void onSuccess(CityBean.DataBean data) {
                        mView.onListSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }

    public void onGetUserData(String id) {
        HttpUtils.post(UrlAddress.TECHNICIAN_DETAIL, HttpUtils.params("id", id), TechnicianBean.class,
                new HttpCallback<TechnicianBean>() {
                    @Override
                    public void onSuccess(TechnicianBean data) {
                        mView.onUserDataSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }

    public void onSetCity(String id, String areaId) {
        // Sends only id and areaId to the technician update; the answer's data is decoded as a
        // plain Object and ignored, so only success or failure matters.
        HttpUtils.post(UrlAddress.TECHNICIAN_UPDATE, HttpUtils.params("id", id, "areaId", areaId), Object.class,
                new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onSetCitySuccess();
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }
}
