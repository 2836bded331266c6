/*
 * Lets technician screens change one profile field at a time and upload a picture: onUpdateInfo
 * posts the id plus one named field to the technician update, and onUploadImage sends a local file
 * and returns the stored paths. Both answer on the main thread through HttpUtils and report
 * failure through a code-less onFail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.businessmodel.contract.UpdateInfoContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.io.File;
import java.util.List;

public class UpdateInfoPresenter extends BasePresenter<UpdateInfoContract.updateInfoView> {

    public UpdateInfoPresenter(Context context) {
        super(context);
    }

    /**
     * Sets one field of the technician, e.g. key "nickname".
     */
    public void onUpdateInfo(String uid, String key, String value) {
        // The key becomes the form field name; since params keeps one value per name, a key of
        // "id" would replace the uid.
        HttpUtils.post(UrlAddress.TECHNICIAN_UPDATE, HttpUtils.params("id", uid, key, value), Object.class,
                new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onUpdateSuccess();
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }

    public void onUploadImage(String path) {
        HttpUtils.upload(new File(path), new HttpCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                mView.onUploadSuccess(data);
            }

            @Override
            public void onFail(int code) {
                mView.onFail();
            }
        });
    }
}
