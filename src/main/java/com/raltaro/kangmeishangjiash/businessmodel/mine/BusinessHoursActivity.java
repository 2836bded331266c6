/*
 * Lets a merchant pick the opening and closing times and the weekdays a shop is open, prefilled
 * from the calling intent, and saves them through BusinessHoursPresenter. initViews parses the
 * incoming time range and weekday labels into two TimePickers, two text views and a four-column
 * grid of DictListByTypeBean items whose selectFlag is toggled by taps. Picker changes are
 * mirrored as zero-padded text, and the right title text sends those texts plus the selected
 * weekday values to the presenter. On onSuccess the choices are posted as a SetHoursSucessEventBus
 * and the screen closes.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.adapter.BusinessWeekItemAdapter;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;
import com.raltaro.kangmeishangjiash.bean.eventbus.SetHoursSucessEventBus;
import com.raltaro.kangmeishangjiash.businessmodel.contract.BusinessHoursContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.BusinessHoursPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:营业时间设置界面
 *
 */
public class BusinessHoursActivity extends BaseActivity<BusinessHoursPresenter> implements  BusinessHoursContract.businessHoursView {
    TextView rightText;
    TextView startTimeTv;
    RelativeLayout startTimeRl;
    TimePicker tpDatetimepickerStarttime;
    TextView endTimeTv;
    RelativeLayout endTimeRl;
    TimePicker tpDatetimepickerEndtime;
    RecyclerView weekRlv;

    /**
     * Shared with the adapter. Each bean's selectFlag is the only record of which weekdays are
     * chosen, and it is read both when saving and on success.
     */
    List<DictListByTypeBean> list;
    BusinessWeekItemAdapter adapter;

