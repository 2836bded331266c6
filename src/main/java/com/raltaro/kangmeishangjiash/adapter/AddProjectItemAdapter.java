/*
 * Binds each dictionary entry to one label cell of a selectable grid and styles the cell from the
 * entry's own selection flag. Toggling the flag changes only the bean, so the adapter has to be
 * refreshed before the new style shows.
 */
package com.raltaro.kangmeishangjiash.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;

import java.util.List;

public class AddProjectItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {

    /**
     * Used only to resolve color resources in convert.
     */
    private Context context;

    public AddProjectItemAdapter(List<DictListByTypeBean> data, Context context) {
        super(R.layout.item_add_project, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictListByTypeBean item) {
        helper.setText(R.id.item_label_tv, item.getLabel());
        // 选中的高亮
        if (item.isSelectFlag()) {
            helper.setBackgroundRes(R.id.item_label_tv, R.drawable.shape_yzm_truebutton_bg);
            helper.setTextColor(R.id.item_label_tv, ContextCompat.getColor(context, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.item_label_tv, R.drawable.shape_yzm_graybutton_bg);
            helper.setTextColor(R.id.item_label_tv, ContextCompat.getColor(context, R.color.text_color7));
        }
    }
}
