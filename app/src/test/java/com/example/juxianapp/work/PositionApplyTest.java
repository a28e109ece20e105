/*
 * Checks the seeker's "my applications" screen: two applications are made through the API, the
 * screen is opened from the user tab, its list is checked, and then a row is opened and one
 * application is cancelled. Rows are listed with the later recruit first, so row 0 is recruit 3.
 */
package com.example.juxianapp.work;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.WorkDetailsActivity;
import com.example.juxianapp.ui.activity.user.PositionApplyActivity;

import org.junit.Test;

import java.util.List;

/** My applications — the jobs the seeker applied to; cancelling one removes it. */
public class PositionApplyTest extends WorkTestBase {

    private static final String SEEKER = "13800000001";

    @Test
    public void listsTheAppliedJobsAndCancellingOneRemovesIt() {
        // Applications to recruits 1 and 3 give two rows, 电话客服 (3) above 餐厅服务员 (1).
        call(SEEKER, "api/recruit/apply", "{\"recruit_id\":1}");
        call(SEEKER, "api/recruit/apply", "{\"recruit_id\":3}");
        PositionApplyActivity screen = fromUserTab(startTabs(SEEKER), R.id.tv_position_apply, PositionApplyActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("电话客服", "餐厅服务员"), texts(list, R.id.tv_title));

        // Only the row's layout view opens the details, and it passes the recruit id, 3 for the
        // top row.
        click(row(list, 0).findViewById(R.id.layout));
        Intent details = nextStartedActivity();
        assertEquals(WorkDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("id", 0));

        // Cancelling the top row only removes it after the confirmation dialog, leaving the single
        // row for recruit 1.
        click(row(list, 0).findViewById(R.id.tv_cancel));
        confirmTips();
        waitUntil(() -> "取消成功".equals(toast()) && list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("餐厅服务员"), texts(list, R.id.tv_title));
    }
}
