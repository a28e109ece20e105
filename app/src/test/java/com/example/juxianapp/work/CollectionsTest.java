/*
 * Checks the seeker's collection and footprint screens, both of which are MyCollectActivity. Each
 * tab is a MyCollectFragment, found by its "position" argument, and its list is read once its
 * asynchronous load has filled it. The store is prepared through direct API calls: collect calls
 * fill the collections, and info calls leave footprints. checkTabs then reads tab 0 (talents)
 * before switching to tab 1 (jobs), because the jobs list is only looked up after its tab is
 * tapped. The load-more test builds the screen itself with a Robolectric controller so it can
 * pause and resume it.
 */
package com.example.juxianapp.work;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.HomeDetailsActivity;
import com.example.juxianapp.ui.activity.WorkDetailsActivity;
import com.example.juxianapp.ui.activity.user.MyCollectActivity;
import com.example.juxianapp.ui.fragment.user.MyCollectFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Collections and footprints — talents and jobs, each row opening its details. */
public class CollectionsTest extends WorkTestBase {

    private static final String SEEKER = "13800000001";

    /**
     * Finds the tab's fragment by its "position" argument rather than by its place in the fragment
     * manager, and fails with an AssertionError when that tab has no fragment yet.
     */
    private RecyclerView list(MyCollectActivity screen, int position) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCollectFragment && f.getArguments().getInt("position") == position) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /** Checks both tabs: the talents and the jobs listed, and what a tap on each first row opens. */
    private void checkTabs(MyCollectActivity screen, String talent, int serviceId, String job, int jobId) {
        // Each list is expected to hold exactly one row, so a row left over from another list or
        // duplicated by a second load would stop the wait.
        RecyclerView talents = list(screen, 0);
        waitUntil(() -> talents.getAdapter().getItemCount() == 1);
        assertEquals(List.of(talent), texts(talents, R.id.tv_name));
        click(row(talents, 0));
        // The tapped row is expected to start the details screen with the item's id; a missing
        // extra reads as 0 and fails the comparison.
        Intent details = nextStartedActivity();
        assertEquals(HomeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(serviceId, details.getIntExtra("id", 0));

        // The jobs tab is tapped before its list is looked up, since its fragment only has to
        // exist once the tab is shown.
        click(screen.findViewById(R.id.rl_tab2));
        RecyclerView jobs = list(screen, 1);
        waitUntil(() -> jobs.getAdapter().getItemCount() == 1);
        assertEquals(List.of(job), texts(jobs, R.id.tv_title));
        click(row(jobs, 0));
        details = nextStartedActivity();
        assertEquals(WorkDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(jobId, details.getIntExtra("id", 0));
    }

    @Test
    public void collectionsListTheCollectedTalentsAndJobs() {
        // Service 2 and recruit 2 are collected by the same id, which checkTabs then expects in
        // the details intents.
        call(SEEKER, "api/member_service/collect", "{\"id\":2}");
        call(SEEKER, "api/recruit/collect", "{\"id\":2}");
        MyCollectActivity screen = fromUserTab(startTabs(SEEKER), R.id.tv_collect, MyCollectActivity.class);
        assertEquals("我的收藏", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        checkTabs(screen, "李老师", 2, "家电维修工", 2);
    }

    @Test
    public void comingBackAfterALoadMoreShowsTheFirstPageOnce() {
        // Ten collected copies of service 2 plus service 2 itself make eleven collections: ten on
        // the first page and one on the next.
        for (int i = 0; i < 10; i++) {
            call(SEEKER, "api/member_service/collect", "{\"id\":" + server.store().copyService(2).get("id").getAsInt() + "}");
        }
        call(SEEKER, "api/member_service/collect", "{\"id\":2}");
        login(SEEKER);
        // type 0 opens the collections variant; the screen is built directly so the controller can
        // drive pause and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class).putExtra("type", 0);
        ActivityController<MyCollectActivity> controller = Robolectric.buildActivity(MyCollectActivity.class, intent).setup();
        RecyclerView talents = list(controller.get(), 0);
        waitUntil(() -> talents.getAdapter().getItemCount() == 10);
        // Load-more is called on whichever fragment owns the talents list, matched by view
        // identity, because the refresh layout belongs to that fragment's view.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.recycler_view) == talents) {
                ((MyCollectFragment) f).onLoadMore((RefreshLayout) f.getView().findViewById(R.id.refresh_layout));
            }
        }
        // 10 + 1 = 11 once the second page is appended.
        waitUntil(() -> talents.getAdapter().getItemCount() == 11);

        // Resuming reloads the first page in place of the list, so the count returns to 10 and not
        // 10 + 10 or 11 + 10.
        controller.pause().resume();
        waitUntil(() -> talents.getAdapter().getItemCount() == 10);
    }

    @Test
    public void footprintsListTheViewedTalentsAndJobs() {
        // Opening the details of service 3 and recruit 3 through the info calls is what records
        // them as footprints.
        call(SEEKER, "api/member_service/info", "{\"id\":3}");
        call(SEEKER, "api/recruit/info", "{\"id\":3}");
        MyCollectActivity screen = fromUserTab(startTabs(SEEKER), R.id.tv_foot, MyCollectActivity.class);
        assertEquals("我的足迹", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        checkTabs(screen, "赵师傅", 3, "电话客服", 3);
    }
}
