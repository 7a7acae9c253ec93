/*
 * Shows a ranking of user pairs by their total intimacy. It posts `secondType` with a fixed `type`
 * of "1" to the rank-list endpoint. It places the first three pairs in fixed header slots and
 * every later pair in a RecyclerView. Each entry carries two users, A and B, each with a nickname,
 * a picture and an id. The list `loveList` is shared by the adapter and the network callback; the
 * callback replaces its contents and then notifies the adapter. Tapping a header avatar opens
 * `PersonalDetailsActivity` as "self" when the tapped id equals the stored `userId`, and otherwise
 * as "other" with that id.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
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
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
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
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout binds fixed slots for the top three pairs, a list for the remaining pairs, and a
 * state layout that covers the content when there is nothing to show.
 */
public class RankLoveFragment extends Fragment {
    /**
     * Shows entries from the fourth onward, backed by `loveList`.
     */
    @BindView(R.id.recy_people)
    RecyclerView recyPeople;
    /**
     * In the first slot, the "Boy" avatar and `userName1` show user A (`picA`, `nickA`), while
     * `userAvatar1` and `userName11` show user B (`picB`, `nickB`); the second and third slots
     * follow the same pattern.
     */
    @BindView(R.id.user_avatar1_boy)
    RoundedImageView userAvatar1Boy;
    @BindView(R.id.user_avatar1)
    RoundedImageView userAvatar1;
    @BindView(R.id.user_name1)
    TextView userName1;
    @BindView(R.id.user_name11)
    TextView userName11;
    /**
     * Holds the first pair's total intimacy, with a label before it and a ℃ unit after it.
     */
    @BindView(R.id.tv_Quantity_first)
    TextView tvQuantityFirst;
    @BindView(R.id.user_avatar_boy2)
    RoundedImageView userAvatar2Boy;
    @BindView(R.id.user_avatar2)
    RoundedImageView userAvatar2;
    @BindView(R.id.user_name2)
    TextView userName2;
    @BindView(R.id.user_name22)
    TextView userName22;
    @BindView(R.id.tv_Quantity_second)
    TextView tvQuantitySecond;
    @BindView(R.id.user_avatar3_boy)
    RoundedImageView userAvatar3Boy;
    @BindView(R.id.user_avatar3)
    RoundedImageView userAvatar3;
    @BindView(R.id.user_name3)
    TextView userName3;
    @BindView(R.id.user_name33)
    TextView userName33;
    @BindView(R.id.tv_Quantity_third)
    TextView tvQuantityThird;
    /**
     * Made visible with its empty view on an error, on a non-zero code or on a missing or empty
     * data array; hidden once data arrives. A tap on it reruns the request.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.re_back_1)
    RelativeLayout reBack1;
    /**
     * Toggled by the entry count. `INVISIBLE` rather than `GONE` keeps the slot's space, so the
     * remaining slots do not shift.
     */
    @BindView(R.id.ll_rank1)
    LinearLayout llRank1;
    @BindView(R.id.re_back_2)
    RelativeLayout reBack2;
    @BindView(R.id.ll_rank2)
    LinearLayout llRank2;
    @BindView(R.id.re_back_3)
    RelativeLayout reBack3;
    @BindView(R.id.ll_rank3)
    LinearLayout llRank3;
    @BindView(R.id.ima_crown_1)
    ImageView imaCrown1;
    @BindView(R.id.ima_crown_2)
    ImageView imaCrown2;
    @BindView(R.id.ima_crown_3)
    ImageView imaCrown3;
    @BindView(R.id.ll_rem)
    LinearLayout llRem;

    /**
     * Bundle keys under which `newInstance` stores its two strings and `onCreate`/`onCreateView`
     * read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Sent to the server as the `secondType` parameter of every rank request; null if the fragment
     * was created without arguments.
     */
    private String secondType;
    private String secondParam;
    private BaseRecyclerAdapter rankAdapter;


    /**
     * Puts both strings in the arguments bundle rather than in fields, so the framework restores
     * them when it recreates the fragment through the empty constructor.
     */
    public static RankLoveFragment newInstance(String param1, String param2) {
        RankLoveFragment fragment = new RankLoveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment framework recreates fragments reflectively, so a public no-argument constructor
     * must stay.
     */
    public RankLoveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            secondType = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The same list instance is handed to the adapter, so the callback must change it in place
     * (clear and add), then notify, for the rows to update.
     */
    List<RankBean.DataBean> loveList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_rank_love, container, false);
        // Binding must happen right after inflation; every `@BindView` field is null before it,
        // and the code below uses them.
        ButterKnife.bind(this, v);

