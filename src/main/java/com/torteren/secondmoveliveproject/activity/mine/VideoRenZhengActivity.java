/*
 * Shows a video verification screen. initData sets the title through initTitle, and initView does
 * nothing, so the screen shows only its layout.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class VideoRenZhengActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_ren_zheng;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initTitle("视频认证","",true);
    }
}
