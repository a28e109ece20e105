/*
 * Binds rows for a list of strings by filling each row's tag area with a flow-laid tag list. The
 * string item is ignored: every row shows the same seven labels, with 销售经理 twice, rebuilt on each
 * bind.
 */
package com.example.juxianapp.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.utils.FlowLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCollectRvAdapter extends CommonAdapter<String> {

    public MyCollectRvAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        List<String> list = new ArrayList<>();
        list.add("销售经理");
        list.add("沟通能力强");
        list.add("细心认真");
        list.add("销售经理");
        list.add("有责任心");
        list.add("有耐心");
        list.add("诚实可信");
        RecyclerView recyclerView = holder.getView(R.id.recycler_view_tag);
        // The layout manager and adapter are replaced on every bind, so a recycled row holds no
        // earlier tag adapter.
        recyclerView.setLayoutManager(new FlowLayoutManager());
        TagRvAdapter adapter = new TagRvAdapter(mContext, R.layout.item_rv_home_tag, list);
        recyclerView.setAdapter(adapter);
    }

}
