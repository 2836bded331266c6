/*
 * Service project list tab. Each refresh asks CenterPresenter for the projects of the stored
 * merchant id. On success it clears and refills the one list the adapter was built over, so the
 * adapter redraws the new rows. Tapping a row opens AddProjectActivity with that project as extra
 * "projectBean", and the add button opens it with no extra. initViews has to run before a result
 * arrives, because the success callback uses the adapter it creates.
 */
package com.raltaro.kangmeishangjiash.businessmodel.main_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.adapter.ProjectAdapter;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.base.BaseFragment;
import com.raltaro.kangmeishangjiash.bean.ProjectBean;
import com.raltaro.kangmeishangjiash.businessmodel.center.AddProjectActivity;
import com.raltaro.kangmeishangjiash.businessmodel.contract.CenterContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.CenterPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 服务项目
 */
public class CenterFragment extends BaseFragment<CenterPresenter> implements CenterContract.centerView {
    @BindView(R.id.project_rlv)
    RecyclerView projectRlv;

    /**
     * The fragment owns this list and hands it to ProjectAdapter. It is cleared and refilled,
     * never replaced, so the adapter keeps pointing at the same object.
     */
    List<ProjectBean> list = new ArrayList<>();
    ProjectAdapter projectAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_center;
    }

    @Override
    protected CenterPresenter onCreatePresenter() {
        return new CenterPresenter(mContext);
    }

    @Override
    protected void initViews() {
        projectRlv.setLayoutManager(new LinearLayoutManager(mContext));
        projectAdapter = new ProjectAdapter(list);
        projectRlv.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AddProjectActivity.class);
                // position indexes the same list the adapter shows, so the bean sent is the one in
                // the tapped row. For this putExtra overload to compile, ProjectBean must be
                // Serializable or Parcelable.
                intent.putExtra("projectBean", list.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {
        setOnData();
    }

    public void setOnData() {
        // When no merchant id is stored, the request is still sent with an empty string.
        mPresenter.onGetProjectList(BaseApplication.mSharedPrefConfigUtil.getString("merchantId", ""));
    }

    @OnClick({R.id.add_project_tv})
    public void onViewClicked(View view) {
        startActivity(new Intent(mContext, AddProjectActivity.class));
    }

    @Override
    public void onGetProjectListSuccess(List<ProjectBean> data) {
        // Clearing first makes a refresh replace the previous rows instead of appending to them;
        // an empty result leaves the list empty.
        list.clear();
        list.addAll(data);
        projectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
    }
}
