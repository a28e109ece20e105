/*
 * Lets the user pin a recruitment post by choosing a city and a priced pinning package, then
 * submits the order. The intent supplies the post id and a starting city. initData loads a bundled
 * region list into a two-level picker and fetches the package list from the server into a
 * two-column grid. Picker choices set cityCode and grid taps set day and num. pay sends these
 * values only once cityCode and day are both nonzero, and opens the success screen when the server
 * reply succeeds.
 */
package com.example.juxianapp.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.juxianapp.R;
import com.example.juxianapp.network.IBaseApi;
import com.example.juxianapp.network.base.ApiResult;
import com.example.juxianapp.network.bean.AreaBean;
import com.example.juxianapp.network.bean.TopCoinBean;
import com.example.juxianapp.ui.BaseActivity;
import com.example.juxianapp.ui.activity.PaySuccessActivity;
import com.example.juxianapp.ui.adapter.TopCoinRvAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

//职位置顶
public class ZhidingActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_city)
    TextView cityTv;

    /**
     * The picker's selected indexes are looked up in this list, so its order must match
     * options1Items and options2Items.
     */
    private List<AreaBean> areaBeans = new ArrayList<>(); //解析出的数据
    private List<String> options1Items = new ArrayList<>();  //一级Item省份
    /**
     * Entry i holds the second-level names under options1Items entry i, and the picker depends on
     * this parallel indexing.
     */
    private List<ArrayList<String>> options2Items = new ArrayList<>();//二级Item市
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//三级item城市
    private OptionsPickerView pickerView;
    private String province="";
    private String city="";
    private String area="";
    /**
     * id is the post being pinned. cityCode is the server id of the chosen city; pay treats its
     * value 0 as no city chosen.
     */
    private int id,cityCode;
    private IBaseApi iBaseApi;
    /**
     * These are copied from the selected package. day stays 0 until the list loads with at least
     * one entry or the user taps one, and pay refuses while it is 0.
     */
    private int day,num;
    @Override
    protected void initView() {
        // This fills recyclerView and cityTv and wires the click handlers; those fields are null
        // until it runs.
        ButterKnife.bind(this);
        initBar(R.color.gray);
        iBaseApi=initApi();
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, so a launch without cityCode makes the user pick a city
        // before paying.
        id=getIntent().getIntExtra("id",0);
        cityCode=getIntent().getIntExtra("cityCode",0);
        city=getIntent().getStringExtra("city");
        cityTv.setText(city);
        initAreaJson();
        getList();
    }

    @OnClick(R.id.rl_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_pay)
    public void pay(){
        // The checks run in this order, so with neither value set the user sees only the city
        // prompt.
        if (cityCode==0){
            showToast("请选择城市");
            return ;
        }
        if (day==0){
            showToast("请选择置顶天数");
            return ;
        }
        workTop();
    }

    //置顶
    private void workTop(){
        JsonObject object=new JsonObject();
        // With id 5, num 10, day 3 and cityCode 110 the body becomes
        // {"recruit_id":5,"num":10,"day":3,"city":110}, with keys in addProperty order.
        object.addProperty("recruit_id",id);
        object.addProperty("num",num);
        object.addProperty("day",day);
        object.addProperty("city",cityCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(object));
        addObserver(iBaseApi.workTop(body), new NetworkObserver() {
            @Override
            public void onSuccess(ApiResult result) {
                showToast("置顶成功");
                startActivity(new Intent(ZhidingActivity.this, PaySuccessActivity.class));
            }
        });
    }

    private void getList(){
        addObserver(iBaseApi.topCoinList(), new NetworkObserver<ApiResult<List<TopCoinBean>>>() {
            @Override
            public void onSuccess(ApiResult<List<TopCoinBean>> result) {
                setAdapter(result.getData());
            }
        });
    }

    private void setAdapter(List<TopCoinBean> data){
        // Preselecting the first package lets pay go ahead without a tap. An empty list leaves day
        // at 0.
        if (data.size()>0){
            data.get(0).setCheck(true);
            day=data.get(0).getDay();
            num=data.get(0).getNum();
        }
        recyclerView.setLayoutManager(new GridLayoutManager( this, 2));
        TopCoinRvAdapter adapter=new TopCoinRvAdapter(this, R.layout.item_rv_zhiding_price,data);
        recyclerView.setAdapter(adapter );
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clearing every flag before setting the tapped one keeps a single package
                // checked, and day and num follow that package.
                for (int i=0;i<data.size();i++){
                    data.get(i).setCheck(false);
                }
                data.get(position).setCheck(true);
                day=data.get(position).getDay();
                num=data.get(position).getNum();
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.rl_city)
    public void selectCity(){
        // pickerView is still null when the region asset could not be read or parsed, so the tap
        // is ignored in that case.
        if (pickerView!=null){
            pickerView.show();
        }
    }
    //初始化省市json数据
    private void initAreaJson(){
        // The whole asset is read into one buffer sized by available(), decoded as UTF-8 and
        // parsed as a JSON array whose elements become AreaBean objects. try-with-resources closes
        // the stream.
        try (InputStream inputStream = getResources().getAssets().open("region.js")) {
            int length=inputStream.available();
            byte[] buffer=new byte[length];
            inputStream.read(buffer);
            String json=new String(buffer,"UTF-8");
            JSONArray jsonArray=new JSONArray(json);
            Gson gson=new Gson();
            for (int i=0;i<jsonArray.length();i++){
                AreaBean bean=gson.fromJson(jsonArray.get(i).toString(),AreaBean.class);
                areaBeans.add(bean);
            }
            // This runs only after every entry has parsed. If anything above throws, the picker is
            // never built.
            initAreaPickerView();
        }catch (Exception e){

        }
    }

    private void initAreaPickerView(){
        // Each top-level name goes to options1Items, and the names in that entry's getProvince()
        // list fill the matching options2Items slot.
        for (int i = 0; i < areaBeans.size(); i++) {
            options1Items.add(areaBeans.get(i).getName());
            ArrayList<String> options2Child=new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            for (int j=0;j<areaBeans.get(i).getProvince().size();j++){
                options2Child.add(areaBeans.get(i).getProvince().get(j).getName());
                ArrayList<String> options3Items_02 = new ArrayList<>();
                for (int k=0;k<areaBeans.get(i).getProvince().get(j).getCity().size();k++){
                    options3Items_02.add(areaBeans.get(i).getProvince().get(j).getCity().get(k).getName());
                }
            }
            options2Items.add(options2Child);
        }
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province=areaBeans.get(options1).getName();
                // options2 indexes the getProvince() list of the chosen top-level entry, and that
                // item's id becomes cityCode. options3 is not read because the picker gets only
                // two levels.
                city=areaBeans.get(options1).getProvince().get(options2).getName();
                cityCode=areaBeans.get(options1).getProvince().get(options2).getId();//城市id
                // When both levels share a name the label shows it once; otherwise the two names
                // are joined with no separator.
                if (province.equals(city)){
                    cityTv.setText(city);
                }else {
                    cityTv.setText(province + city);
                }

            }
        })
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.black_9))
                .build();
        // Only two lists are passed, so the picker shows two columns.
        pickerView.setPicker(options1Items, options2Items);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhiding;
    }
}
