/*
 * Callbacks for loading accounts, sending a code, saving, saving a bank card and loading a
 * dictionary list. onSendCodeSuccess hands back an id for the sent code. onFail alone takes an int
 * code, so the screen can tell failures apart.
 */
package com.raltaro.kangmeishangjiash.businessmodel.contract;

import com.raltaro.kangmeishangjiash.bean.AccountBankBean;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝账户与银行卡账户两个界面共用
 */
public interface SetAlipayAccountContract {
    interface setAlipayAccountView {
        void onGetAccountSuccess(List<AccountBankBean> list);

        void onSendCodeSuccess(String codeId);

        void onSuccess();

        void onSetBankSuccess();

        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list);

        void onFail(int code);
    }
}
