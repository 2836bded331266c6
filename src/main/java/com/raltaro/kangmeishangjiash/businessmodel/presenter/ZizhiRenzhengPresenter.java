/*
 * Handles a technician's certificate pictures in two steps: onUploadImage sends the picture file
 * to the file store and returns its stored paths, then a submit method writes one stored path into
 * the technician record as healthCard or workingCard through the technician update endpoint. The
 * steps are not chained here; the view starts the second from its onFileSuccess, as
 * ZiZhiRenzhengActivity does. Every failure, in either step, reaches the same code-less onFail.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.businessmodel.contract.ZizhiRenzhengContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.io.File;
import java.util.List;

/**
 * 健康证（healthCard）与资格证（workingCard）共用
 */
public class ZizhiRenzhengPresenter extends BasePresenter<ZizhiRenzhengContract.zizhirenzhengView> {

    public ZizhiRenzhengPresenter(Context context) {
        super(context);
    }

    public void onUploadImage(File file) {
        HttpUtils.upload(file, new HttpCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                mView.onFileSuccess(data);
            }

            @Override
            public void onFail(int code) {
                mView.onFail();
            }
        });
    }

    public void onJiangKangSubmit(String path, String uid) {
        // Only the health-card field is set besides the id; onJishiSubmit below is identical
        // except that it writes workingCard and reports onJishiSuccess.
        HttpUtils.post(UrlAddress.TECHNICIAN_UPDATE, HttpUtils.params("id", uid, "healthCard", path), Object.class,
                new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onJiangKangSuccess();
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }

    public void onJishiSubmit(String path, String uid) {
        HttpUtils.post(UrlAddress.TECHNICIAN_UPDATE, HttpUtils.params("id", uid, "workingCard", path), Object.class,
                new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onJishiSuccess();
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail();
                    }
                });
    }
}
