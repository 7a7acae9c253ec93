/*
 * Supplies only the layout resource for this fragment, and its initView is empty, so the screen
 * shows just what that layout declares.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;

/**
 * 我的日报
 */
public class MyDailyPaperFragment extends BaseFragment {

    @Override
    public final void initView() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my_daily_papper;
    }
}
