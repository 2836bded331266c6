/*
 * Callbacks for a saved edit, for returned upload paths, and for a failure.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import java.util.List;

public interface UpdateInfoContract {
    interface updateInfoView {
        void onUpdateSuccess();

        void onUploadSuccess(List<String> list);

        void onFail();
    }
}
