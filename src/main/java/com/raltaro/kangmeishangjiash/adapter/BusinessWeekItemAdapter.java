package com.raltaro.kangmeishangjiash.adapter;

import android.content.Context;

import com.raltaro.kangmeishangjiash.bean.DictListByTypeBean;

import java.util.List;

/**
 * The weekday grid of the business hours screen: the same selectable labels as the body-part grid.
 */
public class BusinessWeekItemAdapter extends AddProjectItemAdapter {

    public BusinessWeekItemAdapter(List<DictListByTypeBean> data, Context context) {
        super(data, context);
    }
}
