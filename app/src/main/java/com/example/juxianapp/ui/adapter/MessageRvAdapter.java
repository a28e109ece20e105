/*
 * Adapter over a list of strings whose convert binds nothing, so each row shows its layout as
 * inflated, whatever the string.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MessageRvAdapter extends CommonAdapter<String> {

    public MessageRvAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {

    }
}
