// Stand-in for RongCloud IMKit's conversation screen (a cloud service, not rebuildable), built in
// code: the messages with the activity intent's "targetId", own ones from the right, names and
// portraits from the user info cache, and a box with 发送 that stores a new message. Messages are
// kept on this device only and reach no other device; nothing arrives from the other side.
package io.rong.imkit.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.PortraitRow;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment {
    private final List<Message> messages = new ArrayList<>();
    private RecyclerView.Adapter<PortraitRow> adapter;
    private final Runnable redraw = () -> adapter.notifyDataSetChanged();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        String targetId = requireActivity().getIntent().getStringExtra("targetId");
        messages.clear();
        messages.addAll(RongIMClient.getMessages(context, targetId));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<PortraitRow>() {
            @Override
            public PortraitRow onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PortraitRow(parent.getContext());
            }

            @Override
            public void onBindViewHolder(PortraitRow holder, int position) {
                Message message = messages.get(position);
                boolean mine = message.getSenderUserId().equals(RongIMClient.getCurrentUserId());
                holder.itemView.setLayoutDirection(mine ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                String url = holder.bind(message.getSenderUserId(), message.getContent());
                RongConfigCenter.featureConfig().getKitImageEngine()
                        .loadConversationPortrait(context, url, holder.portrait, message);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        list.setAdapter(adapter);
        list.scrollToPosition(Math.max(0, messages.size() - 1));

        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            messages.add(RongIMClient.sendMessage(context, Conversation.ConversationType.PRIVATE, targetId, text));
            adapter.notifyItemInserted(messages.size() - 1);
            list.scrollToPosition(messages.size() - 1);
            input.setText("");
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        RongUserInfoManager.getInstance().addObserver(redraw);
        return root;
    }

    @Override
    public void onDestroyView() {
        RongUserInfoManager.getInstance().removeObserver(redraw);
        super.onDestroyView();
    }
}
