/*
 * Lists service options with their name and price. The yuan sign is prefixed, so a price of 99
 * reads "￥99". Each row's background switches between shape_bg_service_select and shape_bg_service
 * according to the bean's check flag.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.ServiceBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 选择服务适配器
 */
public class SelectServiceRvAdapter extends CommonAdapter<ServiceBean> {
    public SelectServiceRvAdapter(Context context, int layoutId, List<ServiceBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ServiceBean bean, int i) {
        holder.setText(R.id.tv_name,bean.getName());
        holder.setText(R.id.tv_price,"￥"+bean.getPrice());
        // A background is set in both branches so a recycled row drops a previous highlight.
        if(bean.isCheck()){
            holder.setBackgroundRes(R.id.layout,R.drawable.shape_bg_service_select);
        }else{
            holder.setBackgroundRes(R.id.layout,R.drawable.shape_bg_service);
        }

    }
}