        // Reads the arguments again, so `secondType` is set before the `loadRankList` call at the
        // end of this method.
        if (getArguments() != null) {
            secondType = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
        // Acts as retry: tapping the empty view runs the same request again.
        stateLayout.setOnClickListener(v1 -> loadRankList());
        recyPeople.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        // Must be created and attached before `loadRankList`, because the success callback calls
        // `notifyDataSetChanged` on it.
        rankAdapter = new BaseRecyclerAdapter(getActivity(), loveList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_rank_love;
            }

            @Override
            public void onBind(BaseViewHolder holder, int RealPosition) {
                // The `fujin` image shows user B's picture and the `boy` image shows user A's,
                // matching the header slots.
                RoundedImageView cicleImg = (RoundedImageView) holder.getView(R.id.head_image_fujin);
                RoundedImageView cicleImg1=(RoundedImageView) holder.getView(R.id.head_boy);
                TextView nick1 = holder.getTextView(R.id.tv_nick1);
                TextView nick2 = holder.getTextView(R.id.tv_nick2);
                nick1.setText(loveList.get(RealPosition).getNickA());
                nick2.setText(loveList.get(RealPosition).getNickB());
                // Shows the pair's total intimacy between a fixed label and a ℃ unit.
                holder.getTextView(R.id.tvQmd)
                        .setText("亲密度: " + loveList.get(RealPosition).getTotalIntimacy() + "℃");
                // the list starts at rank 4; the top three are shown in the header
                int pos=RealPosition+4;
                // Pads to two digits: `RealPosition` 0 gives rank 4, shown as "04"; `RealPosition`
                // 6 gives rank 10, shown as "10".
                if (pos >= 10) {
                    holder.setText(R.id.tv_num, "" + pos);
                } else {
                    holder.setText(R.id.tv_num, "0" + pos);
                }

                // Concatenating with "" hands the loader a String even when the getter returns
                // null; Java then turns it into "null".
                GlideLoader.loadWithError(getActivity(), "" + loveList.get(RealPosition).getPicB(), cicleImg);
                GlideLoader.loadWithError(getActivity(), "" + loveList.get(RealPosition).getPicA(), cicleImg1);
            }
        };
        recyPeople.setAdapter(rankAdapter);

