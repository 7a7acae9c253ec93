/*
 * Builds the message screen with a one-tab pager, a drawer for choosing a companion filter, a
 * refresh button and a matching toggle picked by the user's sex. The greeting toggle first fetches
 * the user's greeting list from the server. It either sends the user to set up a greeting or posts
 * the new on/off value, and it flips local state only when the server reports success. The disturb
 * toggle follows the same path through MineViewModel and the cached user info. The chosen filter
 * index is kept in shared preferences under "sp_sm_type".
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.utils.ToastUtils;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.CompanionTypeAdapter;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.viewmodel.AutoMatchViewModel;
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThreeFragmentCS extends BaseFragment {
    /**
     * Greeting state, seeded from BaseAppLication.matchingoff at startup and changed only after
     * the server accepts an update.
     */
    boolean autoHiEnabled = false;
    private boolean videoMode;

    private ArrayList<String> list;
    private List<Fragment> fragments;
    private int disturbStatus;
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;
    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;
    @BindView(R.id.tv_disturb_status)
    TextView tv_disturb_status;
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;
    @BindView(R.id.ll_side)
    LinearLayout llSide;
    @BindView(R.id.ll_auto_hi)
    LinearLayout ll_auto_hi;
    @BindView(R.id.tv_auto_hi)
    TextView tv_auto_hi;
    @BindView(R.id.ivAiSayHi)
    ImageView ivAiSayHi;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.drawer_view)
    DrawerLayout drawerView;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    /**
     * Adapter for the five filter types, whose selected index is the value saved as the filter.
     */
    private CompanionTypeAdapter typeAdapter;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private MineViewModel disturbPresenter;
    private AutoMatchViewModel heartbeatPresenter;
    /**
     * Each message sends one auto-match request and re-posts itself after 30000 ms, with videoMode
     * true giving "1" and false giving "2".
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            heartbeatPresenter.startAutoMatch(videoMode ? "1" : "2");
            mHandler.sendEmptyMessageDelayed(0, 30000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three_cs;
    }

    /**
     * Index into the types list: 0 is the first, unrestricted entry, and 4 is the last.
     */
    private int filterType;

    @Override
    public void initView() {
        // The list order defines the stored index, so inserting or reordering entries changes what
        // a saved value means.
        ArrayList<String> types = new ArrayList<>();
        types.add("不限");
        types.add("饭搭子");
        types.add("聊搭子");
        types.add("玩搭子");
        types.add("小众搭子");
        typeAdapter = new CompanionTypeAdapter(types);
        rvType.setAdapter(typeAdapter);
        rvType.setLayoutManager(new GridLayoutManager(requireActivity(), 2));


        list = new ArrayList<>();
        list.add("消息");
        fragments = new ArrayList<>();
        // Keeps a direct reference for the refresh button; instantiateItem below replaces it if
        // the pager attaches a different instance.
        MessageThreeFragmentCS messageThreeFragmentCS = messageFragment = new MessageThreeFragmentCS();

        fragments.add(messageThreeFragmentCS);
        vp_friend.setAdapter(new TitledPagerAdapter(getChildFragmentManager(), list));
        vp_friend.setOffscreenPageLimit(fragments.size());
        vp_friend.setCurrentItem(0);
        tab_layout_friend.setupWithViewPager(vp_friend);
        // A global flag of 1 starts the toggle in the on state before any server call is made.
        if (BaseAppLication.matchingoff == 1) {
            autoHiEnabled=true;
            updateAutoHiView(true);
        }
        // This compares sex as a number, 2. Without cached data the disturb button is shown.
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null
                && UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 2) {
            ll_auto_hi.setVisibility(View.VISIBLE);
            llDisturb.setVisibility(View.GONE);
        } else {
            ll_auto_hi.setVisibility(View.GONE);
            llDisturb.setVisibility(View.VISIBLE);
        }
        ll_auto_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Each click first loads the greeting list; the toggle is only reached when the
                // user already has a suitable greeting.
                EasyHttp.post(BaseNetWorkAllApi.getSayHiList).accessToken(true).timeStamp(true).execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        // The callback is raw, so the body is assumed to be a String; a failed
                        // cast or bad JSON drops into the catch below.
                        String data = (String) t;
                        System.out.println(Thread.currentThread().getName() + "=================");
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // A code other than 0 falls through with no message, after the loading
                            // indicator has already been hidden.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();

                                WrapperBean<ArrayList<GreetingBean>> beanList = gson.fromJson(data, new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                                }.getType());
                                // An empty list, or a first entry whose sayType is not 2, opens
                                // GreetingActivity instead of changing the toggle.
                                if (beanList.data.isEmpty() || beanList.data.get(0).sayType != 2) {
                                    startActivity(new Intent(getActivity(), GreetingActivity.class));
                                } else {
                                    HttpParams httpParams = new HttpParams();
                                    // The value sent is the opposite of the current state: on
                                    // sends "0" and off sends "1".
                                    if (autoHiEnabled) {
                                        httpParams.put("value", "0");
                                    } else {
                                        httpParams.put("value", "1");
                                    }
                                    EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<Object>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            Toast.makeText(getContext(), "自动匹配设置失败", Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void onSuccess(Object t) {
                                            // The flag and view change only here, after the server
                                            // succeeds, so a failed request leaves both untouched.
                                            if (autoHiEnabled) {
                                                autoHiEnabled = false;
                                                Toast.makeText(getContext(), "自动匹配已关闭", Toast.LENGTH_LONG).show();
                                                updateAutoHiView(false);
                                            } else {
                                                autoHiEnabled = true;
                                                Toast.makeText(getContext(), "自动匹配已打开", Toast.LENGTH_LONG).show();
                                                updateAutoHiView(true);
                                            }
                                        }
                                    });
                                }

                            }
                        } catch (Exception e) {
                            // Any parse error is reported with a toast.
                            Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A request failure hides the loading indicator and shows the same toast as a
                    // parse failure.
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        ivFilter.setOnClickListener(view -> {
            // Loads the saved index each time the drawer opens, so unsaved selections from an
            // earlier opening are thrown away.
            filterType = SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0);
            typeAdapter.setSelectedIndex(filterType);
            typeAdapter.notifyDataSetChanged();
            drawerView.openDrawer(llSide);
        });

        tvSave.setOnClickListener(view -> {
            // The adapter's current choice becomes the stored filter only when save is pressed.
            filterType = typeAdapter.getSelectedIndex();
            SharedPreferencesUtils.saveInt(requireActivity(), "sp_sm_type", filterType);
            drawerView.closeDrawer(llSide);
            ToastUtils.showToast(requireContext(), "保存成功");
        });
        ivRefresh.setOnClickListener(this::onRefreshClicked);
    }

    /**
     * The refresh button calls autoRefresh on this fragment's mRefreshLayout.
     */
    private MessageThreeFragmentCS messageFragment;
    private void onRefreshClicked(View view) {
        messageFragment.mRefreshLayout.autoRefresh();
    }


    @Override
    public void initData() {
        super.initData();

        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbView(disturbStatus == 1);
        }
        llDisturb.setOnClickListener(this::toggleDisturb);

        disturbPresenter = new MineViewModel();

        heartbeatPresenter = new AutoMatchViewModel();

        disturbPresenter.disturbResult.observe(this, this::onDisturbResult);
    }


    private void toggleDisturb(View view) {
        // Status 0 triggers a reload from the cache before sending; cached 1 sends "2", and any
        // other value sends "1".
        if (disturbStatus == 0) {
            if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
                disturbStatus = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
                disturbPresenter.updateDisturb(disturbStatus == 1 ? "2" : "1");
            }
        } else disturbPresenter.updateDisturb(disturbStatus == 1 ? "2" : "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbView(disturbStatus == 1);
        }
    }

    private void onDisturbResult(BaseObjectBean bean) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // true becomes 2 and anything else becomes 1; the value is stored in the cached user data
        // and the disturb button is redrawn to match.
        disturbStatus = (boolean) bean.getData() ? 2 : 1;
        MinePersonalBean personalBean = UserInfoHelper.getUserInfo(requireContext());
        personalBean.getData().isdisturb = disturbStatus;
        UserInfoHelper.saveUserInfo(requireContext(), personalBean);
        updateDisturbView(disturbStatus == 1);
    }

    private void updateDisturbView(boolean isOpen) {
        if (isOpen) {
            ivDisturb.setImageResource(R.drawable.ic_im_match_start);
            tv_disturb_status.setText("匹配中");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivDisturb.setImageResource(R.drawable.ic_im_match_end);
            tv_disturb_status.setText("匹配");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    /**
     * Package-private, unlike the disturb redraw, and driven both by the startup flag and by
     * server replies.
     */
    void updateAutoHiView(boolean isOn) {
        if (isOn) {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_start);
            tv_auto_hi.setText("匹配中");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_end);
            tv_auto_hi.setText("匹配");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    /**
     * Uses the outer fragments and list fields, and records whichever message fragment the pager
     * actually attaches.
     */
    final class TitledPagerAdapter extends FragmentStatePagerAdapter {

        List<String> titles;


        public TitledPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FragmentStatePagerAdapter may restore a saved fragment instead of calling getItem,
            // so the attached instance is captured here for refresh clicks.
            Object item = super.instantiateItem(container, position);
            if (item instanceof MessageThreeFragmentCS) {
                messageFragment = (MessageThreeFragmentCS) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // One title means one page; fragments must have at least as many entries.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }

}
