package com.raltaro.kangmeishangjiash.businessmodel.technician;

import java.util.List;

/**
 * The working-certificate twin of JianKangRenzhengActivity: same screen and flow, submitting the
 * uploaded image as workingCard.
 */
public class ZiZhiRenzhengActivity extends JianKangRenzhengActivity {

    @Override
    protected void initViews() {
        super.initViews();
        initTitle(true, true, "资质认证");
    }

    @Override
    public void onFileSuccess(List<String> list) {
        mPresenter.onJishiSubmit(list.get(0), getIntent().getStringExtra("uid"));
    }

    @Override
    public void onJishiSuccess() {
        onJiangKangSuccess();
    }
}
