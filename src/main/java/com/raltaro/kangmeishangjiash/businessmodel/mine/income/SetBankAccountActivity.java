/*
 * Lets the user enter or edit a bank account and save it through SetAlipayAccountPresenter, which
 * reports back through the setAlipayAccountView callbacks below. On start it shows the stored
 * mobile number and requests both the existing accounts and the "bank" dictionary; the results
 * fill the form and the bank picker. The province picker data is parsed lazily on a worker thread
 * and handed back through mHandler messages. Sending a verification code first needs the puzzle
 * dialog; its token goes to onSendCode, whose success stores codeId and starts a 60-second
 * countdown. Saving validates every field and is refused until codeId has been set.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.AccountBankBean;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;
import com.raltaro.kangmeishangjiash.bean.JsonBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.SetAlipayAccountContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.SetAlipayAccountPresenter;
import com.raltaro.kangmeishangjiash.utils.CheckUtils;
import com.raltaro.kangmeishangjiash.utils.CommonUtils;
import com.raltaro.kangmeishangjiash.utils.GetJsonDataUtil;
import com.raltaro.kangmeishangjiash.utils.MyToast;
import com.raltaro.kangmeishangjiash.view.yanzhengma.BlockPuzzleDialog;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SetBankAccountActivity extends BaseActivity<SetAlipayAccountPresenter>implements SetAlipayAccountContract.setAlipayAccountView {

    /**
     * View fields are assigned by SetBankAccountActivity_ViewBinding and set to null again when it
     * unbinds.
     */
    TextView selectPrivince;
    EditText cityEt;
    TextView selectKaihuhang;
    EditText kaihuZhiEt;
    EditText kaNumberEt;
    EditText accountNameEt;
    TextView addTv;

    TextView yzmTv;
    TextView mobileTv;
    EditText yzmEt;

    /**
     * Loading dialog for the request in flight; each success or failure callback dismisses it if
     * present.
     */
    ZLoadingDialog dialog;
    /**
     * Parser thread, created at most once by the MSG_LOAD_DATA case.
     */
    private Thread thread;
    /**
     * Becomes true only after MSG_LOAD_SUCCESS; after that, province taps open the picker directly
     * without reloading.
     */
    private boolean isLoaded = false;
    /**
     * Replaced on the worker thread by the parsed list; the picker reads it on the handler's
     * thread only after the success message.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Bank labels appended by onGetDictListBodySuccess; while it is empty, taps on the bank
     * selector do nothing.
     */
    List<String> banklist = new ArrayList<>();

    /**
     * The existing type 2 account, if any; its id is sent on save, and an empty id is sent when
     * there is none.
     */
    AccountBankBean accountBankBean;

    /**
     * Value returned when the code is sent; the add_tv branch refuses to save while this is empty.
     */
    String codeId;

    CountDownTimer countDownTimer;

    private BlockPuzzleDialog blockPuzzleDialog;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * activity. This is why the worker thread's messages are handled back on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Repeated taps before parsing finishes reuse the existing thread instead of
                    // starting a second parser.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据,
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // The picker opens as soon as data arrives, so the tap that started the load
                    // still ends with the picker on screen.
                    showPickerView();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_bankaccount;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.shop_text82));

        // The mobile number comes from shared preferences and defaults to empty; when it is empty,
        // tapping the code button only shows a toast.
        String mobile = BaseApplication.mSharedPrefConfigUtil.getString("mobile","");

        mobileTv.setText(mobile);

        // Both requests are asynchronous; their results arrive in onGetAccountSuccess and
        // onGetDictListBodySuccess.
        mPresenter.onSelectAccount();

        mPresenter.onGetDictList("bank");

        blockPuzzleDialog = new BlockPuzzleDialog(this);

        // Called once the puzzle is solved. The loading dialog opened here is closed by
        // onSendCodeSuccess or onFail.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String token) {
                String mobile = mobileTv.getText().toString();

                dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.login_text05));

                mPresenter.onSendCode(token,mobile);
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
        // Read once, before the switch, because both the add_tv and yam_tv branches need it.
        String mobile = mobileTv.getText().toString();
        switch (view.getId()) {
            case R.id.select_privince:
                // The first tap triggers the background load; later taps reuse the parsed list.
                if (isLoaded) {
                    showPickerView();
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.select_kaihuhang:
                if(banklist.size()>0){
                    selectBank();
                }

                break;
            case R.id.add_tv:
                String privince = selectPrivince.getText().toString();
                String city = cityEt.getText().toString();
                String kaihuhang = selectKaihuhang.getText().toString();
                String kahu = kaihuZhiEt.getText().toString();
                String kaNumber = kaNumberEt.getText().toString();
                String name = accountNameEt.getText().toString();
                String yzm = yzmEt.getText().toString();



                // Checks run in order and stop at the first empty field. For example, with
                // province and city filled but the bank empty, only the shop_text72 toast shows
                // and nothing is sent.
                if (!CheckUtils.checkStringNoNull(privince)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text68));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(city)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text70));
                    return;
                }


                if (!CheckUtils.checkStringNoNull(kaihuhang)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text72));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(kahu)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text119));
                    return;
                }

                if (!CheckUtils.checkStringNoNull(kaNumber)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text76));
                    return;
                }

                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text78));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(yzm)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text63));
                    return;
                }

                // Stays empty when onGetAccountSuccess found no type 2 account.
                String id = "";
                if(accountBankBean!=null){
                    id = accountBankBean.getId();
                }

                if(CheckUtils.checkStringNoNull(codeId)){
                    dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.order_text51));
                    // The "2" argument matches the type that onGetAccountSuccess looks for when it
                    // prefills the form.
                    mPresenter.onSetBankAccount(kaNumber,kaihuhang,kahu,city,id,mobile,name,privince,"2",yzm,codeId);
                }else{
                    MyToast.s(mContext.getResources().getString(R.string.shop_text122));
                }
                break;
            case R.id.yam_tv:
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                // The code is requested only from the puzzle's result listener, never directly
                // from this tap.
                blockPuzzleDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // Cancelling stops further ticks from running after the screen is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * Single-column picker over banklist; the chosen label is written into selectKaihuhang, which
     * the save path then reads.
     */
    private void selectBank() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = "";
                // Guards the index lookup so an empty list produces an empty label rather than an
                // exception.
                if(banklist.size()>0){
                    s = banklist.get(options1);
                }
                selectKaihuhang.setText(s);

            }
        }).setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(banklist);
        pvOptions.show();
    }


    /**
     * Only the first level is shown: the selected province's picker text becomes selectPrivince's
     * value.
     */
    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";

                if(options1Items.size()>0){
                    tx =    options1Items.get(options1).getPickerViewText();
                }

                selectPrivince.setText(tx);

            }
        }).setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }


    /**
     * Runs on the worker thread started by MSG_LOAD_DATA, and always ends by posting
     * MSG_LOAD_SUCCESS to mHandler.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        for (int i=0;i<jsonBean.size();i++){//遍历省份

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }
    /**
     * Converts each element of the top-level JSON array into a JsonBean. If parsing throws, it
     * keeps the entries parsed before the error, which may be none, and posts MSG_LOAD_FAILED.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void onSendCodeSuccess(String codeid) {

        if(dialog!=null){
            dialog.dismiss();
        }

        // Stored for the save call in onViewClicked.
        codeId = codeid;

        // Counts 60000 ms down in 1000 ms ticks, showing whole seconds: a tick with 59000 ms left
        // shows "59s". The button stays unclickable until onFinish restores it.
        countDownTimer =  new CountDownTimer(60000, 1000) {
                /*每秒钟回调一次倒计时的数字*/
                @Override
                public void onTick(long millisUntilFinished) {
                    // Null checks cover ticks that land after the binding has cleared the view
                    // fields.
                    if (yzmTv!=null) {
                        yzmTv.setText((millisUntilFinished / 1000) + "s");
                        yzmTv.setClickable(false);
                        yzmTv.setBackgroundResource(R.drawable.shape_yzm_graybutton_bg);
                        yzmTv.setTextColor(mContext.getResources().getColor(R.color.text_color7));
                    }
                }

                /*当倒记时结束时，执行该函数*/
                @Override
                public void onFinish() {
                    if (yzmTv!=null) {
                        yzmTv.setText(getString(R.string.login_text02));
                        yzmTv.setClickable(true);
                        yzmTv.setBackgroundResource(R.drawable.shape_yzm_truebutton_bg);
                        yzmTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            }.start();
    }

    @Override
    public void onSetBankSuccess() {

        if(dialog!=null){
            dialog.dismiss();
        }

        MyToast.s(mContext.getResources().getString(R.string.order_text53));

        // Closes the screen only after a successful save; failures go to onFail, which leaves the
        // form open.
        finish();

    }

    @Override
    public void onGetAccountSuccess(List<AccountBankBean> accountBankBeans) {

        // If several accounts have type 2, the last one in the list wins.
        if(accountBankBeans.size()>0){
            for(AccountBankBean bean:accountBankBeans){
                if(bean.getType()==2){
                    accountBankBean = bean;
                }
            }
        }



        // Prefills the address and account fields only; the mobile number comes from preferences,
        // and the code must always be entered again.
        if(accountBankBean!=null){

            selectPrivince.setText(accountBankBean.getProvince());
            accountNameEt.setText(accountBankBean.getName());
            kaNumberEt.setText(accountBankBean.getAccount());
            cityEt.setText(accountBankBean.getCity());
            selectKaihuhang.setText(accountBankBean.getBank());
            kaihuZhiEt.setText(accountBankBean.getBranchBank());
        }
    }

    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list) {
        // Labels are appended in response order, which becomes the picker's order; a second
        // callback would add duplicates.
        for(DictListByTypeBean bean:list){
            banklist.add(bean.getLabel());
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(int code) {
        if(dialog!=null){
            dialog.dismiss();
        }
    }
}
