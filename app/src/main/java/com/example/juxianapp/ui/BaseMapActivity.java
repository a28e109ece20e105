package com.example.juxianapp.ui;

import android.os.Bundle;

/**
 * Base of the screens with a map: initView gets the saved state, which the MapView needs.
 */
public abstract class BaseMapActivity extends BaseActivity {

    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initView(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);
}
