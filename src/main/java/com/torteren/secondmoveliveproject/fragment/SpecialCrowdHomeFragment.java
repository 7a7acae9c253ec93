/*
 * Connects a horizontal class strip and a pager so that either one moves the other, and sends one
 * shared pull-to-refresh layout to whichever page is current. BaseAppLication.stringList is the
 * only source for both the strip and the page count. initData replaces its contents when the
 * definitions arrive and then notifies both adapters. The observer in initData uses classAdapter
 * and the pager adapter, so initView has to have created them first. Every page built by the pager
 * holds a reference to the same srView that this fragment owns.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.WorldClassAdapter;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.fragment.dynamic.SpecialCrowdWorldFragment;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;
import com.torteren.secondmoveliveproject.view.galaxy.GalaxyView;
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel;

/**
 * The "world" tab of minority groups: a galaxy first, then, after iv_enter, the world page with a
 * banner, the world classes (the definitions of app/setup/getDefinition, shown by
 * WorldClassAdapter from BaseAppLication.stringList) and one SpecialCrowdWorldFragment of that
 * class's posts per class in vpDynamic; sr_view refreshes or pages the shown class. iv_dog goes
 * back to the galaxy. Also holds the flag MessageThreeFragment reads on resume: when raised, the
 * message tab reloads its conversation list once and lowers it again.
 */
public class SpecialCrowdHomeFragment extends BaseFragment {
    /**
     * Static, so every instance shares one value and it outlives any single fragment; nothing in
     * this class reads it or writes it.
     */
    public static boolean needReloadConversation = false;

    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;
    @BindView(R.id.bv_screen)
    BarrageView bvScreen;
    @BindView(R.id.tv_total_article)
    TextView tvTotalArticle;
    @BindView(R.id.tv_MessageNum)
    TextView tvMessageNum;
    @BindView(R.id.iv_dog)
    ImageView ivDog;
    @BindView(R.id.group_main)
    Group group_main;
    @BindView(R.id.tv_contributions)
    TextView tvContributions;
    @BindView(R.id.galaxyView)
    GalaxyView galaxyView;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.rv_group_msg)
    RecyclerView rvGroupMsg;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.sr_view)
    SmartRefreshLayout srView;
    @BindView(R.id.vp_dynamic)
    ViewPager vpDynamic;
    @BindView(R.id.ll_search_id)
    LinearLayout llSearchId;
    @BindView(R.id.getCodeTv)
    MNPasswordEditText getCodeTv;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.cd_layout)
    CoordinatorLayout cd_layout;
    @BindView(R.id.v_placeholder)
    View v_placeholder;

    /**
     * Created in initView. Its selected position follows vpDynamic's current item and is set again
     * on every page change.
     */
    private WorldClassAdapter classAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_crowd_home;
    }

    @Override
    public void initView() {
        // GalaxyView.start reads the measured size, so it runs once the view is laid out.
        galaxyView.post(() -> {
            if (galaxyView != null) galaxyView.start();
        });

        classAdapter = new WorldClassAdapter(requireActivity());
        // A tap on a class only moves the pager; the highlight then changes in the page-change
        // listener below.
        classAdapter.setSelectListener(position -> vpDynamic.setCurrentItem(position));
        rvClass.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvClass.setAdapter(classAdapter);

        // Only the visible page reaches RESUMED, and its neighbours stay STARTED. The state
        // adapter saves and destroys pages that are far from the current one, so getItem can run
        // again for the same position and return a new fragment.
        vpDynamic.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                SpecialCrowdWorldFragment fragment = new SpecialCrowdWorldFragment();
                Bundle bundle = new Bundle();
                // The title is read once, when the page is built. getItemPosition is not
                // overridden, so a page that already exists keeps its title after
                // notifyDataSetChanged.
                bundle.putString("title", BaseAppLication.stringList.get(position));
                fragment.setArguments(bundle);
                // Every page gets the same srView instance, directly and not through the arguments
                // bundle.
                fragment.mRefreshLayout = srView;
                return fragment;
            }

            @Override
            public int getCount() {
                // The count follows the shared list. While that list is empty there are no pages,
                // and currentPage returns null.
                return BaseAppLication.stringList.size();
            }
        });
        vpDynamic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step with a swipe: swiping to page 3 marks class 3, redraws
                // the strip and scrolls class 3 into view.
                classAdapter.setSelectedPosition(position);
                classAdapter.notifyDataSetChanged();
                rvClass.scrollToPosition(position);
            }
        });

        // sr_view drives the page on show: its refresh reloads page 1, its load-more the next.
        srView.setOnRefreshListener(refreshLayout -> {
            SpecialCrowdWorldFragment page = currentPage();
            // Without a current page the spinner is stopped at once, because no page exists to end
            // it.
            if (page == null) {
                srView.finishRefresh();
                return;
            }
            // A refresh always goes back to the first page before loading.
            page.pageNo = 1;
            page.loadDynamicList();
        });
        srView.setOnLoadMoreListener(refreshLayout -> {
            SpecialCrowdWorldFragment page = currentPage();
            if (page == null) {
                srView.finishLoadMore();
                return;
            }
            // The page number is raised before the load, so a page at 1 asks for page 2.
            page.pageNo++;
            page.loadDynamicList();
        });
    }

    @Override
    public void initData() {
        // Banner loading is shared with HomePageOneFragment through its static method.
        HomePageOneFragment.loadBanner(this, xBanner);

        // Built with a plain constructor, not a ViewModelProvider, so it is not kept across
        // configuration changes.
        MineViewModel mineViewModel = new MineViewModel();
        // Tied to the view lifecycle, so replies stop arriving once the view is destroyed.
        mineViewModel.definitionList.observe(getViewLifecycleOwner(), bean -> {
            // A null reply or null data is ignored, and the classes shown before stay as they
            // were.
            if (bean == null || bean.data == null || vpDynamic == null) return;
            // The list is replaced in place, so the pager adapter, which reads it on every call,
            // sees the new classes.
            BaseAppLication.stringList.clear();
            BaseAppLication.stringList.addAll(bean.data);
            // After a reload the first class is selected again.
            classAdapter.setSelectedPosition(0);
            classAdapter.notifyDataSetChanged();
            vpDynamic.getAdapter().notifyDataSetChanged();
        });
        // Called after the observer is registered, so the result cannot arrive before anything is
        // listening.
        mineViewModel.loadDefinitionList();
    }

    /** The class page vpDynamic shows, once created. */
    private SpecialCrowdWorldFragment currentPage() {
        // If the list shrank, the current item can be past its end. With 3 classes and current
        // item 3, this returns null.
        int position = vpDynamic.getCurrentItem();
        if (position >= BaseAppLication.stringList.size()) return null;
        // For an existing page the state adapter returns that fragment; otherwise it builds a new
        // one through getItem.
        Object page = vpDynamic.getAdapter().instantiateItem(vpDynamic, position);
        // The instanceof test also covers a null result.
        return page instanceof SpecialCrowdWorldFragment ? (SpecialCrowdWorldFragment) page : null;
    }

    public void click(View view) {
        // Only iv_enter and iv_dog are handled, and any other id does nothing. After either click
        // exactly one of group_main and cd_layout is visible.
        int id = view.getId();
        if (id == R.id.iv_enter) {
            // Leaves the galaxy for the world page of classes.
            group_main.setVisibility(View.GONE);
            cd_layout.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_dog) {
            // Back to the galaxy.
            cd_layout.setVisibility(View.GONE);
            group_main.setVisibility(View.VISIBLE);
        }
    }
}
