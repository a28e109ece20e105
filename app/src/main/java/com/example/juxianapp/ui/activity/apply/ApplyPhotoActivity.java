/*
 * Lets the user pick photos into a three-column grid. On confirm it compresses and uploads them
 * one at a time, in the order they were picked. The chain runs through shared fields: photoPos
 * indexes imagePathList, compressPhoto hands each compressed file to uploadImage, and each upload
 * success either moves photoPos on to the next file or returns the collected server paths and
 * finishes. A compression or upload error hides the loading view and stops the chain until the
 * next confirm resets it. onActivityResult replaces the picks with the selector's result.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.UploadImageData;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.ApplyPhotoRvAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传图片：picks up to 9 photos, compresses and uploads them one after another on confirm, and
 * returns "image_url" (the uploaded paths joined with commas) and "photo_num", both as Strings.
 */
public class ApplyPhotoActivity extends BaseActivity {

    /**
     * Picked local paths; the last entry is always "", the adapter's add tile.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();
    /**
     * Server paths in the same order as imagePathList, because the next upload starts only after
     * the previous one succeeds.
     */
    private List<String> imageUrlList = new ArrayList<>();
    private ApplyPhotoRvAdapter photoRvAdapter;
    private IBaseApi iBaseApi;
    /**
     * Index into imagePathList of the photo now being compressed or uploaded.
     */
    private int photoPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_photo;
    }

    @Override
    protected void initView() {
        initBar(R.color.gray);
        iBaseApi = initApi();
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    protected void initData() {
        // Seeds the add tile so the grid shows one even when nothing is picked.
        imagePathList.add("");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoRvAdapter = new ApplyPhotoRvAdapter(this, R.layout.item_grid_apply_photo, imagePathList);
        recyclerView.setAdapter(photoRvAdapter);
        photoRvAdapter.setOnSelectPhotoListener(new ApplyPhotoRvAdapter.OnSelectPhotoListener() {
            @Override
            public void select(int position) {
                // Reopens the selector with the current picks marked, leaving out the trailing add
                // tile. The tapped position is not used. Request code 10015 is matched in
                // onActivityResult.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .canPreview(true)
                        .setSelected(new ArrayList<>(imagePathList.subList(0, imagePathList.size() - 1)))
                        .setMaxSelectCount(9)
                        .start(ApplyPhotoActivity.this, 10015);
            }

            @Override
            public void delete(int position) {
                // Removes the tapped entry from the list the grid draws from, then redraws.
                imagePathList.remove(position);
                photoRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void confirm() {
        // A size of 1 means only the add tile is present.
        if (imagePathList.size() <= 1) {
            showToast("请选择照片");
            return;
        }
        // Reset on each confirm, so a retry after an error starts again from the first photo with
        // no leftover paths.
        photoPos = 0;
        imageUrlList.clear();
        // Starts the chain with the first picked photo; uploadImage's callback moves it forward.
        compressPhoto(new File(imagePathList.get(photoPos)));
    }

    /**
     * Compresses one file into getPath() and passes the output to uploadImage. Luban leaves files
     * below 100 KB uncompressed.
     */
    private void compressPhoto(File imgFile) {
        Luban.with(this)
                .load(imgFile)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only non-empty paths that do not end in .gif pass; the path is
                        // lowercased first, so ".GIF" fails too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The loading view is shown for each photo and hidden in this listener's
                        // onError or in uploadImage's callbacks.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only hides loading; no upload follows, so the chain stops at this photo.
                        hideLoading();
                    }
                }).launch();
    }

    /**
     * Each success uploads the next photo; after the last one the paths go back to the caller.
     */
    private void uploadImage(File file) {
        // Sends the file as a single form part named "image", using the file's own name.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        addObserver(iBaseApi.uploadImage(requestBody), new NetworkObserver<ApiResult<UploadImageData>>(false) {
            @Override
            public void onSuccess(ApiResult<UploadImageData> result) {
                hideLoading();
                imageUrlList.add(result.getData().getPath());
                // imagePathList ends with the add tile, so size - 2 is the last photo's index.
                // Example: three photos give size 4; after the uploads at 0 and 1 the chain goes
                // on, and at photoPos 2 the test 2 < 2 fails and the result is returned.
                if (photoPos < imagePathList.size() - 2) {
                    photoPos++;
                    compressPhoto(new File(imagePathList.get(photoPos)));
                } else {
                    showToast("图片上传成功");
                    Intent intent = new Intent();
                    // Example: uploads returning paths a and b give "a,b" and "2".
                    intent.putExtra("image_url", TextUtils.join(",", imageUrlList));
                    intent.putExtra("photo_num", String.valueOf(imageUrlList.size()));
                    // The caller must check for result code 10013 to read these extras.
                    setResult(10013, intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The chain stops here; photoPos and imageUrlList keep their values until confirm
                // resets them.
                super.onError(e);
                hideLoading();
            }
        });
    }

    /**
     * Luban 图片压缩地址
     */
    private String getPath() {
        // getExternalFilesDir(null) is the app's own external files folder; mkdirs also creates
        // any missing parent folders.
        String path = getExternalFilesDir(null).toString() + "/juxianapp/image/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector returns no data, which leaves the current picks as they were.
        if (data == null) {
            return;
        }
        if (requestCode == 10015) {
            ArrayList<String> selectList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // The whole list is replaced, because the selector was opened with the current picks
            // already selected.
            imagePathList.clear();
            imagePathList.addAll(selectList);
            // Puts the add tile back so it stays last.
            imagePathList.add("");
            photoRvAdapter.notifyDataSetChanged();
        }
    }
}
