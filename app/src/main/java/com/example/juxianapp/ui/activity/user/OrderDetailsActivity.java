/*
 * Loads one order by the id passed in the intent, renders it through initDetails, and turns the
 * bottom bar into the actions allowed for the current status and role. Every action runs as one or
 * more dialogs followed by a network call. Most successful calls end in getDetails, so the screen
 * re-renders from the server's new state. Payment branches on the chosen pay code: a WeChat
 * request, a balance payment treated as done once the call succeeds, or an Alipay call whose
 * result comes back through payHandler. While an order is in status 6, a one-second Timer drives a
 * countdown on the main thread and a single spoken reminder near the end; onDestroy stops both.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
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
import com.example.juxianapp.network.bean.OrderBean;
import com.example.juxianapp.network.bean.PayData;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.CreateOrderActivity;
import com.example.juxianapp.utils.alipay.Alipay;
import com.example.juxianapp.utils.alipay.PayResult;
import com.example.juxianapp.utils.wxpay.WxPay;
import com.example.juxianapp.utils.wxpay.WxPayData;
import com.example.juxianapp.weight.CancelOrderDialog;
import com.example.juxianapp.weight.CancelReasonDialog;
import com.example.juxianapp.weight.CommentYuyueDialog;
import com.example.juxianapp.weight.ConfirmCodeDialog;
import com.example.juxianapp.weight.ConfirmOrderDialog;
import com.example.juxianapp.weight.SelectPaywayDialog;
import com.example.juxianapp.weight.TipsDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One screen serves both roles. The actions offered depend on the pair (order_status, type), and
 * onClick dispatches on that same pair, not on button text.
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Created by setTimer for the status-6 countdown. It is cancelled when the count reaches zero,
     * when completion succeeds, or in onDestroy.
     */
    private Timer timer;
    /**
     * Created in initView with an empty init callback and used only for the end-of-service
     * reminder; it is shut down in onDestroy.
     */
    private TextToSpeech tts;
    /**
     * Set once the reminder has been spoken and never cleared, so the reminder plays at most once
     * per activity instance.
     */
    private boolean isSpeak = false;

    @BindView(R.id.rl_bottom)
    RelativeLayout bottomRl;
    @BindView(R.id.tv_confirm)
    TextView confirmTv;
    @BindView(R.id.tv_cancel)
    TextView cancelTv;

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.tv_user_name)
    TextView userNameTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_order_sn)
    TextView orderSnTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.tv_service_time)
    TextView serviceTimeTv;
    @BindView(R.id.tv_desc)
    TextView descTv;
    @BindView(R.id.tv_service_price)
    TextView servicePriceTv;
    @BindView(R.id.tv_service_num)
    TextView serviceNumTv;
    @BindView(R.id.tv_total_price)
    TextView totalPriceTv;
    @BindView(R.id.tv_end_time)
    TextView endTimeTv;
    @BindView(R.id.tv_user_name1)
    TextView contactNameTv;
    @BindView(R.id.tv_user_phone)
    TextView userPhoneTv;
    @BindView(R.id.tv_status)
    TextView statusTv;

    private int order_id;       // 订单ID
    private int type;           // 0为用户，1为后台
    private OrderBean orderBean;
    private IBaseApi iBaseApi;
    /**
     * order_status and service_id are copied from each loaded order. onClick dispatches on
     * order_status, and service_id seeds a new order. Both keep their defaults until the first
     * load succeeds.
     */
    private int order_status;
    private Integer service_id;
    /**
     * Code of the pay way picked in SelectPaywayDialog; getPayData compares it with "wxpay" and
     * "balance". It starts empty and is overwritten on each non-null pick.
     */
    private String payCode = "";

    // 支付宝支付结果
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Alipay helper posts its result map here with what 1001. Only a result status of
            // "9000" counts as paid and triggers a reload; any other status shows the failure
            // toast without reloading.
            if (msg.what == 1001) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    showToast("支付成功");
                    getDetails();
                } else {
                    showToast("支付失败");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }


    @Override
    protected void initView() {
        // Binds the @BindView fields first, because initDetails and the click handlers rely on
        // them.
        ButterKnife.bind(this);
        initStatusBar(findViewById(R.id.rl_bar));
        iBaseApi = initApi();

       tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
           @Override
           public void onInit(int status) {

           }
       });

    }

    @Override
    protected void initData() {
        // Both extras default to 0 when absent, which means order id 0 and the type-0 set of
        // actions.
        order_id = getIntent().getIntExtra("order_id",0);
        type = getIntent().getIntExtra("type",0);
        getDetails();
    }

    private void getDetails() {
        // Reloads the whole order; the success paths that change the order call this so that the
        // status, buttons and fields are redrawn from the server's answer.
        addObserver(iBaseApi.orderDetails(order_id), new NetworkObserver<ApiResult<OrderBean>>() {
            @Override
            public void onSuccess(ApiResult<OrderBean> orderBeanApiResult) {
                initDetails(orderBeanApiResult.getData());
            }
        });
    }

    private void initDetails(OrderBean orderBean) {
        // Stores the order for payment and cancellation, plus the status that onClick reads later.
        // The status chain below only sets the status text and the bottom bar; the shared fields
        // are filled after it.
        this.orderBean = orderBean;
        orderBean.getCountdown();
        service_id = orderBean.getService_id();
        order_status = orderBean.getOrder_status();
        // For example, status 1 with type 1 shows both buttons, labelled refuse and accept, while
        // status 1 with type 0 hides the bar. A status outside 0..6 leaves the status text and bar
        // as they were.
        if(orderBean.getOrder_status() == 0) {
            // 待支付
            statusTv.setText("待支付");
            if(type == 0) {
                bottomRl.setVisibility(View.VISIBLE);
                cancelTv.setVisibility(View.VISIBLE);
                confirmTv.setVisibility(View.VISIBLE);
                cancelTv.setText("取消订单");
                confirmTv.setText("立即支付");
            }else {
                bottomRl.setVisibility(View.GONE);
            }
        }else if(orderBean.getOrder_status() == 1) {
            // 待接单
            statusTv.setText("待接单");
            if(type == 0) {
                bottomRl.setVisibility(View.GONE);
            }else {
                bottomRl.setVisibility(View.VISIBLE);
                cancelTv.setVisibility(View.VISIBLE);
                confirmTv.setVisibility(View.VISIBLE);
                cancelTv.setText("拒绝接单");
                confirmTv.setText("确认接单");
            }

        }else if(orderBean.getOrder_status() == 2) {
            // 待服务
            statusTv.setText("待服务");
            // Status 2 keeps the bar visible for both roles, but with type 0 both buttons are
            // hidden, so the bar shows no action.
            bottomRl.setVisibility(View.VISIBLE);
            if(type == 0) {
                cancelTv.setVisibility(View.GONE);
                confirmTv.setVisibility(View.GONE);
            }else {
                cancelTv.setVisibility(View.GONE);
                confirmTv.setVisibility(View.VISIBLE);
                confirmTv.setText("确认服务");
            }
        }else if(orderBean.getOrder_status() == 3) {
            // 待评价
            statusTv.setText("待评价");
            if(type == 0) {
                bottomRl.setVisibility(View.VISIBLE);
                cancelTv.setVisibility(View.GONE);
                confirmTv.setVisibility(View.VISIBLE);
                confirmTv.setText("立即评价");
            }else {
                bottomRl.setVisibility(View.GONE);
            }
        }else if(orderBean.getOrder_status() == 4) {
            // 已取消
            statusTv.setText("已取消");
            bottomRl.setVisibility(View.GONE);
        }else if(orderBean.getOrder_status() == 5) {
            // 已拒单
            statusTv.setText("已拒单");
            // Status 5 shows one confirm button for both roles; onClick makes it a reorder for
            // type 0 and a delete for type 1.
            bottomRl.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.GONE);
            confirmTv.setVisibility(View.VISIBLE);
            if(type == 0) {
                confirmTv.setText("再下一单");
            }else {
                confirmTv.setText("删除订单");
            }
        }else if(orderBean.getOrder_status() == 6) {
            // 服务中
            statusTv.setText("服务中");
            bottomRl.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.GONE);
            confirmTv.setVisibility(View.VISIBLE);
            confirmTv.setText("完成服务");
            // Only status 6 starts the countdown, using end_time from the order.
            setTimer(orderBean.getEnd_time());
        }
        contactNameTv.setText(orderBean.getUser_name());
        userPhoneTv.setText(orderBean.getMobile());

        // Image, provider name and hourly price come from the nested member_service object, which
        // must be non-null for these lines to run.
        Glide.with(this)
                .load(orderBean.getMember_service().getImage_url())
                .into(imageView);
        userNameTv.setText(orderBean.getMember_service().getUser_name());
        priceTv.setText("￥" + orderBean.getMember_service().getPrice() +"/小时");
        orderSnTv.setText(orderBean.getOrder_sn());
        addressTv.setText(orderBean.getFull_address());
        serviceTimeTv.setText(orderBean.getSubcribe_time());
        // The hour count appears twice: once as the description and once as the quantity next to
        // the unit price.
        descTv.setText(orderBean.getHour() + "小时");
        servicePriceTv.setText("￥ " + orderBean.getPrice());
        serviceNumTv.setText("x" + orderBean.getHour());
        totalPriceTv.setText("￥" + orderBean.getTotal_price());
    }

    private void setTimer(long endTime) {
        // The code treats end_time as epoch seconds. For example, an end 600 seconds ahead gives
        // 600, shown as 00:10:00.
        timerSecond = endTime - System.currentTimeMillis()/1000;
        endTimeTv.setText("倒计时" + secondConvertHourMinSecond(timerSecond));
        timer = new Timer();
        // The task runs on the Timer's own thread, so it only posts message 1001 to handler, which
        // updates the view on the thread that created handler. The first run has no delay, so the
        // shown value drops by one straight away.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1001;
                handler.sendMessage(message);
            }
        },0,1000);

    }

    /**
     * Remaining seconds, decremented once per tick rather than recomputed from the clock.
     */
    long timerSecond ;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1001) {
                timerSecond--;
                endTimeTv.setText("倒计时" + secondConvertHourMinSecond(timerSecond));
                // At zero or below the timer is cancelled. The label then stays at 00:00:00,
                // because negative counts format that way.
                if(timerSecond <= 0) {
                    if(timer != null) {
                        timer.cancel();
                    }
                }

                // Within the last 300 seconds the reminder is spoken once; QUEUE_FLUSH drops
                // anything else the engine had queued.
                if(timerSecond <= 5 * 60 && !isSpeak) {
                    isSpeak = true;
                    tts.speak("您的服务即将结束，请确认完成服务", TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        }
    };

    /**
     * Formats seconds as HH:MM:SS with two-digit padding. For example, 3725 gives hour 1 → "01:",
     * minute 62 % 60 = 2 → "02:", second 5 → "05", so "01:02:05". Null or negative input gives
     * "00:00:00", and hours above 99 print in full.
     */
    public String secondConvertHourMinSecond(Long second) {
        if (second != null && second >= 0) {
            String times = "";
            long hour = second / 3600;
            times += hour > 0 ? (hour < 10 ? ("0" + hour) : hour) + ":" : "00:";
            long min = second / 60 % 60;
            times += (min < 10 ? ("0" + min ) : min) + ":";
            long sec = second % 60;
            return times + (sec < 10 ? ("0" + sec ) : sec);
        }
        return "00:00:00";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further posts to handler after the activity is gone, and
        // shutdown releases the speech engine.
        if(timer != null) {
            timer.cancel();
        }
        if(tts != null) {
            tts.shutdown();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        // Dispatch table by (order_status, type). Cancel acts only for (0,0) cancel and (1,1)
        // refuse. Confirm acts for (0,0) pay, (1,1) accept, (2,0) and (3,0) comment, (2,1) service
        // code, (5,1) delete, (5,0) reorder, and (6, either) complete. Any other pair does
        // nothing.
        switch(view.getId()) {
            case R.id.tv_cancel:
                if(order_status == 0) {
                    if(type == 0) {
                        // 取消订单
                        showCancelOrderDialog();
                    }
                }else if(order_status == 1) {
                    if(type == 1) {
                        // 拒绝接单
                        TipsDialog tipsDialog = new TipsDialog(this, "拒绝接单", "确定");
                        tipsDialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
                            @Override
                            public void confirm() {
                                refuseOrder();
                            }
                        });
                        tipsDialog.show();
                    }
                }

                break;
            case R.id.tv_confirm:
                if(order_status == 0) {
                    if(type == 0) {
                        // 立即支付
                        getPayWay();
                    }
                }else if(order_status == 1) {
                    if(type == 1) {
                        TipsDialog tipsDialog = new TipsDialog(this, "确认接单", "确定");
                        tipsDialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
                            @Override
                            public void confirm() {
                                acceptOrder();
                            }
                        });
                        tipsDialog.show();
                    }
                }else if(order_status == 2) {
                    if(type == 0) {
                        // 立即评价
                        showCommentDialog();
                    }else if(type == 1) {
                        // 确认服务
                        showConfirmCodeDialog();

                    }
                }else if(order_status == 3) {
                    if(type == 0) {
                        // 立即评价
                        showCommentDialog();
                    }
                }else if(order_status == 5) {
                    if(type == 1) {
                        TipsDialog tipsDialog = new TipsDialog(this, "确认删除订单", "确定");
                        tipsDialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
                            @Override
                            public void confirm() {
                                deleteOrder();
                            }
                        });

                        tipsDialog.show();

                    }else if(type == 0) {
                        // 再下一单
                        Intent intent = new Intent(this, CreateOrderActivity.class);
                        intent.putExtra("id", service_id);
                        startActivity(intent);
                    }
                }else if(order_status == 6) {
                    // 完成服务, on both sides
                    TipsDialog tipsDialog = new TipsDialog(this, "确认服务完成", "确定");
                    tipsDialog.setOnTipsListener(new TipsDialog.OnTipsListener() {
                        @Override
                        public void confirm() {
                            completeService();

                        }
                    });

                    tipsDialog.show();
                }
                break;
        }
    }

    private void getPayWay() {
        addObserver(iBaseApi.getPayWay(), new NetworkObserver<ApiResult<List<PayWayBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<PayWayBean>> listApiResult) {
                // The dialog lists the pay ways returned by the server; a null choice is ignored.
                SelectPaywayDialog dialog = new SelectPaywayDialog(OrderDetailsActivity.this, listApiResult.getData());
                dialog.show();
                dialog.setOnPayWayListener(payWayBean -> {
                    if (payWayBean != null) {
                        payCode = payWayBean.getCode();
                        getPayData();
                    }
                });
            }
        });
    }

    /**
     * Needs orderBean, because the request carries the order's out_trade_no along with the chosen
     * pay_type, each serialised by Gson into a JSON body.
     */
    private void getPayData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pay_type", payCode);
        jsonObject.addProperty("out_trade_no", orderBean.getOut_trade_no());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        if (payCode.equals("wxpay")) {
            // 微信支付的结果由WXPayEntryActivity提示
            addObserver(iBaseApi.getWxPayData(body), new NetworkObserver<ApiResult<WxPayData>>() {
                @Override
                public void onSuccess(ApiResult<WxPayData> payDataApiResult) {
                    new WxPay(OrderDetailsActivity.this, payDataApiResult.getData()).pay();
                }
            });
        } else {
            // Any code other than "wxpay" uses this request. For "balance", success alone counts
            // as paid and the order reloads. Any other code hands the returned data string to
            // Alipay, which reports its result through payHandler.
            addObserver(iBaseApi.getPayData(body), new NetworkObserver<ApiResult<PayData>>() {
                @Override
                public void onSuccess(ApiResult<PayData> payDataApiResult) {
                    if (payCode.equals("balance")) {
                        showToast("支付成功");
                        getDetails();
                    } else {
                        new Alipay(OrderDetailsActivity.this, payDataApiResult.getData().getData(), payHandler).pay();
                    }
                }
            });
        }
    }

    private void refuseOrder() {
        // Refuse, accept and complete each send only order_id as a JSON body and reload the order
        // on success.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id",order_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.refuseOrder(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("拒单成功");
                getDetails();
            }
        });

    }

    private void acceptOrder() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id",order_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.acceptOrder(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("接单成功");
                getDetails();
            }
        });

    }

    private void showConfirmCodeDialog() {
        // Confirming service takes two steps: the code dialog collects a code, then a second
        // confirmation dialog sends it through confirmService.
        ConfirmCodeDialog dialog = new ConfirmCodeDialog(this);
        dialog.setOnConfirmOrderListener(new ConfirmCodeDialog.OnConfirmOrderListener() {
            @Override
            public void confirm(String code) {
                showConfirmOrderDialog(code);

            }
        });

        dialog.show();
    }
    private void showConfirmOrderDialog(String code) {
        ConfirmOrderDialog dialog = new ConfirmOrderDialog(this);
        dialog.setOnConfirmOrderListener(new ConfirmOrderDialog.OnConfirmOrderListener() {
            @Override
            public void confirm() {
                confirmService(code);
            }
        });
        dialog.show();
    }

    private void confirmService(String code) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id",order_id);
        // The entered code goes with order_id to startService, and the order reloads on success.
        jsonObject.addProperty("code",code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.startService(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("确认服务成功");
                getDetails();
            }
        });


    }

    private void completeService() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id",order_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
        addObserver(iBaseApi.completeService(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("确认服务完成");
                // The countdown is stopped and its label cleared before the reload, because
                // initDetails never clears that label itself.
                if(timer != null) {
                    timer.cancel();
                }
                endTimeTv.setText("");
                getDetails();


            }
        });

    }

    private void showCommentDialog() {
        ArrayList<String> list = new ArrayList<>();
        CommentYuyueDialog dialog = new CommentYuyueDialog(this, list);
        dialog.show();
        dialog.setOnCommentListener(new CommentYuyueDialog.OnCommentListener() {
            @Override
            public void comment(String content, int level) {
                // The review is sent with the order id under the key "id" and the rating under
                // "start_num". Success only shows a toast and does not reload the order.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id",order_id);
                jsonObject.addProperty("content", content);
                jsonObject.addProperty("start_num", level);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));
                addObserver(iBaseApi.commentService(body), new NetworkObserver() {
                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        showToast("评价成功");

                    }
                });
            }
        });

    }

    private void deleteOrder() {
        // Deleting passes order_id directly and closes the screen on success instead of reloading.
        addObserver(iBaseApi.deleteOrder(order_id), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("删除成功");
                finish();
            }
        });

    }

    private void showCancelOrderDialog() {
        // Returns silently until the first load has stored an order.
        if(orderBean == null)return;
        CancelOrderDialog dialog = new CancelOrderDialog(this, orderBean);
        dialog.setOnCancelOrderListener(new CancelOrderDialog.OnCancelOrderListener() {
            @Override
            public void cancelOrder() {
                getCancelOrderReason();

            }
        });
        dialog.show();

    }
    private void getCancelOrderReason() {
        // Cancelling takes three steps: the order dialog, then the reasons fetched from the
        // server, then the chosen reason sent through cancelOrder.
        addObserver(iBaseApi.cancelReason(), new NetworkObserver<ApiResult<List<String>>>() {
            @Override
            public void onSuccess(ApiResult<List<String>> listApiResult) {
                showCancelReasonDialog(listApiResult.getData());
            }
        });
    }

    private void showCancelReasonDialog(List<String> list) {
        CancelReasonDialog dialog = new CancelReasonDialog(this, list);
        dialog.show();
        dialog.setOnSelectListener(content -> {
            cancelOrder(content);
        });
    }
    private void cancelOrder(String content) {
        // The chosen reason text is passed with order_id, and the order reloads on success.
        addObserver(iBaseApi.cancelOrder(order_id, content), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                showToast("取消订单成功");
                getDetails();

            }
        });

    }

    @OnClick({R.id.rl_back})
    public void back() {
        finish();
    }
}
