/*
 * Entry screen for turning youth mode on. Its button opens the set-password step and closes this
 * screen, while the back control just closes it. No views are kept in fields, and the screen is
 * driven by clicks alone.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class YouthModeOpenActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return com.torteren.secondmoveliveproject.R.layout.activity_youth_mode_open;
    }

    /**
     * R here is the com.miduo.dmap class, so the app's own ids must be written with the full
     * package name.
     */
    @OnClick({R.id.rl_back, com.torteren.secondmoveliveproject.R.id.tvOpenOrClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case com.torteren.secondmoveliveproject.R.id.tvOpenOrClose:
                startActivity(new Intent(this, YouthModeSetPasswordActivity.class));
                finish();
                break;
        }
    }
}
