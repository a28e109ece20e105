/*
 * Lists area names at any level of the province, city and district picker. A name is colored blue
 * when the item's is_show field equals 1, and black_3 otherwise. The caller marks the current
 * choice by setting that field and refreshing.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.AreaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 地区适配器,省,市，区
 */
public class ProvinceRvAdapter extends CommonAdapter<AreaBean> {
    public ProvinceRvAdapter(Context context, int layoutId, List<AreaBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AreaBean areaBean, int position) {
        holder.setText(R.id.text, areaBean.getName());
        // Only exactly 1 counts as highlighted; 0 or any other value gets the default color.
        if (areaBean.getIs_show() == 1) {
            holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.blue));
        } else {
            holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.black_3));
        }
    }
}
