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

import io.rong.imkit.PortraitListFragment;
import io.rong.imkit.PortraitRow;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends PortraitListFragment<Message> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        String targetId = requireActivity().getIntent().getStringExtra("targetId");
        items.clear();
        items.addAll(RongIMClient.getMessages(context, targetId));
        createList(context).scrollToPosition(Math.max(0, items.size() - 1));

        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            items.add(RongIMClient.sendMessage(context, Conversation.ConversationType.PRIVATE, targetId, text));
            list.getAdapter().notifyItemInserted(items.size() - 1);
            list.scrollToPosition(items.size() - 1);
            input.setText("");
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        return root;
    }

    @Override
    protected void bind(PortraitRow row, Message message) {
        boolean mine = message.getSenderUserId().equals(RongIMClient.getCurrentUserId());
        row.itemView.setLayoutDirection(mine ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        String url = row.bind(message.getSenderUserId(), message.getContent());
        RongConfigCenter.featureConfig().getKitImageEngine()
                .loadConversationPortrait(row.itemView.getContext(), url, row.portrait, message);
    }
}
