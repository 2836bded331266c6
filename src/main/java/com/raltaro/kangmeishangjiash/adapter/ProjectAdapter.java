/*
 * Renders each service project as one row showing its name, price, duration and body parts.
 */
package com.raltaro.kangmeishangjiash.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.bean.ProjectBean;

import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public ProjectAdapter(List<ProjectBean> data) {
        super(R.layout.item_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // Price and length are ints with a fixed unit appended. For example, price 98 and length
        // 60 give "98元" and "60分钟".
        helper.setText(R.id.price_tv, item.getPrice() + "元");
        helper.setText(R.id.length_tv, item.getLength() + "分钟");
        // Joins the part labels with "、", so ["肩","背"] gives "肩、背". partList must not be null,
        // because TextUtils.join iterates over it.
        helper.setText(R.id.part_tv, TextUtils.join("、", item.getPartList()));
    }
}
