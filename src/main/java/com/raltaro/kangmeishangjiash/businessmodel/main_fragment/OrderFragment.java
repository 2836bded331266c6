/*
 * Order tab. Each refresh fetches the stored merchant's orders through OrderPresenter, swaps them
 * into the list the adapter shows, and reports the new count to the host activity.
 */
package com.raltaro.kangmeishangjiash.businessmodel.main_fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.adapter.OrderAdapter;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.base.BaseFragment;
import com.raltaro.kangmeishangjiash.bean.OrderBean;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.contract.OrderContract;
import com.raltaro.kangmeishangjiash.businessmodel.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.orderView {
    @BindView(R.id.order_rlv)
    RecyclerView orderRlv;

    List<OrderBean> list = new ArrayList<>();
    OrderAdapter orderAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderPresenter onCreatePresenter() {
        return new OrderPresenter(mContext);
    }

    @Override
    protected void initViews() {
        orderRlv.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter = new OrderAdapter(list);
        orderRlv.setAdapter(orderAdapter);
    }

    @Override
    protected void updateViews() {
        // updateViews and the public setRefreshData go through the same request, so an outside
        // caller of setRefreshData gets the same reload.
        setRefreshData();
    }

    public void setRefreshData() {
        mPresenter.onGetOrderList(BaseApplication.mSharedPrefConfigUtil.getString("merchantId", ""));
    }

    @Override
    public void onGetOrderListSuccess(List<OrderBean> data) {
        // clear then addAll keeps the adapter's list object and replaces the rows rather than
        // appending to them.
        list.clear();
        list.addAll(data);
        orderAdapter.notifyDataSetChanged();
        ((MainActivity) getActivity()).setOrderMessageNum(list.size());
    }

    @Override
    public void onFail() {
    }
}
