/*
 * Puts one label string into each row's tag text view. PositionRvAdapter and
 * RecruitManageRvAdapter nest it inside their rows with FlowLayoutManager.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * tag适配器
 */
public class TagRvAdapter extends CommonAdapter<String> {
    public TagRvAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String tag, int position) {
        holder.setText(R.id.tv_tag, tag);
    }
}
