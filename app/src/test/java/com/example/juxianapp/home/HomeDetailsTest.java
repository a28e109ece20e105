/*
 * Opens a talent's details from the home tab as a visitor and checks several parts of the screen:
 * the profile, the photo and video strip, the comment preview, collecting, reporting, and the
 * share, chat and booking buttons. Every test goes through openDetails, which starts the tabs once
 * and keeps the home view in a field. Later opens in the same test therefore reuse that main
 * screen. Expected values come from the server store's fixture data, and one test adds a video URL
 * to the first service before opening.
 */
package com.example.juxianapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.CommentActivity;
import com.example.juxianapp.ui.activity.ConversationActivity;
import com.example.juxianapp.ui.activity.CreateOrderActivity;
import com.example.juxianapp.ui.activity.HomeDetailsActivity;
import com.example.juxianapp.ui.activity.ImageActivity;
import com.example.juxianapp.ui.activity.ShareActivity;
import com.example.juxianapp.ui.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** A talent's details, opened from the home tab by member 3 (王经理), who offers no service. */
public class HomeDetailsTest extends HomeTestBase {

    static final String VISITOR = "13800000003";

    /**
     * Set on the first openDetails call of a test and reused after that. JUnit creates a new
     * instance for each test, so every test starts with null.
     */
    private View home;

    @Test
    public void detailsShowTheProfileAndOpenPhotosAndVideo() {
        // With the video URL added before the screen opens, the strip holds two items, and the
        // later checks treat row 0 as the video entry.
        server.store().services().get(0).addProperty("video_url", "/static/video/1.mp4");
        HomeDetailsActivity details = openDetails("张阿姨");

        assertEquals("￥50/小时", text(details, R.id.tv_price));
        assertEquals("女", text(details, R.id.tv_sex));
        assertEquals("个人介绍：从事家政服务十余年，擅长日常保洁与做饭。", text(details, R.id.tv_intro));
        assertEquals(Arrays.asList("保洁", "保姆"), texts(details.findViewById(R.id.recycler_view_tag), R.id.tv_tag));
        assertEquals(Arrays.asList("细心耐心", "会做饭"), texts(details.findViewById(R.id.recycler_view_ciyao), R.id.tv_tag));
        RecyclerView strip = details.findViewById(R.id.recycler_view_video_photo);
        assertEquals(2, strip.getAdapter().getItemCount());

        // Tapping row 1 must open the image viewer with 2 pages, starting on page 1, the same
        // index as the tapped row.
        click(row(strip, 1).findViewById(R.id.image_view));
        ImageActivity image = follow(ImageActivity.class);
        assertEquals(1, ((ViewPager) image.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(2, ((ViewPager) image.findViewById(R.id.view_pager)).getAdapter().getCount());

        // After the video label is tapped, row 0 must show its play icon. Tapping that row starts
        // VideoActivity with a url extra. Only the suffix of the url is checked, leaving free
        // whatever prefix the app puts before the stored path.
        click(details.findViewById(R.id.tv_video));
        assertEquals(View.VISIBLE, row(strip, 0).findViewById(R.id.iv_play).getVisibility());
        click(row(strip, 0).findViewById(R.id.image_view));
        Intent video = nextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("url").endsWith("/static/video/1.mp4"));
    }

    @Test
    public void allCommentsOpenFromThePreview() {
        HomeDetailsActivity details = openDetails("张阿姨");
        // The count label reports 2 comments while the preview lists their contents. The full
        // comment screen is then expected to list the commenters' names in the given order.
        assertEquals("用户评价（2）", text(details, R.id.tv_comment_num));
        waitForTexts(details.findViewById(R.id.recycler_view_comment), R.id.tv_content,
                Arrays.asList("做饭好吃，下次还约。", "打扫得很干净，准时到达。"));

        click(details.findViewById(R.id.tv_all_comment));

        CommentActivity comments = follow(CommentActivity.class);
        waitForTexts(comments.findViewById(R.id.recycler_view), R.id.tv_name, Arrays.asList("王经理", "赵师傅"));
    }

    @Test
    public void collectingIsKeptUntilUncollected() {
        HomeDetailsActivity details = openDetails("李老师");
        View collect = details.findViewById(R.id.iv_collect);
        assertFalse(collect.isSelected());

        // Collecting is confirmed by opening the details again in a new screen, so the selected
        // state must survive beyond the view that was clicked.
        click(collect);
        waitUntil(collect::isSelected);
        View again = openDetails("李老师").findViewById(R.id.iv_collect);
        assertTrue(again.isSelected());

        // Uncollecting is checked the same way: a third opening must show the icon unselected.
        click(again);
        waitUntil(() -> !again.isSelected());
        assertFalse(openDetails("李老师").findViewById(R.id.iv_collect).isSelected());
    }

    @Test
    public void reportIsSentAfterConfirming() {
        HomeDetailsActivity details = openDetails("赵师傅");

        click(details.findViewById(R.id.iv_report));
        // The report goes through a confirm dialog; only its confirm button sends it, and the
        // success toast is then awaited.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        waitToast("举报成功");
    }

    @Test
    public void shareChatAndBookingOpenTheirScreens() {
        HomeDetailsActivity details = openDetails("赵师傅");

        click(details.findViewById(R.id.iv_share));
        assertEquals(ShareActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        click(details.findViewById(R.id.tv_chat));
        Intent chat = nextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat Intent carries the target both as a String id and as an int id, each 4 here,
        // together with the talent's name.
        assertEquals("4", chat.getStringExtra("targetId"));
        assertEquals("赵师傅", chat.getStringExtra("name"));
        assertEquals(4, chat.getIntExtra("id", 0));

        click(details.findViewById(R.id.tv_create_order));
        Intent book = nextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), book.getComponent().getClassName());
        // Booking passes the int id 3 while chat passed 4, so the two buttons must not be given
        // the same value.
        assertEquals(3, book.getIntExtra("id", 0));
    }

    /** Opens the talent's details from the home tab's list, once they have come. */
    private HomeDetailsActivity openDetails(String name) {
        // The tabs are started only once per test. Later calls return to the same home view and
        // tap another row by its name.
        if (home == null) {
            home = homeTab(startTabs(VISITOR));
        }
        click(rowWithText(home.findViewById(R.id.recycler_view), R.id.tv_name, name));
        HomeDetailsActivity details = follow(HomeDetailsActivity.class);
        // Waits until the details screen shows the requested name, so callers read a screen
        // already filled from its request.
        waitUntil(() -> text(details, R.id.tv_name).equals(name));
        return details;
    }
}
