/*
 * Publishes a résumé as the customer, reopens and edits it, and checks the order in which the
 * résumé form reports missing fields. The form is reached from the job-seeking kind screen, which
 * stays open behind it. Each save is therefore followed by tapping the same entry again, to see
 * what the server now returns. The default time zone is UTC during each test and is restored
 * afterwards.
 */
package com.example.juxianapp.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.ApplyActivity;
import com.example.juxianapp.ui.activity.CityActivity;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.activity.apply.ApplyQiuzhiActivity;
import com.example.juxianapp.ui.activity.apply.QiuZhiTypeActivity;
import com.example.juxianapp.ui.activity.apply.WorkDescActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.TimeZone;

/** Publishing a résumé and editing it. */
public class ResumeTest extends PublishTestBase {

    private final TimeZone machineZone = TimeZone.getDefault();

    /** Dates go as text and come back as Unix seconds: both sides must read them in one zone, here UTC. */
    @Before
    public void inUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void backInMachineZone() {
        TimeZone.setDefault(machineZone);
    }

    @Test
    public void resumeIsSavedThenEdited() {
        MainActivity main = startTabs("13800000003");
        click(main.findViewById(R.id.button_apply));
        click(follow(ApplyActivity.class).findViewById(R.id.ll_qiuzhi));
        QiuZhiTypeActivity type = follow(QiuZhiTypeActivity.class);
        click(type.findViewById(R.id.ll_qiuzhi));
        ApplyQiuzhiActivity form = follow(ApplyQiuzhiActivity.class);
        EditText name = form.findViewById(R.id.edit_name);
        // The name and the birthday are filled from the member's data after a load.
        waitUntil(() -> "王经理".contentEquals(name.getText()));
        assertEquals("1985-02-20", text(form, R.id.tv_birthday));

        click(form.findViewById(R.id.rl_work_experience));
        pick(2);
        click(form.findViewById(R.id.rl_education));
        pick(3);
        // The labels shown for the picked experience and education are kept to compare with the
        // edit screen, so the test does not depend on their wording.
        String experience = text(form, R.id.tv_work_experience), education = text(form, R.id.tv_education);
        ((EditText) form.findViewById(R.id.edit_price)).setText("5000");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000003");
        click(form.findViewById(R.id.rl_address));
        CityActivity city = follow(CityActivity.class);
        // Row 1 of the first list and row 2 of the third pick the place shown as 浙江省杭州市西湖区.
        clickRow(city.findViewById(R.id.recycler_view1), 1);
        clickRow(city.findViewById(R.id.recycler_view3), 2);
        click(city.findViewById(R.id.tv_confirm));
        returnResult(form, city);
        assertEquals("浙江省杭州市西湖区", text(form, R.id.tv_address));
        click(form.findViewById(R.id.rl_desc));
        WorkDescActivity desc = follow(WorkDescActivity.class);
        ((EditText) desc.findViewById(R.id.edit_desc)).setText("做过五年餐厅管理。");
        click(desc.findViewById(R.id.tv_confirm));
        returnResult(form, desc);
        // Ticks the agreement box, which the form checks last.
        click(form.findViewById(R.id.iv_check));
        click(form.findViewById(R.id.tv_confirm));
        assertEquals("保存成功", text(follow(PaySuccessActivity.class), R.id.tv_success));

        // Once a résumé exists, the same entry opens it for editing, titled 编辑求职 and filled with
        // the saved values.
        click(type.findViewById(R.id.ll_qiuzhi));
        ApplyQiuzhiActivity edit = follow(ApplyQiuzhiActivity.class);
        assertEquals("编辑求职", text(edit, R.id.tv_title));
        assertEquals("5000", text(edit, R.id.edit_price));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_address));
        assertEquals("1985-02-20", text(edit, R.id.tv_birthday));
        // The experience and education labels fill later than the other fields, so the test waits
        // for them.
        waitUntil(() -> experience.equals(text(edit, R.id.tv_work_experience)) && education.equals(text(edit, R.id.tv_education)));
        ((EditText) edit.findViewById(R.id.edit_price)).setText("6000");
        click(edit.findViewById(R.id.iv_check));
        click(edit.findViewById(R.id.tv_confirm));
        assertEquals("保存成功", text(follow(PaySuccessActivity.class), R.id.tv_success));

        // A third opening shows the new salary together with the description kept from the first
        // save.
        click(type.findViewById(R.id.ll_qiuzhi));
        ApplyQiuzhiActivity again = follow(ApplyQiuzhiActivity.class);
        assertEquals("6000", text(again, R.id.edit_price));
        assertEquals("做过五年餐厅管理。", text(again, R.id.tv_desc));
    }

    @Test
    public void eachMissingFieldIsCaughtInTurn() {
        login("13800000003");
        ApplyQiuzhiActivity form = Robolectric.buildActivity(ApplyQiuzhiActivity.class).setup().get();
        waitUntil(() -> "王经理".equals(text(form, R.id.edit_name)));
        View confirm = form.findViewById(R.id.tv_confirm);

        ((EditText) form.findViewById(R.id.edit_name)).setText("");
        clickForToast(confirm, "请输入真实姓名");
        ((EditText) form.findViewById(R.id.edit_name)).setText("王经理");
        clickForToast(confirm, "请选择工作经验");
        click(form.findViewById(R.id.rl_work_experience));
        // Index 0 counts as a chosen experience.
        pick(0);
        clickForToast(confirm, "请输入薪资");
        ((EditText) form.findViewById(R.id.edit_price)).setText("5000");
        clickForToast(confirm, "请输入手机号");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000003");
        clickForToast(confirm, "请填写职位描述");
        click(form.findViewById(R.id.rl_desc));
        handBack(form, 10012, new Intent().putExtra("desc", "做过五年餐厅管理。"));
        // The agreement check is reached only after every earlier field has passed.
        clickForToast(confirm, "请阅读并同意发布须知");

        // Nothing was published, so the form is still open.
        assertFalse(form.isFinishing());
    }
}
