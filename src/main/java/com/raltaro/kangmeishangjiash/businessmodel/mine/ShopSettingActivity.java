/*
 * Edits a shop's details, or creates them when no ShopDetailsBean arrives in the intent. The form
 * is filled from that bean, and the presenter fetches the weekday dictionary. Business hours
 * edited elsewhere arrive as a SetHoursSucessEventBus event. Saving goes either straight to
 * onSaveOffice, or first through onUploadImage, whose success callback reads the form again and
 * then saves. Both paths end in onSetSuccess, which finishes the screen, or in onFail, which only
 * hides the loading dialog.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;
import com.raltaro.kangmeishangjiash.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiash.bean.eventbus.SetHoursSucessEventBus;
import com.raltaro.kangmeishangjiash.businessmodel.contract.ShopSettingContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.ShopSettingPresenter;
import com.raltaro.kangmeishangjiash.net.UrlAddress;
import com.raltaro.kangmeishangjiash.utils.CheckUtils;
import com.raltaro.kangmeishangjiash.utils.CommonUtils;
import com.raltaro.kangmeishangjiash.utils.GlideEngine;
import com.raltaro.kangmeishangjiash.utils.ImageManager;
import com.raltaro.kangmeishangjiash.utils.MyToast;
import com.raltaro.kangmeishangjiash.view.LastInputEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSettingActivity extends BaseActivity<ShopSettingPresenter> implements ShopSettingContract.shopsettingView{

    TextView rightText;
    EditText nameEt;
    EditText contentEt;
    ImageView addImg;
    EditText customerPhoneEt;
    TextView timeTv;
    TextView weekTv;
    LastInputEditText timeEt;

    /**
     * Request code shared by pickImage and onActivityResult so the picker's result can be
     * recognised.
     */
    int REQUEST_CODE_CHOOSE = 1;

    /**
     * Null means create mode, where saving requires a picked image. Non-null means editing, where
     * a new image is optional.
     */
    ShopDetailsBean  shopDetailsBean;

    ZLoadingDialog dialog;
    /**
     * faceImage holds the local path of the last picked image and stays null until an image is
     * chosen.
     */
    String merchantId,faceImage;
    /**
     * Null until the weekday dictionary request succeeds; until then, taps on the business hours
     * row do nothing.
     */
    ArrayList<DictListByTypeBean> listByTypeBeanList;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_shop;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text05), true, mContext.getResources().getString(R.string.shop_text25));
        // getParcelableExtra returns null when no bean was passed, and that puts the screen in
        // create mode.
        shopDetailsBean = getIntent().getParcelableExtra("shopDetailsBean");
        // Falls back to an empty id if no merchantId is stored; the save call sends whatever is
        // here.
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        setDetailsData();
        // Registered here so onEvent can receive hour changes while the screen is open.
        EventBus.getDefault().register(this);
        // Requests the dictionary of type weekday; the result arrives in
        // onGetDictListByTypeSuccess.
        mPresenter.onGetDictList("weekday");
    }

    public void setDetailsData() {
        if (shopDetailsBean != null) {
            nameEt.setText(shopDetailsBean.getName());
            contentEt.setText(shopDetailsBean.getDesc());
            // Hours show as start and end joined by a dash, e.g. 09:00 and 18:00 give 09:00-18:00,
            // the same form that onEvent writes.
            timeTv.setText(shopDetailsBean.getStartTime() + "-" + shopDetailsBean.getEndTime());
            if (CheckUtils.checkStringNoNull(shopDetailsBean.getLogo())) {
                ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + shopDetailsBean.getLogo(), addImg);
            }
            customerPhoneEt.setText(shopDetailsBean.getPhone());
            // Prefixing an empty string turns the in-advance number into text, e.g. 2 becomes "2".
            timeEt.setText("" + shopDetailsBean.getInAdvance());
            StringBuilder stringBuilder = new StringBuilder();
            // Each weekday is followed by a space, so the entries Mon and Tue show as "Mon Tue "
            // with a trailing space.
            for (String week : shopDetailsBean.getWeekdayList()) {
                stringBuilder.append(week + " ");
            }
            weekTv.setText(stringBuilder.toString());
            // Puts the cursor after the filled-in text.
            timeEt.setSelection(timeEt.getText().length());
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ShopSettingPresenter onCreatePresenter() {
        return new ShopSettingPresenter(mContext);
    }

    /**
     * Single click handler for the image, the title bar's right text and the business hours row,
     * reached through the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                getPermission();
                break;
            case R.id.right_text:
            // The fields are checked in the order name, content, time, phone. The first one that
            // CheckUtils.checkStringNoNull rejects shows its own toast and stops the save.
            String name = nameEt.getText().toString();
            String content = contentEt.getText().toString();
            String time = timeEt.getText().toString();
            String phone = customerPhoneEt.getText().toString();
            if(!CheckUtils.checkStringNoNull(name)){
                MyToast.s(mContext.getResources().getString(R.string.shop_text95));
                return;
            }
            if(!CheckUtils.checkStringNoNull(content)){
                MyToast.s(mContext.getResources().getString(R.string.shop_text96));
                return;
            }
            if(!CheckUtils.checkStringNoNull(time)){
                MyToast.s(mContext.getResources().getString(R.string.shop_text97));
                return;
            }
            if(!CheckUtils.checkStringNoNull(phone)){
                MyToast.s(mContext.getResources().getString(R.string.shop_text23));
                return;
            }
            // In create mode an image is required. The loading dialog is shown before the upload
            // so that onSetSuccess or onFail can dismiss it.
            if(shopDetailsBean == null){
                if(!CheckUtils.checkStringNoNull(faceImage)){
                    MyToast.s(mContext.getResources().getString(R.string.shop_text98));
                    return;
                }
                dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.shop_text99));
                mPresenter.onUploadImage(faceImage);
            }else{
                // When editing, a newly picked image is uploaded first, and onUploadImageSuccess
                // then saves using the returned urls.
                if(CheckUtils.checkStringNoNull(faceImage)){
                    dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.shop_text99));
                    mPresenter.onUploadImage(faceImage);
                }else{
                    // With no new image, the save goes out with an empty url list and no new
                    // loading dialog is created.
                    List<String> FaceImgUrls = new ArrayList<>();
                    mPresenter.onSaveOffice(merchantId, name, content, time, phone, FaceImgUrls);
                }
            }
            break;
            case R.id.business_hours_rl:
                // The row stays inert until the weekday dictionary has loaded.
                if(listByTypeBeanList != null){
                    Intent intent = new Intent(mContext, BusinessHoursActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the dictionary together with the hours and weekday text now shown, so
                    // the next screen can start from them.
                    bundle.putParcelableArrayList("weekdays",listByTypeBeanList);
                    bundle.putString("times",timeTv.getText().toString());
                    bundle.putString("weeks",weekTv.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    private void getPermission() {
        // Requests storage and camera permissions together; RxPermissions' request emits a single
        // true only when all of them are granted.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            pickImage();
                        } else {
                            Toast.makeText(ShopSettingActivity.this,"请打开相机权限",Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
    /**
     * Opens the Matisse image picker limited to one image, with a camera capture option. The
     * result comes back to onActivityResult under REQUEST_CODE_CHOOSE.
     */
    void pickImage(){
        Matisse.from(this)
                .choose(MimeType.ofImage(),false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)//允许选择照片时使用相机
                .captureStrategy(new CaptureStrategy(true, getFileProviderName(this)))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);

    }
    private static String getFileProviderName(Context context) {
        // Camera capture needs a FileProvider authority, built as the package name plus
        // ".fileprovider": a package p gives p.fileprovider.
        return context.getPackageName() + ".fileprovider";
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, or a cancelled picker, leave the current image unchanged.
        if(requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK){
            // Because maxSelectable is 1, the first path is the only one; it is both previewed and
            // kept for upload.
            List<String> mSelected = Matisse.obtainPathResult(data);
            ImageManager.getInstance().loadImage(mContext,mSelected.get(0),addImg);
            faceImage = mSelected.get(0);
        }
    }

    /**
     * Delivered on the main thread, so the text views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetHoursSucessEventBus setHoursSucessEventBus) {
        if(setHoursSucessEventBus!=null){
            // Only a successful event changes the hours and weekdays shown. That text is what the
            // business hours row passes along the next time it is tapped.
            if(setHoursSucessEventBus.isSucess()){
                timeTv.setText(setHoursSucessEventBus.getStartTime() + "-" + setHoursSucessEventBus.getEndTime());
                weekTv.setText(setHoursSucessEventBus.getWeekStr());
            }
        }
    }

    @Override
    public void onSetSuccess() {
        // dialog is null if no upload has run on this screen, hence the check.
        if(dialog != null){
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void onUploadImageSuccess(List<String> FaceImgUrls) {
        String name = nameEt.getText().toString();
        String content = contentEt.getText().toString();
        String time = timeEt.getText().toString();
        String phone = customerPhoneEt.getText().toString();
        mPresenter.onSaveOffice(merchantId, name, content, time, phone, FaceImgUrls);
    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> dictListByTypeBeans) {
        // Stored as is; a non-null list is what enables the business hours row.
        listByTypeBeanList = dictListByTypeBeans;
    }

    @Override
    public void onFail(int code){
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
