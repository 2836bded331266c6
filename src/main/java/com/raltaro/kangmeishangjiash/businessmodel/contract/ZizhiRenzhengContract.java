/*
 * Certificate callbacks that deliver uploaded file paths and report a separate success for each
 * certificate kind, with one shared failure.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import java.util.List;

/**
 * 健康证与资格证两个认证界面共用
 */
public interface ZizhiRenzhengContract {
    interface zizhirenzhengView {
        void onFileSuccess(List<String> list);

        void onJiangKangSuccess();

        void onJishiSuccess();

        void onFail();
    }
}
