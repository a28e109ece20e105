/*
 * Shows MainShanChangBean child entries as name rows, each with a check icon. On every bind, the
 * icon's selected state is set directly from the child's check flag, so updated flags appear once
 * the adapter is refreshed.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainShanChangInnerRvAdapter extends CommonAdapter<MainShanChangBean.ChildDTO> {

    public MainShanChangInnerRvAdapter(Context context, int layoutId, List<MainShanChangBean.ChildDTO> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, MainShanChangBean.ChildDTO childDTO, int position) {
        holder.setText(R.id.tv_name, childDTO.getName());
        ImageView imageView = holder.getView(R.id.iv_check);
        imageView.setSelected(childDTO.isCheck());
    }
}
