/*
 * Shows a log of pin-to-top records, each with its creation time, its times value as given, and
 * its day count. No click handling or selection state is involved.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.TopInfoData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 置顶日志
 */
public class TopLogRvAdapter extends CommonAdapter<TopInfoData.TopLogDTO> {
    public TopLogRvAdapter(Context context, int layoutId, List<TopInfoData.TopLogDTO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TopInfoData.TopLogDTO bean, int position) {
        holder.setText(R.id.tv_time, bean.getCreate_time());
        holder.setText(R.id.tv_times, bean.getTimes());
        // The day count gets a day suffix, so 3 reads "3天".
        holder.setText(R.id.tv_day, bean.getDay() + "天");
    }
}
