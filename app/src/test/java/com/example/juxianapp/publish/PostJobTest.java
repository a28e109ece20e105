/*
 * Exercises the job-posting form against the test server: filling each field through its picker
 * screen, paying, checking the stored posting and the balance, and editing an existing posting.
 * Some pickers are driven screen by screen, with follow opening the started screen and
 * returnResult carrying its answer back to the form. Others are skipped with handBack, which gives
 * the form a picker's result directly. Publishing shows a pay-way dialog that payWith drives. The
 * store starts with three postings, and the counts below build on that.
 */
package com.example.juxianapp.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.ApplyActivity;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.activity.SelectAddressActivity;
import com.example.juxianapp.ui.activity.apply.ApplyPhotoActivity;
import com.example.juxianapp.ui.activity.apply.ApplyWorkActivity;
import com.example.juxianapp.ui.activity.apply.FuLiActivity;
import com.example.juxianapp.ui.activity.apply.ScanActivity;
import com.example.juxianapp.ui.activity.apply.WorkDescActivity;
import com.example.juxianapp.ui.activity.user.MyApplyActivity;
import com.example.juxianapp.ui.activity.user.RecruitManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Posting a job, paying for it, and editing it. */
public class PostJobTest extends PublishTestBase {

    @Test
    public void postedJobIsPaidByBalanceAndListed() throws Exception {
        // This is the customer of the order tests, who starts with 100.00 of balance, so paying by
        // balance can succeed.
        MainActivity main = startTabs("13800000003");
        click(main.findViewById(R.id.button_apply));
        click(follow(ApplyActivity.class).findViewById(R.id.ll_apply_work));
        ApplyWorkActivity form = follow(ApplyWorkActivity.class);

        ((EditText) form.findViewById(R.id.edit_title)).setText("后厨帮工");
        click(form.findViewById(R.id.rl_work));
        ScanActivity scan = follow(ScanActivity.class);
        RecyclerView types = scan.findViewById(R.id.recycler_view_right);
        // The type list fills only after a load, so rows are tapped once it has any.
        waitUntil(() -> types.getAdapter().getItemCount() > 0);
        // The type at row 1 is the one later saved as work_type 12.
        clickRow(types, 1);
        click(scan.findViewById(R.id.tv_confirm));
        returnResult(form, scan);

        click(form.findViewById(R.id.rl_fuli));
        FuLiActivity fuli = follow(FuLiActivity.class);
        RecyclerView chips = fuli.findViewById(R.id.recycler_view);
        // The eight benefit chips load asynchronously and must be present before the typed text is
        // confirmed; the typed 包吃,包住 becomes the posting's remark.
        waitUntil(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() == 8);
        ((EditText) fuli.findViewById(R.id.edit_text)).setText("包吃,包住");
        click(fuli.findViewById(R.id.tv_confirm));
        returnResult(form, fuli);

        click(form.findViewById(R.id.rl_work_desc));
        WorkDescActivity desc = follow(WorkDescActivity.class);
        ((EditText) desc.findViewById(R.id.edit_desc)).setText("洗菜切配，打扫后厨。");
        click(desc.findViewById(R.id.tv_confirm));
        returnResult(form, desc);

        // The image must be in the fake MediaStore before the picker opens, since the picker lists
        // what the store returns.
        putImage("kitchen.jpg");
        click(form.findViewById(R.id.rl_photo));
        ApplyPhotoActivity photo = follow(ApplyPhotoActivity.class);
        RecyclerView photos = photo.findViewById(R.id.recycler_view);
        // Row 0 of the photo screen is the cell that opens the image selector.
        click(row(photos, 0).findViewById(R.id.image_view));
        ImageSelectorActivity selector = follow(ImageSelectorActivity.class);
        chooseImages(selector, 1);
        returnResult(photo, selector);
        click(photo.findViewById(R.id.tv_confirm));
        // The photo screen finishes asynchronously after confirm; the form gets its result only
        // after that, and then reports one photo.
        waitUntil(photo::isFinishing);
        returnResult(form, photo);
        assertEquals("已上传1张照片，点击重新选择", ((TextView) form.findViewById(R.id.tv_photo)).getText().toString());

        click(form.findViewById(R.id.iv_address));
        SelectAddressActivity address = follow(SelectAddressActivity.class);
        ((EditText) address.findViewById(R.id.edit_text)).setText("春熙路");
        click(address.findViewById(R.id.tv_search));
        RecyclerView places = address.findViewById(R.id.recycler_view);
        waitUntil(() -> places.getAdapter().getItemCount() > 0);
        clickRow(places, 0);
        returnResult(form, address);
        // Opening the address picker a second time checks that the first choice is remembered and
        // offered as a row.
        click(form.findViewById(R.id.iv_address));
        SelectAddressActivity again = follow(SelectAddressActivity.class);
        assertNotNull("the earlier pick is offered", viewWithText(again.getWindow().getDecorView(), "春熙路步行街"));
        clickRow(again.findViewById(R.id.recycler_view), 0);
        returnResult(form, again);

        click(form.findViewById(R.id.rl_sex));
        pick(1);
        click(form.findViewById(R.id.rl_education));
        pick(3);
        click(form.findViewById(R.id.rl_work_experience));
        pick(2);
        click(form.findViewById(R.id.rl_start_time));
        pick();
        click(form.findViewById(R.id.rl_end_time));
        pick();
        ((EditText) form.findViewById(R.id.edit_price)).setText("25");
        ((EditText) form.findViewById(R.id.edit_num)).setText("2");
        ((EditText) form.findViewById(R.id.edit_link_name)).setText("王经理");
        ((EditText) form.findViewById(R.id.edit_link_phone)).setText("13800000003");
        // Ticks the agreement box; without it the form stops at 请阅读并同意发布须知, as the missing-field
        // test shows.
        click(form.findViewById(R.id.iv_check));
        click(form.findViewById(R.id.tv_confirm));

        payWith("余额支付");

        assertEquals("发布成功", ((TextView) follow(PaySuccessActivity.class).findViewById(R.id.tv_success)).getText().toString());
        // The new posting is the last one in the store.
        JsonObject job = last(server.store().recruits());
        assertEquals("后厨帮工", job.get("title").getAsString());
        assertEquals(12, job.get("work_type").getAsInt());
        // A posting paid by balance has status 1; the Alipay and WeChat test finds 0 on the unpaid
        // ones.
        assertEquals(1, job.get("status").getAsInt());
        assertEquals("包吃,包住", job.get("remark").getAsString());
        assertEquals("510104", job.get("area").getAsString());
        // Publishing cost 5.00: the balance falls from 100.00 to 95.00.
        assertEquals("95.00", server.store().balance("13800000003"));

        // The posting must then appear both on the work tab and among the customer's own postings.
        click(main.findViewById(R.id.button_work));
        waitUntil(() -> viewWithText(main.getWindow().getDecorView(), "后厨帮工") != null);
        MyApplyActivity mine = fromUserTab(main, R.id.tv_my_apply, MyApplyActivity.class);
        waitUntil(() -> viewWithText(mine.getWindow().getDecorView(), "后厨帮工") != null);
    }

