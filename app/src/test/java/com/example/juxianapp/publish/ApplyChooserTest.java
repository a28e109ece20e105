/*
 * Drives the main screen's apply button as member 13800000001 and checks where each choice on the
 * chooser, and on the job-seeking kind screen, leads. Most taps are checked only through the
 * intent they start, read with nextStartedActivity, so those screens are never opened. The chooser
 * and the kind screen are opened with follow, because the test taps inside them.
 */
package com.example.juxianapp.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.MainActivity;
import com.example.juxianapp.ui.activity.ApplyActivity;
import com.example.juxianapp.ui.activity.apply.ApplyQiuzhiActivity;
import com.example.juxianapp.ui.activity.apply.ApplyWorkActivity;
import com.example.juxianapp.ui.activity.apply.BusinessQiuzhiActivity;
import com.example.juxianapp.ui.activity.apply.QiuZhiTypeActivity;

import org.junit.Test;

/** The apply button's chooser and the job-seeking kinds. */
public class ApplyChooserTest extends PublishTestBase {

    @Test
    public void chooserOpensEachKind() {
        MainActivity main = startTabs("13800000001");
        click(main.findViewById(R.id.button_apply));
        ApplyActivity apply = follow(ApplyActivity.class);

        click(apply.findViewById(R.id.ll_apply_work));
        // Only the target class is checked here; the job form itself is exercised in PostJobTest.
        assertEquals(ApplyWorkActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // Member 1 already has a service profile: the business form opens with it.
        click(apply.findViewById(R.id.ll_business_qiuzhi));
        Intent business = nextStartedActivity();
        assertEquals(BusinessQiuzhiActivity.class.getName(), business.getComponent().getClassName());
        assertNotNull(business.getSerializableExtra("data"));

        // The kind screen offers the business profile again, and here only its target class is
        // checked.
        click(apply.findViewById(R.id.ll_qiuzhi));
        QiuZhiTypeActivity type = follow(QiuZhiTypeActivity.class);
        click(type.findViewById(R.id.ll_business_qiuzhi));
        assertEquals(BusinessQiuzhiActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // No résumé yet: the résumé form opens empty.
        click(type.findViewById(R.id.ll_qiuzhi));
        Intent resume = nextStartedActivity();
        assertEquals(ApplyQiuzhiActivity.class.getName(), resume.getComponent().getClassName());
        assertNull(resume.getSerializableExtra("data"));
    }
}
