/*
 * Drives a form that publishes a business job-seeking listing or, when an existing listing arrives
 * in the "data" extra, edits that listing. In edit mode the fields are filled from that listing.
 * Otherwise name, sex and birthday are prefilled from a user-info request and the phone comes from
 * stored login data. Pickers and sub-screens write their choices into fields, and the sub-screens
 * return through onActivityResult by request code. Submitting validates the inputs and then runs
 * one asynchronous chain: compress and upload the portrait, then the service photos one at a time
 * by photoPos, then an optional video, and finally post every field as JSON.
 */
package com.example.juxianapp.ui.activity.apply;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.juxianapp.network.bean.IdNameBean;
import com.example.juxianapp.network.bean.ShangwuDetailsData;
import com.example.juxianapp.network.bean.UploadImageData;
import com.example.juxianapp.network.bean.UserBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.activity.user.IdentActivity;
import com.example.juxianapp.ui.adapter.ApplyPhotoRvAdapter;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.FileUtil;
import com.example.juxianapp.utils.KeyBoardUtil;
import com.example.juxianapp.utils.SDCardTools;
import com.example.juxianapp.utils.SharedPreferencesHelp;
import com.example.juxianapp.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Form state lives in fields so that values from pickers, sub-screens and upload callbacks survive
 * until toApply builds the request.
 */
