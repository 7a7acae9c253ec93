/*
 * Builds the home tab's people pager, banner and unread-chat bubble, and starts matches from its
 * entries. initView fills a ViewPager with two HomeListFragment pages at once. loadRoomTypes later
 * appends one page per live category, so the fragments and titles lists keep growing after the
 * adapter is set. A conversation listener registered in initView and removed in onDestroyView
 * feeds the bubble. Voice and video matches pass a balance check in startMatching. Same-city
 * matching runs startCityMatch, then a dialog chosen by sex, then sendCityMatch. Search filters
 * come back through onActivityResult.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.torteren.secondmoveliveproject.activity.home.HomeSearchActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.CityMatchBean;
import com.torteren.secondmoveliveproject.bean.HomeBannerBean;
import com.torteren.secondmoveliveproject.bean.JumpTabEvent;
import com.torteren.secondmoveliveproject.bean.RoomTypeDataBean;
import com.torteren.secondmoveliveproject.dialog.FemaleMatchDialog;
import com.torteren.secondmoveliveproject.dialog.MaleMatchDialog;
import com.torteren.secondmoveliveproject.utils.ConversationCache;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a banner and notice strip above two tabs of people, recommended and nearby, each a
 * {@link HomeListFragment}, then a tab of rooms ({@link VideoRoomLiveFragment}) per live category; the
 * search button opens {@link HomeSearchActivity}, the voice and video match entries check the balance and
 * open {@link VideoOnlineMatchingActivity}, the same-city entry opens the quick match dialog, the diamond
 * entry the recharge screen.
 */
