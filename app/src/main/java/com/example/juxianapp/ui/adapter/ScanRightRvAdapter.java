/*
 * Shows the second-level children of a work category. A checked child is marked only by setting
 * the text view's selected state, so its look comes from whatever selected-state styling the
 * layout defines.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.WorkTypeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 二级分类
 */
public class ScanRightRvAdapter extends CommonAdapter<WorkTypeBean.ChildDTO> {
    public ScanRightRvAdapter(Context context, int layoutId, List<WorkTypeBean.ChildDTO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WorkTypeBean.ChildDTO bean, int position) {
        holder.setText(R.id.text, bean.getName());
        TextView textView = holder.getView(R.id.text);
        // The selected state is set explicitly in both cases, so a recycled view does not keep an
        // earlier child's selection.
        if (bean.isCheck()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }
}
