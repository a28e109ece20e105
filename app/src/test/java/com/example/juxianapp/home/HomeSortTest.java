/*
 * Adds a second talent to the household-service category and opens that category from the home
 * tab. The test then checks the list's order under the default, nearest and recommended sorts, and
 * under the sub-category filter popup. The copy's far coordinates and sub-category make the
 * expected orders and the filtered result differ from the single fixture talent. The filter's
 * categories come from their own request, so the test waits for them before opening the popup.
 */
package com.example.juxianapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.HomeSortActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** A category's talents, with the sub-category filter and the sort tabs. */
public class HomeSortTest extends HomeTestBase {

    @Test
    public void categoryListsItsTalentsFilteredAndSorted() {
        // A second 家政服务 talent, a 月嫂 far away in Beijing, newer than 张阿姨.
        JsonObject other = server.store().copyService(1);
        other.addProperty("user_name", "孙阿姨");
        other.addProperty("adept_id", "103");
        other.addProperty("adept_name", "月嫂");
        // The Beijing coordinates are what put the copy last once the list is sorted by nearness.
        other.addProperty("latitude", 39.92);
        other.addProperty("longitude", 116.44);
        other.addProperty("create_time", "2024-02-01 09:00:00");
        click(rowWithText(homeTab(startTabs(MEMBER)).findViewById(R.id.recycler_view_sort), R.id.text_view, "家政服务"));
        HomeSortActivity sort = follow(HomeSortActivity.class);
        RecyclerView talents = sort.findViewById(R.id.recycler_view);
        TextView filter = sort.findViewById(R.id.tv_scan);
        assertEquals("家政服务", ((TextView) sort.findViewById(R.id.tv_title)).getText().toString());
        waitForTexts(talents, R.id.tv_name, Arrays.asList("孙阿姨", "张阿姨"));

        // Nearness sorting must move the distant copy behind the local talent.
        click(sort.findViewById(R.id.tv_near));
        waitForTexts(talents, R.id.tv_name, Arrays.asList("张阿姨", "孙阿姨"));

        // This wait has to come before the click that opens the popup.
        waitForFilterCategories(sort);
        click(filter);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView subCategories = popup.getContentView().findViewById(R.id.recycler_view);
        waitForTexts(subCategories, R.id.text, Arrays.asList("全部", "保洁", "保姆", "月嫂", "育儿嫂"));
        // Picking a sub-category must narrow the list to its talent, put its name on the filter
        // label and close the popup.
        click(rowWithText(subCategories, R.id.text, "月嫂"));
        waitForTexts(talents, R.id.tv_name, Collections.singletonList("孙阿姨"));
        assertEquals("月嫂", filter.getText().toString());
        assertFalse(popup.isShowing());

        click(filter);
        // Choosing the first entry clears the filter. The label returns to its default, and both
        // talents come back in the nearness order that is still selected.
        click(rowWithText(subCategories, R.id.text, "全部"));
        waitForTexts(talents, R.id.tv_name, Arrays.asList("张阿姨", "孙阿姨"));
        assertEquals("筛选", filter.getText().toString());

        // The recommended tab restores the same order as the first load.
        click(sort.findViewById(R.id.tv_rec));
        waitForTexts(talents, R.id.tv_name, Arrays.asList("孙阿姨", "张阿姨"));
    }
}
