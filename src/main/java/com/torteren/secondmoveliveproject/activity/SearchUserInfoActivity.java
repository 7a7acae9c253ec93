/*
 * Runs a two-tab search screen where a ViewPager holds a room-search fragment at page 0 and a
 * user-search fragment at page 1. Tapping a header and swiping to a page lead to the same state
 * change. Both set currentTab and restyle the headers, so the chosen one is 16dp bold black with
 * its underline shown and the other is 13dp normal grey. The search button reads currentTab to
 * pick which fragment gets the keyword and loads results, so currentTab must follow the visible
 * page.
 */
package com.torteren.secondmoveliveproject.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.FragmentTabAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.fragment.search.SearchRoomFragment;
import com.torteren.secondmoveliveproject.fragment.search.SearchUserFragment;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchUserInfoActivity extends BaseActivity {

    @BindView(R.id.edit_sousuo)
    public EditText edit_sousuo;
    @BindView(R.id.tv_roomTitle)
    TextView tv_roomTitle;
    @BindView(R.id.tv_UserTitle)
    TextView tv_UserTitle;
    @BindView(R.id.view_line_one)
    View view_line_one;
    @BindView(R.id.view_line_two)
    View  view_line_two;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Both fragments are created once in initView and kept here so rl_right can hand the keyword
     * to the same instances the pager shows; rl_right therefore relies on initView having run.
     */
    private SearchRoomFragment searchRoomFragment;
   private SearchUserFragment searchUserFragment;
    private FragmentTabAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**两种 1：房间 2用户*/
    private int currentTab=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The listener keeps currentTab and the header styling in step when the user swipes
        // instead of tapping a header.
        mViewPager.addOnPageChangeListener(new SearchUserInfoActivity.PageChangeListener());
        searchRoomFragment=new SearchRoomFragment();
        searchUserFragment=new SearchUserFragment();
        fragments.add(searchRoomFragment);
        fragments.add(searchUserFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With only two pages, this limit keeps the page not on screen alive, so switching tabs
        // does not destroy and recreate the other fragment's view.
        mViewPager.setOffscreenPageLimit(2);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension, already in pixels, is applied
        // without being scaled again. Only the room header is styled here; the user header keeps
        // the look set in the layout.
        tv_roomTitle.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_roomTitle.setTextColor(getResources().getColor(R.color.black));
        view_line_one.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_back)
    public void rl_back(){
        finish();
    }

    @OnClick(R.id.rl_right)
    public void rl_right(){
        // TextUtils.isEmpty rejects only an empty string, so a keyword made of spaces still
        // reaches the fragment.
        if(TextUtils.isEmpty(edit_sousuo.getText().toString())){
            ToastUtil.toastLongMessage("请输入搜索昵称或ID");
            return;
        }
        // currentTab is the page index plus one: page 0 gives 1 (rooms) and page 1 gives 2
        // (users). Any other value would send the keyword nowhere.
        if(currentTab==1) {
            searchRoomFragment.searchKeyword = edit_sousuo.getText().toString();
            searchRoomFragment.loadSearchResults();
        }else if(currentTab==2){
            searchUserFragment.searchKeyword = edit_sousuo.getText().toString();
            searchUserFragment.loadSearchResults();
        }
    }

    @OnClick(R.id.ll_RoomTitle)
    public void ll_RoomTitle(){
        currentTab=1;
        // If the pager was on page 1, this change triggers onPageSelected, which repeats the same
        // styling, so both paths end in the same state.
        mViewPager.setCurrentItem(0);
        tv_roomTitle.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_roomTitle.setTextColor(getResources().getColor(R.color.black));
        view_line_one.setVisibility(View.VISIBLE);

        tv_UserTitle.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_13));
        tv_UserTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_UserTitle.setTextColor(getResources().getColor(R.color.main_text9));
        view_line_two.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_UserTitle)
    public void ll_UserTitle(){
        // Mirror of ll_RoomTitle with the roles of the two headers and underlines swapped.
        currentTab=2;
        mViewPager.setCurrentItem(1);
        tv_roomTitle.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_13));
        tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_roomTitle.setTextColor(getResources().getColor(R.color.main_text9));
        view_line_one.setVisibility(View.GONE);

        tv_UserTitle.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_16));
        tv_UserTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_UserTitle.setTextColor(getResources().getColor(R.color.black));
        view_line_two.setVisibility(View.VISIBLE);
    }

    //动态跟Tabitem绑定
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageSelected(int arg0) {
            // arg0 is the index of the newly selected page. The two cases copy ll_RoomTitle and
            // ll_UserTitle, so swiping and tapping leave identical currentTab and header styling.
            switch (arg0) {
                case 0:
                    currentTab=1;
                    mViewPager.setCurrentItem(0);
                    tv_roomTitle.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_16));
                    tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_roomTitle.setTextColor(getResources().getColor(R.color.black));
                    view_line_one.setVisibility(View.VISIBLE);

                    tv_UserTitle.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_13));
                    tv_UserTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_UserTitle.setTextColor(getResources().getColor(R.color.main_text9));
                    view_line_two.setVisibility(View.GONE);
                    break;

                case 1:
                    currentTab=2;
                    mViewPager.setCurrentItem(1);
                    tv_roomTitle.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_13));
                    tv_roomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_roomTitle.setTextColor(getResources().getColor(R.color.main_text9));
                    view_line_one.setVisibility(View.GONE);

                    tv_UserTitle.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_16));
                    tv_UserTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_UserTitle.setTextColor(getResources().getColor(R.color.black));
                    view_line_two.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
