/*
 * Collects a company name, a credit code and one license photo, then submits company verification
 * through a chain of asynchronous steps. confirm validates the inputs, compressPhoto shrinks the
 * chosen image into an app folder, and uploadImage posts it as multipart form data. On upload
 * success the returned path goes into license and toAuth sends all three values as JSON, closing
 * the screen when that succeeds. The fields name, code, imagePath and license carry state between
 * these steps.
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

public class IdentCompanyActivity extends BaseActivity {

    @BindView(R.id.edit_code)
    EditText codeEdit;
    @BindView(R.id.edit_name)
    EditText nameEdit;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.tv_image)
    TextView imageTv;

    /**
     * Empty strings, not null, mark missing values so confirm can test them with isEmpty;
     * imagePath stays empty until a picture comes back from the selector.
     */
    private String imagePath = "", name = "", code = "", license = "";
    private IBaseApi iBaseApi;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ident_company;
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.image_view)
    public void selectImage() {
        // Opens a single-image picker with camera and preview; the result arrives in
        // onActivityResult under request code 10013, which must match the check there.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .canPreview(true)
                .start(this, 10013);
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        name = nameEdit.getText().toString();
        code = codeEdit.getText().toString();
        // Checks run in the order name, code, image; the first empty one shows its own toast and
        // stops, and only when all three are present does the upload chain start.
        if (name.isEmpty()) {
            showToast("请输入公司名称");
        } else if (code.isEmpty()) {
            showToast("请输入信用代码");
        } else if (imagePath.isEmpty()) {
            showToast("请上传营业执照");
        } else {
            compressPhoto(new File(imagePath));
        }
    }

    private void compressPhoto(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false tells Luban to leave that path uncompressed; empty paths
                        // and GIFs in any letter case are skipped, so photo.GIF is not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // The loading state shown here is cleared in onError below or in the upload
                // callbacks, not when compression succeeds.
                showLoading();
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }
        }).launch();
    }

    private void uploadImage(File file) {
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        addObserver(iBaseApi.uploadImage(multipartBody), new NetworkObserver<ApiResult<UploadImageData>>(false) {
            @Override
            public void onSuccess(ApiResult<UploadImageData> apiResult) {
                hideLoading();
                showToast("图片上传成功");
                // license has to be set before toAuth runs, because toAuth reads the field rather
                // than taking a parameter.
                license = apiResult.getData().getPath();
                toAuth();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the loading state is
                // cleared.
                super.onError(e);
                hideLoading();
            }
        });
    }

    private void toAuth() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("company_name", name);
        jsonObject.addProperty("company_no", code);
        jsonObject.addProperty("license", license);
        // Gson turns the object into a JSON body with the keys company_name, company_no and
        // license.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.companyAuth(body), new BaseActivity.NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("提交成功");
                finish();
            }
        });
    }

    private String getPath() {
        // Builds a folder under the app's external files directory and creates it with its parents
        // when absent, so Luban has a target to write into.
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
        // A cancelled picker may return no Intent; returning here leaves imagePath and the preview
        // as they were.
        if (data == null) {
            return;
        }
        if (requestCode == 10013) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // The picker is single-select, so only the first entry is used; the placeholder text
            // is hidden once the image is loaded into imageView.
            imagePath = images.get(0);
            imageTv.setVisibility(View.GONE);
            Glide.with(this).load(images.get(0)).into(imageView);
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
