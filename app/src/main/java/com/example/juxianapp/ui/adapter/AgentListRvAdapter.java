/*
 * Renders each agent entry as three text lines. Each line is a fixed prefix string followed by
 * bean data.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.AgentListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AgentListRvAdapter extends CommonAdapter<AgentListBean> {
    public AgentListRvAdapter(Context context, int layoutId, List<AgentListBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, AgentListBean agentListBean, int position) {
        holder.setText(R.id.tv_title,"代理名称："+agentListBean.getTitle());
        holder.setText(R.id.tv_name,"代理人姓名："+agentListBean.getUser_name());
        // Province, city and area names are joined directly with no separator, so after its prefix
        // this line reads as one run of text.
        holder.setText(R.id.tv_city,"代理城市："+agentListBean.getProvince_name()+agentListBean.getCity_name()+
                agentListBean.getArea_name());
    }
}
