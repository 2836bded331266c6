/*
 * Fills each order row with the project name, the customer and the status text, taken straight
 * from the bean without formatting.
 */
package com.raltaro.kangmeishangjiash.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter(List<OrderBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.project_name_tv, item.getProjectName());
        helper.setText(R.id.customer_tv, item.getCustomer());
        // Status is shown as the raw string the bean holds. No mapping from codes to text happens
        // here.
        helper.setText(R.id.status_tv, item.getStatus());
    }
}
