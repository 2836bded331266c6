/*
 * Network side of the project add/edit screen. It fetches dictionary lists, uploads a picture, and
 * submits a project, each as one HttpUtils call. Each callback forwards the parsed result, or a
 * bare failure, to the view. Dictionary results go to one of two view methods according to the
 * flag the caller passes, so the view learns which list it got from the method called. Every
 * failure reaches the view as onFail, without the code.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.AddProjectContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddProjectPresenter extends BasePresenter<AddProjectContract.addProjectView> {

    public AddProjectPresenter(Context context) {
        super(context);
    }

    /**
     * flag 1：身体部位，0：项目分类
     */
    public void onGetDictList(String type, final int flag) {
        HttpUtils.post(UrlAddress.DICT_LIST, HttpUtils.params("type", type),
                new TypeToken<ArrayList<DictListByTypeBean>>() {
                }.getType(), new HttpCallback<ArrayList<DictListByTypeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<DictListByTypeBean> data) {
                        // Only flag 1 goes to the body-part callback; 0 and any other value go to
                        // the category callback.
                        if (flag == 1) {
                            mView.onGetDictListBodySuccess(data);
                        } else {
                            mView.onGetDictListCategorySuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }

    public void onUploadImage(String localPath) {
        // The File is built from the given local path. On success the view receives the list of
        // strings the server returns.
        HttpUtils.upload(new File(localPath), new HttpCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                mView.onUploadImageSuccess(data);
            }

            @Override
            public void onFail(int code) {
                mView.onFail();
            }
        });
    }

    /**
     * id 为空表示新建；partList 是部位的 value
     */
    public void onSubmit(String category, String merchantId, String desc, String id, String length, String name,
                         List<String> partList, String photo, String price, boolean show) {
        // TextUtils.join sends the parts as one comma-separated value, so ["2","5"] becomes "2,5"
        // and an empty list becomes an empty string. show is sent as "true" or "false".
        HttpUtils.post(UrlAddress.PROJECT_SAVE, HttpUtils.params("id", id, "merchantId", merchantId, "name", name,
                "category", category, "desc", desc, "partList", TextUtils.join(",", partList), "photo", photo,
                "price", price, "length", length, "show", String.valueOf(show)), Object.class,
                new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onSuccess();
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }
}
