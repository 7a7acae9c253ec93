/*
 * Shows the user's saved addresses and can also act as an address chooser. onCreate binds the
 * views and sets up a RecyclerView whose adapter shares mList. On each resume the list is reloaded
 * from APP_ADDRESS_LIST. The bottom card opens the add screen. When the screen was started without
 * a "type" extra, tapping an address returns it to the caller with result code 200 and closes the
 * screen.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.os.Bundle;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;
import com.torteren.secondmoveliveproject.utils.SpaceItemDecoration;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.recy_address)
    RecyclerView recyAddress;
    @BindView(R.id.text_add)
    TextView textAdd;
    @BindView(R.id.ll_bootom)
    LCardView llBootom;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_data_container)
    FrameLayout noDataContainer;
    /**
     * The adapter holds this same list object, so onResume refills it in place and notifies rather
     * than creating a new adapter.
     */
    private List<AddressinfoBean> mList;
    private AddressAdapter addressAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }


    /**
     * The saved addresses (APP_ADDRESS_LIST) fill the list again on every resume, including after
     * returning from the add screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onCreate has already set up mList and the adapter by the first resume; onError leaves
        // the current list unchanged.
        EasyHttp.post(BaseNetWorkAllApi.APP_ADDRESS_LIST)
                .params("userId", "" + userDataBean.userId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String o) {
                        try {
                            JSONObject json = new JSONObject(o);
                            if (json.optInt("code") == 0) {
                                // Clearing before adding keeps repeated resumes from duplicating
                                // entries.
                                mList.clear();
                                mList.addAll(new Gson().fromJson(json.optString("data"), new TypeToken<List<AddressinfoBean>>() {
                                }.getType()));
                                addressAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_bootom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bootom:
                // "ADD" does not equal "update", so AddAddressActivity opens in add mode, and the
                // empty bean is not read there.
                AddAddressActivity.launch("ADD",new AddressinfoBean());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        // The cast holds because mList was just created as an ArrayList.
        addressAdapter = new AddressAdapter((ArrayList<AddressinfoBean>) mList);
        recyAddress.setLayoutManager(new LinearLayoutManager(this));

        recyAddress.setAdapter(addressAdapter);
        recyAddress.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15)));
        addressAdapter.listener = new AddressAdapter.OnAddressClickListener() {
            @Override
            public void onAddressClick(AddressinfoBean bean) {
                // Only an empty or absent "type" extra makes a tap return the bean; otherwise the
                // tap does nothing here.
                if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    Intent intent = new Intent();
                    intent.putExtra("bean",bean);
                    setResult(200, intent);
                    finish();
                }
            }
        };
    }

    @Override
    public void initData() {
    }
}
