// Stand-in for RongCloud IMKit's conversation list (a cloud service, not rebuildable), built in
// code: the conversations stored on this device, newest first, each with the other user's portrait
// and name (user info cache) and the last message. A row opens the registered conversation screen
// (RouteUtils) with "targetId" and the extras "name" and "id" (the target id as a number).
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.PortraitRow;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {
    private final List<Conversation> conversations = new ArrayList<>();
    private RecyclerView.Adapter<PortraitRow> adapter;
    private final Runnable redraw = () -> adapter.notifyDataSetChanged();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<PortraitRow>() {
            @Override
            public PortraitRow onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PortraitRow(parent.getContext());
            }

            @Override
            public void onBindViewHolder(PortraitRow holder, int position) {
                Conversation conversation = conversations.get(position);
                String targetId = conversation.getTargetId();
                String url = holder.bind(targetId, conversation.getLatestContent());
                RongConfigCenter.featureConfig().getKitImageEngine()
                        .loadConversationListPortrait(context, url, holder.portrait, conversation);
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", holder.name.getText().toString());
                    if (targetId.matches("\\d{1,9}")) {
                        bundle.putInt("id", Integer.parseInt(targetId));
                    }
                    RouteUtils.routeToConversationActivity(context, conversation.getConversationType(), targetId, bundle);
                });
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        };
        list.setAdapter(adapter);
        RongUserInfoManager.getInstance().addObserver(redraw);
        return list;
    }

    /** Reloads, so a message sent meanwhile shows. */
    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        conversations.addAll(RongIMClient.getConversationList(requireContext()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        RongUserInfoManager.getInstance().removeObserver(redraw);
        super.onDestroyView();
    }
}
