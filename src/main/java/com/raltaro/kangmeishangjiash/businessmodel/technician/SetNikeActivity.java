/*
 * Edits one text field of a technician's profile: the current value comes from an intent extra,
 * the save button sends the trimmed text as a single technician update, and success is broadcast
 * as an event carrying the field's tag and new text before the screen closes with RESULT_OK.
 * Subclasses change the field by setting key, tag and prompt in their own initViews.
 */
package com.raltaro.kangmeishangjiash.businessmodel.technician;

import android.widget.EditText;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.bean.eventbus.UpdateInfoSuccessEventBus;
import com.raltaro.kangmeishangjiash.businessmodel.contract.UpdateInfoContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.UpdateInfoPresenter;
import com.raltaro.kangmeishangjiash.utils.CheckUtils;
import com.raltaro.kangmeishangjiash.utils.MyToast;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the technician's nickname; SelfInfoActivity reuses it for the introduction by changing
 * key, tag and prompt.
 */
public class SetNikeActivity extends BaseActivity<UpdateInfoPresenter> implements UpdateInfoContract.updateInfoView {

    @BindView(R.id.content_et)
    EditText contentEt;
    /**
     * Technician id from the uid extra, sent as the update's id.
     */
    String uid;
    /**
     * The technician/update parameter, the event tag and the empty-field prompt.
     */
    String key = "nickname";
    String tag = "nike";
    String prompt = "请输入昵称";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_text_info;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "修改昵称", true, "保存");
        // The starting text comes from the nike extra; a missing extra leaves the field empty.
        contentEt.setText(getIntent().getStringExtra("nike"));
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected UpdateInfoPresenter onCreatePresenter() {
        return new UpdateInfoPresenter(mContext);
    }

    @OnClick(R.id.right_text)
    public void onViewClicked() {
        String content = contentEt.getText().toString().trim();
        // When CheckUtils rejects the trimmed text, the prompt is toasted and no request is made.
        if (!CheckUtils.checkStringNoNull(content)) {
            MyToast.s(prompt);
            return;
        }
        mPresenter.onUpdateInfo(uid, key, content);
    }

    @Override
    public void onUpdateSuccess() {
        UpdateInfoSuccessEventBus eventBus = new UpdateInfoSuccessEventBus();
        eventBus.setSucess(true);
        eventBus.setTag(tag);
        // The content is read again from the field and trimmed the same way as when it was sent.
        eventBus.setContent(contentEt.getText().toString().trim());
        EventBus.getDefault().post(eventBus);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUploadSuccess(List<String> list) {

    }

    @Override
    public void onFail() {

    }
}
