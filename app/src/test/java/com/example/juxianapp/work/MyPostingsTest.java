/*
 * Exercises the poster's "my postings" screen, whose four status tabs each hold a MyApplyFragment
 * found by its "type" argument. openTab creates the screen lazily on first use and stores it in
 * the field, so later calls in the same test reuse it, and it taps the tab before reading its
 * list. Actions go through row buttons, the row's popup "more" menu or the pin screens, and their
 * effects are checked both in the lists and in the server store's recruit records via recruit(id).
 * Pin tests also check the poster's coin balance after paying.
 */
package com.example.juxianapp.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.activity.user.MyApplyActivity;
import com.example.juxianapp.ui.activity.user.ZhidingActivity;
import com.example.juxianapp.ui.activity.user.ZhidingAgainActivity;
import com.example.juxianapp.ui.fragment.user.MyApplyFragment;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My postings — the status tabs, refresh, unlist and list again, delete, pin and pin again. */
public class MyPostingsTest extends WorkTestBase {

    private static final String POSTER = "13800000003";

    /**
     * Null at the start of each test, because JUnit creates a new instance per test; set by the
     * first openTab and reused afterwards.
     */
    private MyApplyActivity screen;

    /** Opens my postings from the user tab and shows a status tab (0 审核中, 1 已上架, 2 已下架, 3 未通过). */
    private RecyclerView openTab(int tab) {
        if (screen == null) {
            screen = fromUserTab(startTabs(POSTER), R.id.tv_my_apply, MyApplyActivity.class);
        }
        // Maps tab 0–3 onto the four tab views; any other value fails with an array index error
        // before anything is clicked.
        click(screen.findViewById(new int[]{R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4}[tab]));
        return list(tab);
    }

