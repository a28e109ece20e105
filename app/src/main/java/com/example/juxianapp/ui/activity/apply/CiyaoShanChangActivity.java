/*
 * Loads service labels from the API into a three-column grid, where a tap flips a label's check
 * flag. Five text entries take labels that are not in the list. Confirm gathers the checked label
 * names in list order, then the non-empty entries in order 1 to 5. With nothing chosen it shows a
 * toast and stays open.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.ServiceLabelBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.CiyaoRvAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 次要擅长: the service labels as chips plus five free entries; returns the checked labels and the
 * non-empty entries joined with commas as "adept1_name", with result code 10011.
 */
public class CiyaoShanChangActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_text1)
    EditText editText1;
    @BindView(R.id.edit_text2)
    EditText editText2;
    @BindView(R.id.edit_text3)
    EditText editText3;
    @BindView(R.id.edit_text4)
    EditText editText4;
    @BindView(R.id.edit_text5)
    EditText editText5;

    /**
     * Draws labelBeans, so the check state lives on the beans themselves rather than in the
     * adapter.
     */
    private CiyaoRvAdapter adapter;
    /**
     * Shared with the adapter and filled only by getList.
     */
    private List<ServiceLabelBean> labelBeans = new ArrayList<>();
    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ciyao_shanchang;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CiyaoRvAdapter(this, R.layout.item_rv_ciyao, labelBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Flips the flag on the bean the adapter shows, then redraws the whole grid.
                labelBeans.get(i).setCheck(!labelBeans.get(i).isCheck());
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
        getList();
    }

    private void getList() {
        addObserver(iBaseApi.getCiyaoShanChang(), new NetworkObserver<ApiResult<List<ServiceLabelBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<ServiceLabelBean>> result) {
                // Appends to whatever labelBeans already holds.
                labelBeans.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        List<String> names = new ArrayList<>();
        // Walks the labels in grid order, so checked names come out in the order they are shown.
        for (int i = 0; i < labelBeans.size(); i++) {
            if (labelBeans.get(i).isCheck()) {
                names.add(labelBeans.get(i).getName());
            }
        }
        EditText[] edits = {editText1, editText2, editText3, editText4, editText5};
        for (EditText edit : edits) {
            // Entries made only of spaces are skipped.
            String text = edit.getText().toString().trim();
            if (!text.isEmpty()) {
                names.add(text);
            }
        }
        // Example: with labels A and C checked and only entry 2 filled with "x", the result is
        // "A,C,x".
        if (names.isEmpty()) {
            showToast("请选择次要擅长");
        } else {
            Intent intent = new Intent();
            intent.putExtra("adept1_name", TextUtils.join(",", names));
            setResult(10011, intent);
            finish();
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
