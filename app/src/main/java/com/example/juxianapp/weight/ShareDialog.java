/*
 * Shows a bottom sheet with two WeChat targets and sends a share request through the app's shared
 * WeChat API object. The URL, title and type are fixed in the constructor, and the bitmap comes
 * later through setBitmap. share checks that WeChat is installed, wraps either a web page or an
 * image in a message, and closes the sheet after sending.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.juxianapp.MyApplication;
import com.example.juxianapp.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Bottom sheet sharing to a WeChat chat or to moments: type 1 shares the link, type 2 the bitmap.
 */
public class ShareDialog extends Dialog {

    private final Context context;
    private final String url;
    private final String title;
    /**
     * 1 shares url with title as a web page; any other value shares bitmap.
     */
    private final int type;
    /**
     * When type is not 1, set this before a target is tapped, because the image message is built
     * from it at that moment.
     */
    private Bitmap bitmap;

    public ShareDialog(@NonNull Context context, String url, String title, int type) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        this.url = url;
        this.title = title;
        this.type = type;
        initView();
    }

    private void initView(){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.ll_wx).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        findViewById(R.id.ll_wx_friend).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_white_10_top));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private void share(int scene) {
        // Without WeChat a toast shows and the sheet stays open.
        if (!MyApplication.iwxapi.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage msg;
        if (type == 1) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;
            msg = new WXMediaMessage(webpageObject);
            msg.title = title;
        } else {
            // In this branch the title goes only to the sheet's heading, not into the message.
            msg = new WXMediaMessage(new WXImageObject(bitmap));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags each request with a transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends to a chat; WXSceneTimeline posts to moments.
        req.scene = scene;
        MyApplication.iwxapi.sendReq(req);
        dismiss();
    }
}
