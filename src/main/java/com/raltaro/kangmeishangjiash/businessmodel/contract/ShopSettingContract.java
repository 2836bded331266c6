/*
 * Shop-settings callbacks for a dictionary list, uploaded image URLs and a completed save. Failure
 * carries an int code, unlike most of the other contracts.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

public interface ShopSettingContract {
    interface shopsettingView {
        void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> dictListByTypeBeans);

        void onUploadImageSuccess(List<String> urls);

        void onSetSuccess();

        void onFail(int code);
    }
}
