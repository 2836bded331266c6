/*
 * Supports editing shop settings: it loads dictionary entries by type, uploads a local image to
 * the file store, and saves the shop's name, description, advance setting, phone and logo.
 * onUploadImage hands back the stored paths from the upload, and onSaveOffice accepts a list of
 * logo URLs, of which only the first is sent. Every call answers on the main thread through
 * HttpUtils and passes failure codes on to onFail(int).
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.ShopSettingContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopSettingPresenter extends BasePresenter<ShopSettingContract.shopsettingView> {

    public ShopSettingPresenter(Context context) {
        super(context);
    }

    public void onGetDictList(String type) {
        HttpUtils.post(UrlAddress.DICT_LIST, HttpUtils.params("type", type),
                new TypeToken<ArrayList<DictListByTypeBean>>() {
                }.getType(), new HttpCallback<ArrayList<DictListByTypeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<DictListByTypeBean> data) {
                        mView.onGetDictListByTypeSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail(code);
                    }
                });
    }

    public void onUploadImage(String localPath) {
        // Wraps the local path in a File; HttpUtils.upload sends it as the multipart field file
        // and passes the returned list of stored paths to onUploadImageSuccess.
        HttpUtils.upload(new File(localPath), new HttpCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                mView.onUploadImageSuccess(data);
            }

            @Override
            public void onFail(int code) {
                mView.onFail(code);
            }
        });
    }

    /**
     * logoUrls 为空时 logo 传空串，服务端保留原 logo
     */
    public void onSaveOffice(String merchantId, String name, String desc, String inAdvance, String phone,
                             List<String> logoUrls) {
        // logoUrls must not be null, since isEmpty is called on it; only its first URL is sent,
        // e.g. [a.png, b.png] sends logo=a.png.
        HttpUtils.post(UrlAddress.MERCHANT_SAVE, HttpUtils.params("merchantId", merchantId, "name", name, "desc", desc,
                "inAdvance", inAdvance, "phone", phone, "logo", logoUrls.isEmpty() ? "" : logoUrls.get(0)),
                Object.class, new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onSetSuccess();
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail(code);
                    }
                });
    }
}
