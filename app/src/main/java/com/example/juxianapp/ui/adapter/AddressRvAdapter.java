/*
 * Binds each map point-of-interest result to a row. The title fills one text view, and the
 * province, city and snippet are joined with no separator into a single description line.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.example.juxianapp.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressRvAdapter extends CommonAdapter<PoiItem> {
    public AddressRvAdapter(Context context, int layoutId, List<PoiItem> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, PoiItem poiItem, int position) {
        holder.setText(R.id.tv_name,poiItem.getTitle());
        holder.setText(R.id.tv_desc,poiItem.getProvinceName()+poiItem.getCityName()+poiItem.getSnippet());
    }
}
