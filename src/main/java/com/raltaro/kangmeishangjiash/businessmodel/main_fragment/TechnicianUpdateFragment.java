/*
 * Technician tab. Each refresh asks TechnicianPresenter for the stored merchant's technicians,
 * refills the one list the adapter was built over, and redraws. Tapping a row opens
 * EditTechnicianInfoActivity with that row's bean as extra "technicianBean". The adapter is
 * created in initViews, so that method must run before a success callback arrives.
 */
package com.raltaro.kangmeishangjiash.businessmodel.main_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.adapter.TechnicianAdapter;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.base.BaseFragment;
import com.raltaro.kangmeishangjiash.bean.TechnicianBean;
import com.raltaro.kangmeishangjiash.businessmodel.contract.TechnicianContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.TechnicianPresenter;
import com.raltaro.kangmeishangjiash.businessmodel.technician.EditTechnicianInfoActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 技师
 */
public class TechnicianUpdateFragment extends BaseFragment<TechnicianPresenter> implements TechnicianContract.technicianView {
    @BindView(R.id.technician_rlv)
    RecyclerView technicianRlv;

    /**
     * The fragment and TechnicianAdapter share this list. It stays the same object, so the adapter
     * sees every refill.
     */
    List<TechnicianBean> list = new ArrayList<>();
    TechnicianAdapter technicianAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician;
    }

    @Override
    protected TechnicianPresenter onCreatePresenter() {
        return new TechnicianPresenter(mContext);
    }

    @Override
    protected void initViews() {
        technicianRlv.setLayoutManager(new LinearLayoutManager(mContext));
        technicianAdapter = new TechnicianAdapter(list);
        technicianRlv.setAdapter(technicianAdapter);
        technicianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, EditTechnicianInfoActivity.class);
                // The row index matches this list, so the tapped technician is the one sent. For
                // this putExtra overload, TechnicianBean must be Serializable or Parcelable.
                intent.putExtra("technicianBean", list.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {
        setRefresh();
    }

    public void setRefresh() {
        // If no merchant id is stored, the default empty string is still sent as the id.
        mPresenter.onGetTechnicianList(BaseApplication.mSharedPrefConfigUtil.getString("merchantId", ""));
    }

    @Override
    public void onGetTechnicianListSuccess(List<TechnicianBean> data) {
        // Replacing rather than appending means repeated refreshes never duplicate rows.
        list.clear();
        list.addAll(data);
        technicianAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
    }
}
