/*
 * Screen for adding a new service project, or editing one passed in as the "projectBean"
 * parcelable extra. In edit mode the form is prefilled and body-part dictionary entries whose
 * labels match the project's part list are preselected; in add mode the entries arrive unselected.
 * The submit click checks the fields in order, then either uploads the chosen image through the
 * presenter, whose onUploadImageSuccess callback submits with the returned path, or, when editing
 * without a new image, submits at once with the existing photo. deflist selection flags,
 * projectImage, switFlag and the loading dialog are shared between the click handler and these
 * callbacks.
 */
package com.raltaro.kangmeishangjiash.businessmodel.center;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.adapter.AddProjectItemAdapter;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;
import com.raltaro.kangmeishangjiash.bean.ProjectBean;
import com.raltaro.kangmeishangjiash.bean.eventbus.AddProjectSucessEventBus;
import com.raltaro.kangmeishangjiash.businessmodel.contract.AddProjectContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.AddProjectPresenter;
import com.raltaro.kangmeishangjiash.net.UrlAddress;
import com.raltaro.kangmeishangjiash.utils.ActionSheetDialogUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加、编辑项目
 */
public class AddProjectActivity extends BaseActivity<AddProjectPresenter> implements AddProjectContract.addProjectView {
    ImageView addImg;
    RecyclerView defaultRlv;
    TextView priceTitleTv;
    EditText selectTimeTv;
    Switch toolSwitch;
    TextView projectHintTv;
    TextView projectTv;
    EditText descEt;
    EditText priceEt;
    EditText nameEt;
    /**
     * Request code matched in onActivityResult to recognise the image picker's result.
     */
    int REQUEST_CODE_CHOOSE = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; each entry's selectFlag is the selection read at submit time.
     */
    List<DictListByTypeBean> deflist = new ArrayList<>();
    AddProjectItemAdapter addProjectItemAdapter;
    ZLoadingDialog dialog;
    /**
     * Mirrors the visibility switch and is passed as the last argument of every onSubmit call.
     */
    private boolean switFlag = false;
    /**
     * Null means add mode; non-null means edit mode and supplies the id and the existing photo
     * path.
     */
    private ProjectBean projectBean;
    //选择的本地图片路径
    private String projectImage;

