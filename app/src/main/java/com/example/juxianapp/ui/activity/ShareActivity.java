/*
 * Shows the user's share card, with avatar, name, QR code and share code, fetched from the server.
 * It lets the user copy the code, save the card as an image or share a link. initView binds views
 * and creates the API client, then initData requests the share data, and the success callback
 * fills the views and stores url. The copy, save and invite handlers read what that callback set,
 * so until it completes codeTv holds the layout's text and url is null.
 */
package com.example.juxianapp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.ShareData;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.weight.ShareDialog;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.iv_qr_code)
    ImageView qrCodeIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_code)
    TextView codeTv;
    @BindView(R.id.rl_content)
    RelativeLayout contentRl;
    private IBaseApi iBaseApi;
    private String url;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        getShareData();
    }

    private void getShareData() {
        addObserver(iBaseApi.shareData(), new NetworkObserver<ApiResult<ShareData>>(false) {
            @Override
            public void onSuccess(ApiResult<ShareData> result) {
                initUser(result.getData());
            }
        });
    }

    private void initUser(ShareData data) {
        Glide.with(this).load(data.getAvator()).into(headIv);
        nameTv.setText(data.getUser_name());
        Glide.with(this).load(data.getPath()).into(qrCodeIv);
        // Kept for the two share dialogs; it stays null until the request succeeds.
        url = data.getUrl();
        codeTv.setText(data.getShare_code());
    }

    @OnClick(R.id.ll_code)
    public void copyCode() {
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(codeTv.getText().toString());
        showToast("已复制到剪切板");
    }

    @OnClick(R.id.tv_sava_photo)
    public void savePhoto() {
        // Renders contentRl as shown on screen, including the loaded avatar and QR images, so the
        // saved picture matches the card the user sees.
        Bitmap bitmap = ShareActivity.drawMeasureView(contentRl);
        ShareDialog shareDialog = new ShareDialog(this, url, "分享二维码", 2);
        shareDialog.setBitmap(bitmap);
        shareDialog.show();
    }

    @OnClick(R.id.tv_invite)
    public void share() {
        ShareDialog shareDialog = new ShareDialog(this, url, "分享给好友", 1);
        shareDialog.show();
    }

    /**
     * Needs a laid-out view, because a zero width or height makes Bitmap.createBitmap throw.
     * RGB_565 drops alpha and uses two bytes per pixel, so a 1080 by 1600 card takes about 3.5 MB.
     */
    private static Bitmap drawMeasureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }
}
