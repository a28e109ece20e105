/*
 * Withdrawal screen: shows the amount passed in the intent, loads the withdrawal methods from the
 * server and preselects the first one, and shows the bank or Alipay input group to match the
 * selected method's code. The code field is shared by the loader, the selection dialog and
 * confirm, which uses it to decide which account fields to check and send. Confirm builds a JSON
 * body from the form and, once the request succeeds, shows a toast and closes the screen.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.PayWayBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.weight.SelectTakeMoneyWayDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TakeMoneyActivity extends BaseActivity {

  @BindView(R.id.tv_take_money_way)
  TextView takeMoneyWayTv;
  @BindView(R.id.tv_money)
  TextView moneyTv;
  @BindView(R.id.edit_money)
  EditText moneyEdit;
  @BindView(R.id.ll_bank)
  LinearLayout bankLl;
  @BindView(R.id.ll_alipay)
  LinearLayout alipayLl;
  @BindView(R.id.edit_real_name)
  EditText realNameEdit;
  @BindView(R.id.edit_phone)
  EditText phoneEdit;
  @BindView(R.id.edit_bank_name)
  EditText bankNameEdit;
  @BindView(R.id.edit_bank_card)
  EditText bankCardEdit;
  @BindView(R.id.edit_alipay_account)
  EditText alipayAccountEdit;

  private IBaseApi iBaseApi;
  /**
   * Shared with the selection dialog as the same list instance; it is only appended to here.
   */
  private List<PayWayBean> takeMoneyWayBeans = new ArrayList<>();
  /**
   * Amount from the intent, shown read-only and copied into the input by all().
   */
  private String money = "";
  /**
   * Code of the selected method; stays empty until the list loads or the user picks a method, and
   * then confirm adds no account fields.
   */
  private String code = "";


  @Override
  protected void initView() {
    ButterKnife.bind(this);
    initStatusBar(findViewById(R.id.rl_bar));
    iBaseApi = initApi();
  }

  @Override
  protected void initData() {
    money = getIntent().getStringExtra("money");
    moneyTv.setText(money);
    getTakeMoneyWay();

  }

  //获取提现方式
  private void getTakeMoneyWay() {
    addObserver(iBaseApi.takeMoneyWay(), new NetworkObserver<ApiResult<List<PayWayBean>>>() {
      @Override
      public void onSuccess(ApiResult<List<PayWayBean>> listApiResult) {
        takeMoneyWayBeans.addAll(listApiResult.getData());
        // Only the first entry is preselected; with an empty list code stays empty and both groups
        // keep their layout visibility.
        if (takeMoneyWayBeans.size() > 0) {
          takeMoneyWayBeans.get(0).setCheck(true);
          takeMoneyWayTv.setText(takeMoneyWayBeans.get(0).getName());
          code = takeMoneyWayBeans.get(0).getCode();
          // bank shows only the bank group, alipay only the Alipay group, wechatpay hides both;
          // any other code leaves visibility as it was. The dialog callback repeats this mapping,
          // so both places must change together.
          if (code.equals("bank")) {
            //银行卡
            bankLl.setVisibility(View.VISIBLE);
            alipayLl.setVisibility(View.GONE);
          } else if (code.equals("alipay")) {
            //支付宝
            bankLl.setVisibility(View.GONE);
            alipayLl.setVisibility(View.VISIBLE);
          } else if (code.equals("wechatpay")) {
            //微信
            bankLl.setVisibility(View.GONE);
            alipayLl.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  //全部提现
  @OnClick(R.id.tv_all)
  public void all() {
    // Copies the full amount text as is; nothing compares it with what is available.
    moneyEdit.setText(money);
  }

  //确认提现
  @OnClick(R.id.tv_confirm)
  public void confirm() {
    String applyMoney = moneyEdit.getText().toString();
    // An empty amount returns without a toast, unlike the name and phone checks; only emptiness is
    // checked, not format or range.
    if (applyMoney.isEmpty()) {
      return;
    }

    String realName = realNameEdit.getText().toString();
    if (realName.isEmpty()) {
      showToast("请输入真实姓名");
      return;
    }
    String phone = phoneEdit.getText().toString();
    if (phone.isEmpty()) {
      showToast("请输入手机号");
      return;
    }


    JsonObject jsonObject = new JsonObject();
    // Account details are checked and added only for bank and alipay; for wechatpay or an empty
    // code only the common fields are sent.
    if (code.equals("bank")) {
      String bankName = bankNameEdit.getText().toString();
      if (bankName.isEmpty()) {
        showToast("请输入银行名称");
        return;
      }
      String bankCard = bankCardEdit.getText().toString();
      if (bankCard.isEmpty()) {
        showToast("请输入银行卡号");
        return;
      }
      jsonObject.addProperty("bank_name",bankName);
      jsonObject.addProperty("account_number",bankCard);
    } else if (code.equals("alipay")) {
      String alipayAccount = alipayAccountEdit.getText().toString();
      if (alipayAccount.isEmpty()) {
        showToast("请输入支付宝账号");
        return;
      }
      // account_number carries the Alipay account here and the card number in the bank branch.
      jsonObject.addProperty("account_number",alipayAccount);
    }


    // The amount goes out as the typed text, so an input of 100.5 becomes the JSON string "100.5",
    // not a number.
    jsonObject.addProperty("apply_money", applyMoney);
    jsonObject.addProperty("transfer_type", code);
    jsonObject.addProperty("realname", realName);
    jsonObject.addProperty("mobile", phone);
    RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonObject));

    // Only onSuccess is overridden, so the toast and finish happen only for a successful response.
    addObserver(iBaseApi.applyTakeMoney(body), new NetworkObserver() {
      @Override
      public void onSuccess(ApiResult result) {
        showToast("申请成功");
        finish();
      }
    });


  }

  //提现方式
  @OnClick(R.id.rl_take_money_way)
  public void takeMoneyWay() {
    // The dialog gets the shared list itself, not a copy.
    SelectTakeMoneyWayDialog dialog = new SelectTakeMoneyWayDialog(this, takeMoneyWayBeans);
    dialog.show();
    dialog.setOnPayWayListener(new SelectTakeMoneyWayDialog.OnPayWayListener() {
      @Override
      public void select(PayWayBean bean) {
        // A null selection leaves the code and the visible group unchanged.
        if (bean != null) {
          code = bean.getCode();
          takeMoneyWayTv.setText(bean.getName());
          if (code.equals("bank")) {
            //银行卡
            bankLl.setVisibility(View.VISIBLE);
            alipayLl.setVisibility(View.GONE);
          } else if (code.equals("alipay")) {
            //支付宝
            bankLl.setVisibility(View.GONE);
            alipayLl.setVisibility(View.VISIBLE);
          } else if (code.equals("wechatpay")) {
            //微信
            bankLl.setVisibility(View.GONE);
            alipayLl.setVisibility(View.GONE);
          }
        }
      }
    });
  }


  @OnClick(R.id.rl_back)
  public void back() {
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_take_money;
  }
}