    @Override
    protected void initViews() {
        // The mode decides the title; the body-part list is requested in both modes, in edit mode
        // from setData so projectBean is already set when matching parts.
        projectBean = getIntent().getParcelableExtra("projectBean");
        if (projectBean != null) {
            initTitle(true, true, mContext.getResources().getString(R.string.center_text17));
            setData();
        } else {
            initTitle(true, true, mContext.getResources().getString(R.string.center_text04));
            mPresenter.onGetDictList("body_part", 1);
        }
        mPresenter.onGetDictList("massage_item_category", 0);
        // Four columns of selectable body-part chips.
        defaultRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        addProjectItemAdapter = new AddProjectItemAdapter(deflist, mContext);
        defaultRlv.setAdapter(addProjectItemAdapter);
        addProjectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one entry; several entries can be selected at once, and the whole grid
                // is redrawn.
                DictListByTypeBean dictListByTypeBean = deflist.get(position);
                if (dictListByTypeBean.isSelectFlag()) {
                    dictListByTypeBean.setSelectFlag(false);
                } else {
                    dictListByTypeBean.setSelectFlag(true);
                }
                addProjectItemAdapter.notifyDataSetChanged();
            }
        });
        toolSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps switFlag equal to the switch state for later submission.
                if (b) {
                    switFlag = true;
                } else {
                    switFlag = false;
                }
            }
        });
    }

    /**
     * Fills the form from projectBean; price and length are turned into text by string
     * concatenation, so a price of 50 shows as "50".
     */
    public void setData() {
        nameEt.setText(projectBean.getName());
        if (CheckUtils.checkStringNoNull(projectBean.getPhoto())) {
            // The stored photo is a path that is appended to UrlAddress.URL to form the address
            // that is loaded.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + projectBean.getPhoto(), addImg);
        }
        projectTv.setText(projectBean.getCategory());
        descEt.setText(projectBean.getDesc());
        priceEt.setText("" + projectBean.getPrice());
        selectTimeTv.setText("" + projectBean.getLength());
        toolSwitch.setChecked(projectBean.isShow());
        // Set directly because setData runs before initViews attaches the switch listener, so
        // setChecked cannot update switFlag here.
        switFlag = projectBean.isShow();
        mPresenter.onGetDictList("body_part", 1);
    }

    @Override
    protected AddProjectPresenter onCreatePresenter() {
        return new AddProjectPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_project;
    }

    /**
     * All three permissions are requested together; the single boolean is true only if every one
     * is granted, otherwise a toast asks the user to enable the camera permission.
     */
    private void getPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickImage();
                        } else {
                            Toast.makeText(AddProjectActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Opens the picker for one image, with camera capture allowed; the result comes back to
     * onActivityResult under REQUEST_CODE_CHOOSE.
     */
    void pickImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, getFileProviderName(this)))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * For package "com.raltaro.kangmeishangjiash" this gives
     * "com.raltaro.kangmeishangjiash.fileprovider", the authority that captured photos are saved
     * through.
     */
    private static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                getPermission();
                break;
            case R.id.project_lv:
                // Fixed category labels; the chosen label is written into projectTv and later
                // submitted as the category text.
                showActionSheet(new String[]{"上门按摩", "保姆月嫂", "上门丽人", "上门保洁", "上门维修", "上门安装", "家庭洗护", "鲜花绿植", "搬家拉货", "上门回收"}, 0);
                break;
            case R.id.add_tv:
                // Checks run in order (name, image in add mode only, category, description, at
                // least one body part, price, duration), and the first failure shows its toast and
                // stops.
                String name = nameEt.getText().toString();//项目名字
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.center_text22));
                } else {
                    // In edit mode a missing new image is allowed because the existing photo is
                    // reused.
                    if (projectBean == null && !CheckUtils.checkStringNoNull(projectImage)) {
                        MyToast.s(mContext.getResources().getString(R.string.center_text05));
                        return;
                    }
                    String project = projectTv.getText().toString();
                    if (!CheckUtils.checkStringNoNull(project)) {
                        MyToast.s(mContext.getResources().getString(R.string.center_text13));
                        return;
                    }
                    String desc = descEt.getText().toString();
                    if (!CheckUtils.checkStringNoNull(desc)) {
                        MyToast.s(mContext.getResources().getString(R.string.center_text14));
                        return;
                    }
                    int count = 0;
                    for (DictListByTypeBean dictListByTypeBean : deflist) {
                        if (dictListByTypeBean.isSelectFlag()) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        MyToast.s(mContext.getResources().getString(R.string.center_text15));
                        return;
                    }
                    String price = priceEt.getText().toString();
                    if (!CheckUtils.checkStringNoNull(price)) {
                        MyToast.s(mContext.getResources().getString(R.string.center_text08));
                        return;
                    }
                    String time = selectTimeTv.getText().toString().trim();
                    if (!CheckUtils.checkStringNoNull(time)) {
                        MyToast.s(mContext.getResources().getString(R.string.center_text16));
                        return;
                    }
                    // Kept in the field so onSuccess and onFail can dismiss it when the request
                    // ends.
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.shop_text99));
                    //编辑状态
                    if (projectBean != null) {
                        //编辑状态下选择了新图片则先上传，否则沿用原图片
                        if (CheckUtils.checkStringNoNull(projectImage)) {
                            mPresenter.onUploadImage(this.projectImage);
                        } else {
                            // Selected entries are submitted by value, not by label, together with
                            // the unchanged stored photo path.
                            List<String> temp = new ArrayList<>();
                            for (DictListByTypeBean dictListByTypeBean : deflist) {
                                if (dictListByTypeBean.isSelectFlag()) {
                                    temp.add(dictListByTypeBean.getValue());
                                }
                            }
                            // Falls back to an empty merchant id if none is stored.
                            String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
                            mPresenter.onSubmit(project, merchantId, desc, projectBean.getId(), time, name, temp,
                                    projectBean.getPhoto(), price, switFlag);

                        }

                    } else {
                        //添加状态
                        mPresenter.onUploadImage(this.projectImage);
                    }


                }
                break;
        }
    }

    /**
     * A cancelled pick or another request code leaves projectImage unchanged; only the first path
     * is used because maxSelectable is 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            ImageManager.getInstance().loadImage(mContext, paths.get(0), addImg);
            this.projectImage = paths.get(0);
        }
    }

    /**
     * flag chooses which view receives the pick; only 0 is handled, so other flags only close the
     * sheet. The local dialog hides the loading-dialog field inside this method.
     */
    private void showActionSheet(final String[] stringItems, final int flag) {
        final ActionSheetDialog dialog = ActionSheetDialogUtils.getActionSheetDialog(mContext,
                false,
                stringItems);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (flag) {
                    case 0:
                        projectTv.setText(stringItems[position]);
                        break;
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Closes the loading dialog, posts a success event for other screens listening on the default
     * EventBus, then closes this screen.
     */
    @Override
    public void onSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        AddProjectSucessEventBus addProjectSucessEventBus = new AddProjectSucessEventBus();
        addProjectSucessEventBus.setSucess(true);
        EventBus.getDefault().post(addProjectSucessEventBus);
        finish();
    }

    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> bodyList) {
        // Edit mode: an entry is selected if its label equals any string in partList, e.g. labels
        // A, B, C with partList [B] select only B; entries are appended to deflist without
        // clearing it first.
        if (projectBean != null) {
            List<String> partList = projectBean.getPartList();
            for (DictListByTypeBean dictListByTypeBean : bodyList) {
                boolean flag = false;
                for (String part : partList) {
                    if (dictListByTypeBean.getLabel().equals(part)) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    dictListByTypeBean.setSelectFlag(true);
                } else {
                    dictListByTypeBean.setSelectFlag(false);
                }
                deflist.add(dictListByTypeBean);
            }
            addProjectItemAdapter.notifyDataSetChanged();
        } else {
            // Add mode replaces the list contents with the fresh, unselected entries.
            deflist.clear();
            deflist.addAll(bodyList);
            addProjectItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetDictListCategorySuccess(ArrayList<DictListByTypeBean> categoryList) {

    }

    /**
     * Runs after an upload; it rereads the form at this moment and submits with the first uploaded
     * path.
     */
    @Override
    public void onUploadImageSuccess(List<String> imagePath) {
        String name = nameEt.getText().toString();//项目名字
        String project = projectTv.getText().toString();
        String desc = descEt.getText().toString();
        List<String> temp = new ArrayList<>();
        for (DictListByTypeBean dictListByTypeBean : deflist) {
            if (dictListByTypeBean.isSelectFlag()) {
                temp.add(dictListByTypeBean.getValue());
            }
        }
        String price = priceEt.getText().toString();
        String time = selectTimeTv.getText().toString().trim();
        // Edit mode sends the project's id so the existing record is updated; add mode sends an
        // empty id.
        if (projectBean != null) {
            String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
            mPresenter.onSubmit(project, merchantId, desc, projectBean.getId(), time, name, temp,
                    imagePath.get(0), price, switFlag);
        } else {
            String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
            mPresenter.onSubmit(project, merchantId, desc, "", time, name, temp,
                    imagePath.get(0), price, switFlag);
        }
    }

    /**
     * Only the loading dialog is closed; the form keeps its input so the user can submit again.
     */
    @Override
    public void onFail() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