    @Test
    public void workTypePickerChecksTheFirstTypeAloneOnReturningToAGroup() {
        login("13800000003");
        // The picker is built directly with a type extra of 1 instead of being reached from the
        // form.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView groups = scan.findViewById(R.id.recycler_view_left);
        // Checks a type other than the first in group 0, moves to group 1, then comes back.
        // Exactly one row is then selected, and it is row 0, so the earlier check is not kept.
        clickRow(scan.findViewById(R.id.recycler_view_right), 1);
        clickRow(groups, 1);
        clickRow(groups, 0);

        RecyclerView types = scan.findViewById(R.id.recycler_view_right);
        int checked = 0;
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            checked += row(types, i).findViewById(R.id.text).isSelected() ? 1 : 0;
        }
        assertEquals(1, checked);
        assertTrue(row(types, 0).findViewById(R.id.text).isSelected());
    }

    @Test
    public void eachMissingFieldIsCaughtInTurn() {
        login("13800000003");
        ApplyWorkActivity form = Robolectric.buildActivity(ApplyWorkActivity.class).setup().get();
        View confirm = form.findViewById(R.id.tv_confirm);

        // Each tap comes before that field is filled, so the toast names the first field still
        // missing; the sequence follows the order in which the form checks them.
        clickForToast(confirm, "请输入招聘标题");
        ((EditText) form.findViewById(R.id.edit_title)).setText("后厨帮工");
        clickForToast(confirm, "请选择招聘职位");
        click(form.findViewById(R.id.rl_work));
        // Gives the form a chosen work type without opening the picker screen.
        handBack(form, 10010, new Intent().putExtra("work_type", 12).putExtra("work_type_text", "厨师"));
        clickForToast(confirm, "请选择性别");
        click(form.findViewById(R.id.rl_sex));
        pick(0); // 不限 is a choice
        clickForToast(confirm, "请输入薪资");
        ((EditText) form.findViewById(R.id.edit_price)).setText("25");
        clickForToast(confirm, "请输入用工数量");
        ((EditText) form.findViewById(R.id.edit_num)).setText("2");
        clickForToast(confirm, "请选择福利待遇");
        click(form.findViewById(R.id.rl_fuli));
        handBack(form, 10011, new Intent().putExtra("remark", "包吃"));
        clickForToast(confirm, "请输入联系人");
        ((EditText) form.findViewById(R.id.edit_link_name)).setText("王经理");
        clickForToast(confirm, "请输入手机号");
        ((EditText) form.findViewById(R.id.edit_link_phone)).setText("13800000003");
        clickForToast(confirm, "请填写职位描述");
        click(form.findViewById(R.id.rl_work_desc));
        handBack(form, 10012, new Intent().putExtra("desc", "洗菜切配"));
        clickForToast(confirm, "请阅读并同意发布须知");
        click(form.findViewById(R.id.tv_apply_xieyi));
        // Tapping the agreement link opens a page titled 发布须知; the box itself stays unticked.
        assertEquals("发布须知", nextStartedActivity().getStringExtra("title"));

        // The store still holds its three starting postings, so no failed check created one.
        assertEquals(3, server.store().recruits().size());
    }

    @Test
    public void alipayAndWechatLeaveThePostingUnpaid() {
        MainActivity main = startTabs("13800000003");
        click(main.findViewById(R.id.button_apply));
        click(follow(ApplyActivity.class).findViewById(R.id.ll_apply_work));
        ApplyWorkActivity form = follow(ApplyWorkActivity.class);
        ((EditText) form.findViewById(R.id.edit_title)).setText("后厨帮工");
        click(form.findViewById(R.id.rl_work));
        handBack(form, 10010, new Intent().putExtra("work_type", 12).putExtra("work_type_text", "厨师"));
        click(form.findViewById(R.id.rl_sex));
        pick(1);
        ((EditText) form.findViewById(R.id.edit_price)).setText("25");
        ((EditText) form.findViewById(R.id.edit_num)).setText("2");
        click(form.findViewById(R.id.rl_fuli));
        handBack(form, 10011, new Intent().putExtra("remark", "包吃"));
        ((EditText) form.findViewById(R.id.edit_link_name)).setText("王经理");
        ((EditText) form.findViewById(R.id.edit_link_phone)).setText("13800000003");
        click(form.findViewById(R.id.rl_work_desc));
        handBack(form, 10012, new Intent().putExtra("desc", "洗菜切配"));
        click(form.findViewById(R.id.iv_check));

        // Each confirm creates a posting before payment, so two confirms add two unpaid postings.
        click(form.findViewById(R.id.tv_confirm));
        payWith("支付宝支付");
        // The Alipay payment ends in 支付失败 and the WeChat one in 请先安装微信; neither touches the
        // balance.
        waitToast("支付失败");
        click(form.findViewById(R.id.tv_confirm));
        payWith("微信支付");
        waitToast("请先安装微信");

        List<JsonObject> jobs = server.store().recruits();
        // Three starting postings plus one for each confirm make five, with the new ones at
        // indices 3 and 4.
        assertEquals(5, jobs.size());
        assertEquals(0, jobs.get(3).get("status").getAsInt());
        assertEquals(0, jobs.get(4).get("status").getAsInt());
        assertEquals("100.00", server.store().balance("13800000003"));
        // The form stays open after both failed payments.
        assertFalse(form.isFinishing());
    }

    @Test
    public void editingAPostingChangesItOnTheServer() {
        // The customer's posting manager lists the three starting postings, and the edit button of
        // row 0 opens the form for that posting.
        RecruitManageActivity manage = fromUserTab(startTabs("13800000003"), R.id.tv_recruit_manage, RecruitManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        click(row(list, 0).findViewById(R.id.tv_edit));
        ApplyWorkActivity form = follow(ApplyWorkActivity.class);
        EditText title = form.findViewById(R.id.edit_title);
        // The form loads the posting after it opens, so the edits wait until the loaded title
        // appears.
        waitUntil(() -> title.getText().length() > 0);

        title.setText("夜班电话客服");
        ((EditText) form.findViewById(R.id.edit_price)).setText("6000-7000");
        click(form.findViewById(R.id.iv_check));
        clickForToast(form.findViewById(R.id.tv_confirm), "编辑成功");

        assertTrue(form.isFinishing());
        List<JsonObject> jobs = server.store().recruits();
        // Still three postings: editing updates the posting in place.
        assertEquals(3, jobs.size());
        // The edited posting is found by the id extra the form was opened with.
        JsonObject job = jobs.stream().filter(j -> j.get("id").getAsInt() == form.getIntent().getIntExtra("id", 0)).findFirst().get();
        assertEquals("夜班电话客服", job.get("title").getAsString());
        assertEquals("6000-7000", job.get("salary").getAsString());
        // Fields left alone keep their stored values.
        assertEquals("接听客户来电，解答咨询。", job.get("work_desc").getAsString());
        assertEquals("北京市朝阳区建国路", job.get("address").getAsString());
    }

    /** Chooses the pay way in the dialog the form shows after publishing. */
    private void payWith(String way) {
        // The options may appear after the dialog shows, so the wait covers both the dialog and
        // the named option.
        waitUntil(() -> latestDialog().isShowing() && viewWithText(latestDialog().getWindow().getDecorView(), way) != null);
        View dialog = latestDialog().getWindow().getDecorView();
        // The option is selected by tapping the label's parent row rather than the label itself.
        click((View) viewWithText(dialog, way).getParent());
        click(dialog.findViewById(R.id.tv_confirm));
    }

    private static JsonObject last(List<JsonObject> list) {
        // Called only after something has been posted; an empty list would throw here.
        return list.get(list.size() - 1);
    }
}
