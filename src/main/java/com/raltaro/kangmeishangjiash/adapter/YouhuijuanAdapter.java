/*
 * Shows each coupon as a single line of text built from its fields.
 */
package com.raltaro.kangmeishangjiash.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.bean.CouponBean;

import java.util.List;

public class YouhuijuanAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public YouhuijuanAdapter(List<CouponBean> data) {
        super(R.layout.item_youhuijuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // For example, name "新客", total 100, discount 20, nums 5 and no date give "新客  满100减20
        // 共5张  ". A null date becomes an empty string, while any other null field prints as
        // "null".
        helper.setText(R.id.content_tv, item.getName() + "  满" + item.getTotal() + "减" + item.getDiscount()
                + "  共" + item.getNums() + "张  " + (item.getDate() == null ? "" : item.getDate()));
    }
}
