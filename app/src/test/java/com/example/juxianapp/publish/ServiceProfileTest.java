/*
 * Publishes the customer's service profile through every picker, checks what the server stores,
 * and checks that the profile appears on the home list. It also edits member 1's existing profile,
 * to check that unchanged fields and photos are sent back as they were. Two behaviours of the
 * form's lists are checked on their own: a skill group's open state follows the group rather than
 * a reused row, and deletion works in the nine-slot photo grid. Picker results come back either by
 * driving the picker screen and calling returnResult, or through handBack with the picker's result
 * intent.
 */
package com.example.juxianapp.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.ApplyActivity;
import com.example.juxianapp.ui.activity.HomeDetailsActivity;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.activity.SelectAddressActivity;
import com.example.juxianapp.ui.activity.apply.BusinessQiuzhiActivity;
import com.example.juxianapp.ui.activity.apply.CiyaoShanChangActivity;
import com.example.juxianapp.ui.activity.apply.MainShanChangActivity;
import com.example.juxianapp.ui.activity.apply.ServiceRadiusActivity;
import com.example.juxianapp.ui.activity.apply.ServiceTimeActivity;
import com.example.juxianapp.ui.activity.user.IdentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Publishing a service profile and editing it. */
public class ServiceProfileTest extends PublishTestBase {

