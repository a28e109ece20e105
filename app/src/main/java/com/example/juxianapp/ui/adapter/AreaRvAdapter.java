/*
 * Binds the nested city-level entries of the area data to plain text rows, one name per row.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.AreaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Area (district) rows; the entry whose is_show equals 1 is highlighted in blue.
 */
public class AreaRvAdapter extends CommonAdapter<AreaBean.ProvinceBean.CityBean> {
    public AreaRvAdapter(Context context, int layoutId, List<AreaBean.ProvinceBean.CityBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, AreaBean.ProvinceBean.CityBean cityBean, int position) {
        holder.setText(R.id.text, cityBean.getName());
        // Each branch sets the color explicitly because a recycled view keeps the last color it
        // was given. Any is_show value other than 1, such as 0 or 2, falls to the dark default.
        if (cityBean.getIs_show()==1) {
            holder.setTextColor(R.id.text,mContext.getResources().getColor(R.color.blue));
        }else {
            holder.setTextColor(R.id.text,mContext.getResources().getColor(R.color.black_3));
        }
    }
}
