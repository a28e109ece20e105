/*
 * Binds the top-level province entries of the area data to text rows. The entry whose is_show is 1
 * gets blue text on a highlight background; every other entry gets dark text on a gray background.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.AreaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CityRvAdapter extends CommonAdapter<AreaBean.ProvinceBean> {
    public CityRvAdapter(Context context, int layoutId, List<AreaBean.ProvinceBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, AreaBean.ProvinceBean cityBean, int position) {
        holder.setText(R.id.text, cityBean.getName());
        // Text color and background are both reset in each branch, so a recycled row that was
        // highlighted returns to gray.
        if (cityBean.getIs_show()==1) {
            holder.setTextColor(R.id.text,mContext.getResources().getColor(R.color.blue));
            holder.setBackgroundColor(R.id.text,mContext.getResources().getColor(R.color.color_e7));
        }else {
            holder.setTextColor(R.id.text,mContext.getResources().getColor(R.color.black_3));
            holder.setBackgroundColor(R.id.text,mContext.getResources().getColor(R.color.gray_f2));
        }
    }
}