    @Test
    public void serviceProfileIsSavedAndListed() throws Exception {
        // Eight images in the fake store let the photo picker fill eight slots.
        for (int i = 0; i < 8; i++) {
            putImage("work" + i + ".jpg");
        }
        MainActivity main = startTabs("13800000003");
        click(main.findViewById(R.id.button_apply));
        click(follow(ApplyActivity.class).findViewById(R.id.ll_business_qiuzhi));
        // The form is built from the intent the chooser started, through a controller that is kept
        // so the form's lifecycle can be driven later.
        ActivityController<BusinessQiuzhiActivity> controller =
                Robolectric.buildActivity(BusinessQiuzhiActivity.class, nextStartedActivity()).setup();
        BusinessQiuzhiActivity form = controller.get();
        waitUntil(() -> "王经理".equals(text(form, R.id.edit_name)));

        ((EditText) form.findViewById(R.id.edit_nation)).setText("汉族");
        ((EditText) form.findViewById(R.id.edit_height)).setText("175");
        ((EditText) form.findViewById(R.id.edit_weight)).setText("70");
        ((EditText) form.findViewById(R.id.edit_price)).setText("60");
        ((EditText) form.findViewById(R.id.edit_desc)).setText("十年家政管理经验。");
        click(form.findViewById(R.id.tv_education));
        pick(2);

        click(form.findViewById(R.id.tv_main_shanchang));
        MainShanChangActivity skills = follow(MainShanChangActivity.class);
        RecyclerView groups = skills.findViewById(R.id.recycler_view);
        waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        // Row 0 of the first group's nested list is the skill shown as 保洁 and saved as adept_id
        // 101.
        clickRow(row(groups, 0).findViewById(R.id.recycler_view), 0);
        click(skills.findViewById(R.id.tv_confirm));
        returnResult(form, skills);
        assertEquals("保洁", text(form, R.id.tv_main_shanchang));

        click(form.findViewById(R.id.tv_ciyao_shanchang));
        CiyaoShanChangActivity labels = follow(CiyaoShanChangActivity.class);
        RecyclerView tags = labels.findViewById(R.id.recycler_view);
        waitUntil(() -> tags.getAdapter().getItemCount() > 0);
        clickRow(tags, 0);
        ((EditText) labels.findViewById(R.id.edit_text1)).setText("会修水管");
        click(labels.findViewById(R.id.tv_confirm));
        returnResult(form, labels);

        click(form.findViewById(R.id.tv_service_radius));
        ServiceRadiusActivity radius = follow(ServiceRadiusActivity.class);
        // The radius screen shows a location only after it loads, and the address change waits for
        // that.
        waitUntil(() -> !text(radius, R.id.tv_location).isEmpty());
        click(radius.findViewById(R.id.tv_change_address));
        SelectAddressActivity address = follow(SelectAddressActivity.class);
        ((EditText) address.findViewById(R.id.edit_text)).setText("太古里");
        click(address.findViewById(R.id.tv_search));
        RecyclerView places = address.findViewById(R.id.recycler_view);
        waitUntil(() -> places.getAdapter().getItemCount() > 0);
        clickRow(places, 0);
        returnResult(radius, address);
        // After one tap on iv_add, the saved service_radius is 20.
        click(radius.findViewById(R.id.iv_add));
        click(radius.findViewById(R.id.tv_confirm));
        returnResult(form, radius);
        // The radius row then shows the picked place's full address.
        assertEquals("成都市锦江区中纱帽街8号成都远洋太古里", text(form, R.id.tv_service_radius));

        click(form.findViewById(R.id.tv_service_time));
        ServiceTimeActivity time = follow(ServiceTimeActivity.class);
        // Monday and Wednesday are ticked, and they are saved as week 1,3. The time dialog is
        // confirmed with its preset 9:00-20:00.
        click(time.findViewById(R.id.tv_week1));
        click(time.findViewById(R.id.tv_week3));
        click(time.findViewById(R.id.tv_time));
        click(latestDialog().findViewById(R.id.tv_confirm));
        click(time.findViewById(R.id.tv_confirm));
        returnResult(form, time);
        assertEquals("周一 周三 9:00-20:00", text(form, R.id.tv_service_time));

        click(form.findViewById(R.id.iv_personal_head));
        ImageSelectorActivity head = follow(ImageSelectorActivity.class);
        chooseImages(head, 1);
        returnResult(form, head);
        click(row(form.findViewById(R.id.recycler_view_photo), 0).findViewById(R.id.image_view));
        ImageSelectorActivity photos = follow(ImageSelectorActivity.class);
        chooseImages(photos, 8); // eight photos and the add cell fill the nine slots
        returnResult(form, photos);
        // A tiny file named .mp4 is enough for the form to take it as the video; the saved
        // video_url keeps that extension.
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "intro.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // A device has shared storage, whose all-files access the video pick checks.
        ShadowEnvironment.addExternalDir("sdcard");
        click(form.findViewById(R.id.rl_personal_video));
        // The video pick's result is handed back directly, as the file's URI.
        handBack(form, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        click(form.findViewById(R.id.rl_auth));
        IdentActivity ident = follow(IdentActivity.class);
        ((EditText) ident.findViewById(R.id.edit_name)).setText("王大明");
        ((EditText) ident.findViewById(R.id.edit_card)).setText("510104198502200011");
        click(ident.findViewById(R.id.iv_card1));
        ImageSelectorActivity card1 = follow(ImageSelectorActivity.class);
        chooseImages(card1, 1);
        returnResult(ident, card1);
        click(ident.findViewById(R.id.iv_card2));
        ImageSelectorActivity card2 = follow(ImageSelectorActivity.class);
        chooseImages(card2, 1);
        returnResult(ident, card2);
        click(ident.findViewById(R.id.tv_confirm));
        waitUntil(ident::isFinishing);
        // Pausing and resuming the form makes it look at the member's verification again, after
        // which the auth row is hidden.
        controller.pause().resume();
        waitUntil(() -> form.findViewById(R.id.rl_auth).getVisibility() == View.GONE);

        click(form.findViewById(R.id.tv_confirm));
        assertEquals("发布成功", text(follow(PaySuccessActivity.class), R.id.tv_success));
        // Member 3 is the customer, and the new profile is found by that member id.
        JsonObject profile = server.store().services().stream()
                .filter(s -> s.get("member_id").getAsInt() == 3).findFirst().get();
        assertEquals("101", profile.get("adept_id").getAsString());
        assertEquals("细心耐心,会修水管", profile.get("adept1_name").getAsString());
        assertEquals("20", profile.get("service_radius").getAsString());
        assertEquals("1,3", profile.get("week").getAsString());
        assertEquals(8, profile.get("image_url").getAsString().split(",").length);
        // The head image was picked from the app's external files dir, whose path contains
        // /files/.
        assertTrue(profile.get("head_image").getAsString().contains("/files/"));
        assertTrue(profile.get("video_url").getAsString().endsWith(".mp4"));

        click(main.findViewById(R.id.tv_new));
        waitUntil(() -> viewWithText(main.getWindow().getDecorView(), "王经理") != null);
        // rowOf climbs from the name to its list row, and tapping that row opens the profile's
        // details.
        click(rowOf(viewWithText(main.getWindow().getDecorView(), "王经理")));
        HomeDetailsActivity details = follow(HomeDetailsActivity.class);
        waitUntil(() -> "王经理".equals(text(details, R.id.tv_name)));
    }

    @Test
    public void editingTheProfileKeepsWhatIsNotChanged() {
        JsonObject before = server.store().services().get(0);
        // video_url is set on the stored profile itself so the form loads it. The snapshot is a
        // deep copy, so later changes to the stored object cannot change before as well.
        before.addProperty("video_url", "/static/video/1.mp4");
        before = before.deepCopy();
        MainActivity main = startTabs("13800000001");
        click(main.findViewById(R.id.button_apply));
        click(follow(ApplyActivity.class).findViewById(R.id.ll_business_qiuzhi));
        BusinessQiuzhiActivity form = follow(BusinessQiuzhiActivity.class);
        // Member 1 already has a profile, so the form opens in edit mode.
        assertEquals("编辑商务求职", text(form, R.id.tv_title));

        ((EditText) form.findViewById(R.id.edit_price)).setText("70");
        click(form.findViewById(R.id.tv_confirm));

        assertEquals("发布成功", text(follow(PaySuccessActivity.class), R.id.tv_success));
        JsonObject after = server.store().services().get(0);
        assertEquals("70", after.get("price").getAsString());
        for (String key : new String[]{"video_url", "head_image", "image_url", "service_radius", "week", "service_time_start",
                "service_time_end", "adept_id", "adept_name", "adept1_name", "address", "nation", "height", "weight", "desc",
                "mobile", "education"}) {
            // Saved paths come back as full URLs on the test server. Replacing its base URL with /
            // turns them back into relative paths such as /static/video/1.mp4 for the comparison.
            assertEquals(key, before.get(key).getAsString(), after.get(key).getAsString().replace(server.baseUrl(), "/"));
        }
    }

    @Test
    public void aSkillGroupRowShowsTheOpenStateOfTheGroupBoundToIt() {
        MainShanChangActivity skills = Robolectric.buildActivity(MainShanChangActivity.class).setup().get();
        RecyclerView groups = skills.findViewById(R.id.recycler_view);
        waitUntil(() -> groups.getAdapter().getItemCount() > 1);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) groups.getAdapter();
        // One holder is bound to group 0, opened, then bound to group 1 and back again, as a
        // recycled row would be.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(groups, adapter.getItemViewType(0));
        View children = reused.itemView.findViewById(R.id.recycler_view);

        adapter.bindViewHolder(reused, 0);
        click(reused.itemView.findViewById(R.id.layout));
        assertEquals(View.VISIBLE, children.getVisibility());
        adapter.bindViewHolder(reused, 1);
        // Group 1 was never opened, so its children are hidden on the reused row.
        assertEquals(View.GONE, children.getVisibility());
        adapter.bindViewHolder(reused, 0);
        // Group 0's open state is kept with the group and comes back when the row shows that group
        // again.
        assertEquals(View.VISIBLE, children.getVisibility());
    }

