/*
 * Loads the technicians of one merchant for the technician view: the merchant id is posted, the
 * answer's data is decoded as a List of TechnicianBean through the TypeToken, and the list reaches
 * onGetTechnicianListSuccess on the main thread, while any failure reaches onFail without its
 * code.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.TechnicianBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.TechnicianContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.util.List;

public class TechnicianPresenter extends BasePresenter<TechnicianContract.technicianView> {

    public TechnicianPresenter(Context context) {
        super(context);
    }

    public void onGetTechnicianList(String merchantId) {
        HttpUtils.post(UrlAddress.TECHNICIAN_LIST, HttpUtils.params("merchantId", merchantId),
                new TypeToken<List<TechnicianBean>>() {
                }.getType(), new HttpCallback<List<TechnicianBean>>() {
                    @Override
                    public void onSuccess(List<TechnicianBean> data) {
                        mView.onGetTechnicianListSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        // The failure code is dropped here; HttpUtils has already toasted the
                        // server or network message.
                        mView.onFail();
                    }
                });
    }
}
