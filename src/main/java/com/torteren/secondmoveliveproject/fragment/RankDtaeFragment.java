/*
 * Shows a three-tab ranking screen with day, week and month tabs over a ViewPager. Its pages are
 * ranking fragments of a kind chosen by the param2 argument. onCreateView inflates and binds the
 * layout, reads the arguments and builds one page per title. It then attaches the adapter, links
 * the TabLayout to the ViewPager and swaps each tab for a custom view, styling the selected one
 * red with a highlighted background. This order matters because the tabs only exist once
 * setupWithViewPager has run, and initTabs and the listener depend on them.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.torteren.secondmoveliveproject.R;

import java.util.ArrayList;
import java.util.List;

public class RankDtaeFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; null before that call.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private Unbinder unbinder;

    private String mParam1;
    private String mParam2;

    /**
     * tabTitles and fragments are parallel: index i in each belongs to tab i, and both end up with
     * three entries.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> fragments;
    /**
     * Holds the last custom tab view that initTabs inflated.
     */
    private View view;

    public RankDtaeFragment() {
    }

    /**
     * Arguments are stored in a Bundle so they survive the fragment being recreated; param2 later
     * decides which page type is built.
     */
    public static RankDtaeFragment newInstance(String param1, String param2) {
        RankDtaeFragment fragment = new RankDtaeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rank_dtae, container, false);
        // Must run before tabLayout or viewPager is used below.
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("日榜");
        tabTitles.add("周榜");
        tabTitles.add("月榜");

        // With param2 "2" the pages are three RankLoveFragment instances with first arguments "1",
        // "2", "3"; "4" gives RankFamilyFragment; any other value gives RankFragment. Each page
        // also receives param2 unchanged.
        if (mParam2.equals("2")) {
            for (int i = 0; i < tabTitles.size(); i++) {
                fragments.add(RankLoveFragment.newInstance((i + 1) + "", mParam2));
            }
        } else if (mParam2.equals("4")) {
            for (int i = 0; i < tabTitles.size(); i++) {
                fragments.add(RankFamilyFragment.newInstance((i + 1) + "", mParam2));
            }
        } else {
            for (int i = 0; i < tabTitles.size(); i++) {
                fragments.add(RankFragment.newInstance((i + 1) + "", mParam2));
            }
        }

        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabTitles));

        // Creates one tab per adapter page, titled by getPageTitle, so after this the TabLayout
        // has three tabs.
        tabLayout.setupWithViewPager(viewPager);

        // Runs after setupWithViewPager because it reads the tabs that call created.
        initTabs();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles every tab: the selected position gets red text and the
                // tab_text_selector background, the others get white text and a cleared background
                // (resource 0). If tabLayout is null, the loop runs zero times.
                for (int i = 0; i < (tabLayout != null ? tabLayout.getTabCount() : 0); i++) {
                    if (tabLayout.getTabAt(i) != null && tabLayout.getTabAt(i).getCustomView() != null) {
                        TextView view = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv);
                        if (i == tab.getPosition()) {
                            view.setTextColor(Color.parseColor("#FB5863"));
                            view.setBackgroundResource(R.drawable.tab_text_selector);
                        } else {
                            view.setTextColor(getResources().getColor(R.color.white));
                            view.setBackgroundResource(0);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselected tab gets the same styling as a newly selected one.
                for (int i = 0; i < (tabLayout != null ? tabLayout.getTabCount() : 0); i++) {
                    if (tabLayout.getTabAt(i) != null && tabLayout.getTabAt(i).getCustomView() != null) {
                        TextView view = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv);
                        if (i == tab.getPosition()) {
                            view.setTextColor(Color.parseColor("#FB5863"));
                            view.setBackgroundResource(R.drawable.tab_text_selector);
                        } else {
                            view.setTextColor(getResources().getColor(R.color.white));
                            view.setBackgroundResource(0);
                        }
                    }
                }
            }
        });
        // A limit of three keeps all pages alive, so swiping between tabs does not destroy and
        // rebuild the ranking pages.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        return view;
    }

    /**
     * Needs at least one tab, since tab 0 is styled at the end without checking.
     */
    private void initTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.item, null);
            tabLayout.getTabAt(i).setCustomView(view);
            TextView tv_category = view.findViewById(R.id.tv);
            tv_category.setText(tabTitles.get(i));
        }
        // Tab 0 is styled as selected here because the selection listener is added afterwards and
        // only reacts to later changes.
        TextView view = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv);
        view.setTextColor(Color.parseColor("#FB5863"));
        view.setBackgroundResource(R.drawable.tab_text_selector);
    }

    /**
     * Returns the prebuilt instances from fragments by position rather than creating new ones; the
     * page count comes from titles, so the two lists must stay the same length.
     */
    final class TabPagerAdapter extends FragmentStatePagerAdapter {

        List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {

            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles.get(position);
        }
    }
}
