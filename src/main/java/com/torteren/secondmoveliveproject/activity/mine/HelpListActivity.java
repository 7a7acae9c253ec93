/*
 * Lists the help entries of one category named by the "type" intent extra. initView reads the
 * extra, sets the title text only for type "1", and builds an adapter over helpList whose rows
 * open HelpListXiangQActivity with title and content. It then posts one request to the help-list
 * endpoint with that type. The response either fills the list or shows stateLayout's empty view,
 * and a non-zero code also toasts the server message.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.HelpListBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 帮助列表
 *
 */
public class HelpListActivity extends BaseActivity {

    @BindView(R.id.recy_helpView)
    RecyclerView recy_helpView;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Backing list of the adapter, filled by the single response handled in initView.
     */
    List<HelpListBean.DataBean> helpList = new ArrayList<>();
    BaseRecyclerAdapter baseRVAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_list;
    }

    @Override
    public void initData() {
       initTitle("帮助","",true);
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is absent, and then "1".equals(type) is
        // false, so tvTitle is not set here.
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)){
            tvTitle.setText("常见问题");
        }
        recy_helpView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        baseRVAdapter = new BaseRecyclerAdapter(this, helpList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tvName = holder.getTextView(R.id.tv_helpItem);
                tvName.setText(helpList.get(position).getTitle() + "");
                View relativeLayout = holder.getView(R.id.rl_helpItem);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Appending "" turns a null title or content into the text "null" before
                        // it is passed on.
                        startActivity(new Intent(HelpListActivity.this,HelpListXiangQActivity.class).putExtra("title",helpList.get(position).getTitle()+"").putExtra("content",helpList.get(position).getContent()+""));
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_help_item_layout;
            }
        };
        recy_helpView.setAdapter(baseRVAdapter);

        // The category type is sent as received, for example "7" when opened from the sixth icon
        // of the help screen.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                .params("type",type)
                ;
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();

                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    if (code == 0) {
                        // throws into the catch when the response carries no data field
                        json.getString("data");
                        Gson gson=new Gson();
                        HelpListBean helpListBean = gson.fromJson(s, HelpListBean.class);
                        List<HelpListBean.DataBean> data1 = helpListBean.getData();
                        // The empty check below uses the whole helpList rather than just this
                        // response, and the adapter is refreshed only after visibility is set.
                        helpList.addAll(data1);
                        if (helpList.size()==0){
                            recy_helpView.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }else {
                            recy_helpView.setVisibility(View.VISIBLE);
                            stateLayout.setVisibility(View.GONE);
                        }

                        baseRVAdapter.notifyDataSetChanged();
                    } else {
                        // On a non-zero code the msg is toasted and the empty view shown, but
                        // recy_helpView's visibility is not changed.
                        String msg = json.getString("msg");
                        ToastUtils.showToastAsync(String.valueOf(msg));
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or updating is only printed, so the views keep
                    // their previous state.
                    e.printStackTrace();
                }
            }

            // Failures only hide the loading indicator; the list and the empty view are left
            // unchanged.
            @Override
            public void onError(ApiException e) {
                hideLoading();

            }
        });

    }
}
