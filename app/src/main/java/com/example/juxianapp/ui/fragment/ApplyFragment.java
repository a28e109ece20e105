/*
 * Fragment shell that inflates R.layout.fragment_home, the same layout HomeFragment uses, and does
 * no work in initView or initData; newInstance attaches an empty argument Bundle.
 */
package com.example.juxianapp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseFragment;

public class ApplyFragment extends BaseFragment {

    public static ApplyFragment newInstance() {
        Bundle args = new Bundle();
        ApplyFragment fragment = new ApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
