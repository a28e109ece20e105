/*
 * Inflates the given layout once per string in the list and binds nothing. The row count therefore
 * equals the list size, while each row shows only its static layout.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class EmptyRvAdapter extends CommonAdapter<String> {
    public EmptyRvAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, String s, int position) {
    }
}