    private MyApplyFragment fragment(int tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The first fragment whose "type" matches is returned; a tab whose fragment has not
            // been created yet raises an AssertionError.
            if (f instanceof MyApplyFragment && f.getArguments().getInt("type") == tab) {
                return (MyApplyFragment) f;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private RecyclerView list(int tab) {
        return fragment(tab).getView().findViewById(R.id.recycler_view);
    }

    /** The user pulls the tab's list down. */
    private void pull(int tab) {
        // Calls the fragment's refresh handler directly in place of a pull gesture, so a tab that
        // loaded before a posting changed status fetches again.
        fragment(tab).onRefresh(fragment(tab).getView().<SmartRefreshLayout>findViewById(R.id.refresh_layout));
    }

    /**
     * Returns null when no stored recruit has the id, which the delete test asserts after removal.
     */
    private JsonObject recruit(int id) {
        for (JsonObject r : server.store().recruits()) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        return null;
    }

    /** Taps an entry of the row's "more" menu. */
    private void menu(View row, int entry) {
        click(row.findViewById(R.id.iv_more));
        // The menu is a PopupWindow, so it is taken from the shadow application as the most
        // recently shown one and not from the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(entry));
    }

    @Test
    public void unlistingAndListingAgainMovesThePostingBetweenTheTabs() {
        // Three postings start out listed; unlisting one leaves 3 − 1 = 2.
        RecyclerView listed = openTab(1);
        View row = rowWithText(listed, R.id.tv_title, "餐厅服务员");
        assertEquals("下架", ((TextView) row.findViewById(R.id.tv_shangjia)).getText().toString());
        click(row.findViewById(R.id.tv_shangjia));
        waitUntil(() -> listed.getAdapter().getItemCount() == 2);
        // The store records unlisted as status 2 and listed as status 1, matching tabs 2 and 1.
        assertEquals(2, recruit(1).get("status").getAsInt());

        RecyclerView unlisted = openTab(2);
        // The unlisted tab may have loaded before the posting moved, so it is refreshed before the
        // row is looked up.
        pull(2);
        row = rowWithText(unlisted, R.id.tv_title, "餐厅服务员");
        assertEquals("上架", ((TextView) row.findViewById(R.id.tv_shangjia)).getText().toString());
        click(row.findViewById(R.id.tv_shangjia));
        // Listing it again leaves the unlisted tab empty, so no other unlisted posting exists at
        // this point.
        waitUntil(() -> unlisted.getAdapter().getItemCount() == 0);
        assertEquals(1, recruit(1).get("status").getAsInt());
    }

    @Test
    public void tabsShowThePostingsOfTheirStatus() {
        // A posting not paid yet is under review.
        call(POSTER, "api/member_recruit/add", "{\"title\":\"保洁员\",\"work_type\":22,\"salary\":\"20\",\"people_num\":\"1\","
                + "\"contact_username\":\"王经理\",\"contact_phone\":\"13800000003\",\"work_desc\":\"日常保洁\"}");
        // Unlisting posting 2 moves 家电维修工 to tab 2 and leaves two listed postings in tab 1.
        call(POSTER, "api/member_recruit/offRecruit", "{\"id\":2}");
        RecyclerView review = openTab(0);
        waitUntil(() -> texts(review, R.id.tv_title).equals(List.of("保洁员")));
        assertEquals("审核中", ((TextView) row(review, 0).findViewById(R.id.tv_shangjia)).getText().toString());
        // Tab 1's list is read without tapping it, relying on its fragment having been created
        // alongside tab 0.
        waitUntil(() -> texts(list(1), R.id.tv_title).equals(List.of("电话客服", "餐厅服务员")));
        RecyclerView unlisted = openTab(2);
        waitUntil(() -> texts(unlisted, R.id.tv_title).equals(List.of("家电维修工")));
    }

    @Test
    public void refreshingAndDeletingAPosting() {
        call(POSTER, "api/member_recruit/offRecruit", "{\"id\":2}");
        RecyclerView listed = openTab(1);
        menu(rowWithText(listed, R.id.tv_title, "餐厅服务员"), R.id.tv_refresh);
        waitToast("刷新成功");
        menu(rowWithText(listed, R.id.tv_title, "餐厅服务员"), R.id.tv_delete);
        // The refusal toast is read at once rather than waited for, so the check depends on the
        // screen refusing without asking the server.
        assertEquals("请先下架", toast());

        RecyclerView unlisted = openTab(2);
        menu(rowWithText(unlisted, R.id.tv_title, "家电维修工"), R.id.tv_delete);
        // Deleting an unlisted posting asks for confirmation first, and nothing is removed until
        // it is confirmed.
        confirmTips();
        waitUntil(() -> "删除成功".equals(toast()) && unlisted.getAdapter().getItemCount() == 0);
        assertNull(recruit(2));
    }

    @Test
    public void pinningIsPaidInCoins() {
        RecyclerView listed = openTab(1);
        click(rowWithText(listed, R.id.tv_title, "餐厅服务员").findViewById(R.id.ll_zhiding));
        ZhidingActivity pin = follow(ZhidingActivity.class);
        TextView city = pin.findViewById(R.id.tv_city);
        // The pin screen starts with the posting's city, 成都市.
        assertEquals("成都市", city.getText().toString());
        // Another city: 广东省 深圳市 in the picker.
        click(pin.findViewById(R.id.rl_city));
        // Picker columns 3 and 1 give 广东省 深圳市, shown as one string without a separator.
        pick(3, 1);
        assertEquals("广东省深圳市", city.getText().toString());
        // The second offer: 3 days for 12 coins.
        click(row(pin.findViewById(R.id.recycler_view), 1));
        click(pin.findViewById(R.id.tv_pay));

        waitToast("置顶成功");
        PaySuccessActivity done = follow(PaySuccessActivity.class);
        assertEquals("支付成功", ((TextView) done.findViewById(R.id.tv_success)).getText().toString());
        // 12 coins paid leaving 38 means the poster starts with 38 + 12 = 50.
        assertEquals(38, server.store().member(POSTER).get("coin").getAsInt());
        assertEquals(1, recruit(1).get("is_top").getAsInt());
        // The chosen city is stored as the posting's top_city, replacing the 成都市 the screen
        // started with.
        assertEquals(440300, recruit(1).get("top_city").getAsInt());
    }

    @Test
    public void pinningWithTooFewCoinsIsRefused() {
        login(POSTER);
        // Four coins are not enough for the first offer, so the payment must be refused and the
        // balance left at 4.
        server.store().setCoins(POSTER, 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhidingActivity.class)
                .putExtra("id", 1).putExtra("city", "成都市").putExtra("cityCode", 510100);
        // The pin screen is built directly with the extras the postings list would pass: the
        // posting id, city name and city code.
        ZhidingActivity pin = Robolectric.buildActivity(ZhidingActivity.class, intent).setup().get();
        row(pin.findViewById(R.id.recycler_view), 0);
        click(pin.findViewById(R.id.tv_pay));

        waitToast("金币不足");
        assertEquals(4, server.store().member(POSTER).get("coin").getAsInt());
        // A posting never pinned may have no is_top field at all, which counts as not pinned.
        assertEquals(0, recruit(1).has("is_top") ? recruit(1).get("is_top").getAsInt() : 0);
    }

    @Test
    public void aPinnedPostingShowsItsPinLogAndPinsAgain() {
        // Pins posting 1 directly through the API for 5 coins, so the list row shows 已置顶 and the
        // pin log already holds one entry.
        call(POSTER, "api/member_recruit/top", "{\"recruit_id\":1,\"num\":5,\"day\":1,\"city\":510100}");
        RecyclerView listed = openTab(1);
        View row = rowWithText(listed, R.id.tv_title, "餐厅服务员");
        assertEquals("已置顶", ((TextView) row.findViewById(R.id.tv_zhiding)).getText().toString());
        click(row.findViewById(R.id.ll_zhiding));

        ZhidingAgainActivity pinned = follow(ZhidingAgainActivity.class);
        row(pinned.findViewById(R.id.recycler_view), 0);
        assertEquals("餐厅服务员", ((TextView) pinned.findViewById(R.id.tv_title)).getText().toString());
        click(pinned.findViewById(R.id.tv_zhiding_again));

        ZhidingActivity pin = follow(ZhidingActivity.class);
        row(pin.findViewById(R.id.recycler_view), 0);
        click(pin.findViewById(R.id.tv_pay));
        waitToast("置顶成功");
        // The direct pin and the repeated pin through the first offer together bring the coins to
        // 40, and the log gains a second entry, 1 + 1 = 2.
        assertEquals(40, server.store().member(POSTER).get("coin").getAsInt());
        assertEquals(2, recruit(1).getAsJsonArray("top_log").size());
    }
}
