/*
 * Sends the merchant's opening hours and open weekdays to the server in one request and tells the
 * view only whether it succeeded.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.businessmodel.contract.BusinessHoursContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.util.List;

public class BusinessHoursPresenter extends BasePresenter<BusinessHoursContract.businessHoursView> {

    public BusinessHoursPresenter(Context context) {
        super(context);
    }

    /**
     * weekdayList 是营业日的 value
     */
    public void onSetOpenTime(String merchantId, String startTime, String endTime, List<String> weekdayList) {
        // The weekdays are joined with commas, so ["1","3","5"] becomes "1,3,5". The response is
        // parsed as a plain Object and not passed on, and a failure's code is dropped.
        HttpUtils.post(UrlAddress.MERCHANT_OPENTIME, HttpUtils.params("merchantId", merchantId, "startTime", startTime,
                "endTime", endTime, "weekdayList", TextUtils.join(",", weekdayList)), Object.class,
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
