/*
 * Shows a technician's profile for editing and sends each row tap either to an editor screen or to
 * a city picker. The TechnicianBean passed in the intent fills the rows through setUserInfo. The
 * presenter loads the city tree asynchronously into onListSuccess, which flattens it into the two
 * picker column lists. Editor and certificate screens post an UpdateInfoSuccessEventBus on
 * success, and onEvent then asks the presenter for fresh user data, which onUserDataSuccess stores
 * before repainting the rows. A picked city is sent through onSetCity, and onSetCitySuccess shows
 * it and broadcasts it as a "city" event.
 */
package com.raltaro.kangmeishangjiash.businessmodel.technician;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.bean.CityBean;
import com.raltaro.kangmeishangjiash.bean.TechnicianBean;
import com.raltaro.kangmeishangjiash.bean.eventbus.UpdateInfoSuccessEventBus;
import com.raltaro.kangmeishangjiash.businessmodel.contract.PersonInfoContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.PersonInfoPresenter;
import com.raltaro.kangmeishangjiash.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditTechnicianInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.personInfoView {

    TextView nikeNameTv;
    RelativeLayout nikeLv;
    TextView cityTv;
    RelativeLayout cityRl;
    TextView albumTv;
    RelativeLayout albumLv;
    TextView infoTv;
    RelativeLayout infoLv;
    TextView zizhiRenzhengTv;
    TextView jiangKangRenzhengTv;
    /**
     * Current profile, replaced on every onUserDataSuccess; when it is null, every row tap is
     * ignored.
     */
    TechnicianBean technicianBean;
    /**
     * Root of the city tree from the last onListSuccess; its child indexes line up with
     * options1Items and options2Items, which selectCity relies on to turn picker positions back
     * into a city id.
     */
    CityBean.DataBean cityDataBean;
    List<CityBean.DataBean.ChildrenBeanX> options1Items=new ArrayList<>();
    /**
     * Second picker column: for each first-column entry, the names of its children in the same
     * order.
     */
    ArrayList<ArrayList<String>> options2Items=new ArrayList<>();
    /**
     * Name picked in the city picker, held until onSetCitySuccess confirms the change and displays
     * it.
     */
    String cityStr="";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_technician_info;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"编辑资料");
        // Registration lets onEvent receive the success events posted by the editor screens and by
        // this class's own onSetCitySuccess.
        EventBus.getDefault().register(this);
        // Null if the caller sent no bean, in which case setUserInfo leaves the rows as laid out.
        technicianBean= getIntent().getParcelableExtra("technicianBean");
        setUserInfo();
        // The city list arrives later in onListSuccess; until then both picker lists are empty and
        // the city row does nothing.
        mPresenter.onGetCity();
    }

    /**
     * The album row shows only the photo count, e.g. 3 photos gives "3". Status codes map 0 to
     * uncertified, 1 to under review, 2 to certified and 3 to rejected; any other value leaves the
     * previous text in place.
     */
    public void setUserInfo(){
        if (technicianBean!=null){
            nikeNameTv.setText(technicianBean.getNickname());
            infoTv.setText(technicianBean.getIntroduction());
            albumTv.setText(technicianBean.getAlbumList().size()+"");
            cityTv.setText(technicianBean.getAreaName());
            if (technicianBean.getWorkingCardStatus() == 1) {
                zizhiRenzhengTv.setText("审核中");

            } else if (technicianBean.getWorkingCardStatus() == 3) {
                zizhiRenzhengTv.setText("未通过");

            } else if (technicianBean.getWorkingCardStatus() == 2) {
                zizhiRenzhengTv.setText("已认证");
            } else if (technicianBean.getWorkingCardStatus() == 0) {
                zizhiRenzhengTv.setText("未认证");

            }
            if (technicianBean.getHealthCardStatus() == 1) {
                jiangKangRenzhengTv.setText("审核中");

            } else if (technicianBean.getHealthCardStatus() == 3) {
                jiangKangRenzhengTv.setText("未通过");

            } else if (technicianBean.getHealthCardStatus() == 2) {
                jiangKangRenzhengTv.setText("已认证");
            } else if (technicianBean.getHealthCardStatus() == 0) {
                jiangKangRenzhengTv.setText("未认证");

            }
        }
    }

    @Override
    protected PersonInfoPresenter onCreatePresenter() {
        return new PersonInfoPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Clears both lists before refilling them, so a repeated load replaces the old entries instead
     * of appending duplicates.
     */
    @Override
    public void onListSuccess(CityBean.DataBean data) {
        this.cityDataBean=data;
        options1Items.clear();
        options2Items.clear();
        options1Items.addAll(cityDataBean.getChildren());
        for (CityBean.DataBean.ChildrenBeanX childrenBeanX:cityDataBean.getChildren()){
            ArrayList<String> strings=new ArrayList<>();
            // A province with null children still gets an empty list, keeping options2Items the
            // same length and order as options1Items.
            if (childrenBeanX.getChildren()!=null){
                for (CityBean.DataBean.ChildrenBeanX.ChildrenBean childBean:childrenBeanX.getChildren()){
                    strings.add(childBean.getName());
                }
            }
            options2Items.add(strings);
        }

    }

    @Override
    public void onFail() {

    }

    /**
     * Each editor receives the profile id as uid; request codes 1, 2 and 3 tag the nickname, album
     * and introduction editors.
     */
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.nike_lv:
                if (technicianBean!=null){
                    String nike=nikeNameTv.getText().toString();
                    intent=new Intent(mContext, SetNikeActivity.class);
                    intent.putExtra("nike",nike);
                    intent.putExtra("uid",technicianBean.getId());
                    startActivityForResult(intent,1);
                }
                break;
            case R.id.city_rl:
                if (technicianBean!=null&&options1Items.size()>0){
                    selectCity();
                }
                break;
            case R.id.album_lv:
                if (technicianBean!=null){
                    intent=new Intent(mContext,MyAlbumActivity.class);
                    bundle=new Bundle();
                    bundle.putStringArrayList("albumList", technicianBean.getAlbumList());
                    bundle.putString("uid",technicianBean.getId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent,2);
                }
                break;
            case R.id.info_lv:
                if (technicianBean!=null){
                    intent=new Intent(mContext,SelfInfoActivity.class);
                    intent.putExtra("content",technicianBean.getIntroduction());
                    intent.putExtra("uid",technicianBean.getId());
                    startActivityForResult(intent,3);
                }
                break;
            // Status 1 (under review) shows a toast and blocks the upload screen; statuses 2 and 3
            // show a toast and still open it so the image can be replaced, and status 0 opens it
            // silently.
            case R.id.jiankang_renzheng_lv:
                if (technicianBean != null) {
                    // The health certificate path travels under the key zizhiPath, the key the
                    // upload screen reads.
                    String zizhiPath = technicianBean.getHealthCard();
                    if (technicianBean.getHealthCardStatus() == 1) {
                        MyToast.s("审核中");
                        return;
                    } else if (technicianBean.getHealthCardStatus() == 3) {
                        MyToast.s("未通过，请重新上传");

                    } else if (technicianBean.getHealthCardStatus() == 2) {
                        MyToast.s("审核通过");

                    }
                    intent = new Intent(mContext, JianKangRenzhengActivity.class);
                    intent.putExtra("zizhiPath", zizhiPath);
                    intent.putExtra("uid", technicianBean.getId());
                    startActivity(intent);
                }
                break;
            // Uses the same gating as the health row, applied to the working certificate and its
            // status.
            case R.id.zizhi_renzheng_lv:
                if (technicianBean!=null){
                    String zizhiPath=technicianBean.getWorkingCard();
                    if (technicianBean.getWorkingCardStatus() == 1) {
                        MyToast.s("审核中");
                        return;
                    } else if (technicianBean.getWorkingCardStatus() == 3) {
                        MyToast.s("未通过，请重新上传");

                    } else if (technicianBean.getWorkingCardStatus() == 2) {
                        MyToast.s("审核通过");

                    }
                    intent=new Intent(mContext,ZiZhiRenzhengActivity.class);
                    intent.putExtra("zizhiPath",zizhiPath);
                    intent.putExtra("uid",technicianBean.getId());
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Any successful update, including the one this class posts from onSetCitySuccess, triggers a
     * reload of the profile by id, and the reply arrives in onUserDataSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateInfoSuccessEventBus updateinfoEventbus){
        if (updateinfoEventbus!=null&&updateinfoEventbus.isSucess()){
            mPresenter.onGetUserData(technicianBean.getId());
        }
    }

    @Override
    public void onUserDataSuccess(TechnicianBean technicianBean) {
        this.technicianBean=technicianBean;
        setUserInfo();
    }
    /**
     * Builds a new two-column picker on every tap from the lists that onListSuccess filled.
     */
    private void selectCity(){
        OptionsPickerView optionsPickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A province with no cities, e.g. an empty options2Items.get(2), has no city to
                // save, so nothing is sent.
                String tx = "";
                if (options2Items.size()>0 && options2Items.get(options1).size()>0)
                    tx = options2Items.get(options1).get(option2);
                else
                    return;
                cityStr=tx;
                // Indexes the raw tree with the picker positions, which works only because both
                // column lists mirror cityDataBean's child order.
                String cityId=cityDataBean.getChildren().get(options1).getChildren().get(option2).getId();
                mPresenter.onSetCity(technicianBean.getId(),cityId);

            }
        }).setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        optionsPickerView.setPicker(options1Items);//一级选择器
        // The two-list call links the second column to the first, so each province shows its own
        // cities.
        optionsPickerView.setPicker(options1Items, options2Items);//二级选择器
        optionsPickerView.show();
    }

    /**
     * Displays the chosen name only once the server accepts it, then broadcasts it with the tag
     * "city". Because this activity is subscribed, the same event also reloads the profile through
     * onEvent.
     */
    @Override
    public void onSetCitySuccess() {
        cityTv.setText(cityStr);
        UpdateInfoSuccessEventBus eventBus=new UpdateInfoSuccessEventBus();
        eventBus.setSucess(true);
        eventBus.setTag("city");
        eventBus.setContent(cityStr);
        EventBus.getDefault().post(eventBus);
    }
}
