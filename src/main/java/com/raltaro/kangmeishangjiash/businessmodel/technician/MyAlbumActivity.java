/*
 * Edits a technician's photo album in two phases: each picked photo is uploaded at once and its
 * stored path appended to an in-memory list shown in a three-column grid, and the save button
 * sends the whole list comma-joined as one technician update. Picking first asks for storage and
 * camera permissions, then opens Matisse for one image whose path goes to UpdateInfoPresenter; the
 * upload answer lands in onUploadSuccess. A successful save posts an update event, returns
 * RESULT_OK and closes the screen.
 */
package com.raltaro.kangmeishangjiash.businessmodel.technician;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.adapter.AlbumAdapter;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.bean.eventbus.UpdateInfoSuccessEventBus;
import com.raltaro.kangmeishangjiash.businessmodel.contract.UpdateInfoContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.UpdateInfoPresenter;
import com.raltaro.kangmeishangjiash.utils.GlideEngine;
import com.raltaro.kangmeishangjiash.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * The technician's photos: each picked photo is uploaded at once and added to the list, which
 * 保存 sends as the technician's album.
 */
public class MyAlbumActivity extends BaseActivity<UpdateInfoPresenter> implements UpdateInfoContract.updateInfoView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter, so appending a path here and notifying the adapter is enough to
     * show it.
     */
    ArrayList<String> albumList = new ArrayList<>();
    AlbumAdapter adapter;
    String uid;
    /**
     * Request code that ties the Matisse result back to this screen in onActivityResult.
     */
    int REQUEST_CODE_CHOOSE = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_album;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "我的相册", true, "保存");
        uid = getIntent().getStringExtra("uid");
        // The extra is optional; without it the album starts empty.
        if (getIntent().getStringArrayListExtra("albumList") != null) {
            albumList.addAll(getIntent().getStringArrayListExtra("albumList"));
        }
        adapter = new AlbumAdapter(albumList, mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected UpdateInfoPresenter onCreatePresenter() {
        return new UpdateInfoPresenter(mContext);
    }

    @OnClick({R.id.right_text, R.id.add_album_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // Joins the paths in display order, e.g. [a.jpg, b.jpg] sends
                // albumList=a.jpg,b.jpg.
                mPresenter.onUpdateInfo(uid, "albumList", TextUtils.join(",", albumList));
                break;
            case R.id.add_album_tv:
                getPermission();
                break;
        }
    }

    private void getPermission() {
        // RxPermissions emits a single true only when all three permissions are granted, so
        // refusing any one shows the toast instead.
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
                            MyToast.s("请打开相机权限");
                        }
                    }
                });
    }

    void pickImage() {
        // One image at a time, with a camera option whose captured file is shared through the
        // FileProvider authority built from the package name; it has to match the authority
        // declared for the app.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored; with maxSelectable(1) the path list holds
        // the single chosen image.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mPresenter.onUploadImage(Matisse.obtainPathResult(data).get(0));
        }
    }

    @Override
    public void onUploadSuccess(List<String> list) {
        // Only the first stored path is kept as the new entry, and nothing reaches the technician
        // record until 保存 is pressed.
        albumList.add(list.get(0));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateSuccess() {
        UpdateInfoSuccessEventBus eventBus = new UpdateInfoSuccessEventBus();
        // Unlike SetNikeActivity, no tag or content is set, so listeners learn only that an update
        // succeeded.
        eventBus.setSucess(true);
        EventBus.getDefault().post(eventBus);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail() {

    }
}
