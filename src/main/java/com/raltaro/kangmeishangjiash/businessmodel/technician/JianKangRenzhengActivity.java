/*
 * Lets a technician view and upload a health certificate image. The path from the intent sets the
 * mode: with an existing certificate the image is shown and the button reads re-upload, and a
 * newly picked image uploads at once. Without one, the image is picked first and the button then
 * starts the upload. Picking needs storage and camera permissions and goes through Matisse,
 * limited to one image. onFileSuccess submits the server path with uid, and onJiangKangSuccess
 * posts a success event and closes the screen.
 */
package com.raltaro.kangmeishangjiash.businessmodel.technician;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.bean.eventbus.UpdateInfoSuccessEventBus;
import com.raltaro.kangmeishangjiash.businessmodel.contract.ZizhiRenzhengContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.ZizhiRenzhengPresenter;
import com.raltaro.kangmeishangjiash.net.UrlAddress;
import com.raltaro.kangmeishangjiash.utils.CheckUtils;
import com.raltaro.kangmeishangjiash.utils.CommonUtils;
import com.raltaro.kangmeishangjiash.utils.GlideEngine;
import com.raltaro.kangmeishangjiash.utils.ImageManager;
import com.raltaro.kangmeishangjiash.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JianKangRenzhengActivity extends BaseActivity<ZizhiRenzhengPresenter> implements ZizhiRenzhengContract.zizhirenzhengView {


    ImageView uploadImg;
    ImageView image;
    TextView uploadTv;
    private String zizhiPath;
    private String uid;
    /**
     * Local paths returned by Matisse; it holds at most one entry because maxSelectable is 1 and
     * stays null until an image is picked.
     */
    List<String> updateList;
    /**
     * The request code that onActivityResult matches against the picker's result.
     */
    int REQUEST_CODE_CHOOSE = 1;
    /**
     * Progress dialog shown during an upload; it is dismissed only in onJiangKangSuccess and stays
     * null if no upload was started.
     */
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_zizhi_renzheng;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "健康认证");
        zizhiPath = getIntent().getStringExtra("zizhiPath");
        uid=getIntent().getStringExtra("uid");
        // When checkStringNoNull accepts the path it counts as an existing certificate; it is
        // prefixed with UrlAddress.URL to load the image.
        if (CheckUtils.checkStringNoNull(zizhiPath)) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + zizhiPath, image);
            uploadImg.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            uploadTv.setText("重新上传");
        } else {
            uploadImg.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            uploadTv.setText("上传");
        }
    }

    @Override
    public void onJishiSuccess() {

    }

    @Override
    protected ZizhiRenzhengPresenter onCreatePresenter() {
        return new ZizhiRenzhengPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onFail() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_img:
                getPermission();
                break;
            case R.id.upload_tv:
                // An existing certificate is replaced by picking a new image; otherwise the picked one is uploaded
                if (CheckUtils.checkStringNoNull(zizhiPath)) {
                    getPermission();
                } else {
                    // Without a picked image, tapping the button does nothing.
                    if (updateList != null) {
                        dialog=CommonUtils.getDialog(mContext,"正在上传");
                        mPresenter.onUploadImage(new File(updateList.get(0)));
                    }
                }
                break;

        }
    }

    /**
     * RxPermissions emits one combined result that is true only if all three permissions are
     * granted, so a denied storage permission also shows the camera message.
     */
    private void getPermission() {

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

                            Toast.makeText(JianKangRenzhengActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();

                        }
                    }
                });

    }

    /**
     * The camera entry saves photos through the file provider authority built by
     * getFileProviderName, e.g. package a.b gives the authority a.b.fileprovider.
     */
    void pickImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)//是否提供拍照功能
                .captureStrategy(new CaptureStrategy(true, getFileProviderName(this)))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. In re-upload mode the new image
        // uploads immediately; otherwise it only replaces the placeholder preview and waits for
        // the button.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            updateList = Matisse.obtainPathResult(data);
            uploadImg.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadImage(mContext, updateList.get(0), image);
            if (CheckUtils.checkStringNoNull(zizhiPath)) {
                dialog=CommonUtils.getDialog(mContext,"正在上传");
                mPresenter.onUploadImage(new File(updateList.get(0)));
            }
        }
    }

    @Override
    public void onFileSuccess(List<String> list) {
        Log.e("zizhiimage", list.get(0));
        mPresenter.onJiangKangSubmit(list.get(0), uid);
    }

    @Override
    public void onJiangKangSuccess() {
       if (dialog!=null){
           dialog.dismiss();
       }
        MyToast.s("上传成功");
        // The event carries no tag, and EditTechnicianInfoActivity.onEvent treats it as a cue to
        // reload the profile.
        UpdateInfoSuccessEventBus eventBus=new UpdateInfoSuccessEventBus();
        eventBus.setSucess(true);
        EventBus.getDefault().post(eventBus);
        finish();
    }
}
