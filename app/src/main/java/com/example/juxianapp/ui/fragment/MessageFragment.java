/*
 * Messages tab that embeds RongCloud's conversation list. initView hands the title bar rl_bar to
 * initStatusBar, then puts a new ConversationListFragment into R.id.container through the child
 * fragment manager, so the list is owned by this fragment.
 */
package com.example.juxianapp.ui.fragment;

import android.view.View;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseFragment;

import io.rong.imkit.conversationlist.ConversationListFragment;

/**
 * 消息：融云会话列表
 */
public class MessageFragment extends BaseFragment {

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View root) {
        initStatusBar(root.findViewById(R.id.rl_bar));
        getChildFragmentManager().beginTransaction().replace(R.id.container, new ConversationListFragment()).commit();
    }

    @Override
    protected void initData() {
    }
}
