/*
 * Drives a screen with a one-page message pager, two match-style toggle buttons and a side drawer
 * for picking a companion type. initView builds the pager, the type grid and the auto-hi, filter,
 * save and refresh click handlers. initData and onResume copy the stored user info's isdisturb
 * value into disturbStatus and redraw that button. A disturb click goes through
 * MineViewModel.updateDisturb, and its LiveData result comes back to onDisturbResult, which saves
 * the new value into the stored user info and redraws. The type choice is kept in the "sp_sm_type"
 * preference: the drawer reads it when it opens and Save writes it.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThreeFragmentCSSJ extends BaseFragment {


    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;
    @BindView(R.id.ll_auto_hi)
    LinearLayout ll_auto_hi;
    @BindView(R.id.tv_auto_hi)
    TextView tv_auto_hi;
    @BindView(R.id.tv_disturb_status)
    TextView tv_disturb_status;
    @BindView(R.id.ivAiSayHi)
    ImageView ivAiSayHi;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;
    @BindView(R.id.drawer_view)
    DrawerLayout drawerView;
    @BindView(R.id.ll_side)
    LinearLayout llSide;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Tab titles and pages, both read by TitlePagerAdapter; getCount uses the title count while
     * getItem indexes fragments, so the two lists must stay the same length.
     */
    private ArrayList<String> list;
    private List<Fragment> fragments;
    /**
     * Set in initView, then replaced by whatever instance the pager actually holds each time
     * refresh is tapped.
     */
    private MessageThreeFragmentCSSJ messageFragment;

    /**
     * Local copy of the auto-hi setting. It starts true only when BaseAppLication.matchingoff is 1
     * and is flipped only after the server update succeeds.
     */
    boolean autoHiEnabled = false;
    private CompanionTypeAdapter typeAdapter;
    /**
     * Index into the type list built in initView, where 0 is its first entry.
     */
    private int selectedType;
    /**
     * Holds 1 or 2 once read from user info or a result, and 0 before either; only the value 1
     * draws the button in its active style.
     */
    private int disturbStatus;
    private MineViewModel disturbPresenter;
    private AutoMatchViewModel statusPresenter;
    private boolean matching;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_three_cssj;
    }

    @Override
    public final void initView() {

        // The position of each label is the index stored under "sp_sm_type", so reordering or
        // inserting entries changes what the saved values mean.
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("不限");
        typeList.add("饭搭子");
        typeList.add("聊搭子");
        typeList.add("玩搭子");
        typeList.add("小众搭子");
        typeAdapter = new CompanionTypeAdapter(typeList);
        rvType.setAdapter(typeAdapter);
        rvType.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        list = new ArrayList<>();
        list.add("通知");
        fragments = new ArrayList<>();
        messageFragment = new MessageThreeFragmentCSSJ();
        fragments.add(messageFragment);
        TitlePagerAdapter adapter = new TitlePagerAdapter(getChildFragmentManager(), list);
        vp_friend.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive while the user switches tabs.
        vp_friend.setOffscreenPageLimit(fragments.size());
        vp_friend.setCurrentItem(0);
        tab_layout_friend.setupWithViewPager(vp_friend);

        if (BaseAppLication.matchingoff == 1) {
            autoHiEnabled = true;
            updateAutoHiView(autoHiEnabled);
        }

        ll_auto_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Every path through both callbacks below calls hideLoading, so the spinner is
                // dismissed on success, server error or parse failure.
                showLoading();
                PostRequest request = EasyHttp.post(BaseNetWorkAllApi.getSayHiList);
                request.accessToken(true).timeStamp(true).execute(new SimpleCallBack() {
                    @Override
                    public final void onSuccess(Object t) {
                        String msg = (String) t;
                        System.out.println(Thread.currentThread().getName() + "=================");
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            // A non-zero code ends here: the loading view is already hidden and no
                            // toast is shown.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                WrapperBean<ArrayList<GreetingBean>> baseObjectBean = gson.fromJson(msg, new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                                }.getType());
                                // The toggle request is sent only when the list has entries and
                                // the first one has sayType 2; an empty list or any other type
                                // opens GreetingActivity instead. A missing data field throws
                                // inside the try and shows the failure toast.
                                if (!baseObjectBean.data.isEmpty() && baseObjectBean.data.get(0).sayType == 2) {
                                    HttpParams httpParams = new HttpParams();
                                    // The value sent is the opposite of the current state: enabled
                                    // sends "0" to turn it off, disabled sends "1" to turn it on.
                                    if (autoHiEnabled) {
                                        httpParams.put("value", "0");
                                    } else {
                                        httpParams.put("value", "1");
                                    }
                                    PostRequest request = EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi);
                                    request.params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<Object>() {

                                        @Override
                                        public final void onError(ApiException e) {
                                            Toast.makeText(getContext(), "自动匹配设置失败", Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public final void onSuccess(Object t) {
                                            // The state flips only here, on success, so a failed
                                            // request leaves autoHiEnabled and the button
                                            // unchanged.
                                            if (autoHiEnabled) {
                                                autoHiEnabled = false;
                                                Toast.makeText(getContext(), "自动匹配已关闭", Toast.LENGTH_LONG).show();
                                                updateAutoHiView(autoHiEnabled);
                                            } else {
                                                autoHiEnabled = true;
                                                Toast.makeText(getContext(), "自动匹配已打开", Toast.LENGTH_LONG).show();
                                                updateAutoHiView(autoHiEnabled);
                                            }
                                        }
                                    });
                                } else {
                                    startActivity(new Intent(getActivity(), GreetingActivity.class));
                                }

                            }

                        } catch (Exception e) {
                            // Parse errors are reported to the user inside the callback.
                            Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public final void onError(ApiException e) {
                        hideLoading();
                        Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // The drawer shows the saved index, defaulting to 0, not an unsaved pick from the last
        // time it was open. So closing the drawer without Save discards that pick.
        ivFilter.setOnClickListener(v -> {
            //显示式要得到每次选中的值显示
            selectedType = SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0);
            typeAdapter.setSelectedIndex(selectedType);
            typeAdapter.notifyDataSetChanged();
            drawerView.openDrawer(llSide);
        });

        // Saves the adapter's current index, which the next drawer opening will read back.
        tvSave.setOnClickListener(v -> {
            selectedType = typeAdapter.getSelectedIndex();
            SharedPreferencesUtils.saveInt(requireActivity(), "sp_sm_type", selectedType);
            drawerView.closeDrawer(llSide);
            ToastUtils.showToast(requireContext(), "保存成功");
        });
        ivRefresh.setOnClickListener(this::onRefreshClick);
    }

    /**
     * instantiateItem returns the fragment already attached at position 0 when one exists, so the
     * refresh runs on the visible page's own mRefreshLayout.
     */
    private void onRefreshClick(View view) {
        // Uses the page the view pager currently holds, which may be a restored instance.
        messageFragment = (MessageThreeFragmentCSSJ) vp_friend.getAdapter().instantiateItem(vp_friend, 0);
        messageFragment.mRefreshLayout.autoRefresh();
    }

    @Override
    public final void initData() {
        super.initData();
        // With no data in the stored user info, disturbStatus keeps its previous value and the
        // button is not redrawn.
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbView(disturbStatus == 1);
        }
        llDisturb.setOnClickListener(this::onDisturbClick);
        disturbPresenter = new MineViewModel();
        statusPresenter = new AutoMatchViewModel();
        // The observer is bound to this fragment's lifecycle, so results are delivered only while
        // the fragment is at least started.
        disturbPresenter.disturbResult.observe(this, this::onDisturbResult);
    }

    /**
     * At 0 the status is first reloaded from the stored user info, and nothing is sent if that
     * info has no data. The request asks for "2" when the status is 1 and "1" otherwise: 1 sends
     * "2", while 2 sends "1".
     */
    private void onDisturbClick(View view) {
        if (disturbStatus == 0) {
            if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
                disturbStatus = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
                disturbPresenter.updateDisturb(disturbStatus == 1 ? "2" : "1");
            }
        } else {
            disturbPresenter.updateDisturb(disturbStatus == 1 ? "2" : "1");
        }
    }

    /**
     * Rereads the stored user info on each resume, so a value saved while another screen was open
     * shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbView(disturbStatus == 1);
        }
    }

    /**
     * A true result becomes 2 and false becomes 1. For example, true gives 2, which is saved and
     * drawn in the inactive style. The result is ignored when DoubleUtils reports a fast repeat.
     * The saved value is what initData, onResume and onDisturbClick read later.
     */
    private void onDisturbResult(BaseObjectBean result) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        disturbStatus = (Boolean) result.getData() ? 2 : 1;
        MinePersonalBean info = UserInfoHelper.getUserInfo(requireContext());
        info.getData().isdisturb = disturbStatus;
        UserInfoHelper.saveUserInfo(requireContext(), info);
        updateDisturbView(disturbStatus == 1);
    }

    /**
     * true gives the start icon, text, colour and background; false gives the end set.
     */
    private void updateDisturbView(boolean isDisturb) {
        if (isDisturb) {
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
     * Uses the same styling rules as updateDisturbView, applied to the auto-hi button.
     */
    final void updateAutoHiView(boolean isHi) {
        if (isHi) {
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
     * Pages come from the outer fragments list and titles from the outer list, which initView also
     * passes in as titles, so both refer to the same list.
     */
    final class TitlePagerAdapter extends FragmentStatePagerAdapter {
        List<String> titles;

        public TitlePagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }


        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return titles.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }

    /**
     * Runs on the main looper. Each message calls startAutoMatch with "1" when matching is true
     * and "2" otherwise, then posts itself again 30000 ms later. Once started it repeats every 30
     * seconds until its messages are removed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            statusPresenter.startAutoMatch(matching ? "1" : "2");
            mHandler.sendEmptyMessageDelayed(0, 30000);
        }
    };
}
