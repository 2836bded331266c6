/*
 * Lists technicians one row each and binds only the nickname and the service-area name. The bean's
 * album, introduction and certificate fields are not bound in this row.
 */
package com.raltaro.kangmeishangjiash.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.bean.TechnicianBean;

import java.util.List;

public class TechnicianAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {

    public TechnicianAdapter(List<TechnicianBean> data) {
        super(R.layout.item_technician, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {
        helper.setText(R.id.nickname_tv, item.getNickname());
        helper.setText(R.id.area_tv, item.getAreaName());
    }
}
