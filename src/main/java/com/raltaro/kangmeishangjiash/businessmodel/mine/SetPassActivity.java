/*
 * Shows the password-setting screen with its layout and title. It uses no presenter, and its view
 * fields and button click are wired in by the matching view binding.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BasePresenter;

public class SetPassActivity extends BaseActivity {
    EditText passEt;
    EditText confirmPassEt;
    TextView updateTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_pass;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text39));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    /**
     * Called by the binding's debounced listener on the update button; it closes the screen and
     * reads neither password field.
     */
    public void onClick(){
        finish();
    }
}
