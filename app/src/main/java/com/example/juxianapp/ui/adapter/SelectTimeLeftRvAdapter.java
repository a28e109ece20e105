/*
 * First column of a date-then-time picker. Each row shows a date from ServiceTimeBean2, whose
 * nested RangeBean list feeds SelectTimeRightRvAdapter. The checked date gets a white background
 * and the others gray_f2.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.ServiceTimeBean2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 选择时间,一级列表
 */
public class SelectTimeLeftRvAdapter extends CommonAdapter<ServiceTimeBean2> {
    public SelectTimeLeftRvAdapter(Context context, int layoutId, List<ServiceTimeBean2> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ServiceTimeBean2 bean, int i) {
        holder.setText(R.id.text, bean.getDate());
        // The background is set on every bind in both cases so a reused row does not keep the
        // white highlight.
        if (bean.isCheck()) {
            holder.setBackgroundColor(R.id.text, mContext.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundColor(R.id.text, mContext.getResources().getColor(R.color.gray_f2));
        }
    }
}
