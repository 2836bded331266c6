/*
 * Fetches the project list for one merchant id and hands the parsed list to the view, or calls
 * onFail on error.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.ProjectBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.CenterContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.util.List;

public class CenterPresenter extends BasePresenter<CenterContract.centerView> {

    public CenterPresenter(Context context) {
        super(context);
    }

    public void onGetProjectList(String merchantId) {
        HttpUtils.post(UrlAddress.PROJECT_LIST, HttpUtils.params("merchantId", merchantId),
                new TypeToken<List<ProjectBean>>() {
                }.getType(), new HttpCallback<List<ProjectBean>>() {
                    @Override
                    public void onSuccess(List<ProjectBean> data) {
                        mView.onGetProjectListSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }
}
