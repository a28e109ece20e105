/*
 * Walks the home tab's video-course entry into the course list, the course details and the player.
 * One test filters the list by category through a popup and expects the list, the filter label and
 * the popup state to follow. The other two set the server's video_reward seconds, then either stay
 * on the player until the reward dialog appears and take it, or leave early and expect no dialog.
 * The private helpers open the list and then one fixed course, so each test starts from the same
 * rows.
 */
package com.example.juxianapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.HomeVideoActivity;
import com.example.juxianapp.ui.activity.VideoActivity;
import com.example.juxianapp.ui.activity.VideoDetailsActivity;
import com.example.juxianapp.weight.HongbaoDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.Arrays;

/** The video courses and the reward for watching one. */
public class VideoTest extends HomeTestBase {

    @Test
    public void videosAreFilteredByCategory() {
        HomeVideoActivity videos = openVideos();
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        assertEquals("视频课程", ((TextView) videos.findViewById(R.id.tv_title)).getText().toString());
        // The list fills asynchronously, and all four courses must be there before any filtering,
        // so the later two-row result means something.
        waitForTexts(list, R.id.tv_title, Arrays.asList("面试自我介绍", "空调清洗步骤", "厨房深度清洁", "收纳整理入门"));

        TextView filter = videos.findViewById(R.id.tv_scan);
        // The categories must be loaded before the tap; otherwise the popup would open empty.
        waitForFilterCategories(videos);
        click(filter);
        // The popup is taken from the application shadow's newest popup window, so it must be read
        // right after the tap that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView categories = popup.getContentView().findViewById(R.id.recycler_view);
        waitForTexts(categories, R.id.text, Arrays.asList("全部", "家政技能", "维修技巧", "求职指导"));
        click(rowWithText(categories, R.id.text, "家政技能"));

        // After picking the category only two of the four courses remain, the filter label takes
        // the category name, and the popup has closed itself.
        waitForTexts(list, R.id.tv_title, Arrays.asList("厨房深度清洁", "收纳整理入门"));
        assertEquals("家政技能", filter.getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void watchingTheConfiguredSecondsOffersTheRewardAndTakingItCreditsTheUser() {
        // The threshold is written into the server config before any screen opens, so the video
        // screens see 2 seconds from the start.
        server.store().config().addProperty("video_reward", 2);
        HomeVideoActivity videos = openVideos();
        VideoDetailsActivity details = openDetails(videos);
        assertEquals("1人参与", ((TextView) details.findViewById(R.id.tv_num)).getText().toString());

        click(details.findViewById(R.id.tv_confirm));
        follow(VideoActivity.class);
        // The reward dialog appears only after playback has lasted the configured seconds, so this
        // polls until it is both the newest dialog and showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HongbaoDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        click(reward.findViewById(R.id.tv_confirm));

        waitToast("领取成功");
        // The store keeps balances as two-decimal strings, so the credit is compared as text.
        assertEquals("0.50", server.store().balance(MEMBER));
        // Opened again, the video no longer offers it.
        click(openDetails(videos).findViewById(R.id.tv_confirm));
        // The details screen passes is_reward to the player it starts, and 1 is the value the test
        // expects for a course already rewarded.
        assertEquals(1, nextStartedActivity().getIntExtra("is_reward", 0));
    }

    @Test
    public void leavingBeforeTheConfiguredSecondsOffersNoReward() {
        server.store().config().addProperty("video_reward", 2);
        click(openDetails(openVideos()).findViewById(R.id.tv_confirm));
        VideoActivity video = follow(VideoActivity.class);
        click(video.findViewById(R.id.rl_back));
        // Tapping back alone doesn't run onDestroy here, so the test calls it to end the player's
        // lifecycle.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(video); // as the system does once it finishes
        long later = System.currentTimeMillis() + 3000;
        // This waits 3000 ms of real time, longer than the 2-second threshold, so any timer left
        // running by the closed player has had time to show a dialog.
        waitUntil(() -> System.currentTimeMillis() > later);
        assertFalse(ShadowDialog.getLatestDialog() instanceof HongbaoDialog);
    }

    private VideoDetailsActivity openDetails(HomeVideoActivity videos) {
        // The tap goes to the row's inner layout view, not to the row itself.
        click(rowWithText(videos.findViewById(R.id.recycler_view), R.id.tv_title, "收纳整理入门").findViewById(R.id.layout));
        VideoDetailsActivity details = follow(VideoDetailsActivity.class);
        waitUntil(() -> ((TextView) details.findViewById(R.id.tv_title)).getText().toString().equals("收纳整理入门"));
        return details;
    }

    private HomeVideoActivity openVideos() {
        // The home tab's category grid holds the video-course entry, found by its label.
        click(rowWithText(homeTab(startTabs(MEMBER)).findViewById(R.id.recycler_view_sort), R.id.text_view, "视频课程"));
        return follow(HomeVideoActivity.class);
    }
}
