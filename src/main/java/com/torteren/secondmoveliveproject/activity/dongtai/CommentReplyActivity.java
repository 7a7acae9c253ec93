/*
 * Shows one comment's header (avatar, name, text, like icon and count) above a paged list of its
 * replies, and lets the user like or unlike that comment and post a new reply. initData reads the
 * comment id, like state, like count and time from the launching intent. initView wires
 * pull-to-refresh and load-more, builds the adapter and makes the first loadReplies call. pageNo,
 * commentList, likeState and likeCount are shared between the UI handlers and the network
 * callbacks. pageNo decides whether a response replaces or extends commentList, and likeState and
 * likeCount decide what a like tap sends and how the counter moves.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.PingLunHFXQDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//评论回复列表
public class CommentReplyActivity extends BaseActivity {
    @BindView(R.id.recy_gectcomm_view)
    RecyclerView recy_gectcomm_view;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.heard_image)
    SimpleDraweeView heard_image;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.comm_name)
    TextView comm_name;
    @BindView(R.id.comm_count)
    TextView comm_count;
    @BindView(R.id.tv_pinluntime)
    TextView tv_pinluntime;
    @BindView(R.id.iv_sexPL)
    ImageView iv_sexPL;
    @BindView(R.id.iv_pinglDZ)
    ImageView iv_pinglDZ;
    @BindView(R.id.tv_pinglunDZNum)
    TextView tv_pinglunDZNum;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    /**
     * Backing list for the adapter: loadReplies clears and refills it for page 1 and appends to it
     * for later pages, then notifies the adapter.
     */
    private List<PingLunHFXQDataBean.DataBean.ListBean> commentList = new ArrayList<>();
    /**
     * Page asked for by the next loadReplies call, starting at 1. Refresh and a successful post
     * set it back to 1; load-more increments it before the request.
     */
    private int pageNo = 1;
    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * Like state of the header comment as a numeric string, where "1" means liked. It is null when
     * the intent carries no "dzstate", and then a like tap does nothing.
     */
    private String likeState;
    private String commentId;
    /**
     * Count string from the intent. updateLike parses it and stores the adjusted value back, so
     * repeated toggles keep counting from the number on screen.
     */
    private String likeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_reply;
    }


    @Override
    public void initData() {
        statusbar(true);
        commentId = getIntent().getStringExtra("commentid");
        likeState = getIntent().getStringExtra("dzstate");
        likeCount = getIntent().getStringExtra("pinglunDZNum");
        String time = getIntent().getStringExtra("time");
        // Concatenating with "" turns the extra into a String, so a missing count shows the text
        // null.
        tv_pinglunDZNum.setText("" + likeCount);
        tv_pinluntime.setText(time);
        ivBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView() {

        recy_gectcomm_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        /*下拉刷新的点击事件*/
        smartrefreshlayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Pull-down always restarts at page 1, so loadReplies replaces the list instead of
            // appending to it.
            pageNo = 1;
            loadReplies();
        });

        /*上拉加载的点击事件*/
        smartrefreshlayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // Incremented before the request so loadReplies asks for the next page and, seeing
            // pageNo above 1, appends; after page 1 the first swipe asks for page 2.
            ++pageNo;
            loadReplies();
            StateLayout stateLayout = CommentReplyActivity.this.stateLayout;
            // Visibility is chosen from the items the adapter holds when the swipe happens: with
            // none, the refresh layout is hidden and the empty view shown; otherwise the list is
            // shown and the state layout hidden.
            if (baseRVAdapter.getItemCount() == 0) {
                smartrefreshlayout.setVisibility(View.GONE);
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            } else {
                if (stateLayout != null) stateLayout.setVisibility(View.GONE);
                SmartRefreshLayout smartRefreshLayout = smartrefreshlayout;
                if (smartRefreshLayout != null) smartRefreshLayout.setVisibility(View.VISIBLE);
            }

        });


        /*界面未登录状态的界面事件回调*/
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            public void refreshClick() {
                // The retry button only switches to the loading view; it sends no request itself.
                stateLayout.showLoadingView();
            }

            public void loginClick() {

            }
        });

        // Each row is bound straight from commentList by position, so the adapter must be notified
        // whenever that list changes, as loadReplies does.
        baseRVAdapter = new BaseRecyclerAdapter(this, commentList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.pinglun_huifu_item_xiangqing;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView imageView = holder.getImageView(R.id.heard_image);
                GlideLoader.loadWithPlaceholder(CommentReplyActivity.this, "" + commentList.get(position).getPic(), imageView);
                // Each field is concatenated with "" so a null value shows as the text null.
                holder.getTextView(R.id.comm_name).setText("" + commentList.get(position).getNick());
                holder.getTextView(R.id.comm_count).setText("" + commentList.get(position).getNeirong());
                holder.getTextView(R.id.tv_pinluntime).setText("" + commentList.get(position).getCreatetime());

            }
        };
        recy_gectcomm_view.setAdapter(baseRVAdapter);
        // The loading overlay shown here is hidden by whichever loadReplies callback runs.
        showLoading();
        loadReplies();

    }

    @OnClick(R.id.ll_pinglunDZ)
    public void ll_pinglunDZ() {
        // The opposite state is sent: from "1" the request type is "2", from any other number it
        // is "1".
        if (likeState != null) {
            if (Integer.parseInt(likeState) == 1) {
                updateLike("2");
            } else {
                updateLike("1");
            }
        }
    }

    @OnClick(R.id.tv_send_commit)
    public void tv_send_commit() {
        // TextUtils.isEmpty rejects only zero-length text, so input made only of spaces is still
        // sent.
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastUtils.showToast("请输入评论内容");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("commentid", commentId);
        params.put("message", edit_commit.getText().toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // The input is cleared only on code 0, so rejected text stays for
                                // another try; the server's msg is shown either way.
                                edit_commit.setText("");
                                // After a successful post, the list reloads from page 1.
                                pageNo = 1;
                                loadReplies();
                            }
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sends the like type for the header comment. On code 0 it flips likeState, moves likeCount by
     * one and swaps the icon locally instead of reloading. For example, state "1" and count "5"
     * send type "2"; on success the state becomes "2", the counter shows 4 and the not-liked icon
     * is set. An error or a nonzero code leaves state and count unchanged.
     */
    private void updateLike(String commid) {
        HttpParams hp = new HttpParams();
        hp.put("commentid", "" + commentId );
        hp.put("type", String.valueOf(commid));

        showLoading();

        EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike).params(hp).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String str) {
                        hideLoading();
                        try {
                            JSONObject jobj = new JSONObject(str);
                            int code = jobj.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // Tests the state as it was before the request, the same test
                                // ll_pinglunDZ used to choose the type.
                                if (Integer.parseInt(likeState) == 1) {
                                    likeState = "2";
                                    int count = Integer.parseInt(likeCount) - 1;
                                    likeCount = String.valueOf(count);
                                    tv_pinglunDZNum.setText(String.valueOf(count));
                                    iv_pinglDZ.setImageResource(R.drawable.ic_circle_no_like);
                                } else {
                                    likeState = "1";
                                    int count = Integer.parseInt(likeCount) + 1;
                                    likeCount = String.valueOf(count);
                                    tv_pinglunDZNum.setText(String.valueOf(count));
                                    iv_pinglDZ.setImageResource(R.drawable.ic_circle_like);
                                }
                            }
                            ToastUtils.showToast(jobj.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }


    /**
     * Load comment reply list
     */
    private void loadReplies() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getDhuifuList).params("commentid", "" + commentId).params("pageNo", "" + pageNo)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();

                if (pageNo == 1) {
                    if (smartrefreshlayout != null) smartrefreshlayout.finishRefresh();
                } else {
                    if (smartrefreshlayout != null) smartrefreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(String json) {
                hideLoading();
                new StringBuilder().append(json).append("==");
                try {
                    JSONObject jobj = new JSONObject(json);
                    int code = jobj.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        PingLunHFXQDataBean bean = gson.fromJson(json, PingLunHFXQDataBean.class);
                        List<PingLunHFXQDataBean.DataBean.ListBean> list = bean.getData().getList();
                        GlideLoader.loadWithPlaceholder(CommentReplyActivity.this,""+bean.getData().getPlimg(),heard_image);
                        comm_name.setText(""+bean.getData().getPlname());
                        comm_count.setText(""+bean.getData().getPl());
                        // pldianzan 1 shows the liked icon and any other value the not-liked icon;
                        // only the icon changes here, not likeState.
                        if (bean.getData().pldianzan== 1){
                            iv_pinglDZ.setImageResource(R.drawable.ic_circle_like);
                        }else {
                            iv_pinglDZ.setImageResource(R.drawable.ic_circle_no_like);
                        }
                        // Sex 1 and 2 pick the two gendered icons; any other value falls back to
                        // the default icon.
                        if (bean.getData().getPlsex()==1){
                            iv_sexPL.setImageResource(R.drawable.man_icon);
                        }else if (bean.getData().getPlsex()==2){
                            iv_sexPL.setImageResource(R.drawable.girl_icon);
                        }else {
                            iv_sexPL.setImageResource(R.drawable.sex_icon_moren);
                        }
                        // Page 1 replaces the rows, so a refresh or a post never duplicates them;
                        // later pages append.
                        if (pageNo==1){
                            commentList.clear();
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                            commentList.addAll(list);
                        }else {
                            // An empty later page marks the end of the data on the footer; if page
                            // 3 comes back empty, pageNo stays 3.
                            if (list.size() == 0) {
                                if (smartrefreshlayout != null) smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            if (smartrefreshlayout != null) smartrefreshlayout.finishLoadMore();
                            commentList.addAll(list);
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    } else {
                        // Nonzero code: the rows stay as they were, the server message is shown,
                        // and the spinner matching pageNo is closed.
                        ToastUtils.showToast(String.valueOf(jobj.getString("msg")));
                        if (pageNo == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) smartrefreshlayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing or binding is only logged, and the rows stay as
                    // they were.
                    e.printStackTrace();
                }
            }
        });





    }

}
