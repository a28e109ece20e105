/*
 * Shows each past search keyword as one plain text row. No click handling is set in this adapter.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 搜索记录
 */
public class SearchHistoryRvAdapter extends CommonAdapter<String> {
    public SearchHistoryRvAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String keyword, int position) {
        holder.setText(R.id.text_view,keyword);
    }
}
