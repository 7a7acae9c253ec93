/*
 * Shows a family ranking: a three-slot podium filled from the first three entries of a server
 * response, and a RecyclerView holding every entry after the third. newInstance stores two strings
 * in the arguments, and onCreate and onCreateView copy them into fields; the first is sent as the
 * secondType request parameter. onCreateView binds the views, builds the adapter over the shared
 * rankList and then calls loadRankList. The callback of loadRankList fills the podium, refills
 * rankList and notifies the adapter. The StateLayout empty view appears on request errors, a
 * non-zero code, missing or empty data and results of three or fewer entries, and tapping it
 * repeats the request.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RankFamilyFragment extends Fragment {

    /**
     * Copied from the "param1" argument and sent by loadRankList as secondType, so it must be set
     * before the first load; onCreateView reads the arguments before it calls loadRankList.
     */
    private String firstArg;
    private String secondArg;

    /**
     * Arguments go through a Bundle so they survive the system recreating the fragment, where
     * values passed to a constructor would be lost.
     */
    public static RankFamilyFragment newInstance(String param1, String param2) {
        RankFamilyFragment fragment = new RankFamilyFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built without newInstance, and the fields
        // then stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_family, container, false);
        // Binding has to come before stateLayout and recyPeople are used below, since those fields
        // are null until then.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }

        // Tapping the state layout, which is the view carrying the empty state, reruns the whole
        // request.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRankList();
            }
        });

        recyPeople.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // onBind reads the fragment's rankList field directly, so rows always reflect the list
        // that loadRankList last filled, which starts at the fourth-ranked entry.
        rankAdapter = new BaseRecyclerAdapter(getActivity(), rankList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {

                RoundedImageView headFamily = holder.getView(R.id.head_family);
                holder.getTextView(R.id.tv_nick1).setText(rankList.get(position).getFamilyName());
                holder.getTextView(R.id.tvTotal).setText("威望值:" + rankList.get(position).getTotalPrestige());
                // rankList begins at overall index 3, so adapter position 0 is rank 4. Single
                // digits are zero-padded: position 0 gives "04", position 5 gives "09" and
                // position 6 gives "10".
                int num = position + 4;
                if (num >= 10) {
                    holder.setText(R.id.tv_num, num + "");
                } else {
                    holder.setText(R.id.tv_num, "0" + num);
                }

                // Appending "" turns a null picture value into the text "null" rather than passing
                // null to the loader.
                GlideLoader.loadWithError(getActivity(), rankList.get(position).getFamilyHeadPic() + "", headFamily);
                holder.getTextView(R.id.tvSign).setText(rankList.get(position).getFamilyNotice());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_rank_family;
            }
        };

        // The adapter must exist before the response arrives, because the success callback calls
        // rankAdapter.notifyDataSetChanged.
        recyPeople.setAdapter(rankAdapter);
        loadRankList();
        return view;
    }

    /**
     * Created in onCreateView; loadRankList's callback notifies it after replacing the contents of
     * rankList.
     */
    private BaseRecyclerAdapter rankAdapter;
    /**
     * Views for the three podium slots follow, numbered by rank; loadRankList switches the llRank
     * containers between VISIBLE and INVISIBLE according to how many entries came back.
     */
    @BindView(R.id.ima_crown_2)
    ImageView imaCrown2;
    @BindView(R.id.user_avatar2)
    RoundedImageView userAvatar2;

    @BindView(R.id.re_back_2)
    RelativeLayout reBack2;
    @BindView(R.id.user_name2)
    TextView userName2;
    @BindView(R.id.tv_Quantity_second)
    TextView tvQuantitySecond;
    @BindView(R.id.ll_rank2)
    LinearLayout llRank2;

    @BindView(R.id.ima_crown_1)
    ImageView imaCrown1;
    @BindView(R.id.user_avatar1)
    RoundedImageView userAvatar1;

    @BindView(R.id.re_back_1)
    RelativeLayout reBack1;
    @BindView(R.id.user_name1)
    TextView userName1;
    @BindView(R.id.tv_Quantity_first)
    TextView tvQuantityFirst;
    @BindView(R.id.ll_rank1)
    LinearLayout llRank1;

    @BindView(R.id.ima_crown_3)
    ImageView imaCrown3;
    @BindView(R.id.user_avatar3)
    RoundedImageView userAvatar3;

    @BindView(R.id.re_back_3)
    RelativeLayout reBack3;
    @BindView(R.id.user_name3)
    TextView userName3;
    @BindView(R.id.tv_Quantity_third)
    TextView tvQuantityThird;
    @BindView(R.id.ll_rank3)
    LinearLayout llRank3;
    @BindView(R.id.ll_rem)
    LinearLayout llRem;
    /**
     * stateLayout is the only bound view that the callbacks null-check, and the binding's unbind()
     * sets it and every other bound field to null.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recy_people)
    RecyclerView recyPeople;

    /**
     * Shared by the adapter and the loader; it holds only the entries after the top three and is
     * cleared and refilled on each successful load that has data.
     */
    List<RankBean.DataBean> rankList = new ArrayList<>();

    /**
     * Posts the ranking request with the accessToken and timeStamp options enabled. An error, a
     * non-zero code, a missing or empty data array, or three or fewer entries all end in the empty
     * view. Otherwise Gson maps the response, the first three entries fill the podium and the rest
     * go into rankList. A JSONException is only printed, which leaves the views as they were.
     */
    final void loadRankList() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("secondType", firstArg);//secondType 二级分类
        httpParams.put("type", "5");

        EasyHttp.post(BaseNetWorkAllApi.APP_RankList)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The views may already be unbound when a late response arrives, and the
                        // null check keeps this callback from using a cleared field.
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The raw string is checked with org.json before Gson maps it, so a
                            // non-zero code or absent data never reaches the bean mapping.
                            if (jsonObject.getInt("code") == 0) {

                                if (jsonObject.optJSONArray("data") != null) {
                                    if (jsonObject.optJSONArray("data").length() > 0) {
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.GONE);
                                        }

                                        Gson gson = new Gson();
                                        RankBean rankBean = gson.fromJson(s, RankBean.class);

                                        List<RankBean.DataBean> rankingList = rankBean.getData();
                                        if (rankingList.size() > 0) {
                                            if (getActivity() != null) {
                                                // One entry shows only slot 1, two entries show
                                                // slots 1 and 2, and three or more fill all three
                                                // from indices 0 to 2. Unused slots are INVISIBLE,
                                                // so they keep their space in the layout instead of
                                                // collapsing.
                                                if (rankingList.size() <= 1) {
                                                    llRank1.setVisibility(View.VISIBLE);
                                                    llRank2.setVisibility(View.INVISIBLE);
                                                    llRank3.setVisibility(View.INVISIBLE);

                                                    GlideLoader.loadWithError(getActivity(), rankingList.get(0).getFamilyHeadPic(), userAvatar1);
                                                    userName1.setText(rankingList.get(0).getFamilyName());
                                                    tvQuantityFirst.setText("威望值:" + rankingList.get(0).getTotalPrestige());
                                                } else if (rankingList.size() <= 2) {
                                                    llRank1.setVisibility(View.VISIBLE);
                                                    llRank2.setVisibility(View.VISIBLE);
                                                    llRank3.setVisibility(View.INVISIBLE);

                                                    GlideLoader.loadWithError(getActivity(), rankingList.get(0).getFamilyHeadPic(), userAvatar1);
                                                    userName1.setText(rankingList.get(0).getFamilyName());
                                                    tvQuantityFirst.setText("威望值:" + rankingList.get(0).getTotalPrestige());

                                                    GlideLoader.loadWithError(getActivity(), rankingList.get(1).getFamilyHeadPic(), userAvatar2);
                                                    userName2.setText(rankingList.get(1).getFamilyName());
                                                    tvQuantitySecond.setText("威望值:" + rankingList.get(1).getTotalPrestige());

                                                } else {
                                                    llRank1.setVisibility(View.VISIBLE);
                                                    llRank2.setVisibility(View.VISIBLE);
                                                    llRank3.setVisibility(View.VISIBLE);

                                                    GlideLoader.loadWithError(getActivity(), rankingList.get(0).getFamilyHeadPic(), userAvatar1);
                                                    userName1.setText(rankingList.get(0).getFamilyName());
                                                    tvQuantityFirst.setText("威望值:" + rankingList.get(0).getTotalPrestige());

                                                    GlideLoader.loadWithError(getActivity(), rankingList.get(1).getFamilyHeadPic(), userAvatar2);
                                                    userName2.setText(rankingList.get(1).getFamilyName());
                                                    tvQuantitySecond.setText("威望值:" + rankingList.get(1).getTotalPrestige());

                                                    GlideLoader.loadWithError(getActivity(), rankingList.get(2).getFamilyHeadPic(), userAvatar3);
                                                    userName3.setText(rankingList.get(2).getFamilyName());
                                                    tvQuantityThird.setText("威望值:" + rankingList.get(2).getTotalPrestige());
                                                }
                                            }

                                            userAvatar1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });

                                            userAvatar2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });

                                            userAvatar3.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });

                                        }

                                        // Example: with 5 entries, indices 0 to 2 fill the podium,
                                        // and indices 3 and 4 land in rankList and are shown as
                                        // "04" and "05".
                                        rankList.clear();
                                        // 前三名显示在顶部，其余放入列表
                                        if (rankingList.size() > 3) {
                                            // subList is a view over rankingList; addAll copies
                                            // its elements into rankList, so rankList no longer
                                            // depends on the response list.
                                            List<RankBean.DataBean> lastList = rankingList.subList(3, rankingList.size());
                                            new StringBuilder("====集合截取====").append(lastList.size());
                                            rankList.addAll(lastList);
                                            rankAdapter.notifyDataSetChanged();

                                        } else {
                                            // With three entries or fewer nothing goes into the
                                            // list, and the empty state is shown below the header.
                                            // rankList was cleared above, so the adapter is
                                            // notified in this branch as well.
                                            rankAdapter.notifyDataSetChanged();
                                            if (stateLayout != null) {
                                                stateLayout.setVisibility(View.VISIBLE);
                                                stateLayout.showEmptyView();
                                            }
                                        }

                                    } else {
                                        // Reached when the data array is present but has no
                                        // elements.
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.VISIBLE);
                                            stateLayout.showEmptyView();
                                        }
                                    }

                                } else {
                                    // optJSONArray gives null when "data" is missing or is not an
                                    // array, and both cases show the empty view.
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                }

                            } else {
                                // Reached when the server returns a non-zero code, so the body is
                                // never mapped.
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
