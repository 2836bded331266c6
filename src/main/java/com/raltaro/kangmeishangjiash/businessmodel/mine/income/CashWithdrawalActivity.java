/*
 * Lets the user withdraw from an available balance. The balance arrives as the "money" intent
 * extra, and a picker chooses between two account kinds. The entered amount and the chosen kind
 * then go to the presenter's onWithdrawal. The view fields and the onClick handler are assigned by
 * CashWithdrawalActivity_ViewBinding. The presenter answers through onSuccess, which shows a toast
 * and closes the screen, or through onFail, which does nothing.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.businessmodel.contract.CashWithdrawalContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.CashWithdrawalPresenter;
import com.raltaro.kangmeishangjiash.utils.CheckUtils;
import com.raltaro.kangmeishangjiash.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class CashWithdrawalActivity extends BaseActivity<CashWithdrawalPresenter>implements CashWithdrawalContract.cashWithdrawalView{
    EditText moneyTv;
    TextView withdrawalTv;
    TextView balanceTv;
    TextView selectAccount;
    TextView addTv;
    /**
     * Balance passed in by the caller, or 0 when the extra is absent.
     */
    double money;
    /**
     * Account kind picked in selectBank. -1 means none has been chosen yet and blocks submission;
     * 1 and 2 are the first and second picker entries.
     */
    private int type=-1;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cashwithdrawal;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.shop_text118));
        // Falls back to 0 if the caller did not put "money" in the intent.
        money = getIntent().getDoubleExtra("money",0);
        balanceTv.setText("可提现余额"+money+"元");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected CashWithdrawalPresenter onCreatePresenter() {
        return new CashWithdrawalPresenter(mContext);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawal_tv:
                // Fills the amount field with the whole balance through double-to-string
                // concatenation, so 12.5 becomes "12.5" and 100 becomes "100.0".
                moneyTv.setText(money+"");
                break;
            case R.id.select_account:
                selectBank();
                break;
            case R.id.add_tv:
                String moneyStr=moneyTv.getText().toString();

                // Checks run in order: an empty amount is reported before a missing account kind,
                // and either one returns without calling the presenter.
                if (!CheckUtils.checkStringNoNull(moneyStr)){
                    MyToast.s(mContext.getResources().getString(R.string.shop_text112));
                    return;
                }if (type==-1){
                    MyToast.s(mContext.getResources().getString(R.string.shop_text115));
                    return;
                }
                mPresenter.onWithdrawal(type, moneyStr);
                break;
        }
    }
    /**
     * Builds a two-row picker; the chosen row index sets type, and its label is shown in
     * selectAccount.
     */
    private void selectBank() {


        final List<String> list=new ArrayList<>();
        list.add("支付宝");
        list.add("银行卡");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Label of the chosen row, shown in selectAccount below.
                String info = list.size() > 0 ? list.get(options1) : "" ;
                // first option maps to type 1, second to type 2
                if (options1==0){
                    type=1;
                }else if (options1==1){
                    type=2;
                }
                selectAccount.setText(info);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }
    /**
     * Shows the success toast and then finishes, returning to the screen that opened this one.
     */
    @Override
    public void onSuccess() {
        MyToast.s(mContext.getResources().getString(R.string.shop_text125));
        finish();
    }

    @Override
    public void onFail() {

    }
}
