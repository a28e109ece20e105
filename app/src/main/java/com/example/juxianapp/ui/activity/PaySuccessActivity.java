package com.example.juxianapp.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.MainActivity;

/**
 * Result page after publishing ("type" 1), saving a résumé ("type" 3) or paying (no type), with
 * a way back to the main tabs.
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        initBar(R.color.white);
        findViewById(R.id.tv_back_home).setOnClickListener(v -> {
            // Back to the tabs already running, closing every screen above them.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        TextView successTv = findViewById(R.id.tv_success);
        if (type == 1) {
            successTv.setText("发布成功");
        } else if (type == 3) {
            successTv.setText("保存成功");
        } else {
            successTv.setText("支付成功");
        }
    }
}
