package com.example.juxianapp.work;

import android.app.Dialog;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;

import org.robolectric.shadows.ShadowDialog;

/** The work area's tests: the app started from the launcher, and what the other members do through the server. */
abstract class WorkTestBase extends AppTestBase {

    /** Confirms the tips dialog the app shows. */
    protected void confirmTips() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
    }
}
