/*
 * Collects a real name, an ID number and photos of both sides of an ID card, then submits them for
 * identity checking. Photos are picked through ImageSelector under request codes 10013 and 10014.
 * They come back in onActivityResult, which stores their paths and shows them. Type 1 and type 2
 * tell compressPhoto and uploadImage whether the front or the back is in hand. Each upload's
 * success starts the next step, and the chain ends in toAuth with both server paths. A compression
 * or upload failure ends the chain with no retry, and tapping confirm starts again from the front.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.UploadImageData;
import com.example.juxianapp.ui.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 实名认证: name, ID number and both sides of the ID card. On submit the front photo is compressed
 * and uploaded, then the back one, then the auth request is sent.
 */
public class IdentActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText nameEdit;
    @BindView(R.id.edit_card)
    EditText cardEdit;
    @BindView(R.id.iv_card1)
    ImageView card1Iv;
    @BindView(R.id.iv_card2)
    ImageView card2Iv;
    @BindView(R.id.tv_card1)
    TextView card1Tv;
    @BindView(R.id.tv_card2)
    TextView card2Tv;

    /**
     * card1Path and card2Path are local picker paths and stay empty until a photo is chosen.
     * cardFront and cardBack hold the paths returned by the uploads. name and card are copied from
     * the inputs at confirm time.
     */
    private String card1Path = "", card2Path = "", name = "", card = "", cardFront = "", cardBack = "";
    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ident;
    }

    @Override
    protected void initView() {
        // bind must run before any @BindView field is used; the Unbinder it returns is not kept.
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_card1, R.id.iv_card2, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_card1:
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .start(this, 10013);
                break;
            case R.id.iv_card2:
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .start(this, 10014);
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        name = nameEdit.getText().toString();
        card = cardEdit.getText().toString();
        // Only the first missing item is reported, in this order: name, ID number, front photo,
        // back photo.
        if (name.isEmpty()) {
            showToast("请输入真实姓名");
        } else if (card.isEmpty()) {
            showToast("请输入身份证号");
        } else if (card1Path.isEmpty()) {
            showToast("请上传身份证正面照");
        } else if (card2Path.isEmpty()) {
            showToast("请上传身份证反面照");
        } else {
            compressPhoto(new File(card1Path), 1);
        }
    }

    /**
     * Type 1 is the front of the card, type 2 the back.
     */
    private void compressPhoto(File file, int type) {
        // ignoreBy(100) passes files smaller than 100 KB on without compressing them, and the
        // output goes to the folder from getPath.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files, matched case-insensitively by extension, are
                        // also left uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file, type);
            }

            @Override
            public void onError(Throwable e) {
                // Only the spinner is hidden; no toast is shown here, and the chain stops.
                hideLoading();
            }
        }).launch();
    }

    private void uploadImage(File file, int type) {
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        addObserver(iBaseApi.uploadImage(multipartBody), new NetworkObserver<ApiResult<UploadImageData>>(false) {
            @Override
            public void onSuccess(ApiResult<UploadImageData> apiResult) {
                // The spinner is hidden between the two uploads and shown again when compressing
                // the back photo starts.
                hideLoading();
                if (type == 1) {
                    // The front's server path is saved before the back is started, since toAuth
                    // reads both fields.
                    cardFront = apiResult.getData().getPath();
                    compressPhoto(new File(card2Path), 2);
                } else {
                    cardBack = apiResult.getData().getPath();
                    toAuth();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    private void toAuth() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("card_no", card);
        jsonObject.addProperty("card_front", cardFront);
        jsonObject.addProperty("card_back", cardBack);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.userAuth(body), new BaseActivity.NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("提交成功");
                finish();
            }
        });
    }

    private String getPath() {
        // getExternalFilesDir(null) is this app's own folder on external storage; the image
        // subfolder is created on first use.
        String path = this.getExternalFilesDir(null).toString() + "/juxianapp/image/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing changes, and any earlier photo stays.
        if (data == null) {
            return;
        }
        // The picker runs in single mode, so the first entry is the chosen photo.
        ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
        if (requestCode == 10013) {
            // Picking again replaces the earlier path, and the hint text is hidden once a photo is
            // shown.
            card1Path = images.get(0);
            card1Tv.setVisibility(View.GONE);
            Glide.with(this).load(card1Path).into(card1Iv);
        } else if (requestCode == 10014) {
            card2Path = images.get(0);
            card2Tv.setVisibility(View.GONE);
            Glide.with(this).load(card2Path).into(card2Iv);
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        // Leaving discards any picked photos and typed text; nothing is saved.
        finish();
    }
}
