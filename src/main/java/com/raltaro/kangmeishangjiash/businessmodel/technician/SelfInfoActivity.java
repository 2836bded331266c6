package com.raltaro.kangmeishangjiash.businessmodel.technician;

/**
 * Edits the technician's introduction: SetNikeActivity's screen and flow with another field.
 */
public class SelfInfoActivity extends SetNikeActivity {

    @Override
    protected void initViews() {
        key = "introduction";
        tag = "info";
        prompt = "请输入个人简介";
        initTitle(true, true, "个人简介", true, "保存");
        contentEt.setText(getIntent().getStringExtra("content"));
        uid = getIntent().getStringExtra("uid");
    }
}
