/*
 * Shows first-level work categories. The item whose check flag is true gets the underline view and
 * blue text; the others hide the underline and use black. The adapter only reads the flag, so the
 * caller must clear the old selection, set the new one and refresh.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.WorkTypeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 一级分类
 */
public class ScanLeftRvAdapter extends CommonAdapter<WorkTypeBean> {
    public ScanLeftRvAdapter(Context context, int layoutId, List<WorkTypeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WorkTypeBean bean, int position) {
        holder.setText(R.id.text, bean.getName());
        if (bean.isCheck()) {
            // Both branches set visibility and color, since a recycled row would otherwise keep
            // the previous item's styling.
            holder.setVisible(R.id.view_line,true);
            holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.blue));
        } else {
            holder.setVisible(R.id.view_line,false);
            holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.black));
        }
    }
}
