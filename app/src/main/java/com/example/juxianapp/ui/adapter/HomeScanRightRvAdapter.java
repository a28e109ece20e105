/*
 * Shows MainShanChangBean child entries as text rows. Each text view's selected state is set from
 * the child's check flag, and the styling for selected text comes from the view's resources.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeScanRightRvAdapter extends CommonAdapter<MainShanChangBean.ChildDTO> {
    public HomeScanRightRvAdapter(Context context, int layoutId, List<MainShanChangBean.ChildDTO> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, MainShanChangBean.ChildDTO childDTO, int position) {
        holder.setText(R.id.text, childDTO.getName());
        TextView textView = holder.getView(R.id.text);
        // Both branches set selection, so a recycled row drops any earlier state.
        if (childDTO.isCheck()) {
            textView.setSelected(true);
        }else {
            textView.setSelected(false);
        }
    }
}
