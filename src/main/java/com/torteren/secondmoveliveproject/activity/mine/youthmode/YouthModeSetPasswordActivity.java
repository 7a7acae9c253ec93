/*
 * First step of turning youth mode on: once the password box is complete, the entered value is
 * passed to the confirm screen and this screen closes. Because it has finished, going back from
 * confirmation does not return here.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class YouthModeSetPasswordActivity extends BaseActivity {

    @BindView(R.id.getCodeTv)
    MNPasswordEditText getCodeTv;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getCodeTv.setOnTextChangeListener((psw, isComplete) -> {
            if (isComplete) {
                // The password is handed over unhashed under the password extra, and the confirm
                // screen compares against it before anything is hashed.
                startActivity(new Intent(YouthModeSetPasswordActivity.this, YouthModeConfirmPasswordActivity.class)
                        .putExtra("password", psw));
                finish();
            }
        });

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_set_password;
    }

    @OnClick(com.miduo.dmap.R.id.rl_back)
    public void onClick() {
        finish();
    }
}
