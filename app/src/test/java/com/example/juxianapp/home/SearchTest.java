/*
 * Covers search from the home tab: the hot words, a keyword search with results, a search with no
 * results, and the history order and its deletion. It also covers a load-more that fails while the
 * server is down and is asked for again after the server restarts on the same port. Results are
 * shown by a separate screen started with the keyword as an extra. The history test reads that
 * extra back instead of following the screen.
 */
package com.example.juxianapp.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.server.JuxianServer;
import com.example.juxianapp.ui.activity.SearchActivity;
import com.example.juxianapp.ui.activity.SearchPeopleActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

/** Search from the home tab. */
public class SearchTest extends HomeTestBase {

    @Test
    public void searchShowsHotWordsAndFindsTalents() {
        View home = homeTab(startTabs(MEMBER));
        SearchActivity search = openSearch(home);
        // The hot words come from their own request, so the test waits for the four expected
        // words.
        waitForTexts(search.findViewById(R.id.recycler_view_rec), R.id.text_view, Arrays.asList("保洁", "月嫂", "家电维修", "家教辅导"));

        search(search, "家教");

        SearchPeopleActivity results = follow(SearchPeopleActivity.class);
        assertEquals("家教", ((TextView) results.findViewById(R.id.tv_title)).getText().toString());
        waitForTexts(results.findViewById(R.id.recycler_view), R.id.tv_name, Collections.singletonList("李老师"));
        // The empty view must stay hidden when results exist.
        assertEquals(View.GONE, results.findViewById(R.id.ll_no_result).getVisibility());
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgain() throws Exception {
        // Ten copies of service 2 plus the original give 11 matches for the keyword, one more than
        // a page of 10, so a second page exists.
        for (int i = 0; i < 10; i++) server.store().copyService(2);
        // The results screen is built directly with the keyword extra, without going through the
        // search screen.
        SearchPeopleActivity results = Robolectric.buildActivity(SearchPeopleActivity.class,
                new Intent().putExtra("keyword", "家教")).setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        RefreshLayout refresh = results.findViewById(R.id.refresh_layout);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // The port is kept so that the restarted server answers at the address the app already
        // uses, and stopping the server makes the next load-more fail.
        int port = server.port();
        server.stop();
        results.onLoadMore(refresh);
        waitToast("网络连接失败，请稍后重试");
        // The restarted server's store does not have the earlier copies, so they are added again
        // to restore the 11 matches.
        server = JuxianServer.start(port);
        for (int i = 0; i < 10; i++) server.store().copyService(2);
        // The retry must ask for the same second page. Reaching 11 rows shows that the failed page
        // was not counted as loaded; otherwise the list would stay at 10.
        results.onLoadMore(refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void hotWordWithoutTalentsShowsTheEmptyView() {
        SearchActivity search = openSearch(homeTab(startTabs(MEMBER)));

        // A hot word with no matching talents must show the empty view and leave the list empty.
        click(rowWithText(search.findViewById(R.id.recycler_view_rec), R.id.text_view, "月嫂"));

        SearchPeopleActivity results = follow(SearchPeopleActivity.class);
        waitUntil(() -> results.findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) results.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void historyKeepsSearchesNewestFirstUntilDeleted() {
        View home = homeTab(startTabs(MEMBER));
        SearchActivity search = openSearch(home);
        // Searching a word again keeps one entry and moves it to the front. After the words 保洁,
        // 家教, 保洁 the history therefore reads 保洁, then 家教.
        searchAndReturn(search, "保洁");
        searchAndReturn(search, "家教");
        searchAndReturn(search, "保洁");
        assertEquals(Arrays.asList("保洁", "家教"), texts(search.findViewById(R.id.recycler_view_history), R.id.text_view));

        // A new search screen shows the same history, so the history is kept beyond the screen
        // that made it.
        SearchActivity again = openSearch(home);
        RecyclerView history = again.findViewById(R.id.recycler_view_history);
        assertEquals(Arrays.asList("保洁", "家教"), texts(history, R.id.text_view));

        // Deleting empties the list at once, and later search screens show it empty too.
        click(again.findViewById(R.id.iv_delete_history));
        assertEquals(Collections.emptyList(), texts(history, R.id.text_view));
        assertEquals(Collections.emptyList(), texts(openSearch(home).findViewById(R.id.recycler_view_history), R.id.text_view));
    }

    private SearchActivity openSearch(View home) {
        click(home.findViewById(R.id.rl_search));
        return follow(SearchActivity.class);
    }

    /** Types the word and taps search, leaving the results screen it opens. */
    private void search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.edit_text)).setText(keyword);
        click(search.findViewById(R.id.tv_search));
    }

    /**
     * Checks the keyword handed to the results screen without building that screen, so the search
     * screen stays current for the next search.
     */
    private void searchAndReturn(SearchActivity search, String keyword) {
        search(search, keyword);
        assertEquals(keyword, nextStartedActivity().getStringExtra("keyword"));
    }
}
