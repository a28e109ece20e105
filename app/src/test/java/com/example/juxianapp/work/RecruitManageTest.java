/*
 * Checks the poster's recruitment management screen. openRow opens the screen from the user tab,
 * keeps it and its list in fields, and waits for the three postings before picking a row by title,
 * so each test calls it once and only then acts on the row. The tests cover the applicant count,
 * the edit form filled from the posting, and deletion checked in both the list and the server
 * store.
 */
package com.example.juxianapp.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.apply.ApplyWorkActivity;
import com.example.juxianapp.ui.activity.user.ApplyNumActivity;
import com.example.juxianapp.ui.activity.user.RecruitManageActivity;

import org.junit.Test;

import java.util.List;

/** Recruitment management — a posting's applicants, editing it and deleting it. */
public class RecruitManageTest extends WorkTestBase {

    private static final String POSTER = "13800000003";

    private RecruitManageActivity screen;
    private RecyclerView list;

    /**
     * Looks the row up by the title's position in the list, so rows are matched by text and not by
     * an assumed order.
     */
    private View openRow(String title) {
        screen = fromUserTab(startTabs(POSTER), R.id.tv_recruit_manage, RecruitManageActivity.class);
        list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        return row(list, texts(list, R.id.tv_title).indexOf(title));
    }

    @Test
    public void theApplicantCountOpensTheApplicants() {
        // One seeker applying to recruit 1 makes its row read 1人.
        call("13800000001", "api/recruit/apply", "{\"recruit_id\":1}");
        View row = openRow("餐厅服务员");
        assertEquals("1人", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());

        click(row.findViewById(R.id.ll_num));
        ApplyNumActivity applicants = follow(ApplyNumActivity.class);
        RecyclerView names = applicants.findViewById(R.id.recycler_view);
        waitUntil(() -> names.getAdapter().getItemCount() == 1);
        assertEquals(List.of("张阿姨"), texts(names, R.id.tv_name));
    }

    @Test
    public void editOpensThePostingInTheFormToEdit() {
        click(openRow("家电维修工").findViewById(R.id.tv_edit));
        ApplyWorkActivity form = follow(ApplyWorkActivity.class);
        // The form is opened in edit mode and fills its fields asynchronously, so the people count
        // is waited for before the contact name is read.
        assertTrue(form.getIntent().getBooleanExtra("isEdit", false));
        EditText num = form.findViewById(R.id.edit_num);
        waitUntil(() -> num.getText().toString().equals("2"));
        assertEquals("王经理", ((EditText) form.findViewById(R.id.edit_link_name)).getText().toString());
    }

    @Test
    public void deleteRemovesThePosting() {
        click(openRow("电话客服").findViewById(R.id.tv_delete));
        confirmTips();
        // Deleting one of three leaves 3 − 1 = 2 rows, and the server store must also drop to two
        // recruits.
        waitUntil(() -> "删除成功".equals(toast()) && list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("家电维修工", "餐厅服务员"), texts(list, R.id.tv_title));
        assertEquals(2, server.store().recruits().size());
    }
}
