/*
 * View callbacks for adding a project. The body-part and category dictionary lists arrive through
 * separate methods, and uploaded image paths come back as a list. onSuccess and onFail carry no
 * data.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

public interface AddProjectContract {
    interface addProjectView {
        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> bodyList);

        void onGetDictListCategorySuccess(ArrayList<DictListByTypeBean> categoryList);

        void onUploadImageSuccess(List<String> imagePath);

        void onSuccess();

        void onFail();
    }
}
