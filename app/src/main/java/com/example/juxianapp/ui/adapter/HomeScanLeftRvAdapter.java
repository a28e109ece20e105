/*
 * Shows MainShanChangBean entries as text rows. A checked entry is marked by a visible line view
 * and blue text; the rest have the line hidden and black text.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeScanLeftRvAdapter extends CommonAdapter<MainShanChangBean> {
    public HomeScanLeftRvAdapter(Context context, int layoutId, List<MainShanChangBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, MainShanChangBean mainShanChangBean, int position) {
        holder.setText(R.id.text,mainShanChangBean.getName());
        // Each flag is read on its own, so if several beans have check set, several rows appear
        // marked.
        if (mainShanChangBean.isCheck()) {
            holder.setVisible(R.id.view_line,true);
            holder.setTextColor(R.id.text,mContext.getResources().getColor(R.color.blue));
        }else {
            holder.setVisible(R.id.view_line,false);
            holder.setTextColor(R.id.text,mContext.getResources().getColor(R.color.black));
        }
    }
}
