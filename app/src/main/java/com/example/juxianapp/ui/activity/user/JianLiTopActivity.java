/*
 * Shows a back button and a vertical list of three rows, each inflated from item_rv_jianli_top.
 */
package com.example.juxianapp.ui.activity.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.EmptyRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class JianLiTopActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // initStatusBar is given the rl_bar view, which must exist in activity_jianli_top.
        initStatusBar(findViewById(R.id.rl_bar));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jianli_top;
    }

    @Override
    protected void initData() {
        // The list holds three empty strings, so the adapter receives three items with no text to
        // show.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add("");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new EmptyRvAdapter(this, R.layout.item_rv_jianli_top, list));
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }
}