        // Runs as soon as the view exists, so the list fills without user action.
        loadRankList();
        return v;
    }
    /**
     * Read from shared preferences (key "userId", default 0) on each successful load; the avatar
     * listeners compare against it when tapped.
     */
    int currentUserId ;
    /**
     * Builds the request from `secondType` plus a constant `type` of "1" and sets the builder's
     * access-token and timestamp options. The result is handled asynchronously in the callback
     * below.
     */
    final void loadRankList() {
        HttpParams params = new HttpParams();
        params.put("secondType", secondType);
        params.put("type", "1");
        EasyHttp.post(BaseNetWorkAllApi.APP_RankList).params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Skips the UI change if the views are not bound.
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }

                    // Parses the body twice. First `org.json` checks that `code` is 0 and that
                    // `data` is a non-empty array; each failed check shows the empty view and
                    // returns. Only then does Gson map the body to `RankBean`.
                    @Override
                    public void onSuccess(String resutl) {
                        try {
                            JSONObject object = new JSONObject(resutl);
                            // `getInt` throws `JSONException` if `code` is missing or not a
                            // number. The catch at the end logs it and leaves the screen
                            // unchanged.
                            if (object.getInt("code") == 0) {
                                if (object.optJSONArray("data") != null) {
                                    if (object.optJSONArray("data").length() > 0) {
                                        if (stateLayout != null) {
                                            // Data is present, so the state layout is hidden
                                            // before the slots and list are filled.
                                            stateLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.VISIBLE);
                                            stateLayout.showEmptyView();
                                        }
                                        return;
                                    }
                                } else {
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                    return;
                                }

                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                                return;
                            }

                            Gson gson = new Gson();
                            RankBean rankResult = gson.fromJson(resutl, RankBean.class);
                            List<RankBean.DataBean> data = rankResult.getData();

                            // Header slots are filled only while the fragment is attached to an
                            // activity, since `getActivity` supplies the image loader's context.
                            if (data.size() > 0) {
                                if (getActivity() != null) {
                                // One entry fills only the first slot, two entries fill the first
                                // two, and three or more fill all three. For example, five entries
                                // take the last branch; entries 3 and 4 then go to the list.
                                if (data.size() <= 1) {
                                    llRank1.setVisibility(View.VISIBLE);
                                    llRank2.setVisibility(View.INVISIBLE);
                                    llRank3.setVisibility(View.INVISIBLE);
                                    GlideLoader.loadWithError(getActivity(), data.get(0).getPicB(), userAvatar1);
                                    GlideLoader.loadWithError(getActivity(), data.get(0).getPicA(), userAvatar1Boy);
                                    userName1.setText(data.get(0).getNickA());
                                    userName11.setText(data.get(0).getNickB());
                                    tvQuantityFirst.setText("亲密度: " + data.get(0).getTotalIntimacy()+"℃");

                                }else if (data.size() <= 2) {
                                    llRank1.setVisibility(View.VISIBLE);
                                    llRank2.setVisibility(View.VISIBLE);
                                    llRank3.setVisibility(View.INVISIBLE);
                                    GlideLoader.loadWithError(getActivity(), data.get(0).getPicB(), userAvatar1);
                                    GlideLoader.loadWithError(getActivity(), data.get(0).getPicA(), userAvatar1Boy);
                                    userName1.setText(data.get(0).getNickA());
                                    userName11.setText(data.get(0).getNickB());
                                    tvQuantityFirst.setText("亲密度: " + data.get(0).getTotalIntimacy()+"℃");

                                    GlideLoader.loadWithError(getActivity(), data.get(1).getPicB(), userAvatar2);
                                    GlideLoader.loadWithError(getActivity(), data.get(1).getPicA(), userAvatar2Boy);
                                    userName2.setText(data.get(1).getNickA());
                                    userName22.setText(data.get(1).getNickB());
                                    tvQuantitySecond.setText("亲密度: " + data.get(1).getTotalIntimacy()+"℃");
                                }else  {
                                    llRank1.setVisibility(View.VISIBLE);
                                    llRank2.setVisibility(View.VISIBLE);
                                    llRank3.setVisibility(View.VISIBLE);
                                    // The last branch reads indexes 0 to 2, which exist because
                                    // this branch is reached only with three or more entries.
                                    GlideLoader.loadWithError(getActivity(), data.get(0).getPicB(), userAvatar1);
                                    GlideLoader.loadWithError(getActivity(), data.get(0).getPicA(), userAvatar1Boy);
                                    userName1.setText(data.get(0).getNickA());
                                    userName11.setText(data.get(0).getNickB());
                                    tvQuantityFirst.setText("亲密度: " + data.get(0).getTotalIntimacy()+"℃");

                                    GlideLoader.loadWithError(getActivity(), data.get(1).getPicB(), userAvatar2);
                                    GlideLoader.loadWithError(getActivity(), data.get(1).getPicA(), userAvatar2Boy);
                                    userName2.setText(data.get(1).getNickA());
                                    userName22.setText(data.get(1).getNickB());
                                    tvQuantitySecond.setText("亲密度: " + data.get(1).getTotalIntimacy()+"℃");

                                    GlideLoader.loadWithError(getActivity(), data.get(2).getPicB(), userAvatar3);
                                    GlideLoader.loadWithError(getActivity(), data.get(2).getPicA(), userAvatar3Boy);
                                    userName3.setText(data.get(2).getNickA());
                                    userName33.setText(data.get(2).getNickB());
                                    tvQuantityThird.setText("亲密度: " + data.get(2).getTotalIntimacy()+"℃");
                                }
                                }
                                // Refreshed on each load, so a change of stored user between loads
                                // is picked up.
                                currentUserId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);

                                // Each listener captures the local `data` list and looks up its
                                // index only when tapped. `userAvatar1` is user B of the first
                                // pair.
                                userAvatar1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {


                                        // When the tapped user is the current user, the activity
                                        // opens with "self" and no id extra. Otherwise the id is
                                        // passed as a string with "other".
                                        if (data.get(0).getUserIdB() == currentUserId) {
                                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                                            return;
                                        }

                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", data.get(0).getUserIdB() + "")
                                                .putExtra("isSelfOrOther", "other"));

                                    }
                                });
                                // Same rule as above, for user A of the first pair.
                                userAvatar1Boy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (data.get(0).getUserIdA() == currentUserId) {
                                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                                            return;
                                        }
                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", data.get(0).getUserIdA() + "")
                                                .putExtra("isSelfOrOther", "other"));
                                    }
                                });



                                // Second pair: `userAvatar2` opens user B and `userAvatar2Boy`
                                // opens user A.
                                userAvatar2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (data.get(1).getUserIdB() == currentUserId) {
                                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                                            return;
                                        }
                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", data.get(1).getUserIdB() + "")
                                                .putExtra("isSelfOrOther", "other"));

                                    }
                                });
                                userAvatar2Boy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        if (data.get(1).getUserIdA() == currentUserId) {
                                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                                            return;
                                        }
                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", data.get(1).getUserIdA() + "")
                                                .putExtra("isSelfOrOther", "other"));

                                    }
                                });



                                // Third pair: `userAvatar3` opens user B and `userAvatar3Boy`
                                // opens user A, using index 2.
                                userAvatar3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (data.get(2).getUserIdB() == currentUserId) {
                                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                                            return;
                                        }
                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", data.get(2).getUserIdB() + "")
                                                .putExtra("isSelfOrOther", "other"));

                                    }
                                });
                                userAvatar3Boy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (data.get(2).getUserIdA() == currentUserId) {
                                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                                            return;
                                        }
                                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", data.get(2).getUserIdA() + "")
                                                .putExtra("isSelfOrOther", "other"));
                                    }
                                });
                            }

                            // Entries past the third go to the list. For example, ten entries give
                            // `subList(3, 10)`, seven items ranked 04 to 10.
                            if (data.size()>3){
                                List<RankBean.DataBean> subData = data.subList(3, data.size());
                                new StringBuilder("====love集合截取====").append(subData.size());
                                // Clearing first keeps repeated loads, such as retries, from
                                // adding the same entries again. `addAll` copies the sub-list's
                                // elements into `loveList`.
                                loveList.clear();
                                loveList.addAll(subData);
                                // Redraws every row, so each row's rank number is recomputed from
                                // its new position.
                                rankAdapter.notifyDataSetChanged();
                            }
                        }catch (JSONException e){
                            // Only the stack trace is printed; the state layout keeps whatever it
                            // showed before.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
