/*
 * Lets the user edit a description that the caller passes in. initData fills the field from the
 * incoming extra, after initView has found it. confirm hands the text back, while the back row
 * just finishes.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;
import android.widget.EditText;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;

/**
 * Edits the "desc" it is given and returns the text as "desc" with result code 10012.
 */
public class WorkDescActivity extends BaseActivity {

    private EditText descEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_desc;
    }

    @Override
    protected void initView() {
        initBar(R.color.gray);
        descEdit = findViewById(R.id.edit_desc);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    protected void initData() {
        descEdit.setText(getIntent().getStringExtra("desc"));
    }

    private void confirm() {
        Intent intent = new Intent();
        intent.putExtra("desc", descEdit.getText().toString());
        // Callers must test for result code 10012, not RESULT_OK. Leaving by the back row sets no
        // result, so the caller gets RESULT_CANCELED.
        setResult(10012, intent);
        finish();
    }
}
