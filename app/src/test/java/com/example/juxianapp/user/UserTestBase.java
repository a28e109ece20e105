package com.example.juxianapp.user;

import android.app.Dialog;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;

/** The user tab of a logged-in member, opened by userTab, and the pay-way dialogs its screens show. */
abstract class UserTestBase extends AppTestBase {

    /** Comes back to the main screen, which resumes the user tab. */
    protected void backToUserTab() {
        mainScreen.pause().stop().restart().resume();
    }

    /** Taps the way in a pay-way (or withdrawal-way) dialog and confirms. */
    protected void choose(Dialog ways, int position) {
        clickRow(ways.findViewById(R.id.recycler_view), position);
        click(ways.findViewById(R.id.tv_confirm));
    }
}
