// Stand-in for RongCloud IMKit's chat lists (a cloud service, not rebuildable): the list part shared
// by the conversation and conversation-list fragments, rows of PortraitRow redrawn when user info
// is refreshed.
package io.rong.imkit;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.userinfo.RongUserInfoManager;

public abstract class PortraitListFragment<T> extends Fragment {
    protected final List<T> items = new ArrayList<>();
    protected RecyclerView list;
    private final Runnable redraw = () -> list.getAdapter().notifyDataSetChanged();

    protected abstract void bind(PortraitRow row, T item);

    protected RecyclerView createList(Context context) {
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<PortraitRow>() {
            @Override
            public PortraitRow onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PortraitRow(parent.getContext());
            }

            @Override
            public void onBindViewHolder(PortraitRow holder, int position) {
                bind(holder, items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        RongUserInfoManager.getInstance().addObserver(redraw);
        return list;
    }

    @Override
    public void onDestroyView() {
        RongUserInfoManager.getInstance().removeObserver(redraw);
        super.onDestroyView();
    }
}
