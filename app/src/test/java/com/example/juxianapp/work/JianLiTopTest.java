package com.example.juxianapp.work;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.user.JianLiTopActivity;

import org.junit.Test;

/** The résumé pinning screen opens from the user tab and shows its three rows. */
public class JianLiTopTest extends WorkTestBase {

    @Test
    public void opensFromTheUserTabWithItsThreeRows() {
        JianLiTopActivity screen = fromUserTab(startTabs("13800000001"), R.id.tv_jianli_top, JianLiTopActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        row(rows, 2);
    }
}
