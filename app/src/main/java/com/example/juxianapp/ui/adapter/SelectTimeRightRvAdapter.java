/*
 * Second column of the time picker. It lists the time ranges nested in a ServiceTimeBean2 date,
 * giving the checked range the shape_stoke_blue_5 background and the rest shape_stoke_df_5.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.ServiceTimeBean2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 时间列表，二级列表
 */
public class SelectTimeRightRvAdapter extends CommonAdapter<ServiceTimeBean2.RangeBean> {
    public SelectTimeRightRvAdapter(Context context, int layoutId, List<ServiceTimeBean2.RangeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ServiceTimeBean2.RangeBean bean, int i) {
        holder.setText(R.id.text, bean.getTime());
        // The checked state lives on each bean, not in the adapter, so the caller updates the
        // flags and refreshes.
        if (bean.isCheck()) {
            holder.setBackgroundRes(R.id.text, R.drawable.shape_stoke_blue_5);
        } else {
            holder.setBackgroundRes(R.id.text, R.drawable.shape_stoke_df_5);
        }
    }
}
