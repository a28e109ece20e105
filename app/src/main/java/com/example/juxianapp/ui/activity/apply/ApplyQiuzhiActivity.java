/*
 * Shows a form for a personal work listing (name, sex, birthday, work experience, education,
 * salary, location, phone, description and photos) and posts it as JSON to either a publish or an
 * edit endpoint. initView binds the views and gets the API. initData then fills the form in one of
 * two ways: from a serialized "data" extra (edit mode), or from the location in Constant plus an
 * asynchronous user-info request (new listing). After that it builds the birthday picker. Row
 * clicks open option pickers or child activities whose results come back through onActivityResult
 * under request codes 10011–10013. Confirm validates the fields, and toApply sends them; on
 * success it opens PaySuccessActivity with type 3 and closes the form.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.IdNameBean;
import com.example.juxianapp.network.bean.QiuzhiDetailsData;
import com.example.juxianapp.network.bean.UserBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.CityActivity;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.activity.WebActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every field below is shared between the click handlers, the picker callbacks and
 * onActivityResult, and toApply reads them only at submit time.
 */
public class ApplyQiuzhiActivity extends BaseActivity {

    @BindView(R.id.iv_check)
    ImageView checkIv;
    @BindView(R.id.tv_birthday)
    TextView birthdayTv;
    @BindView(R.id.edit_name)
    EditText nameEdit;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.tv_education)
    TextView educationTv;
    @BindView(R.id.tv_work_experience)
    TextView workExperienceTv;
    @BindView(R.id.edit_phone)
    EditText phoneEdit;
    @BindView(R.id.edit_price)
    EditText priceEdit;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.tv_desc)
    TextView workDescTv;
    @BindView(R.id.tv_photo)
    TextView photoTv;
    @BindView(R.id.tv_title)
    TextView titleTv;

    private IBaseApi iBaseApi;
    private TimePickerView timePickerView;
    /**
     * Sent exactly as stored. Picker selections are formatted "yyyy-MM-dd", edit mode stores the
     * TimeUtils.timeToDay result, and the user-info path stores the server value unchanged.
     */
    private String birthday = "";
    private String workDesc = "";
    /**
     * sex is 1 or 2 (picker index + 1), and 0 means not chosen, which blocks submission.
     * workExperience and education hold ids from the server option lists, and only workExperience
     * is checked against 0.
     */
    private int sex,workExperience,education;
    private String image_url="";
    private String name="",price="",phone="";
    private String province_name;
    private String city_name;
    private String area_name;
    /**
     * Area code kept as a string: either Constant.areaCode or the int returned by CityActivity
     * turned into text, so a missing extra becomes "0".
     */
    private String area;
    /**
     * Set only in edit mode and added to the request only when isEdit is true.
     */
    private Integer id;
    private boolean isEdit;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // A non-null "data" extra switches the screen into edit mode, and every field is prefilled
        // from it.
        QiuzhiDetailsData detailsData = (QiuzhiDetailsData) getIntent().getSerializableExtra("data");
        if (detailsData!=null){
            isEdit = true;
            // A "type" extra of 1 shows the résumé title; any other value, including a missing
            // extra (default 0), shows the listing title.
            int type = getIntent().getIntExtra("type",0);
            if (type==1){
                titleTv.setText("编辑简历");
            }else{
                titleTv.setText("编辑求职");
            }
            id = detailsData.getId();
            nameEdit.setText(detailsData.getUser_name());
            birthday = TimeUtils.timeToDay(detailsData.getBirthday());
            birthdayTv.setText(birthday);
            sex = detailsData.getSex();
            // Any value other than 1, including 0, gets the female label, but the stored sex value
            // is kept unchanged.
            if (sex==1){
                sexTv.setText("男");
            }else{
                sexTv.setText("女");
            }
            workExperience = detailsData.getWork_experience();
            // Passing false fetches the option list without opening a picker, only to turn the
            // stored id into its display label.
            getWorkExperience(false);
            // The details object holds education as a string; a non-numeric value makes parseInt
            // throw NumberFormatException.
            education = Integer.parseInt(detailsData.getEducation());
            getEducation(false);
            price = detailsData.getSalary();
            priceEdit.setText(detailsData.getSalary());
            area = detailsData.getArea();

            province_name = detailsData.getProvince_name();
            city_name = detailsData.getCity_name();
            area_name = detailsData.getArea_name();
            addressTv.setText(detailsData.getAddress());
            phone = detailsData.getContact_phone();
            phoneEdit.setText(detailsData.getContact_phone());
            workDesc = detailsData.getDesc();
            workDescTv.setText(detailsData.getDesc());
            image_url = detailsData.getImage_url();
            // The count comes from the array size, while image_url is kept as a single string and
            // sent back unchanged unless new photos are picked.
            int n = detailsData.getImage_url_arr().size();
            photoTv.setText("已上传"+n+"张照片，点击重新选择");

        }else{
            // New listing: location defaults to the values in Constant, and name, sex and birthday
            // arrive later from getUserInfo.
            titleTv.setText("发布求职");
            province_name = Constant.province_name;
            city_name = Constant.city_name;
            area_name = Constant.area_name;
            area = Constant.areaCode;
            addressTv.setText(Constant.province_name + Constant.city_name + Constant.area_name);
            getUserInfo();
        }
        // Built after either branch. Until it exists, the birthday row's null check makes clicks
        // do nothing.
        initTimePickerView();
    }

    //获取用户信息
    private void getUserInfo() {
        addObserver(iBaseApi.userInfo(), new NetworkObserver<ApiResult<UserBean>>() {
            @Override
            public void onSuccess(ApiResult<UserBean> apiResult) {
                initUser(apiResult.getData());
            }
        });
    }

    /**
     * Overwrites name, sex and birthday whenever the response arrives, even if the user has
     * already edited them.
     */
    private void initUser(UserBean data){
        nameEdit.setText(data.getUser_name());
        sex = data.getSex();
        if (sex==1){
            sexTv.setText("男");
        }else {
            sexTv.setText("女");
        }
        // Unlike edit mode, the server birthday is not passed through TimeUtils.timeToDay.
        birthday = data.getBirthday();
        birthdayTv.setText(birthday);
    }

    @OnClick({R.id.rl_sex, R.id.rl_education, R.id.rl_work_experience, R.id.rl_desc, R.id.rl_photo,
            R.id.rl_address, R.id.tv_apply_xieyi, R.id.rl_birthday, R.id.tv_confirm, R.id.iv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            // The toggled selected state is the only record of agreement, and the confirm branch
            // reads it as its final check.
            case R.id.iv_check://同意协议
                if (checkIv.isSelected()) {
                    checkIv.setSelected(false);
                } else {
                    checkIv.setSelected(true);
                }
                break;
            case R.id.tv_apply_xieyi://发布须知
                Intent xieyiIntent = new Intent(this, WebActivity.class);
                xieyiIntent.putExtra("title", "发布须知");
                xieyiIntent.putExtra("url", Constant.APPLY_XIEYI);
                startActivity(xieyiIntent);
                break;
            case R.id.rl_address://工作地点
                Intent intent = new Intent(this, CityActivity.class);
                // The same code is passed as an extra and as the request code; onActivityResult
                // matches it to apply province, city and area.
                intent.putExtra("requestCode", 10011);
                startActivityForResult(intent, 10011);
                break;
            case R.id.rl_sex:
                showSexPickerView();
                break;
            case R.id.rl_education:
                getEducation(true);
                break;
            case R.id.rl_work_experience:
                getWorkExperience(true);
                break;
            case R.id.rl_desc://工作描述
                // The current description is passed along so the editor opens with it, and the
                // result returns under 10012.
                Intent descIntent = new Intent(this, WorkDescActivity.class);
                descIntent.putExtra("desc", workDesc);
                startActivityForResult(descIntent, 10012);
                break;
            case R.id.rl_photo://上传图片
                Intent photoIntent = new Intent(this, ApplyPhotoActivity.class);
                startActivityForResult(photoIntent, 10013);
                break;
            case R.id.rl_birthday:
                if (timePickerView != null) {
                    timePickerView.show();
                }
                break;
            // Checks run in order and the first failure shows a toast and stops. Birthday,
            // education and photos are not checked, and whitespace-only text passes isEmpty.
            case R.id.tv_confirm://确认发布
                name = nameEdit.getText().toString();
                if (name.isEmpty()) {
                    showToast("请输入真实姓名");
                    return;
                }
                if (sex == 0) {
                    showToast("请选择性别");
                    return;
                }
                if (workExperience == 0) {
                    showToast("请选择工作经验");
                    return;
                }
                price = priceEdit.getText().toString();
                if (price.isEmpty()){
                    showToast("请输入薪资");
                    return;
                }
                phone = phoneEdit.getText().toString();
                if (phone.isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (workDesc.isEmpty()) {
                    showToast("请填写职位描述");
                    return;
                }
                // Agreement is checked last, so field errors are shown before the agreement
                // reminder.
                if (checkIv.isSelected()) {
                    toApply();
                } else {
                    showToast("请阅读并同意发布须知");
                }
                break;
        }
    }

    private void toApply() {
        // Property names here are the request keys, and values come straight from the fields
        // without further conversion.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_name",name);
        jsonObject.addProperty("sex",sex);
        jsonObject.addProperty("birthday",birthday);
        jsonObject.addProperty("work_experience",workExperience);
        jsonObject.addProperty("education",education);
        jsonObject.addProperty("salary",price);
        jsonObject.addProperty("area",area);
        jsonObject.addProperty("province_name",province_name);
        jsonObject.addProperty("city_name",city_name);
        jsonObject.addProperty("area_name",area_name);
        jsonObject.addProperty("desc",workDesc);
        jsonObject.addProperty("contact_phone",phone);
        jsonObject.addProperty("image_url",image_url);
        // Only edits carry the id, which picks the record to update; the publish request has no
        // id.
        if (isEdit){
            jsonObject.addProperty("id",id);
            editWork(jsonObject);
        }else{
            applyWork(jsonObject);
        }
    }

    //编辑
    private void editWork(JsonObject jsonObject) {
        // The JsonObject is serialized with Gson and sent as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.editQiuzhi(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("编辑成功");
                // Both success paths open the same screen with type 3 and finish, so Back does not
                // return to the submitted form.
                Intent success = new Intent(ApplyQiuzhiActivity.this, PaySuccessActivity.class);
                success.putExtra("type",3);
                startActivity(success);
                finish();
            }
        });
    }

    //发布
    private void applyWork(JsonObject jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.publishQiuzhi(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("发布成功");
                Intent success = new Intent(ApplyQiuzhiActivity.this, PaySuccessActivity.class);
                success.putExtra("type",3);
                startActivity(success);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that closes without a result Intent changes nothing. resultCode is not checked,
        // so any returned Intent is applied.
        if (data == null) {
            return;
        }
        if (requestCode == 10011) {//地点
            province_name = data.getStringExtra("province");
            city_name = data.getStringExtra("city");
            area_name = data.getStringExtra("area");
            // A missing areaCode extra defaults to 0, which is stored as the text "0".
            int areaCode = data.getIntExtra("areaCode", 0);
            area = areaCode + "";
            addressTv.setText(province_name + city_name + area_name);
        } else if (requestCode == 10012) {//工作描述
            workDesc = data.getStringExtra("desc");
            workDescTv.setText(workDesc);
        } else if (requestCode == 10013) {//图片
            image_url = data.getStringExtra("image_url");
            // The photo count is read as a string extra, so a missing extra makes the label show
            // "null".
            String number = data.getStringExtra("photo_num");
            photoTv.setText("已上传" + number + "张照片，点击重新选择");
        }
    }

    //工作经验
    private void getWorkExperience(boolean needShow) {
        // needShow also goes to the observer's constructor, and the callback uses it to choose
        // between opening the picker and only setting the label.
        addObserver(iBaseApi.workExperience2(), new NetworkObserver<ApiResult<List<IdNameBean>>>(needShow) {
            @Override
            public void onSuccess(ApiResult<List<IdNameBean>> result) {
                if (needShow) {
                    showExperiencePickerView(result.getData());
                } else {
                    setExperienceTv(result.getData());
                }
            }
        });
    }

    private void setExperienceTv(List<IdNameBean> data) {
        // Linear search with no break, so if ids repeat the last match sets the label. If nothing
        // matches, the label stays as it was.
        for (int i = 0; i < data.size(); i++) {
            if (workExperience == data.get(i).getId()) {
                workExperienceTv.setText(data.get(i).getName());
            }
        }
    }

    //选择经验弹窗
    private void showExperiencePickerView(List<IdNameBean> data) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getName());
        }
        // The list is built in the same order as data, so options1 indexes both: the id comes from
        // data and the label from list.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                workExperience = data.get(options1).getId();
                workExperienceTv.setText(list.get(options1));
            }
        }).setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    //学历
    private void getEducation(boolean needShow) {
        // Same two-mode fetch as work experience, but for the education option list and field.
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

    private void setEducationTv(List<IdNameBean> data) {
        for (int i = 0; i < data.size(); i++) {
            // Same rule as the experience lookup: the last matching id wins, and with no match the
            // label is unchanged.
            if (education == data.get(i).getId()) {
                educationTv.setText(data.get(i).getName());
            }
        }
    }

    //学历弹窗
    private void showEducationPickerView(List<IdNameBean> data) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the server id of the chosen entry, which is what toApply sends as
                // "education".
                education = data.get(options1).getId();
                educationTv.setText(list.get(options1));
            }
        }).setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    //选择性别
    private void showSexPickerView() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 maps to 1 (男) and index 1 maps to 2 (女), which matches the sex==1 checks
                // elsewhere.
                sex = options1 + 1;
                sexTv.setText(list.get(options1));
            }
        }).setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    //生日选择
    private void initTimePickerView() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1950, 0, 1) is 1 January 1950, the earliest
        // selectable birthday.
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Resets the end to today's year, month and day, so future dates cannot be picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                birthday = format.format(date);
                birthdayTv.setText(birthday);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .setLabel("", "", "", "", "", "")
                .build();
    }

    /**
     * Back button: closes the form and discards any unsent input.
     */
    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_qiuzhi;
    }
}
