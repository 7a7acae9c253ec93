/*
 * Fetches one guardian record from the server when the view is set up, then shows either its
 * details or a no-data panel. initView posts the request. A code-0 reply with a data object fills
 * in the avatar, names, day count and intimacy text and keeps that record's userId. Tapping the
 * avatar then opens PersonalDetailsActivity for that user as another person's profile. newInstance
 * stores two strings as arguments, and onCreate copies them into mParam1 and mParam2.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.view.HeartImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class GuardMeFragment extends BaseFragment {

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.Progress)
    ProgressBar intimacyProgress;
    @BindView(R.id.tvIntimacy)
    TextView tvIntimacy;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.avatar)
    HeartImageView avatar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;


    private String mParam1;
    private String mParam2;
    /**
     * Set from the latest successful reply and read by the avatar click listener, so the user it
     * opens depends on whether that reply has arrived.
     */
    String userId;

    public GuardMeFragment() {
        // Required empty public constructor
    }

    /**
     * Values go through the argument Bundle rather than constructor parameters, because the
     * framework recreates fragments with the empty constructor and keeps their arguments; onCreate
     * reads them back under the same keys.
     */
    public static GuardMeFragment newInstance(String param1, String param2) {
        GuardMeFragment fragment = new GuardMeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created with the plain constructor, hence the
        // null check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void initView() {
        EasyHttp.post(BaseNetWorkAllApi.APP_GUARDFORME)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // A nonzero code leaves both panels as they were.
                            if (object.optInt("code") == 0) {
                                // If data is missing or is not a JSON object, optJSONObject
                                // returns null and the no-data panel is shown instead.
                                JSONObject optJSONObject = object.optJSONObject("data");
                                if (optJSONObject!=null){
                                    llNoData.setVisibility(View.GONE);
                                    llContent.setVisibility(View.VISIBLE);
                                    String nick = optJSONObject.optString("nick");
                                    String pic = optJSONObject.optString("pic");
                                    // optDouble yields NaN when intimacy is missing. Otherwise a
                                    // value of 36.5 appears as 36.5 between the label and the
                                    // degree sign.
                                    Double intimacy = optJSONObject.optDouble("intimacy");
                                    String days = optJSONObject.optString("days");
                                    userId = optJSONObject.optString("userId");

                                    GlideLoader.loadWithError(getActivity(), pic, avatar);
                                    // The days string sits between a fixed prefix and suffix, so
                                    // days "12" shows the number 12 in that sentence.
                                    tvDay.setText("已守护:" + days + "天");
                                    tvName.setText(nick);
                                    tvNickName.setText(nick);
                                    tvIntimacy.setText("亲密度:" + intimacy + "℃");
                                }else{
                                    llNoData.setVisibility(View.VISIBLE);
                                    llContent.setVisibility(View.GONE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is passed as the userid extra, and isSelfOrOther is set to other.
                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", "" + userId)
                        .putExtra("isSelfOrOther","other"));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guard_me;
    }

}
