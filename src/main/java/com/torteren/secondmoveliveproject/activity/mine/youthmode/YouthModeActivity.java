/*
 * Shows the youth mode status screen, whose button starts the password check that posts the
 * request to turn the mode off and then closes this screen. The on-screen back control simply
 * finishes the activity.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class YouthModeActivity extends BaseActivity {

    private String youngModeValue;

    @BindView(R.id.tvOpenOrClose)
    TextView tvOpenOrClose;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The value is null when the starting intent carries no extra under this key.
        youngModeValue = getIntent().getStringExtra("youngMode");

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode;
    }

    @OnClick({com.miduo.dmap.R.id.rl_back, R.id.tvOpenOrClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.miduo.dmap.R.id.rl_back:
                finish();
                break;
            case R.id.tvOpenOrClose:
                // finish follows startActivity so this screen leaves the back stack, and closing
                // the verify screen returns to whatever was below this one.
                startActivity(new Intent(this, YouthModeVerifyPasswordActivity.class));
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed while youth mode is shown
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Only the back key is held back; every other key goes to the base handling.
        return super.onKeyDown(keyCode, event);
    }
}
