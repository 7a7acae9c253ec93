/*
 * Loads one page of people into a vertical RecyclerView and picks one of two server lists by the
 * "param1" fragment argument. "near" asks for the nearby list with the user's stored coordinates.
 * Any other value, or no arguments, asks for the recommended list with a token header, a gender
 * and the caller's filters. initView builds the adapter over peopleItems, sets up the list, works
 * out the gender and sends the first request, and the adapter's refreshData callback can later
 * repeat the nearby request. Each successful response with code 0 replaces peopleItems as a whole
 * and then notifies the adapter, so the screen shows only the latest page 1 and never appends.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.NearbyPeopleAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeListFragment extends BaseFragment {
    @BindView(R.id.recy_list)
    RecyclerView recyList;

    /**
     * Gender sent with the recommended list, set in initView to the opposite of the user's sex:
     * sex "1" gives "2", and any other sex, or no user data at all, gives "1".
     */
    public String gender;
    /** The home search's filters, sent after gender with the recommended list. */
    public final HttpParams filters = new HttpParams();
    /**
     * Copied from the "param1" argument; only the exact value "near" selects the nearby list, and
     * anything else, including null, selects the recommended one.
     */
    private String listType;
    private String listExtra;

    public HomeListFragment() {
    }

    public ArrayList<NearbyPeopleBean.DataBean> cachedPeople;

    /// 基于json 解析的datasource
    List<NearbyPeopleBean.DataBean> peopleItems = new ArrayList<>();

    /**
     * Built in initView over peopleItems; both request callbacks change that list and then call
     * notifyDataSetChanged on this adapter, so it must exist before either response arrives.
     */
    public NearbyPeopleAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public final void initView() {
        // With no arguments listType stays null, which leads to the recommended branch below.
        if (getArguments() != null) {
            // get transmitted bundle arguments
            listType = getArguments().getString("param1");
            listExtra = getArguments().getString("param2");
        }
        cachedPeople = new ArrayList<>();
        // Logged-in user id from shared preferences, 0 when none has been stored, passed on to the
        // adapter.
        int uid = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);

        adapter = new NearbyPeopleAdapter(peopleItems, getActivity(), uid);

        // Only refreshData does anything; it reloads the nearby list only when this fragment shows
        // the nearby list.
        adapter.listener = new NearbyPeopleAdapter.ItemActionListener() {
            @Override
            public void playVoice(int pos, ImageView im, String userid) {

            }

            @Override
            public void showSvgaAnimation(String userid) {

            }

            @Override
            public void refreshData() {
                if ("near".equals(listType)) {
                    loadNearbyList();
                }
            }
        };

        // Layout manager and adapter are attached before any request is sent, so a response finds
        // the RecyclerView ready to redraw.
        recyList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyList.setAdapter(adapter);

        // Default used when userDataBean or its sex is null; the branch below replaces it with the
        // opposite of the stored sex.
        gender = "1";
        if (userDataBean != null && userDataBean.sex != null) { ///非空
            if (userDataBean.sex.equals("1")) {
                gender = "2";
            } else {
                gender = "1";
            }
        }

        if ("near".equals(listType)) {
            loadNearbyList();
        } else {
            //推荐用户
            HttpParams recomentListParams = new HttpParams();

            // The session token goes in a "token" header on this request only; the nearby request
            // sends no such header.
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", userDataBean.token + "");
            // Only page 1 is requested anywhere in this fragment.
            recomentListParams.put("pageno", "1");
            recomentListParams.put("gender", gender);
            // Filters are merged last, after pageno and gender, and are read only here, so they
            // take effect only if they are set before initView runs.
            recomentListParams.put(filters);

            StringBuilder curStr = new StringBuilder();

            curStr.append("==").append(recomentListParams.toString());

            EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMENTLIST)
                    .params(recomentListParams)
                    .accessToken(true).headers(headers)
                    .timeStamp(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            // Loading is hidden before parsing, so it is dismissed even when the
                            // body is not valid JSON or the code is not 0.
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only code 0 updates the list; any other code leaves the previous
                                // items on screen. The same body is then parsed again by Gson into
                                // the typed bean.
                                if (jsonObject.getInt("code") == 0) {

                                    Gson gson = new Gson();
                                    NearbyPeopleBean responseObj = gson
                                            .fromJson(response, NearbyPeopleBean.class);

                                    // Clearing and refilling keeps the list instance the adapter
                                    // was built with, and replaces page 1 rather than adding to
                                    // it.
                                    peopleItems.clear();
                                    peopleItems.addAll(responseObj.getData());
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (JSONException ex) {
                                // A malformed body or a missing "code" key ends here, and the list
                                // keeps its old items.
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * 获取附近人列表
     */
    private void loadNearbyList() {
        // Called from initView and from the adapter's refreshData callback, and writes into the
        // same peopleItems that the recommended request fills.
        HttpParams getFujinParams = new HttpParams();
        getFujinParams.put("pageno", "1");
        // Coordinates are sent only when a longitude is known; lat depends on the lon check alone,
        // so without lon neither value is sent.
        if (userDataBean.lon != null) {
            getFujinParams.put("lon", userDataBean.lon);
            getFujinParams.put("lat", userDataBean.lat);
        }

        EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
                .params(getFujinParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // For a non-zero code the server's "msg" is read, but the list is left
                            // unchanged.
                            if (jsonObject.getInt("code") == 0) {

                                Gson gson = new Gson();
                                NearbyPeopleBean responseObj = gson
                                        .fromJson(response, NearbyPeopleBean.class);

                                peopleItems.clear();
                                peopleItems.addAll(responseObj.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                String errorMsg = jsonObject.getString("msg");
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a network or API failure the loader is dismissed and the current list
                        // stays as it was.
                        hideLoading();
                    }
                });

    }
}