    @Test
    public void aDeletedPhotoIsDroppedAndTheAddCellComesBack() {
        List<String> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Each name is distinct; for example, i = 2 gives /static/img/202020.png.
            nine.add("/static/img/" + i + "0" + i + "0" + i + "0.png");
        }
        // Member 1's profile starts with nine photos, filling every slot, so the grid shows no add
        // cell.
        server.store().services().get(0).addProperty("image_url", String.join(",", nine));
        MainActivity main = startTabs("13800000001");
        click(main.findViewById(R.id.button_apply));
        click(follow(ApplyActivity.class).findViewById(R.id.ll_business_qiuzhi));
        BusinessQiuzhiActivity form = follow(BusinessQiuzhiActivity.class);
        RecyclerView photos = form.findViewById(R.id.recycler_view_photo);
        waitUntil(() -> photos.getAdapter().getItemCount() == 9);

        // Deleting photo 0 leaves eight photos, and the add cell comes back, keeping the count at
        // nine.
        click(row(photos, 0).findViewById(R.id.iv_delete));
        assertEquals(9, photos.getAdapter().getItemCount()); // eight photos and the add cell
        click(form.findViewById(R.id.tv_confirm));
        assertEquals("发布成功", text(follow(PaySuccessActivity.class), R.id.tv_success));
        // The saved list holds photos 1 through 8 in their original order.
        assertEquals(String.join(",", nine.subList(1, 9)),
                server.store().services().get(0).get("image_url").getAsString().replace(server.baseUrl(), "/"));
    }

    @Test
    public void eachMissingFieldIsCaughtInTurn() {
        login("13800000003");
        BusinessQiuzhiActivity form = Robolectric.buildActivity(BusinessQiuzhiActivity.class).setup().get();
        waitUntil(() -> "王经理".equals(text(form, R.id.edit_name)));
        View confirm = form.findViewById(R.id.tv_confirm);

        ((EditText) form.findViewById(R.id.edit_name)).setText("");
        clickForToast(confirm, "请输入姓名");
        ((EditText) form.findViewById(R.id.edit_name)).setText("王经理");
        clickForToast(confirm, "请输入名族");
        ((EditText) form.findViewById(R.id.edit_nation)).setText("汉族");
        clickForToast(confirm, "请输入身高");
        ((EditText) form.findViewById(R.id.edit_height)).setText("175");
        clickForToast(confirm, "请输入体重");
        ((EditText) form.findViewById(R.id.edit_weight)).setText("70");
        clickForToast(confirm, "请输入价格");
        ((EditText) form.findViewById(R.id.edit_price)).setText("60");
        clickForToast(confirm, "请选择主要擅长");
        click(form.findViewById(R.id.tv_main_shanchang));
        // Gives the form a main skill without opening the picker.
        handBack(form, 10010, new Intent().putExtra("adept_id", "101").putExtra("adept_name", "保洁"));
        clickForToast(confirm, "请输入个人简介");
        ((EditText) form.findViewById(R.id.edit_desc)).setText("十年家政管理经验。");
        clickForToast(confirm, "请上传个人形象照");
        click(form.findViewById(R.id.iv_personal_head));
        // Hands back one selected path as the head photo, under the selector's result key.
        handBack(form, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(List.of("/sdcard/face.jpg"))));
        clickForToast(confirm, "请上传服务照片");

        // The sequence ends at the service photos check, and the store still holds three profiles,
        // so nothing was saved.
        assertEquals(3, server.store().services().size());
    }

    private static View rowOf(View view) {
        // Climbs until the parent is a RecyclerView, so the returned view is the list row that
        // contains the given view; the view must lie inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
