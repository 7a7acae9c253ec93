/*
 * Screen whose only behaviour is giving BaseActivity the activity_pay_type layout; its view and
 * data setup hooks do nothing.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class PayTypeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