public class BusinessQiuzhiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.edit_name)
    EditText nameEdit;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.tv_birthday)
    TextView birthdayTv;
    @BindView(R.id.tv_main_shanchang)
    TextView mainShanChangTv;
    @BindView(R.id.tv_ciyao_shanchang)
    TextView ciyaoShanChangTv;
    @BindView(R.id.tv_service_radius)
    TextView addressTv;
    @BindView(R.id.tv_service_time)
    TextView serviceTimeTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.edit_desc)
    EditText descEdit;
    @BindView(R.id.iv_personal_head)
    ImageView personalHeadIv;
    @BindView(R.id.recycler_view_photo)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.iv_personal_video)
    ImageView personalVideoIv;
    @BindView(R.id.rl_personal_video_photo)
    RelativeLayout personalVideoPhotoRl;
    @BindView(R.id.rl_auth)
    RelativeLayout authRl;
    @BindView(R.id.edit_nation)
    EditText nationEdit;
    @BindView(R.id.edit_height)
    EditText heightEdit;
    @BindView(R.id.edit_weight)
    EditText weightEdit;
    @BindView(R.id.tv_education)
    TextView educationTv;

    @BindView(R.id.edit_price)
    EditText priceEdit;

    /**
     * Server id of the listing being edited, sent as "id" only in edit mode.
     */
    private int id;
    /**
     * Empty until a main skill is chosen or loaded; confirm refuses to submit while it is empty.
     */
    private String adept_id = "";
    private String mobile = "";

    private TimePickerView timePickerView;
    private IBaseApi iBaseApi;
    private ApplyPhotoRvAdapter photoRvAdapter;
    /**
     * Holds local file paths or, in edit mode, server URLs. Whenever it has fewer than 9 photos it
     * ends with an empty string as the add-photo cell, and the upload code relies on that trailing
     * "" to find the last real index.
     */
    private ArrayList<String> imagePathList = new ArrayList<>(); //服务照片
    /**
     * In edit mode it starts as a copy of the server URLs, so its indices match imagePathList.
     * toApply joins it with commas into image_url.
     */
    private List<String> imageUrlList = new ArrayList<>(); //服务照片上传的返回图片路径
    /**
     * True when the activity was opened with a listing. It makes confirm upload only changed media
     * and adds "id" to the request.
     */
    private boolean isEdit;


    private String birthday = "";
    private String adept1_name = "";
    private String adept_name = "";
    private String address = "";
    private String service_radius = "";
    private String service_time_start = "";
    private String service_time_end = "";
    private String week = "";
    /**
     * 0 means not chosen and blocks submit. 1 and 2 match the two picker entries, which are the
     * picker index plus one.
     */
    private int sex;
    /**
     * Id from the education2 list, not a picker index; 0 until chosen or loaded.
     */
    private int education;

    private String area;
    private String province_name;
    private String city_name;
    private String area_name;

    /**
     * Local path of a newly chosen video. When it is non-empty the chain uploads the video before
     * posting, and deleting the video resets it.
     */
    private String videoPath = "";

    /**
     * Local path from the portrait picker. Empty means no new portrait, so edit mode keeps
     * head_image as loaded.
     */
    private String head_image_path = "";
    /**
     * Server path of the portrait as sent in the request, set either from the listing or from the
     * upload result.
     */
    private String head_image = "";
    private String image_url = "";
    private String video_url = "";

    /**
     * Index into imagePathList of the service photo currently being compressed and uploaded;
     * uploadImage advances it one step per successful upload.
     */
    private int photoPos;

    private UserBean user;
    /**
     * Set only in edit mode once the photo picker returns. It makes confirm clear imageUrlList and
     * re-upload every photo, because the new list no longer lines up with the stored URLs.
     */
    private boolean isChangeServicePhoto;

    private String name = "";
    private String nation = "";
    private String height = "";
    private String weight = "";
    private String price = "";
    private String desc = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_qiuzhi;
    }

    @Override
    protected void initView() {
        // Binding must run before any bound view is touched, including in initTimePickerView and
        // initData.
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();

        // Built once here, so the birthday click only has to show it; that click checks for null
        // before showing.
        initTimePickerView();
    }

    @Override
    protected void initData() {
        // Whether this extra is present alone decides between edit mode and create mode.
        ShangwuDetailsData data = (ShangwuDetailsData) getIntent().getSerializableExtra("data");
        if (data != null) {
            isEdit = true;
            // The "type" extra only changes the title; 1 selects the personal-service wording.
            if (getIntent().getIntExtra("type", 0) == 1) {
                titleTv.setText("编辑个人服务");
            } else {
                titleTv.setText("编辑商务求职");
            }
            id = data.getId();
            nameEdit.setText(data.getUser_name());
            sex = data.getSex();
            if (sex == 1) {
                sexTv.setText("男");
            } else if (sex == 2) {
                sexTv.setText("女");
            }
            heightEdit.setText(data.getHeight() + "");
            weightEdit.setText(data.getWeight() + "");
            nationEdit.setText(data.getNation());
            // The stored birthday is converted with TimeUtils.timeToDay before display, and it is
            // sent back in that converted form unless the picker changes it.
            birthday = TimeUtils.timeToDay(data.getBirthday());
            birthdayTv.setText(birthday);
            adept_id = data.getAdept_id();
            adept_name = data.getAdept_name();
            mainShanChangTv.setText(data.getAdept_name());

            // Education arrives as a string id. It is parsed, and getEducation(false) fetches the
            // list only to look up the name to show.
            if (data.getEducation() != null) {
                education = Integer.parseInt(data.getEducation());
                getEducation(false);
            }
            adept1_name = data.getAdept1_name();
            ciyaoShanChangTv.setText(data.getAdept1_name());
            mobile = data.getMobile();
            phoneTv.setText(data.getMobile());
            area = data.getArea();
            province_name = data.getProvince_name();
            city_name = data.getCity_name();
            area_name = data.getArea_name();
            address = data.getAddress();
            addressTv.setText(data.getAddress());
            // Held as a string because the service-radius screen also returns it as a string
            // extra.
            service_radius = String.valueOf(data.getService_radius());
            price = data.getPrice();
            priceEdit.setText(data.getPrice());
            service_time_start = data.getService_time_start();
            service_time_end = data.getService_time_end();
            week = data.getWeek();
            serviceTimeTv.setText(data.getService_time());
            head_image = data.getHead_image();
            Glide.with(this).load(data.getHead_image()).into(personalHeadIv);
            descEdit.setText(data.getDesc());

            // Both lists receive the same server URLs, so a delete before any re-pick removes the
            // same index from each. Example: 4 stored photos give imagePathList 5 entries (with
            // the add cell) and imageUrlList 4.
            imagePathList.addAll(data.getImage_url_arr());
            imageUrlList.addAll(data.getImage_url_arr());

            if (data.getImage_url_arr().size() < 9) {
                imagePathList.add("");
            }
            // A stored video URL is kept and resent unchanged unless a new video is uploaded or
            // the preview is deleted.
            video_url = data.getVideo_url();
            if (!data.getVideo_url().isEmpty()) {
                personalVideoPhotoRl.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getVideo_url()).into(personalVideoIv);
            }

            //服务图片
            setPhotoRvAdapter();
        } else {
            titleTv.setText("发布商务求职");

            // In create mode the phone comes from stored login data, not from the user-info
            // response. The auth row is shown unless is_auth is 1.
            user = SharedPreferencesHelp.getInstance(this).getUser();
            mobile = SharedPreferencesHelp.getInstance(this).getLoginData().getUser().getMobile();
            phoneTv.setText(mobile);
            if (user.getIs_auth() == 1) {
                authRl.setVisibility(View.GONE);
            } else {
                authRl.setVisibility(View.VISIBLE);
            }

            initTagRv();

            //服务图片
            imagePathList.add("");
            setPhotoRvAdapter();
            // Type 1 prefills name, sex and birthday from the server response.
            getUserInfo(1);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after IdentActivity, so the cached user
        // is refreshed and the auth row follows the latest is_auth.
        getUserInfo(0);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(int type) {
        addObserver(iBaseApi.userInfo(), new NetworkObserver<ApiResult<UserBean>>(false) {
            @Override
            public void onSuccess(ApiResult<UserBean> result) {
                // Type 0 caches the user and updates the auth row; any other type fills the form
                // instead.
                if (type == 0) {
                    SharedPreferencesHelp.getInstance(BusinessQiuzhiActivity.this).putUser(result.getData());
                    if (result.getData().getIs_auth() == 1) {
                        authRl.setVisibility(View.GONE);
                    } else {
                        authRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    initUser(result.getData());
                }
            }
        });
    }

    /**
     * Overwrites whatever name, sex and birthday the form holds. A sex other than 1 or 2 is stored
     * but leaves the label unchanged.
     */
    private void initUser(UserBean bean) {
        nameEdit.setText(bean.getUser_name());
        sex = bean.getSex();
        if (sex == 1) {
            sexTv.setText("男");
        } else if (sex == 2) {
            sexTv.setText("女");
        }
        birthday = bean.getBirthday();
        birthdayTv.setText(birthday);
    }

    /**
     * 设置服务照片adapter
     */
    private void setPhotoRvAdapter() {
        // The adapter is handed imagePathList itself, and later edits to that list are followed by
        // notifyDataSetChanged to redraw the grid.
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoRvAdapter = new ApplyPhotoRvAdapter(this, R.layout.item_grid_apply_photo, imagePathList);
        recyclerViewPhoto.setAdapter(photoRvAdapter);
        //选择照片
        photoRvAdapter.setOnSelectPhotoListener(new ApplyPhotoRvAdapter.OnSelectPhotoListener() {
            @Override
            public void select(int position) {
                //照片选择
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .canPreview(true)
                        .setSelected(imagePathList) //选填，已选中的图片集合
                        .setMaxSelectCount(9)
                        .start(BusinessQiuzhiActivity.this, 10015);
            }

            @Override
            public void delete(int position) {
                // Removes by adapter position, which is the same index as in imagePathList. Unchanged
                // server photos are dropped from the submitted URLs too, and the add cell comes back
                // below 9 photos.
                imagePathList.remove(position);
                if (isEdit && !isChangeServicePhoto) {
                    imageUrlList.remove(position);
                }
                // With 9 photos there is no add cell, so removing one brings it back. Below 9 the
                // cell already exists, so no second one is added.
                if (!imagePathList.contains("")) {
                    imagePathList.add("");
                }
                photoRvAdapter.notifyDataSetChanged();
            }
        });
    }

    //特性标签RecyclerView
    private void initTagRv() {
        List<String> list = new ArrayList<>();
        list.add("销售经理");
        list.add("沟通能力强");
        list.add("细心认真");
        list.add("销售经理");
        list.add("有责任心");
        list.add("有耐心");
        list.add("诚实可信");
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Checks stop at the first empty required value and show a toast. Only emptiness is
        // tested, so text such as height is sent as typed.
        name = nameEdit.getText().toString();
        if (name.isEmpty()) {
            showToast("请输入姓名");
            return;
        }

        // 0 is the initial value and means no sex was picked.
        if (sex == 0) {
            showToast("请选择性别");
            return;
        }

        nation = nationEdit.getText().toString();
        if (nation.isEmpty()) {
            showToast("请输入名族");
            return;
        }
        height = heightEdit.getText().toString();
        if (height.isEmpty()) {
            showToast("请输入身高");
            return;
        }
        weight = weightEdit.getText().toString();
        if (weight.isEmpty()) {
            showToast("请输入体重");
            return;
        }
        price = priceEdit.getText().toString();
        if (price.isEmpty()) {
            showToast("请输入价格");
            return;
        }
        if (adept_id.isEmpty()) {
            showToast("请选择主要擅长");
            return;
        }

        desc = descEdit.getText().toString();
        if (desc.isEmpty()) {
            showToast("请输入个人简介");
            return;
        }
        // Edit mode uploads only what changed, starting at the earliest changed step. The portrait
        // upload callback then continues into the photos or the video on its own.
        if (isEdit) {
            if (!head_image_path.isEmpty()) {
                //压缩个人形象照
                head_image = "";
                compressPhoto(new File(head_image_path), 0);
            } else if (isChangeServicePhoto) {
                //压缩服务照片
                photoPos = 0;
                imageUrlList.clear();
                compressPhoto(new File(imagePathList.get(photoPos)), 1);
            } else {
                if (!videoPath.isEmpty()) {
                    uploadVideo(new File(videoPath));
                } else {
                    toApply();
                }
            }
        } else {
            // Create mode needs a portrait and at least one real photo. Example: a list holding
            // only the add cell has size 1 and is rejected; one photo plus the add cell has size 2
            // and passes.
            if (head_image_path.isEmpty()) {
                showToast("请上传个人形象照");
                return;
            } else if (imagePathList.size() <= 1) {
                showToast("请上传服务照片");
                return;
            }
            //压缩个人形象照
            head_image = "";
            video_url = "";
            imageUrlList.clear();
            compressPhoto(new File(head_image_path), 0);
        }
    }

    /**
     * 压缩照片
     */
    private void compressPhoto(File imgFile, int type) {
        // Files under 100 KB are left as they are, and compressed output goes to the directory
        // from getPath. The type passes through unchanged so that uploadImage knows which step
        // finished: 0 is the portrait, 1 a service photo.
        Luban.with(this)
                .load(imgFile)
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
                        // 压缩开始前调用，启动 loading UI
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，上传压缩后的图片文件
                        uploadImage(file, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        hideLoading();
                    }
                }).launch();
    }

    private void uploadImage(File file, int type) {
        // Sends the file as a single multipart form part named "image".
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        addObserver(iBaseApi.uploadImage(requestBody), new NetworkObserver<ApiResult<UploadImageData>>(false) {
            @Override
            public void onSuccess(ApiResult<UploadImageData> result) {
                hideLoading();
                if (type == 0) {
                    // After the portrait, the next step depends on mode. Edit mode goes to the
                    // photos only when they were re-picked, and otherwise to the video or straight
                    // to posting; create mode always starts the photo chain at index 0.
                    head_image = result.getData().getPath();

                    if (isEdit) {
                        if (isChangeServicePhoto) {
                            if (imagePathList.size() > 0) {
                                photoPos = 0;
                                // Cleared again here because this path bypasses the clearing
                                // branch in confirm, which runs only when no new portrait was
                                // chosen.
                                imageUrlList.clear();
                                compressPhoto(new File(imagePathList.get(photoPos)), 1);
                            } else if (!videoPath.isEmpty()) {
                                uploadVideo(new File(videoPath));
                            } else {
                                toApply();
                            }
                        } else {
                            if (!videoPath.isEmpty()) {
                                uploadVideo(new File(videoPath));
                            } else {
                                toApply();
                            }
                        }
                    } else {
                        // For create mode, imageUrlList was already cleared in confirm before the
                        // portrait upload began.
                        if (imagePathList.size() > 0) {
                            photoPos = 0;
                            compressPhoto(new File(imagePathList.get(photoPos)), 1);
                        } else {
                            toApply();
                        }
                    }
                } else {
                    // Below 9 photos the list ends with the placeholder, so the last real index
                    // is size-2. Example: 3 photos + "" gives size 4, and indices 0, 1, 2 are
                    // uploaded, stopping when photoPos reaches 2; 8 photos + "" gives size 9.
                    imageUrlList.add(result.getData().getPath());
                    if (imagePathList.get(imagePathList.size() - 1).isEmpty()) {
                        if (photoPos < imagePathList.size() - 2) {
                            photoPos++;
                            compressPhoto(new File(imagePathList.get(photoPos)), 1);
                        } else {
                            showToast("图片上传成功");
                            if (!videoPath.isEmpty()) {
                                uploadVideo(new File(videoPath));
                            } else {
                                toApply();
                            }
                        }
                    } else if (imagePathList.size() == 9 && photoPos < imagePathList.size() - 1) {
                        photoPos++;
                        compressPhoto(new File(imagePathList.get(photoPos)), 1);
                    } else {
                        showToast("图片上传成功");
                        if (!videoPath.isEmpty()) {
                            uploadVideo(new File(videoPath));
                        } else {
                            toApply();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The chain stops here. URLs already appended stay in imageUrlList until confirm
                // clears them on a later submit.
                super.onError(e);
                hideLoading();
            }
        });
    }

    /**
     * Luban 图片压缩地址
     */
    private String getPath() {
        // Uses the app's own external files directory plus a fixed subfolder, creating it on first
        // use so the compressor has somewhere to write.
        String path = getExternalFilesDir(null).toString() + "/juxianapp/image/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 上传视频
     */
    private void uploadVideo(File file) {
        // The video goes as a form part named "file", unlike the "image" part used for photos.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        addObserver(iBaseApi.uploadVideo(requestBody), new NetworkObserver<ApiResult<UploadImageData>>() {
            @Override
            public void onSuccess(ApiResult<UploadImageData> result) {
                // The video is always the last upload step, so success leads straight to posting.
                showToast("视频上传成功");
                video_url = result.getData().getPath();
                toApply();
            }
        });
    }

    /**
     * 商务求职申请
     */
    private void toApply() {
        // Joins the server paths with commas. Example: ["a.jpg","b.jpg"] gives "a.jpg,b.jpg"; an
        // empty list gives "".
        image_url = "";
        for (int i = 0; i < imageUrlList.size(); i++) {
            if (image_url.isEmpty()) {
                image_url = imageUrlList.get(i);
            } else {
                image_url = image_url + "," + imageUrlList.get(i);
            }
        }

        JsonObject object = new JsonObject();
        object.addProperty("user_name", name);
        object.addProperty("sex", sex);
        object.addProperty("birthday", birthday);
        object.addProperty("adept_id", adept_id);
        object.addProperty("adept_name", adept_name);
        object.addProperty("adept1_name", adept1_name);
        object.addProperty("mobile", mobile);
        // Coordinates, plus the province, city and area codes and names, come from Constant, not
        // from the area fields loaded from the listing in initData.
        object.addProperty("latitude", Constant.latitude);
        object.addProperty("longitude", Constant.longitude);
        object.addProperty("price", price);
        object.addProperty("province", Constant.provinceCode);
        object.addProperty("city", Constant.cityCode);
        object.addProperty("area", Constant.areaCode);
        object.addProperty("address", address);
        object.addProperty("service_time_start", service_time_start);
        object.addProperty("service_time_end", service_time_end);
        object.addProperty("desc", desc);
        object.addProperty("head_image", head_image);
        object.addProperty("image_url", image_url);
        object.addProperty("video_url", video_url);
        object.addProperty("service_radius", service_radius);
        object.addProperty("week", week);
        object.addProperty("province_name", Constant.province_name);
        object.addProperty("city_name", Constant.city_name);
        object.addProperty("area_name", Constant.area_name);
        object.addProperty("nation", nation);
        object.addProperty("height", height);
        object.addProperty("weight", weight);
        object.addProperty("education", education);
        // Only an edited listing carries its id.
        if (isEdit) {
            object.addProperty("id", id);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(object));
        // On success the result screen opens with type 1, and this activity is not finished, so it
        // stays in the back stack.
        addObserver(iBaseApi.applyService(requestBody), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("发布成功");
                Intent intent = new Intent(BusinessQiuzhiActivity.this, PaySuccessActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_main_shanchang, R.id.tv_ciyao_shanchang, R.id.tv_service_radius,
            R.id.tv_service_time, R.id.iv_personal_head, R.id.tv_sex, R.id.iv_delete_video,
            R.id.rl_personal_video, R.id.tv_birthday, R.id.rl_auth, R.id.tv_education})
    public void select(View view) {
        KeyBoardUtil.hideKeyBoard(this);
        switch (view.getId()) {
            //主要擅长
            case R.id.tv_main_shanchang: {
                Intent intent = new Intent(this, MainShanChangActivity.class);
                startActivityForResult(intent, 10010);
                break;
            }
            //次要擅长
            case R.id.tv_ciyao_shanchang: {
                Intent intent = new Intent(this, CiyaoShanChangActivity.class);
                startActivityForResult(intent, 10011);
                break;
            }

            //服务半径
            case R.id.tv_service_radius: {
                Intent intent = new Intent(this, ServiceRadiusActivity.class);
                startActivityForResult(intent, 10012);
                break;
            }
            //服务时间
            case R.id.tv_service_time: {
                Intent intent = new Intent(this, ServiceTimeActivity.class);
                startActivityForResult(intent, 10013);
                break;
            }

            //个人形象照片
            case R.id.iv_personal_head: {
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .start(this, 10014);
                break;
            }

            //性别选择
            case R.id.tv_sex: {
                showSexPickerView();
                break;
            }
            //选择视频
            case R.id.rl_personal_video: {
                requestManagerPermission();
                break;
            }
            //删除视频
            case R.id.iv_delete_video: {
                // Clearing both the local path and the server URL means toApply sends an empty
                // video_url. Hiding the preview also lets the video picker open again.
                videoPath = "";
                video_url = "";
                personalVideoPhotoRl.setVisibility(View.GONE);
                break;
            }

            //出生年月日
            case R.id.tv_birthday: {
                if (timePickerView != null) {
                    timePickerView.show();
                }
                break;
            }
            // Opens identity verification; on return, onResume refreshes the auth row.
            case R.id.rl_auth: {
                startActivity(new Intent(this, IdentActivity.class));
                break;
            }
            //学历
            case R.id.tv_education:
                getEducation(true);
                break;
            default:
                break;
        }
    }

    /**
     * needShow selects the picker (true) or a silent id-to-name lookup (false). It is also passed to
     * the observer's constructor.
     */
    private void getEducation(boolean needShow) {
        addObserver(iBaseApi.education2(), new NetworkObserver<ApiResult<List<IdNameBean>>>(needShow) {
            @Override
            public void onSuccess(ApiResult<List<IdNameBean>> result) {
                if (needShow) {
                    showEducationPickerView(result.getData());
                } else {
                    setEducationTv(result.getData());
                }
            }
        });
    }

    /**
     * A linear search by id. With no match the label keeps its text, and if ids repeat, the last
     * match wins.
     */
    private void setEducationTv(List<IdNameBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (education == data.get(i).getId()) {
                educationTv.setText(data.get(i).getName());
            }
        }
    }

    private void showEducationPickerView(List<IdNameBean> data) {
        List<String> list = new ArrayList<>();
        // Names are added in data order, so the picker index options1 points to the same entry in
        // both list and data. Example: picking the third row sets education to
        // data.get(2).getId().
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getName());
        }

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {//条件选择器
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                education = data.get(options1).getId();
                educationTv.setText(list.get(options1));
            }
        }).setSubmitColor(getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_9))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white)).build();
        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored for every request code. resultCode is never
        // checked, so any result that carries an Intent is applied.
        if (data == null)
            return;
        //主要擅长
        if (requestCode == 10010) {
            adept_id = data.getStringExtra("adept_id");
            adept_name = data.getStringExtra("adept_name");
            mainShanChangTv.setText(adept_name);
        } else if (requestCode == 10011) { //次要擅长
            adept1_name = data.getStringExtra("adept1_name");
            ciyaoShanChangTv.setText(adept1_name);
        } else if (requestCode == 10012) { //服务半径
            address = data.getStringExtra("address");
            service_radius = data.getStringExtra("service_radius");
            addressTv.setText(address);
        } else if (requestCode == 10013) { //服务时间
            service_time_start = data.getStringExtra("service_time_start");
            service_time_end = data.getStringExtra("service_time_end");
            week = data.getStringExtra("week");
            String weekTxt = data.getStringExtra("weekTxt");
            // Builds the label from the returned parts. Example: weekTxt "W", start "09:00" and
            // end "18:00" show "W 09:00-18:00".
            serviceTimeTv.setText(weekTxt + " " + service_time_start + "-" + service_time_end);
        } else if (requestCode == 10014) {
            //个人形象照片
            List<String> photoList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            //结果处理
            head_image_path = photoList.get(0);
            // Only the first selected path is kept; the portrait is previewed now and uploaded on
            // submit.
            Glide.with(this).load(head_image_path).into(personalHeadIv);
        } else if (requestCode == 10015) {
            //照片选择结果处理
            ArrayList<String> selectList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // The selection replaces the list, and below 9 photos the add cell is appended again,
            // keeping the rule that the upload code relies on.
            imagePathList.clear();
            imagePathList.addAll(selectList);
            if (imagePathList.size() < 9) {
                imagePathList.add("");
            }
            photoRvAdapter.notifyDataSetChanged();
            //编辑
            if (isEdit) {
                // Create mode needs no flag because confirm always uploads every photo there.
                isChangeServicePhoto = true;
            }
        } else if (requestCode == 10016) { //视频选择
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            //生成视频缩略图
            videoPath = FileUtil.getPath(this, uri);

            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            // The thumbnail bitmap is written to a file named by the current time in milliseconds,
            // then loaded from that file for the preview.
            String imgPath = SDCardTools.saveBitmapToSDCard(bitmap, System.currentTimeMillis() + "");
            Glide.with(this).load(imgPath).into(personalVideoIv);

            personalVideoPhotoRl.setVisibility(View.VISIBLE);
        } else if (requestCode == 10018) {
            // On Build.VERSION_CODES.R and above, returning from the settings screen without
            // all-files access asks again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    requestManagerPermission();
                }
            }
        }
    }

    /**
     * 权限请求
     */
    private void requestManagerPermission() {
        // On Build.VERSION_CODES.R and above, the video is picked only once all-files access is
        // granted; otherwise this package's settings page opens with request 10018. Below that
        // level the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //R 以上
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 10018);
            } else {
                // Because of this visibility check, a second video cannot be chosen while one is
                // shown; it must be deleted first.
                if (personalVideoPhotoRl.getVisibility() == View.GONE) {
                    //视频选择
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 10016);
                }
            }
        } else {
            if (personalVideoPhotoRl.getVisibility() == View.GONE) {
                //视频选择
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 10016);
            }
        }
    }

    //性别选择
    private void showSexPickerView() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {//条件选择器
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picker index 0 gives 1 (男) and index 1 gives 2 (女), matching the values that
                // initData and initUser read.
                sex = options1 + 1;
                sexTv.setText(list.get(options1));
            }
        }).setSubmitColor(getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_9))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white)).build();
        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }

    /**
     * 初始化日期选择器
     */
    private void initTimePickerView() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // The range runs from 1 January 1950 to today; months are zero-based, so 0 is January.
        startDate.set(1950, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // Setting the current year, month and day keeps the end of the range at today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Produces text such as "1990-05-03", which is also the value sent as birthday.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                birthday = dateFormat.format(date);
                birthdayTv.setText(birthday);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_9))//取消按钮文字颜色
                .setLabel("", "", "", "", "", "")
                .build();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
