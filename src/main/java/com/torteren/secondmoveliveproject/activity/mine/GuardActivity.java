/*
 * Shows the guard ranking for the user whose id arrives in the "userId" intent extra.
 * loadGuardList posts that id and puts the first returned entry in a header, with a blurred copy
 * of its picture as the background. The remaining entries go to a RecyclerView through guardList
 * and baseRVAdapter. The list reloads on pull-to-refresh and whenever a SendGiftEvent whose
 * refresh value is "refresh" is delivered on the main thread. The guard button calls
 * payForService, which fetches a price, shows a confirmation dialog and, on confirm, opens the
 * gift sheet for the same user.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GuardBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GuardActivity extends BaseActivity {
    @BindView(com.miduo.dmap.R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(com.miduo.dmap.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.ivAvarar)
    RoundedImageView ivAvarar;
    @BindView(R.id.rlIcon)
    RelativeLayout rlIcon;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvGuard)
    TextView tvGuard;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.ivAvatarBg)
    ImageView ivAvatarBg;
    /**
     * Built in initView over guardList, so the list's contents, not a copy, decide what each row
     * shows.
     */
    private BaseRecyclerAdapter<GuardBean.DataBean> baseRVAdapter;
    private int flag = 1;
    /**
     * Id of the user whose guards are listed; it is read from the intent in initView and sent as
     * beiUserId by both requests.
     */
    String userId;
    /**
     * Price returned by APP_toGuard; it is overwritten on every successful payForService reply and
     * then handed to the dialog.
     */
    String payMoney;
    /**
     * Read from the intent and only passed on to the gift sheet together with userId.
     */
    String txCode;
    /**
     * Rows shown by the adapter; it holds the entries after the first one, which is shown in the
     * header instead. It is changed in place with clear and addAll so the adapter keeps the same
     * reference.
     */
    private List<GuardBean.DataBean> guardList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guard;
    }

    @Override
    public void initView() {
        // The extra must be present: the equals call below runs on it, so a missing "userId"
        // throws NullPointerException here.
        userId = getIntent().getStringExtra("userId");
        txCode = getIntent().getStringExtra("txCode");
        columnTitle();
        // On one's own guard list the guard button is hidden; the logged-in id is turned into a
        // String so that equals can match it.
        if (userId.equals(userDataBean.userId+"")){
            tvGuard.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyview.setLayoutManager(manager);
        loadGuardList();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGuardList();
                // finishRefresh runs as soon as the request is queued, not when the reply arrives,
                // so the spinner closes before the new rows appear.
                refreshLayout.finishRefresh();
            }
        });

        // Only pull-to-refresh is used; each load replaces the whole list.
        smartrefreshlayout.setEnableLoadMore(false);
        // Fills item_guard_layout for each guardList entry with the avatar, nickname, VIP icon,
        // sex icon with a matching age colour, age, intimacy with a ℃ suffix and a rank badge; a
        // null entry leaves the row unbound.
        baseRVAdapter = new BaseRecyclerAdapter<GuardBean.DataBean>(GuardActivity.this, guardList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                GuardBean.DataBean dataBean = guardList.get(position);
                if (null != dataBean) {
                    SimpleDraweeView imageHead = (SimpleDraweeView) holder.getImageView(R.id.image_heard);
                    GlideLoader.loadWithPlaceholder(GuardActivity.this,dataBean.getPic(),imageHead);
                    TextView tvAge = holder.getTextView(R.id.tv_Xinxi_age);
                    TextView tvNick = holder.getTextView(R.id.tv_text_account);
                    tvNick.setText(dataBean.getNick());
                    String isVip = dataBean.getIsVip();
                    holder.getTextView(R.id.tv_text_account);
                    VipUtils.showVipIcon(dataBean.getIsVip(), holder.getImageView(R.id.ivVip));
                    ImageView img_sex = (ImageView) holder.getView(R.id.iv_sexFJ);
                    TextView tv_age = (TextView) holder.getView(R.id.tv_Xinxi_age);
                    // A null sex sets neither the icon nor the age colour.
                    if (dataBean.getSex() != null) {
                        // "1" selects the male icon and blue age text; any other non-null value
                        // takes the female icon and pink text.
                        if (dataBean.getSex().equals("1")) {
                            img_sex.setImageResource(R.drawable.icon_user_man);
                            tv_age.setTextColor(Color.parseColor("#01C1FF"));
                        } else {
                            dataBean.getSex().equals("2");
                            img_sex.setImageResource(R.drawable.icon_user_wowen);
                            tv_age.setTextColor(Color.parseColor("#FF28AC"));
                        }
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转自己
                            if (guardList.get(position).getUserId().equals(userDataBean.userId+"")) {
                                // The own profile opens in "self" mode with no id; any other user
                                // opens in "other" mode, with the id under the lower-case key
                                // "userid".
                                startActivity(new Intent(GuardActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                            } else {
                                Intent intent = new Intent(GuardActivity.this, PersonalDetailsActivity.class);
                                intent.putExtra("userid", guardList.get(position).getUserId());
                                intent.putExtra("isSelfOrOther", "other");
                                startActivity(intent);
                            }

                        }
                    });
                    tvAge.setText(dataBean.getYearOld());
                    holder.getTextView(R.id.tvQmd).setText(dataBean.getIntimacy() + "℃");

                    // Row 0 is the second-ranked guard, because the top guard sits in the header.
                    // Rows 0 and 1 therefore get image badges, and from row 2 on the badge is the
                    // number position + 2, so row 2 shows 4 and row 5 shows 7.
                    if (position == 0) {
                        holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tvGuardRank).setVisibility(View.GONE);
                        holder.getImageView(R.id.ivRank).setImageResource(R.drawable.pic_rank_two);

                    } else if (1 == position) {
                        holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tvGuardRank).setVisibility(View.GONE);
                        holder.getImageView(R.id.ivRank).setImageResource(R.drawable.pic_guard_rank);
                    } else {
                        holder.getImageView(R.id.ivRank).setVisibility(View.GONE);
                        holder.getTextView(R.id.tvGuardRank).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tvGuardRank).setText((position + 2) + "");
                    }
                }

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_guard_layout;
            }
        };
        recyview.setAdapter(baseRVAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void columnTitle() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // FLAG_TRANSLUCENT_STATUS is cleared first because, while it is set, the system draws
            // its own tint and setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //DecorView的状态改为可见，可以使内容在状态栏之下，整个界面布局将会被拉伸
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //不写这句，无法实现状态栏全透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏背景色透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //透明状态 不能跟DecorView同属性，否则无效
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // Blurs the bitmap with RenderScript for the avatar background
    private static Bitmap blur(Context context, Bitmap bitmap) {
        // The output has the input's size and ARGB_8888, the 4-byte pixel format that matches the
        // U8_4 element the blur script is created with.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
        // ScriptIntrinsicBlur accepts radii from above 0 up to 25, and 18 lies inside that range.
        blurScript.setRadius(18.0f);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        // Destroying the RenderScript context frees its allocations; the pixels already copied
        // into output are unaffected.
        renderScript.destroy();
        return output;
    }


    /**
     * Fetches the guards of userId and redraws the header, the list and the empty state from the
     * reply. A failed request is only printed, so the screen keeps what it showed before.
     */
    private void loadGuardList() {
        //守护列表
        EasyHttp.post(BaseNetWorkAllApi.APP_IntimacyGuardList).params("beiUserId", userId)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(Object s) {
                        try {
                            // The body is parsed twice, first as a JSONObject to read code and
                            // then by Gson into GuardBean. Any code other than 0 changes nothing.
                            JSONObject jsonObject = new JSONObject((String) s);
                            if (jsonObject.optInt("code") == 0) {
                                Gson gson = new Gson();
                                GuardBean guardBean = gson.fromJson((String) s, GuardBean.class);
                                final List<GuardBean.DataBean> data = guardBean.getData();
                                // A non-empty list shows the header and the list and hides the
                                // state layout; a null or empty list takes the else branch and
                                // shows the empty view.
                                if (null != data && data.size() > 0) {
                                    llTop.setVisibility(View.VISIBLE);
                                    ivAvatarBg.setVisibility(View.VISIBLE);
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.GONE);
                                    }
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                    }
                                    final GuardBean.DataBean dataBean = data.get(0);
                                    final String pic = dataBean.getPic();
                                    String nick = dataBean.getNick();
                                    // This local userId is the top guard's id and shadows the
                                    // field, so the checks below compare the logged-in user with
                                    // the top guard, not with the list's owner.
                                    final String userId = dataBean.getUserId();
                                    GlideLoader.loadWithError(GuardActivity.this,pic,ivAvarar);
                                    tvLabel.setText(nick);
                                    // Glide's submit().get() blocks until the image is ready, so
                                    // the download runs on its own thread. The RenderScript blur
                                    // and setImageBitmap are posted back to the view's thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Bitmap bitmap = Glide.with(GuardActivity.this).asBitmap().load(pic).submit().get();
                                                Bitmap blurred = Bitmap.createBitmap(bitmap);
                                                ivAvatarBg.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ivAvatarBg.setImageBitmap(blur(GuardActivity.this, blurred));
                                                        ivAvatarBg.invalidate();
                                                    }
                                                });
                                            } catch (ExecutionException e) {
                                                e.printStackTrace();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    // Only the button text changes here; whether the button is
                                    // visible was decided in initView.
                                    if (userId.equals(userDataBean.userId + "")) {
                                        tvGuard.setText("提升亲密度");
                                    }
                                    ivAvarar.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (userId.equals(userDataBean.userId + "")) {
                                                startActivity(new Intent(GuardActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                                            } else {
                                                startActivity(new Intent(GuardActivity.this, PersonalDetailsActivity.class).putExtra("userid", userId).putExtra("isSelfOrOther", "other"));
                                            }
                                        }
                                    });
                                    // Days and intimacy of the top guard are joined into one line,
                                    // with two spaces between the two parts.
                                    tvInfo.setText("已守护" + dataBean.getDays() + "天 " + " 亲密度:" + dataBean.getIntimacy());
                                    // With more than one entry, only the element at index 0 is
                                    // removed and the rest replace guardList; for example, 5
                                    // entries leave 4 rows, ranked 2 to 5.
                                    if (data.size() > 1) {
                                        for (int i = 0; i < data.size(); i++) {
                                            if (i == 0) {
                                                data.remove(i);
                                            }
                                        }
                                        guardList.clear();
                                        guardList.addAll(data);
                                        baseRVAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // The header, the blurred background and the refresh layout
                                    // are all hidden together, so only the empty view remains on
                                    // screen.
                                    ivAvatarBg.setVisibility(View.GONE);
                                    llTop.setVisibility(View.GONE);
                                    smartrefreshlayout.setVisibility(View.GONE);
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After this, the @BindView fields and the @OnClick handler below are connected to this
        // activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Back finishes the activity, the rules button only shows a toast, and the guard button goes
     * through payForService after comparing userId with the logged-in user's id.
     */
    @OnClick({com.miduo.dmap.R.id.rl_back, R.id.rl_moreOnclick, R.id.tvGuard})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.miduo.dmap.R.id.rl_back:
                finish();
                break;
            case R.id.rl_moreOnclick:
                ToastUtil.toastShortMessage("规则规则");
                break;
            case R.id.tvGuard:
                if (!userId.equals(userDataBean.userId)) {
                    payForService();
                }
                break;
        }

    }

    /**
     * Runs on the main thread, so the reload can touch views straight away; getRefreshGuard must
     * not be null, since equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent sendGiftEvent) {
        if (sendGiftEvent.getRefreshGuard().equals("refresh")) {
            loadGuardList();
        }
    }

    /**
     * Posts userId to APP_toGuard and, on code 0, shows GuardDialog with the returned pic, nick
     * and payMoney. Confirming the dialog opens GiftBottomDialog for userId and txCode, and a
     * failed request does nothing.
     */
    private void payForService() {
        EasyHttp.post(BaseNetWorkAllApi.APP_toGuard).params("beiUserId", userId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                payMoney = jsonObject1.optString("payMoney");
                                String pic = jsonObject1.optString("pic");
                                String nick = jsonObject1.optString("nick");

                                com.torteren.secondmoveliveproject.view.GuardDialog.createDialog(GuardActivity.this, pic, nick, payMoney, new com.torteren.secondmoveliveproject.view.GuardDialog.GuardListener() {
                                    @Override
                                    public void clickSure() {
                                        // A tap that isFastDoubleClick reports as too quick opens
                                        // no sheet.
                                        if (!DoubleUtils.isFastDoubleClick()) {
                                            GiftBottomDialog dialog = new GiftBottomDialog();
                                            dialog.setUserid(userId, txCode, "Personal");
                                            dialog.show(getSupportFragmentManager(), "Personal");
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
