/*
 * Shows the user's guard relationships fetched from the server. A single POST request returns a
 * list: its first entry fills a header card, and the remaining entries fill a RecyclerView.
 * initView sets up the list adapter and the header avatar click, then starts the request. The
 * response callback switches between a content panel and an empty panel, stores the header entry
 * in currentGuard and refills guardList in place. Tapping the header avatar or any list row opens
 * PersonalDetailsActivity for that entry's BeiUserId, marked as another user's profile.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.adapter.BaseListAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.GuardBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.view.HeartImageView;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import android.graphics.Color;
import android.widget.ImageView;

public class IGuardFragment extends BaseFragment {

    private String mParam1;
    private String mParam2;

    @BindView(R.id.llNoData)
    LinearLayout llNullData;
    @BindView(R.id.Progress)
    ProgressBar Progress;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.avatar)
    HeartImageView avatar;
    @BindView(R.id.tvIntimacy)
    TextView tvIntimacy;
    @BindView(R.id.tvNickName)
    TextView tvNickName;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    BaseListAdapter adapter;
    /**
     * Passed to the adapter when it is created, and later cleared and refilled in place rather
     * than reassigned.
     */
    List<GuardBean.DataBean> guardList = new ArrayList();
    /**
     * Holds the first entry of the latest non-empty successful response, which is shown in the
     * header card; it stays null until such a response arrives.
     */
    GuardBean.DataBean currentGuard;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_i_guard;
    }

    /**
     * Stores both values in the arguments bundle under "param1" and "param2" so they survive
     * fragment recreation; onCreate reads them back under the same keys.
     */
    public static IGuardFragment newInstance(String param1, String param2) {
        IGuardFragment fragment = new IGuardFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are no arguments when the fragment is built with the no-arg constructor instead of
        // newInstance, and then both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }


    @Override
    public final void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new BaseListAdapter(guardList) {
            @Override
            public final int getLayoutId() {
                return R.layout.item_i_guard;
            }

            @Override
            public final void bindItem(ViewHolder holder, Object item, int position) {
                // Each item is cast to GuardBean.DataBean, so guardList must hold only that type.
                final GuardBean.DataBean bean = (GuardBean.DataBean)item;
                ImageView header=(ImageView) holder.getView(R.id.avatar);
                GlideLoader.loadWithError(getActivity(), bean.getPic(),header);
                TextView nickName=(TextView) holder.getView(R.id.tvNickName);
                TextView age=(TextView) holder.getView(R.id.tvAge);
                TextView intimacy=(TextView) holder.getView(R.id.tvIntimacy);
                TextView days=(TextView) holder.getView(R.id.tvDays);
                nickName.setText(bean.getNick());
                // The age gets a suffix, and the day count and intimacy get a prefix; for example,
                // an intimacy of "12" is shown as 亲密度:12℃.
                age.setText(bean.getYearOld()+"岁");
                days.setText("已守护"+bean.getDays()+"天");
                intimacy.setText("亲密度:"+bean.getIntimacy()+"℃");
                // A sex value of "1" selects the first badge background and text colour; any other
                // value, including null, selects the second.
                if ("1".equals(bean.getSex())){
                    age.setBackgroundResource(R.drawable.guard_sex_man_shape);
                    age.setTextColor(Color.parseColor("#5AABF4"));
                }else {
                    age.setBackgroundResource(R.drawable.guard_sex_woman_shape);
                    age.setTextColor(Color.parseColor("#FB5863"));
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Concatenating with "" turns the id into its text form, whatever its
                        // type, because userid is passed as a string extra.
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid",""+bean.getBeiUserId()).putExtra("isSelfOrOther","other"));
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The request is started only after the adapter is attached, so the success callback
        // always has an adapter to notify.
        getGuardInfo();

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps made before a non-empty response has set the header entry.
                if (currentGuard == null) {
                    return;
                }
                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid",""+currentGuard.getBeiUserId()).putExtra("isSelfOrOther","other"));
            }
        });
    }

    private void getGuardInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_MYGUARDINFO).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // optInt returns 0 when "code" is missing or not numeric, so such a body takes
                    // the success branch.
                    int code = object.optInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The same body is parsed twice: JSONObject only reads code, and Gson maps
                        // the whole body onto GuardBean.
                        GuardBean bean = gson.fromJson(json, GuardBean.class);
                        List<GuardBean.DataBean> list = bean.getData();
                        // A null or empty data list shows the empty panel and returns early,
                        // leaving currentGuard and guardList unchanged.
                        if (list != null && list.size() > 0) {
                            llContent.setVisibility(View.VISIBLE);
                            llNullData.setVisibility(View.GONE);
                        }else {
                            llContent.setVisibility(View.GONE);
                            llNullData.setVisibility(View.VISIBLE);
                            return;
                        }


                        //守护
                        currentGuard = list.get(0);
                        String guardintimacy = currentGuard.getIntimacy();
                        String guarddays = currentGuard.getDays();
                        String head = currentGuard.getPic();
                        String name = currentGuard.getNick();
                        // The header uses the same error-handling image loader as the list rows,
                        // and both tvName and tvNickName show the nick.
                        GlideLoader.loadWithError(getActivity(), head, avatar);
                        tvIntimacy.setText("亲密度:" + guardintimacy + "℃");
                        tvName.setText(name);
                        tvNickName.setText(name);
                        tvDay.setText("已守护:" + guarddays + "天");
                        //我看到的人
                        if (list.size() > 0) {
                            // Example: with entries A, B and C, A fills the header, remove drops
                            // the first element equal to A (index 0), and guardList becomes B, C.
                            // With a single entry, guardList ends up empty.
                            guardList.clear();
                            list.remove(currentGuard);
                            guardList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // A non-zero code hides the content panel in the same way as an empty
                        // list.
                        llContent.setVisibility(View.GONE);
                        llNullData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, and panel visibility is left
                    // as it was.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                // Request failures also show the empty panel, so a failure and an empty result
                // look the same on screen.
                llContent.setVisibility(View.GONE);
                llNullData.setVisibility(View.VISIBLE);
            }
        });
    }


}
