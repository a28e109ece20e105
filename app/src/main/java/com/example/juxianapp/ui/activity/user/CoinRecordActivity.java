/*
 * Shows the coin record screen as a vertical list of ten rows. The rows are built from
 * item_rv_coin_record through EmptyRvAdapter, and a back button closes the screen.
 */
package com.example.juxianapp.ui.activity.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.EmptyRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 硬币记录
 */
public class CoinRecordActivity extends BaseActivity{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_record;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        List<String> list = new ArrayList<>();
        // Ten empty strings give the adapter ten items, so exactly ten rows are laid out; the
        // strings themselves carry no data.
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new EmptyRvAdapter(this, R.layout.item_rv_coin_record ,list));
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
