/*
 * Backs the payout-account screen for both account kinds: it lists the saved accounts, requests an
 * SMS code, saves either kind through the same save endpoint, and loads dictionary entries by
 * type. Each call goes through HttpUtils and answers on the main thread, and every failure passes
 * its code on to the view's onFail(int) after HttpUtils has toasted the message. The two save
 * methods differ only in the fields they send and in which success method they call.
 */
package com.raltaro.kangmeishangjiash.businessmodel.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.AccountBankBean;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.SetAlipayAccountContract;
import com.raltaro.kangmeishangjiash.net.HttpCallback;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.net.UrlAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝账户与银行卡账户共用
 */
public class SetAlipayAccountPresenter extends BasePresenter<SetAlipayAccountContract.setAlipayAccountView> {

    public SetAlipayAccountPresenter(Context context) {
        super(context);
    }

    public void onSelectAccount() {
        // The TypeToken keeps AccountBankBean as the list element type, so Gson decodes each entry
        // into a bean.
        HttpUtils.post(UrlAddress.ACCOUNT_LIST, HttpUtils.params(), new TypeToken<List<AccountBankBean>>() {
        }.getType(), new HttpCallback<List<AccountBankBean>>() {
            @Override
            public void onSuccess(List<AccountBankBean> data) {
                mView.onGetAccountSuccess(data);
            }

            @Override
            public void onFail(int code) {
                mView.onFail(code);
            }
        });
    }

    public void onSendCode(String captchaVerification, String mobile) {
        // The answer's data is decoded as a String and handed to onSendCodeSuccess unchanged.
        HttpUtils.post(UrlAddress.SMS_SEND, HttpUtils.params("captchaVerification", captchaVerification, "mobile", mobile),
                String.class, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mView.onSendCodeSuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail(code);
                    }
                });
    }

    /**
     * id 为空表示新建
     */
    public void onSetAccount(String account, String id, String mobile, String name, int type, String code, String codeId) {
        // The int type is sent as its decimal text, e.g. 1 becomes "1"; a null id, like any null
        // value, goes out as an empty field in HttpUtils.post.
        HttpUtils.post(UrlAddress.ACCOUNT_SAVE, HttpUtils.params("id", id, "type", String.valueOf(type), "account", account,
                "name", name, "mobile", mobile, "code", code, "codeId", codeId), Object.class,
                new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onSuccess();
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail(code);
                    }
                });
    }

    public void onSetBankAccount(String account, String bank, String branchBank, String city, String id, String mobile,
                                 String name, String province, String type, String code, String codeId) {
        // Same endpoint as onSetAccount, with bank, branch, province and city fields added and
        // type already a String; success reports through onSetBankSuccess instead of onSuccess.
        HttpUtils.post(UrlAddress.ACCOUNT_SAVE, HttpUtils.params("id", id, "type", type, "account", account,
                "name", name, "mobile", mobile, "code", code, "codeId", codeId, "bank", bank,
                "branchBank", branchBank, "province", province, "city", city), Object.class,
                new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.onSetBankSuccess();
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail(code);
                    }
                });
    }

    public void onGetDictList(String type) {
        // Posts the dictionary type as the only parameter and passes the decoded ArrayList of
        // DictListByTypeBean to onGetDictListBodySuccess.
        HttpUtils.post(UrlAddress.DICT_LIST, HttpUtils.params("type", type),
                new TypeToken<ArrayList<DictListByTypeBean>>() {
                }.getType(), new HttpCallback<ArrayList<DictListByTypeBean>>() {
                    @Override
                    public void onSuccess(ArrayList<DictListByTypeBean> data) {
                        mView.onGetDictListBodySuccess(data);
                    }

                    @Override
                    public void onFail(int code) {
                        mView.onFail(code);
                    }
                });
    }
}
