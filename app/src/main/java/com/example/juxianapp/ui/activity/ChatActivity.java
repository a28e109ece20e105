/*
 * Chat screen with a vertical list, a back button and a more button that opens ChatMoreDialog.
 * initData fills the list with placeholder rows rather than real messages.
 */
package com.example.juxianapp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.EmptyRvAdapter;
import com.example.juxianapp.weight.ChatMoreDialog;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
    }

    @Override
    protected void initData() {
        // Ten empty strings give the adapter ten rows, each inflated from item_rv_text_left.
        List<String> chatModelList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            chatModelList.add("");
        }
        // A LinearLayoutManager lays the rows out vertically in a single column by default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        EmptyRvAdapter emptyRvAdapter = new EmptyRvAdapter(this, R.layout.item_rv_text_left, chatModelList);
        recyclerView.setAdapter(emptyRvAdapter);
    }

    @OnClick(R.id.iv_more)
    public void more() {
        // A new dialog is built on each tap.
        ChatMoreDialog chatMoreDialog = new ChatMoreDialog(this);
        chatMoreDialog.show();
    }


    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