public class HomePageOneFragment extends BaseFragment {
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ivRealVideo)
    ImageView ivRealVideo;
    @BindView(R.id.ivVoiceMatch)
    ImageView ivVoiceMatch;
    @BindView(R.id.llModule2)
    LinearLayout llModule2;
    @BindView(R.id.rl_OnlineVideo)
    RelativeLayout rl_OnlineVideo;
    @BindView(R.id.ll_searchUser)
    ImageView ll_searchUser;
    @BindView(R.id.rlYao)
    RelativeLayout rlYao;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.iv1)
    ImageView iv1;
    /**
     * fl_unread, iv_hi, ll_unread, iv_avatar, tv_unread_name and tv_unread form the unread bubble.
     * All six are handed, with the activity and the conversation, to
     * ConversationCache.showBubbleWithConversation.
     */
    @BindView(R.id.fl_unread)
    FrameLayout fl_unread;
    @BindView(R.id.iv_hi)
    ImageFilterView iv_hi;
    @BindView(R.id.ll_unread)
    LinearLayout ll_unread;
    @BindView(R.id.iv_avatar)
    ImageFilterView iv_avatar;
    @BindView(R.id.tv_unread_name)
    TextView tv_unread_name;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    @BindView(R.id.ll_online_notify)
    ImageFilterView ll_online_notify;
    @BindView(R.id.tv_online_num)
    TextView tv_online_num;
    /**
     * Takes its tabs from vp_friend once setupWithViewPager runs in initView.
     */
    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    /**
     * Holds the two people pages first and then the category pages; the lists given to its adapter
     * are the ones loadRoomTypes appends to.
     */
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_one;
    }

    @Override
    public void initView() {
        // The recommended page is added first, with no arguments; onActivityResult reaches it as
        // page 0, so it must stay at index 0.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeListFragment());
        // The nearby page differs from the recommended one only by its argument param1, set to
        // "near".
        HomeListFragment near = new HomeListFragment();
        Bundle args = new Bundle();
        args.putString("param1", "near");
        near.setArguments(args);
        fragments.add(near);
        // Titles line up with fragments by index. loadRoomTypes always adds to both lists
        // together, which keeps them in step.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.home_tab_recommend));
        titles.add(getString(R.string.home_tab_near));
        // Uses the child fragment manager because the pages live inside this fragment.
        vp_friend.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        tab_layout_friend.setupWithViewPager(vp_friend);
        // Receives the same list objects the adapter was given; the category pages are appended to
        // them when the request succeeds.
        loadRoomTypes(fragments, titles);
        // Shared static helper; this fragment is the owner whose view decides whether the result
        // is applied.
        loadBanner(this, xBanner);
        // Registered here and removed in onDestroyView, so the listener only runs while this
        // fragment's views exist.
        V2TIMManager.getConversationManager().addConversationListener(unreadListener);
    }

    /** On the home tab, a chat with unread messages floats in the strip (ConversationCache); a tap opens it. */
    private final V2TIMConversationListener unreadListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            // Every changed conversation is checked, so several qualifying conversations call the
            // bubble once each, in list order.
            for (V2TIMConversation conversation : conversationList) {
                // A conversation is skipped unless the tab is visible, it has at least one unread
                // message and it has a user ID.
                if (isVisibleToUser() && conversation.getUnreadCount() > 0 && conversation.getUserID() != null) {
                    ConversationCache.INSTANCE.showBubbleWithConversation(requireActivity(), fl_unread, iv_hi, ll_unread, iv_avatar, tv_unread_name, tv_unread, conversation);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregisters the listener added in initView before the base class tears down the view.
        V2TIMManager.getConversationManager().removeConversationListener(unreadListener);
        super.onDestroyView();
    }

    /** 首页获取直播分类: after recommended and nearby, one page of rooms per live category, the category's name its tab. */
    private void loadRoomTypes(List<Fragment> fragments, ArrayList<String> titles) {
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomAllCat).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // On failure nothing is added, and the pager keeps only the recommended and
                    // nearby pages.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        RoomTypeDataBean bean = new Gson().fromJson(s, RoomTypeDataBean.class);
                        // Code 0 means success. A null getView() means the view was destroyed
                        // while the request ran, and then the lists and pager are left alone.
                        if (bean.getCode() == 0 && getView() != null) {
                            // Each category becomes one page. For categories with ids 3 and 7,
                            // pages 2 and 3 become VideoRoomLiveFragment for "3" and "7", and each
                            // tab is titled with its category's name.
                            for (RoomTypeDataBean.DataBean.ListBean type : bean.getData().getList()) {
                                fragments.add(VideoRoomLiveFragment.createWithRoomType(String.valueOf(type.getId())));
                                titles.add(type.getName());
                            }
                            // A single notify after the loop covers every appended page.
                            vp_friend.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /** The banners (state 1) into the owner's xBanner, while its view is there; the world tab shows them too. */
    static void loadBanner(Fragment owner, XBanner xBanner) {
        // Takes the owner explicitly so that any fragment holding an XBanner can reuse it;
        // owner.getView() guards the result and owner.requireActivity() loads the images.
        EasyHttp.post(BaseNetWorkAllApi.APP_getBanner)
                .params("state", "1").accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        HomeBannerBean bean = new Gson().fromJson(s, HomeBannerBean.class);
                        // Nothing changes when the data is null or empty or when the owner's view
                        // is gone, so the banner keeps whatever it showed before.
                        if (bean.getData() != null && bean.getData().size() > 0 && owner.getView() != null) {
                            List<HomeBannerBean.DataBean> bannerList = bean.getData();
                            // The list is kept in bannerList so that the adapter below can index
                            // it by position.
                            xBanner.setData$4e6360a9(bannerList);
                            xBanner.mAdapter = new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // Each item view is cast to ImageView and filled with the
                                    // image of the banner at the same position; for position 2
                                    // that is bannerList.get(2).getImg().
                                    Glide.with(owner.requireActivity()).load(bannerList.get(position).getImg()).into((ImageView) view);
                                }
                            };
                        }
                    }
                });
    }

    /** Voice ("1") or video ("2") match: the balance is checked first, a short one opens the recharge dialog. */
    private void startMatching(final String type) {
        // The loading indicator stays up until one of the two callbacks runs, and both callbacks
        // hide it first.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_DIAMONDENOUGH).params("type", type)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            // Any non-zero code opens RechargeDialog on the top activity. Only
                            // code 0 starts VideoOnlineMatchingActivity, passing the same type as
                            // the "type" extra.
                            if (new JSONObject(s).getInt("code") != 0) {
                                RechargeDialog rechargeDialog = new RechargeDialog(BaseAppLication.getTopActivity());
                                rechargeDialog.dialog.show();
                            } else {
                                startActivity(new Intent(getActivity(), VideoOnlineMatchingActivity.class).putExtra("type", type));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that has no integer code, ends here with
                            // neither the dialog nor the screen.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** Same-city quick match: the dialog for the user's sex, then the chosen count and message go to the server. */
    private void startCityMatch() {
        // Fetches the same-city settings first; the match dialog is built from them.
        EasyHttp.post(BaseNetWorkAllApi.APP_GETSAMECITYSETTING).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // A non-zero code shows the server's msg and stops before any dialog
                            // opens; a body that cannot be parsed also stops, in the catch below.
                            if (json.getInt("code") != 0) {
                                ToastUtils.showToast(json.optString("msg"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Parsed a second time, into CityMatchBean, only after the code check has
                        // passed.
                        CityMatchBean bean = new Gson().fromJson(s, CityMatchBean.class);
                        // Sex "1" picks MaleMatchDialog. Any other sex, or a null userDataBean,
                        // gets FemaleMatchDialog.
                        if (userDataBean != null && "1".equals(userDataBean.sex)) {
                            // Both dialogs call back with the chosen id and content, which
                            // sendCityMatch posts.
                            MaleMatchDialog.show(getActivity(), bean, (id, content) -> sendCityMatch(id, content));
                        } else {
                            FemaleMatchDialog.show(getActivity(), bean, (id, content) -> sendCityMatch(id, content));
                        }
                    }
                });
    }

    /**
     * Posts the chosen id and content. Whatever msg the server returns is shown as a toast,
     * whether the code reports success or not; a failed request shows nothing.
     */
    private void sendCityMatch(String id, String content) {
        EasyHttp.post(BaseNetWorkAllApi.APP_SAMECITYMATCH).params("id", id).params("content", content)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            ToastUtils.showToast(new JSONObject(s).optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Starts a video match (type "2") through the balance check; HomePageFragmentCSSJ calls it
     * from its own click handler.
     */
    void rl_OnlineVideo() {
        startMatching("2");
    }

    /**
     * Uses request code 1; onActivityResult checks only the result code, not this request code.
     */
    void ll_searchUser() {
        startActivityForResult(new Intent(getActivity(), HomeSearchActivity.class), 1);
    }

    /** 完成 or 重置 on HomeSearchActivity: its filters go with the recommended list, asked again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK applies the filters; a cancelled search leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Page 0 is the recommended HomeListFragment added first in initView, and the cast
            // relies on that order.
            HomeListFragment recommended = (HomeListFragment) vp_friend.getAdapter().instantiateItem(vp_friend, 0);
            // All six keys are written every time. A key missing from data is put as null, because
            // getStringExtra returns null, and that null replaces any earlier value.
            for (String key : new String[]{"gender", "realAuthStatus", "cityCode", "eduStatus", "ageMin", "ageMax"}) {
                recommended.filters.put(key, data.getStringExtra(key));
            }
            // Calling initView again reloads the list with the new filters.
            recommended.initView();
        }
    }

    /**
     * Posts a JumpTabEvent on the default EventBus; only its registered subscribers react to it.
     */
    void ll_online_notify() {
        EventBus.getDefault().post(new JumpTabEvent());
    }

    /**
     * Starts CreationRoomActivity with no extras.
     */
    void iv_creationRoom() {
        startActivity(new Intent(getActivity(), com.torteren.secondmoveliveproject.activity.videolive.CreationRoomActivity.class));
    }

    /** The daily sign-in lives on the mine tab: it is shown and its sign-in dialog opened. */
    void rl_signin() {
        // The cast requires that this fragment is hosted by MainActivity.
        MainActivity main = (MainActivity) requireActivity();
        // The tab is selected before the lookup below. That lookup finds the fragment tagged "tab"
        // followed by TAB_MINE, casts it to NewMineFragment and asks it for the sign-in list.
        main.selectTab(MainActivity.TAB_MINE);
        ((NewMineFragment) main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE)).requestSignInList();
    }

    /**
     * Package-private so that subclasses can override it and fall back to it. rl_dataing starts a
     * voice match ("1"), rl_RealVideo a video match ("2") and rl_locdataing the same-city flow;
     * any other id does nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dataing:
                startMatching("1");
                break;
            case R.id.rl_RealVideo:
                startMatching("2");
                break;
            case R.id.rl_locdataing:
                startCityMatch();
                break;
        }
    }

    /**
     * The overload with no arguments opens TaskCenterActivity.
     */
    void onClick() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }

    /**
     * Opens RechargeActivity directly, without any balance check.
     */
    void goToDiamon() {
        startActivity(new Intent(getActivity(), RechargeActivity.class));
    }
}
