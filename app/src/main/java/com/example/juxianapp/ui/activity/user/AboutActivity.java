/*
 * Static about screen: binds views, tints the bar with the gray color, and offers only a back
 * button that closes it.
 */
package com.example.juxianapp.ui.activity.user;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void initView() {
        // Needed so the back click handler is attached.
        ButterKnife.bind(this);
        initBar(R.color.gray);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
