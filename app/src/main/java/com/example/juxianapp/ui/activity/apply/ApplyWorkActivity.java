/*
 * Runs one form screen that either publishes a new job posting or edits an existing one, chosen by
 * the "isEdit" extra. A new posting starts from the location cached in Constant, while an edit
 * fills every control from the server by id. Pickers and child screens write their picks into
 * plain fields, and the confirm button checks those fields in a fixed order before toApply sends
 * them as JSON. An edit just saves and closes. A new posting creates an order, asks for a pay way,
 * fetches pay data and runs the matching payment, then opens PaySuccessActivity. A static field
 * exposes the live instance, and wxPaySuccess is the public way to end a WeChat payment.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.example.juxianapp.network.bean.CreateOrderData;
import com.example.juxianapp.network.bean.IdNameBean;
import com.example.juxianapp.network.bean.PayData;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.network.bean.WorkEditData;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.activity.SelectAddressActivity;
import com.example.juxianapp.ui.activity.WebActivity;
import com.example.juxianapp.utils.Constant;
import com.example.juxianapp.utils.TimeUtils;
import com.example.juxianapp.utils.alipay.Alipay;
import com.example.juxianapp.utils.alipay.PayResult;
import com.example.juxianapp.utils.wxpay.WxPay;
import com.example.juxianapp.utils.wxpay.WxPayData;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Form state lives in the fields below: pickers, child screens and initWorkInfo write them, and
 * toApply reads them all at once when the form is sent.
 */
