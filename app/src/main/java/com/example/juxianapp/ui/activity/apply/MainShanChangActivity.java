/*
 * Lists the main-specialty categories from the server and returns the checked sub-items to the
 * caller. initData attaches the adapter to an empty list before loading, so the success callback
 * only has to append and notify. confirm walks each category's child items and joins the ids and
 * names of the checked ones with commas. It returns them as adept_id and adept_name with result
 * code 10010; with nothing checked it shows a toast and the screen stays open.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.MainShanChangBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.adapter.MainShanChangRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainShanChangActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MainShanChangRvAdapter adapter;
    /**
     * This list is shared with MainShanChangRvAdapter, so entries added here show up after
     * notifyDataSetChanged.
     */
    private List<MainShanChangBean> shanChangBeans = new ArrayList<>();
    private IBaseApi iBaseApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_shanchang;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi = initApi();
    }

    @Override
    protected void initData() {
        // The adapter is set before the data arrives, so the list view already exists and is
        // filled in place later.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MainShanChangRvAdapter(this, R.layout.item_rv_main_shanchang, shanChangBeans);
        recyclerView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        addObserver(iBaseApi.getMainShanChang(), new NetworkObserver<ApiResult<List<MainShanChangBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<MainShanChangBean>> data) {
                // addAll appends, so every call to getList adds the server's categories again.
                shanChangBeans.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        String adeptId = "";
        String adeptName = "";
        // Example: category A with checked children 3 and 5, and category B with checked child 8,
        // gives adeptId "3,5,8" and the names in the same order.
        for (int i = 0; i < shanChangBeans.size(); i++) {
            for (int j = 0; j < shanChangBeans.get(i).getChild().size(); j++) {
                if (shanChangBeans.get(i).getChild().get(j).isCheck()) {
                    // A comma goes before every id except the first, so the result has no leading
                    // or trailing separator.
                    if (adeptId.isEmpty()) {
                        adeptId = adeptId + shanChangBeans.get(i).getChild().get(j).getId();
                    } else {
                        adeptId = adeptId + "," + shanChangBeans.get(i).getChild().get(j).getId();
                    }
                    if (adeptName.isEmpty()) {
                        adeptName = adeptName + shanChangBeans.get(i).getChild().get(j).getName();
                    } else {
                        adeptName = adeptName + "," + shanChangBeans.get(i).getChild().get(j).getName();
                    }
                }
            }
        }
        // Every checked child adds an id, so an empty adeptId means no child was checked.
        if (adeptId.isEmpty()) {
            showToast("请选择主要擅长");
        } else {
            Intent intent = new Intent(this, BusinessQiuzhiActivity.class);
            intent.putExtra("adept_id", adeptId);
            intent.putExtra("adept_name", adeptName);
            // Result code 10010 and the two extras go back to the screen that started this one for
            // a result.
            setResult(10010, intent);
            finish();
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
