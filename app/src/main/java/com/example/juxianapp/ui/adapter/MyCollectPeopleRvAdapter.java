/*
 * Binds each collected-person row by filling its tag area with a flow-laid tag list. The bean is
 * not read: every row gets the same seven fixed labels, built anew on each bind, with 销售经理
 * appearing twice.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.network.bean.CollectPeopleBean;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCollectPeopleRvAdapter extends CommonAdapter<CollectPeopleBean> {

    public MyCollectPeopleRvAdapter(Context context, int layoutId, List<CollectPeopleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CollectPeopleBean bean, int position) {
        List<String> list = new ArrayList<>();
        list.add("销售经理");
        list.add("沟通能力强");
        list.add("细心认真");
        list.add("销售经理");
        list.add("有责任心");
        list.add("有耐心");
        list.add("诚实可信");
        RecyclerView recyclerView = holder.getView(R.id.recycler_view_tag);
        // A new layout manager and TagRvAdapter are set on every bind, replacing whatever a
        // recycled row held.
        recyclerView.setLayoutManager(new FlowLayoutManager());
        TagRvAdapter adapter = new TagRvAdapter(mContext, R.layout.item_rv_home_tag, list);
        recyclerView.setAdapter(adapter);
    }
}
