/*
 * Checks the work tab of the main screen: the ad banner, paging of the job list, the newest and
 * nearest orders, the type and city filters, and search. openWorkTab starts the tabs as the seeker
 * and keeps the main screen, the tab's view and its list in fields for the other helpers.
 * waitForTitles reads whichever list the field holds, and the search test points it at the results
 * list. Filter screens are built from the intent the tab started and hand their result back to the
 * main screen through returnResult.
 */
package com.example.juxianapp.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.CityActivity;
import com.example.juxianapp.ui.activity.SearchActivity;
import com.example.juxianapp.ui.activity.SearchWorkActivity;
import com.example.juxianapp.ui.activity.apply.ScanActivity;
import com.example.juxianapp.ui.fragment.WorkFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The work tab — ads, the paged job list, its order, type and city filters, and search. */
public class WorkTabTest extends WorkTestBase {

    private static final String SEEKER = "13800000001";

    private MainActivity main;
    private View work;
    private RecyclerView list;

    /**
     * Sets the main, work and list fields, which every test and waitForTitles rely on, so it must
     * run before them.
     */
    private WorkFragment openWorkTab() {
        main = startTabs(SEEKER);
        WorkFragment fragment = tab(main, R.id.button_work, WorkFragment.class);
        work = fragment.getView();
        list = work.findViewById(R.id.recycler_view);
        return fragment;
    }

    private void waitForTitles(String... titles) {
        // Checks both the count and the order of the titles, so a list with extra or reordered
        // rows keeps waiting.
        waitUntil(() -> list.getAdapter().getItemCount() == titles.length && texts(list, R.id.tv_title).equals(List.of(titles)));
    }

    @Test
    public void tabShowsTheAdsAndPagesTheJobs() {
        // Ten postings are added and each settled by its trade number, since an unpaid posting
        // stays under review and off the tab.
        for (int n = 1; n <= 10; n++) {
            String tradeNo = call("13800000003", "api/member_recruit/add", "{\"title\":\"保洁员" + n + "\",\"work_type\":22,"
                    + "\"salary\":\"20\",\"people_num\":\"1\",\"contact_username\":\"王经理\",\"contact_phone\":\"13800000003\","
                    + "\"work_desc\":\"日常保洁\"}").getAsJsonObject("data").get("out_trade_no").getAsString();
            server.store().settle(tradeNo);
        }
        WorkFragment fragment = openWorkTab();
        Banner<?, ?> banner = work.findViewById(R.id.banner);
        SmartRefreshLayout refresh = work.findViewById(R.id.refresh_layout);
        // 3 existing plus 10 settled postings make 13 listed jobs, and the first page shows 10.
        waitUntil(() -> banner.getRealCount() == 3 && list.getAdapter().getItemCount() == 10);

        fragment.onLoadMore(refresh);
        // Load-more appends the other 3, making 13.
        waitUntil(() -> list.getAdapter().getItemCount() == 13);

        fragment.onRefresh(refresh);
        // Refreshing replaces the list with the first page again, back to 10.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void orderTabsSortByDistanceOrByNewest() {
        openWorkTab();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        click(work.findViewById(R.id.tv_new));
        // Newest first lists 电话客服, 家电维修工, then 餐厅服务员.
        waitForTitles("电话客服", "家电维修工", "餐厅服务员");

        // The stand-in's fix is in 成都市武侯区: the nearest job first, the one in Beijing last.
        click(work.findViewById(R.id.tv_near));
        waitForTitles("家电维修工", "餐厅服务员", "电话客服");
    }

    @Test
    public void typeFilterNarrowsTheJobsAndClearingItShowsAllAgain() {
        openWorkTab();
        TextView scanTv = work.findViewById(R.id.tv_scan);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        click(scanTv);
        Intent request = nextStartedActivity();
        // The scan screen is built from the intent the tab started, because Robolectric does not
        // start it by itself.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, request).setup().get();
        // The third category on the left and the second item on the right select 客服, which only
        // 电话客服 matches.
        click(row(scan.findViewById(R.id.recycler_view_left), 2));
        click(row(scan.findViewById(R.id.recycler_view_right), 1));
        click(scan.findViewById(R.id.tv_confirm));
        // Delivers the scan screen's result to the main screen, which passes it to the work tab to
        // reload the list.
        returnResult(main, scan);
        waitForTitles("电话客服");
        assertEquals("客服", scanTv.getText().toString());

        click(scanTv);
        request = nextStartedActivity();
        scan = Robolectric.buildActivity(ScanActivity.class, request).setup().get();
        // Clearing the filter resets the label to 筛选 and shows all 3 jobs again.
        click(scan.findViewById(R.id.tv_clear));
        returnResult(main, scan);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("筛选", scanTv.getText().toString());
    }

    @Test
    public void confirmingACityShowsTheJobsOfThatArea() {
        openWorkTab();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        click(work.findViewById(R.id.tv_location));
        Intent request = nextStartedActivity();
        CityActivity city = Robolectric.buildActivity(CityActivity.class, request).setup().get();
        // 北京市 is the first province; its third district is 朝阳区.
        click(row(city.findViewById(R.id.recycler_view3), 2));
        click(city.findViewById(R.id.tv_confirm));
        // Confirming finishes the city screen before its result is handed back.
        assertTrue(city.isFinishing());
        returnResult(main, city);

        // Only 电话客服 lies in the chosen district, and the location label takes the district name.
        waitForTitles("电话客服");
        assertEquals("朝阳区", ((TextView) work.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void searchOpensTheMatchingJobs() {
        openWorkTab();
        click(work.findViewById(R.id.rl_search));
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_text)).setText("维修");
        click(search.findViewById(R.id.tv_search));

        SearchWorkActivity results = follow(SearchWorkActivity.class);
        // The field is switched to the results list so waitForTitles reads the search results and
        // not the work tab.
        list = results.findViewById(R.id.recycler_view);
        waitForTitles("家电维修工");
        // The results screen shows the query 维修 as its title, and only 家电维修工 matches it.
        assertEquals("维修", ((TextView) results.findViewById(R.id.tv_title)).getText().toString());
    }
}
