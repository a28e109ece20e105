// Stand-in for RongCloud IMKit's conversation list (a cloud service, not rebuildable), built in
// code: the conversations stored on this device, newest first, each with the other user's portrait
// and name (user info cache) and the last message. A row opens the registered conversation screen
// (RouteUtils) with "targetId" and the extras "name" and "id" (the target id as a number).
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.PortraitListFragment;
import io.rong.imkit.PortraitRow;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends PortraitListFragment<Conversation> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createList(requireContext());
    }

    /** Reloads, so a message sent meanwhile shows. */
    @Override
    public void onResume() {
        super.onResume();
        items.clear();
        items.addAll(RongIMClient.getConversationList(requireContext()));
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void bind(PortraitRow row, Conversation conversation) {
        String targetId = conversation.getTargetId();
        String url = row.bind(targetId, conversation.getLatestContent());
        RongConfigCenter.featureConfig().getKitImageEngine()
                .loadConversationListPortrait(row.itemView.getContext(), url, row.portrait, conversation);
        row.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", row.name.getText().toString());
            if (targetId.matches("\\d{1,9}")) {
                bundle.putInt("id", Integer.parseInt(targetId));
            }
            RouteUtils.routeToConversationActivity(v.getContext(), conversation.getConversationType(), targetId, bundle);
        });
    }
}
