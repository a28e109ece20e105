/*
 * Checks a job's details screen, opened either from the work tab or built directly by details(id)
 * with an "id" extra. Each path waits for the loaded title before reading anything, because the
 * posting arrives asynchronously. Apply, collect and chat are checked both on screen and through
 * the server's own lists. One test stops the server before the details load and restarts it on the
 * same port, so taps made while the details are missing must not break later ones.
 */
package com.example.juxianapp.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.juxianapp.R;
import com.example.juxianapp.server.JuxianServer;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.ConversationActivity;
import com.example.juxianapp.ui.activity.ImageActivity;
import com.example.juxianapp.ui.activity.WorkDetailsActivity;
import com.example.juxianapp.ui.fragment.WorkFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A job's details — the posting, its images, map and recommended jobs; apply, collect, chat. */
public class WorkDetailsTest extends WorkTestBase {

    private static final String SEEKER = "13800000001";

    /** The details screen as the work tab opens it for a job. */
    private WorkDetailsActivity details(int id) {
        // Only the id extra is passed, as the work tab does; the title turning non-empty marks the
        // posting as loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailsActivity.class).putExtra("id", id);
        WorkDetailsActivity details = Robolectric.buildActivity(WorkDetailsActivity.class, intent).setup().get();
        waitUntil(() -> ((TextView) details.findViewById(R.id.tv_title)).length() > 0);
        return details;
    }

    @Test
    public void detailsShowThePostingAndOpenItsImagesAndRecommendedJobs() {
        MainActivity main = startTabs(SEEKER);
        RecyclerView list = tab(main, R.id.button_work, WorkFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The row is picked by title, since the list's order depends on the tab's sort.
        click(row(list, texts(list, R.id.tv_title).indexOf("餐厅服务员")));

        WorkDetailsActivity details = follow(WorkDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        waitUntil(() -> text(screen, R.id.tv_title).equals("餐厅服务员"));
        assertEquals("用工人数：3", text(screen, R.id.tv_num));
        assertEquals("成都市锦江区红星路二段", text(screen, R.id.tv_address));
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.recycler_view_tag)).getAdapter().getItemCount());
        assertEquals("求职时请勿向招聘方缴纳任何费用。", text(screen, R.id.tv_tips));
        // The map view's first child is a TextView showing the coordinates and zoom, which stands
        // for the location in this environment.
        TextView map = (TextView) ((ViewGroup) details.findViewById(R.id.map_view)).getChildAt(0);
        assertEquals("30.66200, 104.08500  zoom 17", map.getText().toString());

        click(row(details.findViewById(R.id.recycler_view_photo), 0).findViewById(R.id.image_view));
        ImageActivity image = follow(ImageActivity.class);
        // Tapping the first photo opens the image viewer with the posting's image list, which
        // holds one URL.
        assertEquals(1, image.getIntent().getStringArrayListExtra("image_urls").size());

        // Recommended: the other listed jobs, newest first.
        click(row(details.findViewById(R.id.recycler_view), 0));
        WorkDetailsActivity next = follow(WorkDetailsActivity.class);
        // Opening a recommended job finishes the current details screen instead of stacking
        // another.
        assertTrue(details.isFinishing());
        waitUntil(() -> text(next.getWindow().getDecorView(), R.id.tv_title).equals("电话客服"));
    }

    @Test
    public void aJobTakesOneApplicationFromEachSeeker() {
        login(SEEKER);
        WorkDetailsActivity details = details(1);

        click(details.findViewById(R.id.tv_apply));
        waitToast("申请成功");

        // A second apply is refused by the server, and the seeker's application list still holds
        // one entry.
        click(details.findViewById(R.id.tv_apply));
        waitToast("您已申请过该职位");
        assertEquals(1, call(SEEKER, "api/member_recruit/lists", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void collectingAndUncollectingFlipsTheIconAndTheCollection() {
        login(SEEKER);
        WorkDetailsActivity details = details(2);
        View collect = details.findViewById(R.id.iv_collect);
        assertFalse(collect.isSelected());

        click(collect);
        waitUntil(collect::isSelected);
        // The collected recruit appears at the head of the server's collection list with id 2, and
        // uncollecting empties it again.
        assertEquals(2, call(SEEKER, "api/collect/recruit", "{}").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());

        click(collect);
        waitUntil(() -> !collect.isSelected());
        assertEquals(0, call(SEEKER, "api/collect/recruit", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void chatAndCollectTappedBeforeTheDetailsCome() throws Exception {
        // The port is saved so the restarted server answers at the address the app already uses.
        int port = server.port();
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailsActivity.class).putExtra("id", 2);
        WorkDetailsActivity details = Robolectric.buildActivity(WorkDetailsActivity.class, intent).setup().get();
        // Chat is tapped while the details have failed to load and nobody is logged in; the test
        // only requires that this does not stop the later collect tap.
        click(details.findViewById(R.id.tv_chat));

        // The restarted server replaces the field, so later call and store use reach the new
        // instance.
        server = JuxianServer.start(port);
        login(SEEKER);
        View collect = details.findViewById(R.id.iv_collect);
        click(collect);
        waitUntil(collect::isSelected);
        // The collect tap made after the restart reaches the server once, giving a single
        // collection.
        assertEquals(1, call(SEEKER, "api/collect/recruit", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void chatOpensTheConversationWithThePoster() {
        // The tabs are started so the seeker is logged in with the main screen under the details.
        startTabs(SEEKER);
        WorkDetailsActivity details = details(1);

        click(details.findViewById(R.id.tv_chat));
        ConversationActivity chat = follow(ConversationActivity.class);
        // The conversation is opened with the poster's id as a string, and its title shows the
        // poster's contact name.
        assertEquals("3", chat.getIntent().getStringExtra("targetId"));
        assertEquals("王经理", text(chat.getWindow().getDecorView(), R.id.tv_title));
    }
}
