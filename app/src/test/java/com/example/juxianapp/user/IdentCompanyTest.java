/*
 * Fills in the company verification form and checks that submitting without a licence image is
 * refused. It then hands back a licence file through the image selector result and submits again.
 * Success closes the screen, and the member record in the server store then carries the company
 * name, the code, the uploaded licence URL and is_company_auth set to 1.
 */
package com.example.juxianapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.user.IdentCompanyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Company verification with the licence photo uploaded. */
public class IdentCompanyTest extends UserTestBase {

    @Test
    public void verificationIsSubmittedWithTheLicence() throws IOException {
        IdentCompanyActivity ident = fromUserTab(userTab("13800000001"), R.id.tv_ident_company, IdentCompanyActivity.class);
        ((EditText) ident.findViewById(R.id.edit_name)).setText("张阿姨家政服务部");
        ((EditText) ident.findViewById(R.id.edit_code)).setText("91510104MA000000X1");
        click(ident.findViewById(R.id.tv_confirm));
        // The name and code alone are not enough: the form asks for the licence and stays open.
        waitToast("请上传营业执照");

        File licence = new File(ident.getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(licence)) {
            // The licence is 3000 zero bytes; only the stored URL's .jpg ending is checked later.
            out.write(new byte[3000]);
        }
        click(ident.findViewById(R.id.image_view));
        handBack(ident, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(List.of(licence.getPath()))));
        click(ident.findViewById(R.id.tv_confirm));
        waitToast("提交成功");

        assertTrue(ident.isFinishing());
        JsonObject me = server.store().member("13800000001");
        assertEquals(1, me.get("is_company_auth").getAsInt());
        assertEquals("张阿姨家政服务部", me.get("company_name").getAsString());
        assertEquals("91510104MA000000X1", me.get("company_no").getAsString());
        assertTrue(me.get("license").getAsString().endsWith(".jpg"));
    }
}
