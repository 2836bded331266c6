/*
 * Shows the two amounts from WithdrawBean (getValid and getInvalid) and links to the withdrawal,
 * account flow and account setup screens. initViews asks the presenter for the figures, which
 * arrive in onSuccess and are kept in withdrawBean. The withdraw entry opens
 * CashWithdrawalActivity only after that bean has arrived. Views and the onClick routing come from
 * IncomeWithdrawlActivity_ViewBinding.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.bean.WithdrawBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.IncomeWithdrawContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.IncomeWithdrawPresenter;

public class IncomeWithdrawlActivity extends BaseActivity<IncomeWithdrawPresenter>implements IncomeWithdrawContract.incomeWithdrawView{
    LinearLayout noWithdrawlLv;
    Toolbar toolbar;
    TextView useMoneyTv;
    TextView accountFlowTv;
    TextView withdrawlAccountTv;
    TextView moneyNoTv;
    /**
     * Null until onSuccess runs, and it stays null after a failed request because onFail does
     * nothing.
     */
    WithdrawBean withdrawBean;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_income_withdrawl;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.shop_text08));
        // A transparent toolbar lets whatever lies behind it in the layout show through the title
        // bar.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        mPresenter.onGetPayWithdraw();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected IncomeWithdrawPresenter onCreatePresenter() {
        return new IncomeWithdrawPresenter(mContext);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_withdrawl_lv:
                // Taps made before the data has loaded are ignored, instead of opening the
                // withdrawal screen with no balance.
                if (withdrawBean!=null){
                    Intent intent=new Intent(mContext,CashWithdrawalActivity.class);
                    // The extra "money" carries the same getValid() value shown in moneyNoTv.
                    intent.putExtra("money", withdrawBean.getValid());
                    startActivity(intent);

                }
                break;
            case R.id.account_flow_tv:
                startActivity(new Intent(mContext, AccountFlowActivity.class));
                break;
            case R.id.withdrawl_account_tv:
                startActivity(new Intent(mContext, SetAccountActivity.class));

                break;
        }
    }

    @Override
    public void onSuccess(WithdrawBean bean) {
        withdrawBean=bean;
        // Turns the numeric values into text through string concatenation.
        moneyNoTv.setText(bean.getValid()+"");
        useMoneyTv.setText(bean.getInvalid()+"");
    }

    @Override
    public void onFail() {

    }
}
