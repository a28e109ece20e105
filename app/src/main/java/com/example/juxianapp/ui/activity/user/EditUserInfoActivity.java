/*
 * Shows the user's profile as loaded from the server and lets each field be changed on its own.
 * initView binds the views and creates iBaseApi, which everything in initData relies on. initData
 * builds the date pickers and the three-level region picker from a bundled asset, then fetches the
 * profile into the labels. Each edit follows the same path: a picker, dialog or chosen file feeds
 * a change method that posts that one field, and only a successful reply updates its label. The
 * avatar is compressed and uploaded before its server path is saved, and the video is uploaded
 * before its URL is saved; both are driven through onActivityResult request codes.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.AreaBean;
import com.example.juxianapp.network.bean.UploadImageData;
import com.example.juxianapp.network.bean.UserBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.utils.FileUtil;
import com.example.juxianapp.utils.SDCardTools;
import com.example.juxianapp.weight.InputDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 修改用户信息
 */
public class EditUserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.tv_birthday)
    TextView birthdayTv;
    @BindView(R.id.tv_work_year)
    TextView workYearTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.tv_email)
    TextView emailTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.iv_personal_video)
    ImageView personalVideoIv;
    @BindView(R.id.rl_personal_video_photo)
    RelativeLayout personalVideoPhotoRl;

    private IBaseApi iBaseApi;
    /**
     * Sex code as the server uses it: 1 is male and 2 is female, written by the sex picker and
     * read the same way by initUser.
     */
    private int sex;

    /**
     * Built once in initData; onClick checks both pickers for null before showing them.
     */
    private TimePickerView birthdayPickerView;
    private TimePickerView workYearPickerView;

    /**
     * Parsed region tree from the asset; index i here matches index i in options1Items,
     * options2Items and options3Items.
     */
    private List<AreaBean> areaBeans = new ArrayList<>();

    private OptionsPickerView pickerView;
    /**
     * Parallel lists for the linked picker: options2Items.get(i) holds the second-level names
     * under entry i, and options3Items.get(i).get(j) holds the third-level names under
     * second-level entry j.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set by the region picker's callback; changeLiveCity takes these as parameters, so its
     * success callback shows the values that were sent.
     */
    private String province = "", city = "", area = "";
    private int provinceCode, cityCode, areaCode;

    @Override
    protected void initView() {
        // Views must be bound before any other method touches the annotated fields.
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // The pickers are built before the profile request starts, so their rows work even while
        // the profile is still loading.
        initBirthdayPicker();
        initWorkYearPicker();
        // Reads and parses the asset synchronously, then builds the region picker.
        initAreaJson();
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getUserInfo() {
        // The reply arrives asynchronously and is passed to initUser to fill the labels.
        addObserver(iBaseApi.userInfo(), new NetworkObserver<ApiResult<UserBean>>() {
            @Override
            public void onSuccess(ApiResult<UserBean> apiResult) {
                initUser(apiResult.getData());
            }
        });
    }

    private void initUser(UserBean userBean) {
        Glide.with(this).load(userBean.getAvator()).into(headIv);
        nameTv.setText(userBean.getUser_name());
        // A sex code other than 1 or 2 leaves the sex label as it is.
        if (userBean.getSex() == 1) {
            sexTv.setText("男");
        } else if (userBean.getSex() == 2) {
            sexTv.setText("女");
        }
        birthdayTv.setText(userBean.getBirthday());
        workYearTv.setText(userBean.getWork_year());
        phoneTv.setText(userBean.getMobile());
        emailTv.setText(userBean.getEmail());
        // Province, city and area names are joined with no separator, the same way changeLiveCity
        // shows them after a change.
        addressTv.setText(userBean.getProvince_name() + userBean.getCity_name() + userBean.getArea_name());
    }

    /**
     * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and parses it
     * as a JSON array. Each element is turned into an AreaBean with Gson. If anything throws, the
     * exception is swallowed, pickerView stays null, and the address row then does nothing.
     */
    private void initAreaJson() {
        try (InputStream is = getResources().getAssets().open("region.js")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String json = new String(buffer, "UTF-8");
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                AreaBean areaBean = new Gson().fromJson(jsonArray.get(i).toString(), AreaBean.class);
                areaBeans.add(areaBean);
            }

            // Runs only after every element is parsed, so the picker lists are built from the
            // complete tree.
            initAreaPickerView();
        } catch (Exception e) {

        }
    }

    /**
     * Routes each row tap to its own editor: a picker, an input dialog, another activity or a file
     * chooser.
     */
    @OnClick({R.id.rl_head, R.id.rl_name, R.id.rl_sex, R.id.rl_birthday, R.id.rl_work_year, R.id.rl_phone
            , R.id.rl_email, R.id.rl_address, R.id.rl_personal_video, R.id.iv_delete_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_video:
                // Goes through the storage permission check first; that method also opens the
                // video chooser once access is in place.
                requestManagerPermission();
                break;
            case R.id.iv_delete_video:
                // Only hides the preview and sends nothing to the server; because
                // requestManagerPermission opens the chooser only while this view is GONE, hiding
                // it lets a new video be picked.
                personalVideoPhotoRl.setVisibility(View.GONE);
                break;
            case R.id.rl_address:
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.rl_work_year:
                if (workYearPickerView != null) {
                    workYearPickerView.show();
                }
                break;
            case R.id.rl_birthday:
                if (birthdayPickerView != null) {
                    birthdayPickerView.show();
                }
                break;
            case R.id.rl_sex:
                showSexPickerView();
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.rl_head:
                // Request code 1001 is matched in onActivityResult, which takes the single chosen
                // path and starts compression.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)  //设置是否单选
                        .canPreview(true) //是否可以预览图片
                        .start(this, 1001);
                break;
            case R.id.rl_name:
                // Type 1 means name and type 2 means email; showInputDialog uses the same numbers
                // to choose the request.
                showInputDialog(1, nameTv.getText().toString());
                break;
            case R.id.rl_email:
                showInputDialog(2, emailTv.getText().toString());
                break;
        }
    }

    /**
     * In AreaBean the getProvince() list holds the second level and each of its entries' getCity()
     * list holds the third level. For example, an entry with two children that have three and zero
     * children of their own gives options2Items [c0, c1] and options3Items [[a, b, c], []].
     */
    private void initAreaPickerView() {

        for (int i = 0; i < areaBeans.size(); i++) {
            options1Items.add(areaBeans.get(i).getName());

            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> areaNameLists = new ArrayList<>();
            for (int j = 0; j < areaBeans.get(i).getProvince().size(); j++) {
                cityNames.add(areaBeans.get(i).getProvince().get(j).getName());
                ArrayList<String> areaNames = new ArrayList<>();
                for (int k = 0; k < areaBeans.get(i).getProvince().get(j).getCity().size(); k++) {
                    areaNames.add(areaBeans.get(i).getProvince().get(j).getCity().get(k).getName());
                }
                areaNameLists.add(areaNames);
            }

            options2Items.add(cityNames);
            options3Items.add(areaNameLists);
        }

        // The three selected indices are mapped back into areaBeans to read both the names and the
        // numeric ids.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = areaBeans.get(options1).getName();
                provinceCode = areaBeans.get(options1).getId();
                city = areaBeans.get(options1).getProvince().get(options2).getName();
                cityCode = areaBeans.get(options1).getProvince().get(options2).getId();

                // The name and id are reset on every pick, so a city with no third-level entries
                // sends an empty area_name and area 0, not those of an earlier pick.
                area = "";
                areaCode = 0;
                if (areaBeans.get(options1).getProvince().get(options2).getCity().size() > 0) {
                    area = areaBeans.get(options1).getProvince().get(options2).getCity().get(options3).getName();
                    areaCode = areaBeans.get(options1).getProvince().get(options2).getCity().get(options3).getId();
                }
                // When the first and second levels have the same name, the first is blanked so the
                // label does not repeat it: "X" + "X" + area is shown as "X" + area. All three ids
                // are still sent unchanged.
                if (province.equals(city)) {
                    province = "";
                }

                changeLiveCity(province, city, area, provinceCode, cityCode, areaCode);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .build();

        // Passing all three lists links the wheels, so changing the first wheel reloads the second
        // and third from the matching sublists.
        pickerView.setPicker(options1Items, options2Items, options3Items);

    }

    /**
     * Sends both the names and the ids of all three levels in one JSON body. These parameters
     * shadow the fields of the same name, so the success callback uses exactly the values that
     * were posted.
     */
    private void changeLiveCity(String province, String city, String area, int provinceCode, int cityCode, int areaCode) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("province_name", province);
        jsonObject.addProperty("city_name", city);
        jsonObject.addProperty("area_name", area);
        jsonObject.addProperty("province", provinceCode);
        jsonObject.addProperty("city", cityCode);
        jsonObject.addProperty("area", areaCode);
        // Every change method builds its body the same way: a Gson JsonObject serialised to a
        // string and sent as application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , new Gson().toJson(jsonObject));

        addObserver(iBaseApi.changeLiveCity(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("修改成功");
                addressTv.setText(province + city + area);
            }
        });
    }

    /**
     * The dialog starts with the current label text. The confirmed text is routed by type, and any
     * type other than 1 or 2 is ignored.
     */
    private void showInputDialog(int type, String content) {
        InputDialog inputDialog = new InputDialog(this, type, content);
        inputDialog.show();
        inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void confirm(String content) {
                if (type == 1) {
                    changeUsername(content);
                } else if (type == 2) {
                    changeEmail(content);
                }
            }
        });
    }

    /**
     * The name is sent exactly as typed, and the label changes only after the server reports
     * success.
     */
    private void changeUsername(String username) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_name", username);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , new Gson().toJson(jsonObject));

        addObserver(iBaseApi.changeUsername(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("修改成功");
                nameTv.setText(username);
            }
        });
    }

    /**
     * Same single-field pattern as changeUsername, posting the key email.
     */
    private void changeEmail(String email) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , new Gson().toJson(jsonObject));

        addObserver(iBaseApi.changeEmail(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("修改成功");
                emailTv.setText(email);
            }
        });
    }

    /**
     * Builds a new picker on every tap. Index 0 becomes code 1 and index 1 becomes code 2,
     * matching the codes read in initUser.
     */
    private void showSexPickerView() {
        List<String> sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");

        OptionsPickerView sexPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Also stored in the sex field before the request is sent, whether or not the
                // request succeeds.
                sex = options1 + 1;
                changeUserSex(sex);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .build();
        sexPickerView.setPicker(sexOptions);
        sexPickerView.show();
    }

    /**
     * This parameter shadows the field. Any code other than 1 is shown as female once the server
     * accepts it.
     */
    private void changeUserSex(int sex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sex", sex);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , new Gson().toJson(jsonObject));

        addObserver(iBaseApi.changeUserSex(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("修改成功");
                if (sex == 1) {
                    sexTv.setText("男");
                } else {
                    sexTv.setText("女");
                }
            }
        });
    }

    /**
     * Allows dates from 1 January 1950 up to today, with year, month and day wheels only and no
     * unit labels.
     */
    private void initBirthdayPicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        birthdayPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A pick on 3 May 1990 is sent as "1990-05-03".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String birthday = simpleDateFormat.format(date);
                changeBirthday(birthday);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .setLabel("", "", "", "", "", "")
                .build();
    }

    /**
     * Posts the formatted date under birthday and writes the same string into the label on
     * success.
     */
    private void changeBirthday(String birthday) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("birthday", birthday);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , new Gson().toJson(jsonObject));

        addObserver(iBaseApi.changeBirthday(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("修改成功");
                birthdayTv.setText(birthday);
            }
        });
    }

    /**
     * Same setup as the birthday picker but starting from 1970; it sends a full yyyy-MM-dd date,
     * not only a year.
     */
    private void initWorkYearPicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        workYearPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String workYear = simpleDateFormat.format(date);
                changeWorkYear(workYear);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .setLabel("", "", "", "", "", "")
                .build();
    }

    /**
     * Posts the formatted date under work_year and writes the same string into the label on
     * success.
     */
    private void changeWorkYear(String work_year) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("work_year", work_year);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , new Gson().toJson(jsonObject));

        addObserver(iBaseApi.changeWorkYear(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("修改成功");
                workYearTv.setText(work_year);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored. resultCode is not checked, so any reply that carries data is
        // handled.
        if (data == null) {
            return;
        }
        if (requestCode == 1001) {
            ArrayList<String> selectImage = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // Single selection was requested, so the first path is the chosen image.
            File file = new File(selectImage.get(0));
            compressPhoto(file);
        } else if (requestCode == 10016) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }

            // The content Uri is turned into a file path, which is used both for the thumbnail and
            // for the upload.
            String path = FileUtil.getPath(this, uri);

            // A full-screen frame from the video is saved to storage under a name built from the
            // current time in milliseconds, then loaded into the preview.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
            String videoPicPath = SDCardTools.saveBitmapToSDCard(bitmap, System.currentTimeMillis() + "");
            Glide.with(this).load(videoPicPath).into(personalVideoIv);
            // Showing the preview also stops requestManagerPermission from opening the chooser
            // again until the delete button hides it.
            personalVideoPhotoRl.setVisibility(View.VISIBLE);
            uploadVideo(new File(path));
        } else if (requestCode == 10018) {
            // Reached on return from the all-files settings screen. If access is still missing,
            // the settings screen is opened again; if it was granted, nothing happens until the
            // row is tapped again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    requestManagerPermission();
                }
            }
        }
    }

    /**
     * Sends the video as a multipart form part named file. The server path in the reply is then
     * saved to the profile by changeUserVideo, so a failed upload leaves the profile unchanged.
     */
    private void uploadVideo(File file) {
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();

        addObserver(iBaseApi.uploadVideo(multipartBody), new NetworkObserver<ApiResult<UploadImageData>>() {
            @Override
            public void onSuccess(ApiResult<UploadImageData> apiResult) {
                showToast("视频上传成功");
                String path = apiResult.getData().getPath();
                changeUserVideo(path);
            }
        });
    }

    /**
     * Second step of the video flow: records the uploaded path under video_url and only shows a
     * toast.
     */
    private void changeUserVideo(String videoUrl) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("video_url", videoUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , new Gson().toJson(jsonObject));

        addObserver(iBaseApi.changeUserVideo(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("修改个人视频成功");
            }
        });
    }

    /**
     * On Android 11 (R) and later, without all-files access the app's own settings page is opened
     * with request code 10018. On older versions, or once access is granted, the video chooser
     * opens with code 10016, but only while no preview is shown.
     */
    private void requestManagerPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 10018);
            }else if (personalVideoPhotoRl.getVisibility() == View.GONE){
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 10016);
            }
        } else if (personalVideoPhotoRl.getVisibility() == View.GONE){
            //创建隐式Intent，传入动作
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 10016);
        }
    }

    /**
     * Compresses the chosen image into the app's image directory before upload; a loading
     * indicator covers the work. ignoreBy(100) sets the size in KB below which Luban leaves a file
     * uncompressed.
     */
    private void compressPhoto(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        hideLoading();
                        // Upload starts only after compression succeeds. On error the loading
                        // indicator is hidden and nothing is uploaded.
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }
                })
                .launch();
    }

    /**
     * Uploads the image as a multipart part named image, then passes the returned server path to
     * changeHeadImg.
     */
    private void uploadImage(File file) {
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();

        addObserver(iBaseApi.uploadImage(multipartBody), new NetworkObserver<ApiResult<UploadImageData>>() {
            @Override
            public void onSuccess(ApiResult<UploadImageData> apiResult) {
                showToast("上传成功");
                String path = apiResult.getData().getPath();
                changeHeadImg(path);
            }
        });
    }

    /**
     * Saves the uploaded path under headimg. The avatar view is reloaded from that same path only
     * after the server accepts it.
     */
    private void changeHeadImg(String path) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("headimg", path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , new Gson().toJson(jsonObject));
        addObserver(iBaseApi.changeHeadImg(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("修改头像成功");
                Glide.with(getApplicationContext()).load(path).into(headIv);
            }
        });
    }

    /**
     * Returns a directory path ending in a slash under the app-specific external files directory,
     * creating it on first use. The result of mkdirs is not checked.
     */
    private String getPath() {
        String path = getExternalFilesDir(null).toString() + "/juxianapp/image/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    @OnClick(R.id.rl_back)
    public void back() {
        // Closes this screen; saved changes have already been sent one by one.
        finish();
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen, which contains every view id bound above.
        return R.layout.activity_edit_user_info;
    }
}
