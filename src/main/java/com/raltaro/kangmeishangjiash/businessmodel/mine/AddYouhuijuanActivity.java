/*
 * Coupon creation form. Turning the validity switch on opens a date picker, and turning it off
 * clears the date. The save button checks four text fields in order, then sends them with two
 * switch states and the date to YouhuijuanPresenter. A successful save shows a toast and closes
 * the screen, and the coupon list, which reloads on resume, then shows the new coupon. This form
 * shares the presenter contract with that list, so its list callback stays empty.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.CouponBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.YouhuijuanContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.YouhuijuanPresenter;
import com.raltaro.kangmeishangjiash.utils.CheckUtils;
import com.raltaro.kangmeishangjiash.utils.MyToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Adds a coupon; the views are bound by the hand-written AddYouhuijuanActivity_ViewBinding.
 */
public class AddYouhuijuanActivity extends BaseActivity<YouhuijuanPresenter> implements YouhuijuanContract.youhuijuanView {

    EditText nameTv;
    EditText moneyTotalTv;
    EditText moneyYouhuitv;
    EditText numsTv;
    Switch shoudanswitch;
    Switch youxiaoswitch;
    Switch shangxianswitch;
    TextView saveTv;
    TextView dateTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_youhuijuan;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "添加优惠券");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected YouhuijuanPresenter onCreatePresenter() {
        return new YouhuijuanPresenter(mContext);
    }

    /**
     * One handler serves both views and branches on the clicked view's id; any other id does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.youxiaoswitch:
                // The switch has already toggled when the click arrives
                if (youxiaoswitch.isChecked()) {
                    // The picker opens on the device's current date.
                    Calendar calendar = Calendar.getInstance();
                    new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // DatePicker months start at zero, hence month + 1. For example, month
                            // 0 and day 7 print as "-01-07" after the year, with both parts padded
                            // to two digits.
                            dateTv.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                } else {
                    // Turning the switch off clears any chosen date, so a later save sends an
                    // empty date.
                    dateTv.setText("");
                }
                break;
            case R.id.save_tv:
                String name = nameTv.getText().toString().trim();
                String total = moneyTotalTv.getText().toString().trim();
                String discount = moneyYouhuitv.getText().toString().trim();
                String nums = numsTv.getText().toString().trim();
                // The first empty field, checked in the order name, threshold, discount and count,
                // decides which toast shows. Nothing is sent until all four are filled.
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s("请输入优惠券名称");
                } else if (!CheckUtils.checkStringNoNull(total)) {
                    MyToast.s("请输入满多少元可用");
                } else if (!CheckUtils.checkStringNoNull(discount)) {
                    MyToast.s("请输入优惠金额");
                } else if (!CheckUtils.checkStringNoNull(nums)) {
                    MyToast.s("请输入发放数量");
                } else {
                    String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
                    // The two switch states go as the strings "true" or "false". The validity
                    // switch itself is not sent; only the date text is, and it is empty when no
                    // date was picked.
                    mPresenter.onSaveCoupon(merchantId, name, total, discount, nums,
                            String.valueOf(shoudanswitch.isChecked()), String.valueOf(shangxianswitch.isChecked()),
                            dateTv.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onGetListSuccess(List<CouponBean> list) {

    }

    @Override
    public void onSaveSuccess() {
        MyToast.s("保存成功");
        // The screen closes only after the presenter reports success; on failure the form stays
        // open with its input.
        finish();
    }

    @Override
    public void onFail() {

    }
}
