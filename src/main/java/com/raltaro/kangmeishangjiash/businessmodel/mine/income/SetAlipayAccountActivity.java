/*
 * A form for saving an Alipay account, gated by a verification code. On start it shows the stored
 * mobile number and asks the presenter for existing accounts, then prefills name and account from
 * one of type 1. Requesting a code takes two steps: first the puzzle dialog must be solved, then
 * its result string and the number go to onSendCode. onSendCodeSuccess stores the returned codeId
 * and starts a 60-second cooldown on the code button. Submitting needs a name, account, typed code
 * and stored codeId, and then calls onSetAccount with type 1; onSuccess closes the screen, while
 * onFail only dismisses the loading dialog.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.AccountBankBean;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.SetAlipayAccountContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.SetAlipayAccountPresenter;
import com.raltaro.kangmeishangjiash.utils.CheckUtils;
import com.raltaro.kangmeishangjiash.utils.CommonUtils;
import com.raltaro.kangmeishangjiash.utils.MyToast;
import com.raltaro.kangmeishangjiash.view.yanzhengma.BlockPuzzleDialog;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SetAlipayAccountActivity extends BaseActivity<SetAlipayAccountPresenter>implements SetAlipayAccountContract.setAlipayAccountView{
    TextView mobileTv;
    EditText accountEt;
    EditText validEt;
    TextView yzmTv;
    TextView addTv;
    EditText nameEt;
    /**
     * The saved type-1 account found by onGetAccountSuccess, or null. Its id is sent as bankid on
     * submit, and an empty string is sent when it is null.
     */
    AccountBankBean accountBankBean;
    CountDownTimer countDownTimer;
    /**
     * Loading dialog shown while a request runs; each callback dismisses the dialog most recently
     * assigned here.
     */
    ZLoadingDialog dialog;
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Id returned when a code is sent. Submission requires it to pass checkStringNoNull, so
     * nothing is submitted before a code request has succeeded.
     */
    String codeId;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_alipay_account;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text55));
        // Number saved earlier under "mobile", or empty if none; the code is requested for this
        // stored number, not for a typed one.
        String mobile= BaseApplication.mSharedPrefConfigUtil
                .getString("mobile", "");
        mobileTv.setText(mobile);
        mPresenter.onSelectAccount();
        blockPuzzleDialog = new BlockPuzzleDialog(SetAlipayAccountActivity.this);

        // Runs after the puzzle is solved. data is the puzzle result, and it is sent together with
        // the number to request the code.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String data) {
                String number = mobileTv.getText().toString();
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(data, number);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected SetAlipayAccountPresenter onCreatePresenter() {
        return new SetAlipayAccountPresenter(mContext);
    }

    public void onViewClicked(View view) {
        // Read once for both branches; the code button rejects an empty number before it shows the
        // puzzle.
        String number = mobileTv.getText().toString();
        switch (view.getId()) {
            case R.id.yam_tv:
                if (!CheckUtils.checkStringNoNull(number)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                blockPuzzleDialog.show();
                break;
            case R.id.add_tv:
                String name = nameEt.getText().toString();
                String account = accountEt.getText().toString();
                String valid = validEt.getText().toString();
                // Fields are checked in the order name, account, code; the first empty one gets
                // its toast and the method returns.
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text57));
                    return;
                } else if (!CheckUtils.checkStringNoNull(account)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text59));
                    return;
                } else if (!CheckUtils.checkStringNoNull(valid)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text63));
                    return;
                }
                String bankid = "";
                if (accountBankBean != null) {
                    bankid = accountBankBean.getId();
                }
                // Without a codeId from onSendCodeSuccess the form is not submitted, even if a
                // code has been typed.
                if (CheckUtils.checkStringNoNull(codeId)) {
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                    // The 1 is the account type, the same value that onGetAccountSuccess filters
                    // on.
                    mPresenter.onSetAccount(account, bankid, number, name, 1, valid, codeId);
                } else {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text122));
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from changing the views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s(mContext.getResources().getString(R.string.order_text53));
        finish();
    }

    @Override
    public void onSendCodeSuccess(String codeid) {
        if (dialog != null) {
            dialog.dismiss();
        }
        codeId = codeid;

        // Runs 60000 ms with a tick every 1000 ms. The label shows millisUntilFinished / 1000, so
        // 45300 ms left reads "45s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against the view field having been cleared while the timer is still
                // running.
                if (yzmTv != null) {
                    yzmTv.setBackgroundResource(R.drawable.shape_yzm_graybutton_bg);
                    yzmTv.setTextColor(mContext.getResources().getColor(R.color.text_color7));
                    yzmTv.setText(millisUntilFinished / 1000 + "s");
                    // Disabling clicks during the countdown blocks another code request until
                    // onFinish re-enables the button.
                    yzmTv.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (yzmTv != null) {
                    yzmTv.setText(getString(R.string.login_text02));
                    yzmTv.setClickable(true);
                    yzmTv.setBackgroundResource(R.drawable.shape_yzm_truebutton_bg);
                    yzmTv.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }.start();
    }

    @Override
    public void onGetAccountSuccess(List<AccountBankBean> list) {
        // When several type-1 accounts exist, the last one in the list is kept; with none,
        // accountBankBean keeps its earlier value.
        if (list.size() > 0) {
            for (AccountBankBean accountBankBean1 : list) {
                if (accountBankBean1.getType() == 1) {
                    accountBankBean = accountBankBean1;
                }
            }
        }
        if (accountBankBean != null) {
            nameEt.setText(accountBankBean.getName());
            accountEt.setText(accountBankBean.getAccount());

        }
    }

    @Override
    public void onFail(int type) {
        // type is not examined; every failure just closes the pending loading dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list) {

    }

    @Override
    public void onSetBankSuccess() {

    }
}
