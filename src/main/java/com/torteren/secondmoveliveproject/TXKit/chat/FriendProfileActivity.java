/*
 * Profile screen that only supplies its layout; initView and initData are empty, so nothing is
 * loaded or bound to the views.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class FriendProfileActivity extends BaseActivity {



    @Override
    public void initView() {





    }

    @Override
    public int getLayoutId() {
        return R.layout.contact_friend_profile_activity;
    }

    @Override
    public void initData() {

    }



}