    private String timeStr;//时间段
    private String weeksStr;//周时间段字符串
    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.shop_text26),true,mContext.getResources().getString(R.string.shop_text25));
        // All three extras must be present; a null times or weeks string or a null list throws
        // NullPointerException below.
        timeStr = getIntent().getStringExtra("times");
        weeksStr = getIntent().getStringExtra("weeks");
        list =  getIntent().getParcelableArrayListExtra("weekdays");
        // Weekdays arrive as labels separated by spaces. A bean is preselected when its label
        // equals any token, so a string of two labels yields two tokens and flags both matching
        // beans.
        String[] weekStrs = weeksStr.split(" ");
        Iterator<DictListByTypeBean > it = list.iterator();
        while(it.hasNext()){
            DictListByTypeBean bean = it.next();
            for (int i = 0; i < weekStrs.length; i++) {
                if(bean.getLabel().equals(weekStrs[i])){
                    bean.setSelectFlag(true);
                }
            }
        }
        weekRlv.setLayoutManager(new GridLayoutManager(mContext,4));
        adapter = new BusinessWeekItemAdapter(list,mContext);
        weekRlv.setAdapter(adapter);

        // The range must look like "HH:mm-HH:mm". For "08:30-22:00" the start picker gets hour 8
        // and minute 30 and its text shows "08:30", while the end picker gets 22 and 0 and its
        // text shows "22:00". Missing "-" or ":" throws ArrayIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        String[] timeStrings = timeStr.split("-");
        String[] Starttime = timeStrings[0].split(":");
        tpDatetimepickerStarttime.setHour(Integer.parseInt(Starttime[0]));
        tpDatetimepickerStarttime.setMinute(Integer.parseInt(Starttime[1]));
        // Saving reads the text views, not the pickers, so the text views are seeded from the same
        // parsed parts.
        startTimeTv.setText(Starttime[0]+":"+Starttime[1]);
        String[] Endtime = timeStrings[1].split(":");
        tpDatetimepickerEndtime.setHour(Integer.parseInt(Endtime[0]));
        tpDatetimepickerEndtime.setMinute(Integer.parseInt(Endtime[1]));
        endTimeTv.setText(Endtime[0]+":"+Endtime[1]);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field but refers to the same adapter. The tap
                // flips the bean's flag in place, and the whole grid is redrawn to show the new
                // state.
                DictListByTypeBean bean = list.get(position);
                if(bean.isSelectFlag()){
                    bean.setSelectFlag(false);
                }else {
                    bean.setSelectFlag(true);
                }
                list.set(position,bean);
                adapter.notifyDataSetChanged();
            }
        });
        tpDatetimepickerStarttime.setIs24HourView(true);
        tpDatetimepickerEndtime.setIs24HourView(true);
        //开始时间
        tpDatetimepickerStarttime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Hours and minutes under 10 get a leading zero so the text stays in HH:mm form,
                // the same form the times were read in; for example, 9 and 5 become "09:05".
                Log.e("tpDatetimepickerTime",hourOfDay+":"+minute);
                String Hstr = "";
                String Mstr = "";
                if(hourOfDay<10){
                    Hstr="0"+hourOfDay;
                }else {
                    Hstr=hourOfDay+"";
                }
                if(minute<10){
                    Mstr="0"+minute;
                }else {
                    Mstr=minute+"";
                }
                startTimeTv.setText(Hstr+":"+Mstr);
            }
        });
        //结束时间
        tpDatetimepickerEndtime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Uses the same padding as the start listener but writes to the end text view.
                Log.e("tpDatetimepickerTime",hourOfDay+":"+minute);
                String Hstr = "";
                String Mstr = "";
                if(hourOfDay<10){
                    Hstr="0"+hourOfDay;
                }else {
                    Hstr=hourOfDay+"";
                }
                if(minute<10){
                    Mstr="0"+minute;
                }else {
                    Mstr=minute+"";
                }
                endTimeTv.setText(Hstr+":"+Mstr);
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_hours;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BusinessHoursPresenter onCreatePresenter() {
        return new BusinessHoursPresenter(mContext);
    }


    /**
     * Wired by BusinessHoursActivity_ViewBinding to the save text and the two time rows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // Selected beans contribute their value, not their label, while the times come
                // from the text views in HH:mm form. If no day is chosen, an empty list is passed
                // on as is.
                List<String> weeklist=new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    DictListByTypeBean bean = list.get(i);
                    if(bean.isSelectFlag()){
                        weeklist.add(bean.getValue());
                    }
                }
                String starttime = startTimeTv.getText().toString();
                String endtime = endTimeTv.getText().toString();
                // Falls back to an empty merchantId when none is stored.
                String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
                mPresenter.onSetOpenTime(merchantId,starttime,endtime,weeklist);
                break;
            case R.id.start_time_rl:
                // Opening one picker closes the other, so at most one is visible; tapping the row
                // of an already open picker closes it.
                if(tpDatetimepickerStarttime.getVisibility() == View.VISIBLE){
                    tpDatetimepickerStarttime.setVisibility(View.GONE);
                }else {
                    tpDatetimepickerStarttime.setVisibility(View.VISIBLE);
                    if(tpDatetimepickerEndtime.getVisibility() == View.VISIBLE){
                        tpDatetimepickerEndtime.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.end_time_rl:
                if(tpDatetimepickerEndtime.getVisibility() == View.VISIBLE){
                    tpDatetimepickerEndtime.setVisibility(View.GONE);
                }else {
                    tpDatetimepickerEndtime.setVisibility(View.VISIBLE);
                    if(tpDatetimepickerStarttime.getVisibility() == View.VISIBLE){
                        tpDatetimepickerStarttime.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess() {
        // Unlike the saved request, this summary uses labels, each followed by two spaces.
        StringBuilder weekstr = new StringBuilder();
        for (int i = 0; i <list.size() ; i++) {
            DictListByTypeBean bean = list.get(i);
            if(bean.isSelectFlag()){
                weekstr.append(bean.getLabel()+"  ");
            }
        }
        SetHoursSucessEventBus setHoursSucessEventBus = new SetHoursSucessEventBus();
        setHoursSucessEventBus.setStartTime(startTimeTv.getText().toString());
        setHoursSucessEventBus.setEndTime(endTimeTv.getText().toString());
        setHoursSucessEventBus.setWeekStr(weekstr.toString());
        setHoursSucessEventBus.setSucess(true);
        // The event carries the same time texts that were sent to the presenter, and finish closes
        // the screen after posting.
        EventBus.getDefault().post(setHoursSucessEventBus);
        finish();
    }
}
