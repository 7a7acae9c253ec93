/*
 * Shows another user's (or one's own) profile details inside PersonalDetailsActivity. onAttach
 * copies the mode, user id and sex from the host activity. initData asks for the user's online
 * status and fills the photo strip and the circle card from the serialized "data" argument.
 * initView sets up two four-column grids, one for gifts and one for auth badges, and starts the
 * gift-wall and auth requests. Their callbacks receive this fragment and fill the grids and text
 * views, and they set giftData, which the copy-account button depends on.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.adapter.PhotoAdapter2;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.PersonalDataGiftBean;
import com.torteren.secondmoveliveproject.bean.UserAuth;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonalDataFragment extends BaseFragment {


    @BindView(R.id.recyc_liwu_view)
    RecyclerView recyc_liwu_view;
    /**
     * Adapter for the gift grid, built in initView over giftListBeans.
     */
    BaseRecyclerAdapter baseRVAdapter;
    /**
     * onBind reads the gift at each position straight from this field, not from a copy inside the
     * adapter.
     */
    List<PersonalDataGiftBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.recy_info)
    RecyclerView recy_info;

    @BindView(R.id.tv_ziliaoOne)
    TextView tv_ziliaoOne;
    @BindView(R.id.tv_ziliaoTwo)
    TextView tv_ziliaoTwo;
    @BindView(R.id.tv_ziliaothree)
    TextView tv_ziliaothree;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    /**
     * Holds the host activity's selfOrOther value; when it equals "self", the requests use the
     * logged-in user's id instead of userId.
     */
    private String userMode;
    private String userId;
    /**
     * Stays null until the gift-wall reply arrives; the copy button reads the account number from
     * it.
     */
    PersonalDataGiftBean giftData;
    String address = "未知";

    @BindView(R.id.tvAccount)
    TextView tvAccount;

    @BindView(R.id.recyclerviewAuth)
    RecyclerView recyclerviewAuth;

    private PhotoAdapter2 photoAdapter;
    boolean online;
    @BindView(R.id.tvCopyAccount)
    TextView tvCopyAccount;
    public int sex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only attach to a PersonalDetailsActivity; any other host
        // throws ClassCastException here.
        PersonalDetailsActivity activity = (PersonalDetailsActivity) context;
        userMode = activity.selfOrOther;
        userId = activity.userid;
        sex = activity.sex;
    }

    /**
     * Adapter for the auth badge grid, built in initView over authList.
     */
    BaseRecyclerAdapter authAdapter;
    List<UserAuth.DataBean> authList = new ArrayList<>();
    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;
    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;
    @BindView(R.id.tv_shengao)
    TextView tv_shengao;
    /**
     * Read from the "data" argument in initData; the circle card's click handler reads it as well.
     */
    public GetOtherUserDataBean.DataBean data;
    @BindView(R.id.cl_circle)
    ConstraintLayout clCircle;
    @BindView(R.id.iv_circle_cover)
    ImageFilterView ivCircleCover;
    @BindView(R.id.tv_circle_dynamic)
    TextView tvCircleDynamic;
    @BindView(R.id.tv_circle_nick)
    TextView tvCircleNick;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_personal_data;
    }

    @Override
    public final void initData() {
        // The id goes to the online-status endpoint as the "ids" parameter, and
        // OnlineStatusCallBack receives the reply together with this fragment.
        String userids = userId.toString();
        EasyHttp.get(BaseNetWorkAllApi.getUserOnLine)
                .accessToken(true)
                .timeStamp(true)
                .params("ids", userids)
                .execute(new OnlineStatusCallBack(this));
        data = (GetOtherUserDataBean.DataBean) getArguments().getSerializable("data");
        // The photo strip is only built when xingxiang holds something. A value like "a.jpg,b.jpg"
        // splits into two photos, shown in a horizontal list.
        if (!TextUtils.isEmpty(data.getXingxiang())) {
            String[] split = data.getXingxiang().split(",");
            photoAdapter = new PhotoAdapter2(requireActivity(), new ArrayList<>(Arrays.asList(split)));
            // The photo adapter counts the viewer as VIP for any isVip value except "0", and that
            // value comes from the stored info of the logged-in user, not of the user being
            // viewed.
            photoAdapter.isVip = !TextUtils.equals(UserInfoHelper.getUserInfo(requireActivity()).getData().getVipMap().getIsVip(), "0");
            rvPhoto.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            rvPhoto.setAdapter(photoAdapter);
        }
        // With no circle id the whole circle card is hidden; otherwise the post count fills the
        // format string, so 12 becomes "12条帖子".
        if (TextUtils.isEmpty(data.minGroupId)) {
            clCircle.setVisibility(View.GONE);
        } else {
            clCircle.setVisibility(View.VISIBLE);
            tvCircleDynamic.setText(String.format("%s条帖子", data.trendsNum));
            tvCircleNick.setText(data.minGroupName);
            GlideImageUtils.INSTANCE.loadScaled(data.groupHeads, ivCircleCover);
        }
    }

    @Override
    public final void initView() {
        recyc_liwu_view.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Each cell shows the gift picture and a count prefixed with "x", for example "x3" when
        // giftnum is 3.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), giftListBeans) {
            @Override
            public int getLayoutId(int layoutId) {
                return R.layout.recy_liwu_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView imageView = holder.getImageView(R.id.iv_giftView);
                TextView textView = holder.getTextView(R.id.tv_giftNum);
                GlideLoader.loadWithError(getActivity(), "" + giftListBeans.get(position).getPicture(), imageView);
                textView.setText("x" + giftListBeans.get(position).getGiftnum());
            }
        };
        recyc_liwu_view.setAdapter(baseRVAdapter);


        recyclerviewAuth.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        authAdapter = new BaseRecyclerAdapter(getActivity(), authList) {
            @Override
            public int getLayoutId(int layoutId) {
                return R.layout.item_user_auth_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tvAuthName).setText(authList.get(position).getAuthName());

                // Status 2 shows the badge's colour logo, and any other status shows its black
                // logo.
                if (2 == authList.get(position).getStatus()) {
                    GlideLoader.loadUncached(getActivity(), authList.get(position).getLogo(), holder.getImageView(R.id.ivIcon));
                } else {
                    GlideLoader.loadUncached(getActivity(), authList.get(position).getBlackLogo(), holder.getImageView(R.id.ivIcon));
                }
            }
        };
        recyclerviewAuth.setAdapter(authAdapter);

        //查看该用户送了哪些礼物
        HttpParams params = new HttpParams();
        // If userMode is null, the request goes out with no "userid" parameter at all.
        if (userMode != null) {
            if (userMode.equals("self")) {
                params.put("userid", "" + userDataBean.userId);
            } else {
                params.put("userid", "" + userId);
            }
        }
        // The reply fills the info tags, account text and gift grid; see GiftWallCallBack.
        EasyHttp.post(BaseNetWorkAllApi.APP_getTgiftQiang)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new GiftWallCallBack(this));

        //用户认证
        HttpParams authParams = new HttpParams();
        // The same id choice as the gift request, but the key here is "userId", and this request
        // sets neither accessToken nor timeStamp.
        if (userMode != null) {
            if (userMode.equals("self")) {
                authParams.put("userId", "" + userDataBean.userId);
            } else {
                authParams.put("userId", "" + userId);
            }
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_USERAUTHSTATUS)
                .params(authParams)
                .execute(new UserAuthCallBack(this));

        tvCopyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // giftData is set only after the gift request succeeds; tapping copy before that
                // does nothing.
                if (giftData == null) {
                    return;
                }
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The account number from the gift-wall reply is placed on the system clipboard,
                // and a toast confirms the copy.
                clipboardManager.setText(giftData.getData().getAccountNumber());
                ToastUtils.showToast("账号已复制");
            }
        });
        // An isJoin of 1 opens the join screen through the host activity with request code 10, so
        // the result goes to the activity and not to this fragment. Any other value opens the
        // circle detail screen directly.
        clCircle.setOnClickListener(v -> {
            if (data.isJoin == 1) {
                requireActivity().startActivityForResult(new Intent(requireActivity(), CircleJoinActivity.class).putExtra("circle_id", data.minGroupId), 10);
            } else {
                startActivity(new Intent(requireActivity(), CircleDetailActivity.class).putExtra("circle_id", data.minGroupId));
            }
        });
    }
}
