/*
 * Checks the home tab against the test server's fixture data: the banner, the categories, the
 * talent list and the notice marquee. It also covers the category taps that lead to videos, the
 * work tab or a category screen, the three sort tabs, and paging with load-more and refresh. The
 * notice page is fetched again with OkHttp to check its body. Pull gestures are driven through
 * SmartRefreshLayout, with the main looper advanced past their animations.
 */
package com.example.juxianapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.HomeSortActivity;
import com.example.juxianapp.ui.activity.HomeVideoActivity;
import com.example.juxianapp.ui.activity.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The home tab. */
public class HomeTabTest extends HomeTestBase {

    @Test
    public void homeTabShowsAdsNoticeCategoriesAndTalents() {
        View home = homeTab(startTabs(MEMBER));

        // The fixtures give three ads, seven categories and three talents, and the talents appear
        // in the default order.
        assertEquals(3, ((Banner) home.findViewById(R.id.banner)).getRealCount());
        assertEquals(Arrays.asList("家政服务", "维修安装", "教育培训", "健康护理", "生活服务", "视频课程", "招聘求职"),
                texts(home.findViewById(R.id.recycler_view_sort), R.id.text_view));
        assertEquals(Arrays.asList("赵师傅", "李老师", "张阿姨"), texts(home.findViewById(R.id.recycler_view), R.id.tv_name));
        TextView marquee = home.findViewById(R.id.marquee_view);
        assertEquals("平台上线啦，欢迎发布服务与职位", marquee.getText().toString());

        click(marquee);

        // The marquee opens a web screen titled with the notice, loading the server's detail page
        // for notice id 1.
        WebActivity notice = follow(WebActivity.class);
        assertEquals("平台上线啦，欢迎发布服务与职位", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        String page = shadowOf((WebView) notice.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "api/notice/detail?id=1", page);
        // Robolectric's web view only records the URL it is given, so the page is fetched
        // separately to check its body.
        assertTrue(get(page).contains("在这里可以找人才、找工作、预约上门服务。"));
    }

    @Test
    public void categoriesOpenVideosTheWorkTabOrTheirTalents() {
        MainActivity main = startTabs(MEMBER);
        RecyclerView categories = homeTab(main).findViewById(R.id.recycler_view_sort);

        click(rowWithText(categories, R.id.text_view, "维修安装"));
        Intent sort = nextStartedActivity();
        assertEquals(HomeSortActivity.class.getName(), sort.getComponent().getClassName());
        // A plain category starts the category screen with its id and title. The video category
        // opens the video screen, and the job category switches to the work tab instead of
        // starting a screen.
        assertEquals(2, sort.getIntExtra("id", 0));
        assertEquals("维修安装", sort.getStringExtra("title"));

        click(rowWithText(categories, R.id.text_view, "视频课程"));
        assertEquals(HomeVideoActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        click(rowWithText(categories, R.id.text_view, "招聘求职"));
        assertTrue(((RadioButton) main.findViewById(R.id.button_work)).isChecked());
    }

    @Test
    public void sortTabsReorderTheTalents() {
        View home = homeTab(startTabs(MEMBER));
        RecyclerView talents = home.findViewById(R.id.recycler_view);

        // Each sort tab reorders the same three talents. Nearness is clicked last, so the first
        // row's distance label can be checked against 0.05km.
        click(home.findViewById(R.id.tv_hot));
        waitForTexts(talents, R.id.tv_name, Arrays.asList("李老师", "张阿姨", "赵师傅"));

        click(home.findViewById(R.id.tv_new));
        waitForTexts(talents, R.id.tv_name, Arrays.asList("赵师傅", "李老师", "张阿姨"));

        click(home.findViewById(R.id.tv_near));
        waitForTexts(talents, R.id.tv_name, Arrays.asList("李老师", "张阿姨", "赵师傅"));
        assertEquals("0.05km", texts(talents, R.id.tv_distance).get(0));
    }

    @Test
    public void loadingMoreAppendsTheNextPageAndRefreshStartsOver() {
        // Ten copies of service 1 plus the three fixtures make 13 talents. The first page shows
        // 10, and one load-more appends the remaining 3.
        for (int i = 0; i < 10; i++) {
            server.store().copyService(1);
        }
        View home = homeTab(startTabs(MEMBER));
        RecyclerView talents = home.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        waitUntil(() -> talents.getAdapter().getItemCount() == 10);
        List<String> firstPage = texts(talents, R.id.tv_name);

        // autoLoadMore starts an animated pull, so the looper is run past the animation before the
        // list is expected to grow.
        refresh.autoLoadMore();
        finishPullAnimation();
        waitUntil(() -> talents.getAdapter().getItemCount() == 13);
        // The first ten rows must be unchanged, which shows that load-more appends rather than
        // replaces.
        assertEquals(firstPage, texts(talents, R.id.tv_name).subList(0, 10));

        // Refresh must fall back to one page of 10, identical to the first one.
        refresh.autoRefresh();
        finishPullAnimation();
        waitUntil(() -> talents.getAdapter().getItemCount() == 10);
        assertEquals(firstPage, texts(talents, R.id.tv_name));
    }

    /** The page as the web view gets it. */
    private static String get(String url) {
        // try-with-resources closes the Response and its body. An IOException becomes an
        // AssertionError, so the test fails instead of declaring the exception.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the pull animation run to its end. */
    private void finishPullAnimation() {
        // Two seconds of looper time is enough for the pull animations in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
