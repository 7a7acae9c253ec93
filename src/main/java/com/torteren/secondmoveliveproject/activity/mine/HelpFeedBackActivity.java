/*
 * Shows a help screen with a list of help entries fetched once at start and a search box that
 * queries the same help-list endpoint by title as the user types. initView builds two adapters
 * over two lists: helpList for the default view and searchList for search results. Both open
 * HelpListXiangQActivity with the tapped row's title and content. Gaining focus or typing switches
 * to search mode by hiding llCommon and tvFeedback and showing recyclerSearch, and the cancel
 * button reverses that. Both network callbacks share stateLayout, so whichever response is handled
 * last decides whether the empty view shows.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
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
 * 帮助反 馈
 *
 */
public class HelpFeedBackActivity extends BaseActivity {
    /**
     * Search input; the focus and text listeners set in initView drive the switch into search
     * mode.
     */
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Hidden until search mode starts; clicking it clears the query and restores the default
     * layout.
     */
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * tv_title comes from the com.miduo.dmap R class rather than the app's own R, so the layout
     * must carry the view under that id.
     */
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivBanner)
    RoundedImageView ivBanner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;
    /**
     * Section hidden whenever search mode starts and shown again only by the cancel button.
     */
    @BindView(R.id.llCommon)
    LinearLayout llCommon;

    /**
     * Rows of the default list; only the initial request in initView appends to it.
     */
    List<HelpListBean.DataBean> helpList = new ArrayList<>();
    BaseRecyclerAdapter baseRVAdapter;
    /**
     * Rows of the search results; each accepted search response replaces its whole contents.
     */
    List<HelpListBean.DataBean> searchList = new ArrayList<>();
    BaseRecyclerAdapter searchAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_help_feed_back;
    }

    @Override
    public void initView() {
        tvTitle.setText("帮助反馈");
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Each row shows the entry title, and the click listener reads helpList at the bound
        // position when the row is tapped.
        baseRVAdapter = new BaseRecyclerAdapter(this, helpList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tvName = holder.getTextView(R.id.tv_helpItem);
                tvName.setText(helpList.get(position).getTitle() + "");
                View relativeLayout = holder.getView(R.id.rl_helpItem);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Appending "" makes each extra a string, so a null title or content
                        // arrives at the detail screen as the text "null".
                        startActivity(new Intent(HelpFeedBackActivity.this,HelpListXiangQActivity.class).putExtra("title",helpList.get(position).getTitle()+"").putExtra("content",helpList.get(position).getContent()+""));
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_help_item_layout;
            }
        };
        recycler.setAdapter(baseRVAdapter);

        // Same row layout and tap behaviour as the default list, but reading from searchList
        // instead of helpList.
        searchAdapter = new BaseRecyclerAdapter(this, searchList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tvName = holder.getTextView(R.id.tv_helpItem);
                tvName.setText(searchList.get(position).getTitle() + "");
                View relativeLayout = holder.getView(R.id.rl_helpItem);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(HelpFeedBackActivity.this,HelpListXiangQActivity.class).putExtra("title",searchList.get(position).getTitle()+"").putExtra("content",searchList.get(position).getContent()+""));
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_help_item_layout;
            }
        };
        recyclerSearch.setAdapter(searchAdapter);

        // The initial request always asks for type "6", while the category icons send their own
        // type values to HelpListActivity.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                .params("type","6")
                ;
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();

                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    // Code 0 is treated as success; any other code shows the empty view and toasts
                    // the server's msg field.
                    if (code == 0) {
                        // throws into the catch when the response carries no data field
                        json.getString("data");
                        Gson gson = new Gson();
                        HelpListBean helpListBean = gson.fromJson(s, HelpListBean.class);
                        List<HelpListBean.DataBean> data1 = helpListBean.getData();
                        // Results are appended to helpList and the adapter refreshed before
                        // visibility is chosen from this response's size alone.
                        helpList.addAll(data1);
                        baseRVAdapter.notifyDataSetChanged();
                        // An empty data array hides the list and shows stateLayout's empty view;
                        // otherwise the list shows and stateLayout is hidden.
                        if (data1.size()==0){
                            recycler.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }else {
                            recycler.setVisibility(View.VISIBLE);
                            stateLayout.setVisibility(View.GONE);
                        }

                    } else {
                        recycler.setVisibility(View.GONE);
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                        String msg = json.getString("msg");
                        ToastUtils.showToastAsync(String.valueOf(msg));
                    }
                } catch (Exception e) {
                    // Any exception while parsing or updating is only printed, so the views keep
                    // whatever state they had before.
                    e.printStackTrace();
                }
            }

            // Network failures only dismiss the loading indicator; the list and empty view stay as
            // they were.
            @Override
            public void onError(ApiException e) {
                hideLoading();

            }
        });

        // Only gaining focus is handled; losing focus leaves search mode on until cancel is
        // clicked.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                    llCommon.setVisibility(View.GONE);
                    tvFeedback.setVisibility(View.GONE);
                    recyclerSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text sends no request and changes no views; cancel relies on this when it
                // clears the box.
                if (!TextUtils.isEmpty(editable.toString())){
                    tvCancel.setVisibility(View.VISIBLE);
                    llCommon.setVisibility(View.GONE);
                    tvFeedback.setVisibility(View.GONE);
                    recyclerSearch.setVisibility(View.VISIBLE);

                    // Each non-empty edit sends its own request, so typing "abc" sends three
                    // requests, for "a", "ab" and "abc".
                    final String query = editable.toString();
                    // The search request sends only the title parameter, with no type.
                    PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                            .params("title",query)
                            ;
                    postRequest.execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            hideLoading();
                            // Responses can arrive out of order, so one whose query no longer
                            // equals the box's text is dropped; if "a" answers after "ab", only
                            // the "ab" results stay shown. hideLoading still runs first.
                            if (!query.equals(etSearch.getText().toString())) {
                                return;
                            }

                            try {
                                JSONObject json = new JSONObject(s);
                                int code = json.getInt("code");
                                if (code == 0) {
                                    // throws into the catch when the response carries no data field
                                    json.getString("data");
                                    Gson gson = new Gson();
                                    HelpListBean helpListBean = gson.fromJson(s, HelpListBean.class);
                                    List<HelpListBean.DataBean> data1 = helpListBean.getData();
                                    // Clearing before adding makes the search list show only the
                                    // matches of the latest accepted query.
                                    searchList.clear();
                                    searchList.addAll(data1);
                                    searchAdapter.notifyDataSetChanged();
                                    // With no matches the search list is hidden and the shared
                                    // empty view takes its place.
                                    if (data1.size()==0){
                                        recyclerSearch.setVisibility(View.GONE);
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }else {
                                        recyclerSearch.setVisibility(View.VISIBLE);
                                        stateLayout.setVisibility(View.GONE);
                                    }

                                } else {
                                    // A non-zero code hides the results and toasts the server msg,
                                    // while searchList keeps its previous contents in memory.
                                    recyclerSearch.setVisibility(View.GONE);
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                    String msg = json.getString("msg");
                                    ToastUtils.showToastAsync(String.valueOf(msg));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            hideLoading();

                        }
                    });
                }

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler through
        // HelpFeedBackActivity_ViewBinding, looking the views up in the activity's content view.
        ButterKnife.bind(this);


    }

    @Override
    public void initData() {
    }

    /**
     * Each id listed here gets a debounced listener in the binding class that calls this method; a
     * case in the switch whose id is not listed here would never be reached.
     */
    @OnClick(value = {R.id.ivBanner, R.id.tvFeedback, com.miduo.dmap.R.id.rl_back, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvCancel:
                // Clearing the text fires afterTextChanged with an empty string, which sends no
                // request, so only the lines below change the layout.
                etSearch.setText("");
                tvCancel.setVisibility(View.GONE);
                llCommon.setVisibility(View.VISIBLE);
                tvFeedback.setVisibility(View.VISIBLE);
                recyclerSearch.setVisibility(View.GONE);
                break;
            case R.id.ivBanner:
                startActivity(new Intent(HelpFeedBackActivity.this, RulesActivity.class));
                break;
            // Each category icon opens HelpListActivity with a type extra: iv1 to iv5 pass "1" to
            // "5", and iv6 passes "7", not "6".
            case R.id.iv1:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "1"));
                break;
            case R.id.iv2:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "2"));
                break;
            case R.id.iv3:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "3"));
                break;
            case R.id.iv4:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "4"));
                break;
            case R.id.iv5:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "5"));
                break;
            case R.id.iv6:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "7"));
                break;
            case R.id.tvFeedback:
                startActivity(new Intent(HelpFeedBackActivity.this, IdeaFeedBackActivity.class));
                break;
            // rl_back also comes from the com.miduo.dmap R class, matching the id the binding
            // registers.
            case com.miduo.dmap.R.id.rl_back:
                finish();
                break;
        }
    }
}