public class ApplyWorkActivity extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.edit_address)
    EditText addressEdit;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.edit_link_phone)
    EditText linkPhoneEdit;
    @BindView(R.id.edit_link_name)
    EditText linkNameEdit;
    @BindView(R.id.edit_num)
    EditText numEdit;
    @BindView(R.id.edit_price)
    EditText priceEdit;
    @BindView(R.id.tv_photo)
    TextView photoTv;
    @BindView(R.id.tv_end_time)
    TextView endTimeTv;
    @BindView(R.id.tv_start_time)
    TextView startTimeTv;
    @BindView(R.id.tv_remark)
    TextView remarkTv;
    @BindView(R.id.tv_work_type)
    TextView workTypeTv;
    @BindView(R.id.tv_work_desc)
    TextView workDescTv;
    @BindView(R.id.edit_title)
    EditText titleEdit;
    @BindView(R.id.tv_education)
    TextView educationTv;
    @BindView(R.id.tv_work_experience)
    TextView workExperienceTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;
    /**
     * -1 marks "not chosen" because the sex picker stores its row index, so 0 ("不限") is a real
     * choice and must differ from unset.
     */
    private int sex = -1;
    /**
     * 0 counts as "no position chosen" in the confirm checks; a value comes from ScanActivity's
     * result or from the edit data.
     */
    private int workType;
    /**
     * remark and workDesc start empty so their isEmpty checks on confirm can run before the user
     * has opened those screens.
     */
    private String remark = "";
    private String workDesc = "";
    /**
     * All uploaded photos travel as this one string, which stays empty when no photo screen has
     * returned.
     */
    private String image_url = "";
    /**
     * Both times hold the formatted picker text and are sent empty if the user never picks one.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The address group is always replaced together, from Constant, the edit data or
     * SelectAddressActivity, and toApply sends every member of it.
     */
    private String address = "";
    private double latitude = 0;
    private double longitude = 0;
    private String province = "";
    private String city = "";
    private String area = "";
    private String province_name = "";
    private String city_name = "";
    private String area_name = "";
    /**
     * Extra address detail typed by the user, read only on confirm and appended to address when
     * sending.
     */
    private String addressDetails = "";
    /**
     * These copies of the edit boxes are refreshed only when confirm is pressed.
     */
    private String linkName;
    private String linkPhone;
    private String price;
    private String num;
    private String title;
    /**
     * Both pickers are built once in initData and only shown on click.
     */
    private TimePickerView timePickerView;
    private TimePickerView endTimePickerView;
    /**
     * Server ids from the education and experience lists; they stay 0 until picked and confirm
     * does not check them.
     */
    private int education;
    private int workExperience;
    private IBaseApi iBaseApi;
    /**
     * Code of the pay way picked in the dialog; getPayData branches on it.
     */
    private String payCode = "";
    private BottomSheetDialog bottomSheetDialog;

    //标记修改职位信息
    private boolean isEdit;
    /**
     * Posting id, read only in edit mode and sent with the edit request.
     */
    private int id;

    /**
     * Set in initData and cleared in onDestroy, but only while it still points at that same
     * instance.
     */
    public static ApplyWorkActivity applyWorkActivity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_work;
    }

    @Override
    protected void initView() {
        // Views must be bound before initData touches them, and iBaseApi must exist before
        // getWorkInfo or any picker request uses it.
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        applyWorkActivity = this;
        // Edit mode loads the stored posting; otherwise the form starts from the current location
        // in Constant.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            // A missing id falls back to 0, which would then be requested and sent as is.
            id = getIntent().getIntExtra("id", 0);
            getWorkInfo();
        } else {
            // Only the address line is shown here; the codes and names stay hidden until they are
            // sent.
            address = Constant.address;
            latitude = Constant.latitude;
            longitude = Constant.longitude;
            province = Constant.city;
            city = Constant.cityCode;
            area = Constant.areaCode;
            province_name = Constant.province_name;
            city_name = Constant.city_name;
            area_name = Constant.area_name;
            addressTv.setText(address);
        }
        // The time pickers are built in both modes, so both start and end can always be changed.
        initTimePickerView();
        initEndTimePickerView();

    }

    /**
     * The request is asynchronous: until it returns, the form keeps its defaults, and a confirm
     * pressed meanwhile sees them.
     */
    private void getWorkInfo() {
        addObserver(iBaseApi.myWorkInfo(id), new NetworkObserver<ApiResult<WorkEditData>>() {
            @Override
            public void onSuccess(ApiResult<WorkEditData> result) {
                initWorkInfo(result.getData());
            }
        });
    }

    /**
     * Each server value is copied into both its state field and its view, so a submit that leaves
     * a control untouched sends the stored value back unchanged.
     */
    private void initWorkInfo(WorkEditData data) {
        title = data.getTitle();
        titleEdit.setText(data.getTitle());
        workType = data.getWork_type();
        workTypeTv.setText(data.getWork_type_name());
        sex = data.getSex();
        sexTv.setText(data.getSexName());
        workExperience = data.getWork_experience();
        workExperienceTv.setText(data.getWorkExperienceName());
        education = data.getEducation();
        educationTv.setText(data.getEducationName());
        price = data.getSalary();
        priceEdit.setText(data.getSalary());
        // The integer people count becomes text, for example 5 becomes "5", matching what the edit
        // box yields on confirm.
        num = data.getPeople_num() + "";
        numEdit.setText(data.getPeople_num() + "");
        addressTv.setText(data.getFull_address());
        address = data.getAddress();
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        province = data.getProvince();
        city = data.getCity();
        area = data.getArea();
        province_name = data.getProvince_name();
        city_name = data.getCity_name();
        area_name = data.getArea_name();
        workDesc = data.getWork_desc();
        workDescTv.setText(data.getWork_desc());
        remark = data.getRemark();
        remarkTv.setText(data.getRemark());
        // The stored end time goes through TimeUtils.timeToDay, and that converted text is what
        // gets sent back unless the end picker replaces it.
        endTime = TimeUtils.timeToDay(data.getEnd_time());
        endTimeTv.setText(endTime);
        linkName = data.getUser_name();
        linkNameEdit.setText(data.getUser_name());
        linkPhone = data.getContact_phone();
        linkPhoneEdit.setText(data.getContact_phone());
        image_url = data.getImage_url();
        // The label is only set when the array has entries; for example three URLs give
        // "已上传3张照片，点击重新选择". image_url is kept even when the array is empty.
        if (data.getImage_url_arr().size() > 0) {
            photoTv.setText("已上传" + data.getImage_url_arr().size() + "张照片，点击重新选择");
        }
    }

    /**
     * One handler serves every clickable row: each id opens a picker, a child screen or the web
     * page, or submits the form.
     */
    @OnClick({R.id.tv_confirm, R.id.rl_work, R.id.rl_fuli, R.id.rl_work_desc, R.id.rl_photo, R.id.rl_sex, R.id.rl_education, R.id.rl_work_experience, R.id.iv_check, R.id.rl_start_time, R.id.rl_end_time, R.id.tv_apply_xieyi, R.id.iv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in this order and stop at the first failure with its toast, so the user
            // sees one message at a time. Photos, times, education, experience and address are not
            // required here.
            case R.id.tv_confirm://发布招聘
                // The edit boxes are read only at this point, so typing alone never updates the
                // state fields.
                title = titleEdit.getText().toString();
                if (title.isEmpty()) {
                    showToast("请输入招聘标题");
                    return;
                }
                if (workType == 0) {
                    showToast("请选择招聘职位");
                    return;
                }
                if (sex == -1) {
                    showToast("请选择性别");
                    return;
                }
                price = priceEdit.getText().toString();
                if (price.isEmpty()) {
                    showToast("请输入薪资");
                    return;
                }
                num = numEdit.getText().toString();
                if (num.isEmpty()) {
                    showToast("请输入用工数量");
                    return;
                }
                if (remark.isEmpty()) {
                    showToast("请选择福利待遇");
                    return;
                }
                linkName = linkNameEdit.getText().toString();
                if (linkName.isEmpty()) {
                    showToast("请输入联系人");
                    return;
                }
                linkPhone = linkPhoneEdit.getText().toString();
                if (linkPhone.isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (workDesc.isEmpty()) {
                    showToast("请填写职位描述");
                    return;
                }
                // The detail line is optional and may be empty.
                addressDetails = addressEdit.getText().toString();
                // The agreement check comes last, so every other field must pass before its toast
                // can appear.
                if (checkIv.isSelected()){
                    toApply();
                }else {
                    showToast("请阅读并同意发布须知");
                }

                break;
            case R.id.rl_work://选择职位

                // Each request code used here (10010–10013, 10020) has a matching branch in
                // onActivityResult, and both sides must change together.
                Intent workIntent = new Intent(this, ScanActivity.class);
                workIntent.putExtra("type", 1);
                startActivityForResult(workIntent, 10010);
                break;
            case R.id.rl_fuli://选择福利待遇

                Intent fuliIntent = new Intent(this, FuLiActivity.class);
                startActivityForResult(fuliIntent, 10011);
                break;
            case R.id.rl_work_desc:

                Intent descIntent = new Intent(this, WorkDescActivity.class);
                // The current description is passed in so the screen can start from it.
                descIntent.putExtra("desc", workDesc);
                startActivityForResult(descIntent, 10012);
                break;
            case R.id.rl_photo:

                Intent photoIntent = new Intent(this, ApplyPhotoActivity.class);
                startActivityForResult(photoIntent, 10013);
                break;
            case R.id.rl_sex:

                showSexPickerView();
                break;
            case R.id.rl_education:
                getEducation();
                break;
            case R.id.rl_work_experience:
                getWorkExperience();
                break;
            case R.id.rl_start_time:
                // Both pickers are built in initData, so the null checks only matter if a click
                // arrives before that.
                if (timePickerView != null) {
                    timePickerView.show();
                }
                break;
            case R.id.rl_end_time:
                if (endTimePickerView != null) {
                    endTimePickerView.show();
                }
                break;
            case R.id.iv_check:
                // The agreement box is an ImageView whose selected state serves as the checkbox;
                // confirm reads that state.
                if (checkIv.isSelected()) {
                    checkIv.setSelected(false);
                } else {
                    checkIv.setSelected(true);
                }
                break;
            case R.id.iv_address:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, 10020);
                break;
            case R.id.tv_apply_xieyi:
                // The notice page is only viewed: it is opened with a title and a URL from
                // Constant and returns no result.
                Intent xieyiIntent = new Intent(this, WebActivity.class);
                xieyiIntent.putExtra("title", "发布须知");
                xieyiIntent.putExtra("url", Constant.APPLY_XIEYI);
                startActivity(xieyiIntent);
                break;
        }
    }

    /**
     * Builds the request from the state fields as they stand after the confirm checks, then sends
     * it to the edit or publish endpoint.
     */
    private void toApply() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("work_type", workType);
        jsonObject.addProperty("sex", sex);
        jsonObject.addProperty("work_experience", workExperience);
        jsonObject.addProperty("education", education);
        jsonObject.addProperty("salary", price);
        jsonObject.addProperty("people_num", num);
        // The two parts are joined with no separator: "X" plus "Room 3" becomes "XRoom 3".
        jsonObject.addProperty("address", address + addressDetails);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("area", area);
        jsonObject.addProperty("province_name", province_name);
        jsonObject.addProperty("city_name", city_name);
        jsonObject.addProperty("area_name", area_name);
        jsonObject.addProperty("work_desc", workDesc);
        jsonObject.addProperty("contact_username", linkName);
        jsonObject.addProperty("contact_phone", linkPhone);
        jsonObject.addProperty("remark", remark);
        jsonObject.addProperty("image_url", image_url);
        jsonObject.addProperty("start_time", startTime);
        jsonObject.addProperty("end_time", endTime);
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("longitude", longitude);
        // The same body goes to both the edit and publish endpoints; an edit adds the posting's id.
        if (isEdit) {
            jsonObject.addProperty("id", id);
        }
        // Gson turns the JsonObject into text, which is sent with the application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        if (isEdit) {
            editWork(requestBody);
        } else {
            applyWork(requestBody);
        }
    }

    /**
     * Publishing returns an order instead of finishing the screen; its out_trade_no starts the
     * payment chain.
     */
    private void applyWork(RequestBody body) {
        addObserver(iBaseApi.publishWork(body), new NetworkObserver<ApiResult<CreateOrderData>>() {
            @Override
            public void onSuccess(ApiResult<CreateOrderData> result) {
                CreateOrderData data = result.getData();
                getPayWay(data.getOut_trade_no());
            }
        });
    }

    /**
     * The order number is captured for the dialog callback. An empty pay way list shows nothing,
     * so the user stays on the form, and a null choice is ignored.
     */
    private void getPayWay(final String out_trade_no) {
        addObserver(iBaseApi.getPayWay(), new NetworkObserver<ApiResult<List<PayWayBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<PayWayBean>> result) {
                if (result.getData().size() > 0) {
                    SelectPaywayDialog dialog = new SelectPaywayDialog(ApplyWorkActivity.this, result.getData());
                    dialog.show();
                    dialog.setOnPayWayListener(new SelectPaywayDialog.OnPayWayListener() {
                        @Override
                        public void select(PayWayBean bean) {
                            if (bean != null) {
                                payCode = bean.getCode();
                                getPayData(out_trade_no);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * "wxpay" uses its own endpoint and data type; "balance" and every other code share getPayData
     * and split on its result.
     */
    private void getPayData(final String outTradeNo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pay_type", payCode);
        jsonObject.addProperty("out_trade_no", outTradeNo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        // Nothing in this branch ends the screen; wxPaySuccess is public for that step.
        if (payCode.equals("wxpay")) {
            addObserver(iBaseApi.getWxPayData(requestBody), new NetworkObserver<ApiResult<WxPayData>>() {
                @Override
                public void onSuccess(ApiResult<WxPayData> result) {
                    WxPay wxPay = new WxPay(ApplyWorkActivity.this, result.getData());
                    wxPay.pay();
                }
            });
        } else {
            addObserver(iBaseApi.getPayData(requestBody), new NetworkObserver<ApiResult<PayData>>() {
                @Override
                public void onSuccess(ApiResult<PayData> result) {
                    // A balance payment counts as done once the request succeeds, so the screen
                    // goes straight to the success page.
                    if (payCode.equals("balance")) {
                        showToast("发布成功");
                        Intent intent = new Intent(ApplyWorkActivity.this, PaySuccessActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other code is handed to Alipay, whose result comes back to mHandler
                        // as a message.
                        String data = result.getData().getData();
                        Alipay alipay = new Alipay(ApplyWorkActivity.this, data, mHandler);
                        alipay.pay();
                    }

                }
            });
        }

    }

    /**
     * Only messages with what 1001 are handled; their obj must be the String map that PayResult
     * reads, since the cast is unchecked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(result);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    showToast("发布成功");
                    // Same success steps as the balance branch and wxPaySuccess: type 1 goes to
                    // PaySuccessActivity, then finish, so Back does not return to the filled form.
                    Intent intent = new Intent(ApplyWorkActivity.this, PaySuccessActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    showToast("支付失败");
                }
            }
        }
    };

    /**
     * Public success path for a WeChat payment, with the same toast, success page and finish as
     * the other pay ways.
     */
    public void wxPaySuccess(){
        showToast("发布成功");
        Intent intent = new Intent(ApplyWorkActivity.this, PaySuccessActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Edits skip payment entirely: a successful save shows a toast and closes the screen.
     */
    private void editWork(RequestBody body) {
        addObserver(iBaseApi.editWork(body), new NetworkObserver<ApiResult>() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("编辑成功");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a missing intent is ignored; the result code is not checked, so any returned intent
        // is applied.
        if (data == null) {
            return;
        }
        if (requestCode == 10010) {
            // A missing work_type resets to 0, which makes the confirm check ask for a position
            // again.
            workType = data.getIntExtra("work_type", 0);
            workTypeTv.setText(data.getStringExtra("work_type_text"));
        } else if (requestCode == 10011) {
            remark = data.getStringExtra("remark");
            remarkTv.setText(remark);
        } else if (requestCode == 10012) {
            workDesc = data.getStringExtra("desc");
            workDescTv.setText(workDesc);
        } else if (requestCode == 10013) {
            image_url = data.getStringExtra("image_url");
            // The count arrives as a string and goes straight into the label.
            String photoNum = data.getStringExtra("photo_num");
            photoTv.setText("已上传" + photoNum + "张照片，点击重新选择");
        } else if (requestCode == 10020) {
            // The whole address group is replaced from one result, and missing coordinates become
            // 0.
            address = data.getStringExtra("address");
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            province = data.getStringExtra("provinceCode");
            city = data.getStringExtra("cityCode");
            area = data.getStringExtra("areaCode");
            province_name = data.getStringExtra("provinceName");
            city_name = data.getStringExtra("cityName");
            area_name = data.getStringExtra("areaName");
            addressTv.setText(address);
        }
    }

    /**
     * The list is fetched again on every click, and a new picker is built from each response.
     */
    private void getWorkExperience() {
        addObserver(iBaseApi.workExperience(), new NetworkObserver<ApiResult<List<IdNameBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<IdNameBean>> result) {
                showExperiencePickerView(result.getData());
            }
        });
    }

    /**
     * The name list is built in step with data, so the selected index options1 picks both the id
     * and the label; the second row (1) stores data.get(1).getId().
     */
    private void showExperiencePickerView(List<IdNameBean> data) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                workExperience = data.get(options1).getId();
                workExperienceTv.setText(list.get(options1));
            }
        })
                .setSubmitColor(getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_9))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Like experience, the education list is fetched on every click.
     */
    private void getEducation() {
        addObserver(iBaseApi.education(), new NetworkObserver<ApiResult<List<IdNameBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<IdNameBean>> result) {
                showEducationPickerView(result.getData());
            }
        });
    }

    /**
     * Built the same way as the experience picker, but stores the education id and label.
     */
    private void showEducationPickerView(List<IdNameBean> data) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                education = data.get(options1).getId();
                educationTv.setText(list.get(options1));
            }
        })
                .setSubmitColor(getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_9))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * The row index itself becomes sex: 0 "不限", 1 "男", 2 "女"; reordering the list changes the
     * values sent.
     */
    private void showSexPickerView() {
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("男");
        list.add("女");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                sex = options1;
                sexTv.setText(list.get(options1));
            }
        })
                .setSubmitColor(getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_9))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * The back arrow closes the form without saving anything.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }


    /**
     * The lower bound keeps today's date with the current time of day, because set(year, month,
     * day) leaves the hour, minute and second fields unchanged. The upper bound is the fixed date
     * in endDate. All six fields show with blank labels, and the result is formatted down to the
     * second.
     */
    private void initTimePickerView() {
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.set(selectCalendar.get(Calendar.YEAR), selectCalendar.get(Calendar.MONTH), selectCalendar.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 0, 1);

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                startTime = format.format(date);
                startTimeTv.setText(startTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setRangDate(selectCalendar, endDate)
                .setSubmitColor(getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_9))//取消按钮文字颜色
                .setLabel("", "", "", "", "", "").build();
    }

    /**
     * Built the same way as the start picker but independent of it, and it writes endTime.
     */
    private void initEndTimePickerView() {
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.set(selectCalendar.get(Calendar.YEAR), selectCalendar.get(Calendar.MONTH), selectCalendar.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 0, 1);

        endTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                endTime = format.format(date);
                endTimeTv.setText(endTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setRangDate(selectCalendar, endDate)
                .setSubmitColor(getResources().getColor(R.color.blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_9))//取消按钮文字颜色
                .setLabel("", "", "", "", "", "").build();
    }

    /**
     * The identity check keeps a newer instance's reference from being cleared when an older
     * instance is destroyed later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen no longer holds the WeChat pay callback.
        if (applyWorkActivity == this) {
            applyWorkActivity = null;
        }
    }
}
