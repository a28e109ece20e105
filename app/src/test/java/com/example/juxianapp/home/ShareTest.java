/*
 * Drives the invite screen, opened from the user tab as MEMBER, and checks its three actions.
 * Tapping the code block puts the invite code on the clipboard and shows a toast. The invite
 * button opens a share dialog whose WeChat option reports that the app is not installed. The
 * save-photo button opens the same kind of dialog, titled for the QR code. The private helper
 * checks the newest dialog and returns it so the test can keep clicking inside it.
 */
package com.example.juxianapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.ShareActivity;
import com.example.juxianapp.weight.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Inviting friends with the share card. */
public class ShareTest extends HomeTestBase {

    @Test
    public void shareCardCopiesTheCodeAndOffersTheLinkAndTheImage() {
        ShareActivity share = fromUserTab(startTabs(MEMBER), R.id.tv_share, ShareActivity.class);
        TextView code = share.findViewById(R.id.tv_code);
        // The code loads asynchronously, so the test waits for it before any other assertion,
        // including the name.
        waitUntil(() -> code.getText().toString().equals("JX0001"));
        assertEquals("张阿姨", ((TextView) share.findViewById(R.id.tv_name)).getText().toString());

        click(share.findViewById(R.id.ll_code));
        // The clipboard is read from the screen's own system service, so the text pasted is
        // exactly what the tap wrote.
        assertEquals("JX0001", ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制到剪切板", toast());

        click(share.findViewById(R.id.tv_invite));
        Dialog link = shareDialog("分享给好友");
        click(link.findViewById(R.id.ll_wx));
        assertEquals("请先安装微信", toast());

        click(share.findViewById(R.id.tv_sava_photo));
        shareDialog("分享二维码");
    }

    private Dialog shareDialog(String title) {
        // Only the most recently shown dialog is looked at, so this must run straight after the
        // click that opens one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        return dialog;
    }
}
