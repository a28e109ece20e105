/*
 * Shows MainShanChangBean child entries as plain name rows. Unlike the other child adapters, it
 * ignores the check flag and sets no click handling, so no selection is visible in these rows.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeScanRvAdapter extends CommonAdapter<MainShanChangBean.ChildDTO> {
    public HomeScanRvAdapter(Context context, int layoutId, List<MainShanChangBean.ChildDTO> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, MainShanChangBean.ChildDTO childDTO, int position) {
        holder.setText(R.id.text,childDTO.getName());
    }
}
