// Stand-in for RongCloud IMKit's chat rows (a cloud service, not rebuildable), built in code: a
// portrait, a name and a line of text, for the conversation and conversation-list fragments.
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class PortraitRow extends RecyclerView.ViewHolder {
    public final ImageView portrait;
    public final TextView name;
    public final TextView text;

    public PortraitRow(Context context) {
        super(new LinearLayout(context));
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout row = (LinearLayout) itemView;
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        row.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
        portrait = new ImageView(context);
        row.addView(portrait, new LinearLayout.LayoutParams(44 * dp, 44 * dp));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(10 * dp, 0, 10 * dp, 0);
        name = new TextView(context);
        text = new TextView(context);
        name.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
        text.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
        texts.addView(name);
        texts.addView(text);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Shows the user's name (the id while unknown) and the text; returns the portrait URL, or null. */
    public String bind(String userId, String content) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        name.setText(userInfo != null ? userInfo.getName() : userId);
        text.setText(content);
        return userInfo != null && userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : null;
    }
}
