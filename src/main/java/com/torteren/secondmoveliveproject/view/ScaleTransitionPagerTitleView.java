/*
 * Pager tab title that scales between mMinScale and full size as the pager scrolls. onEnter grows
 * it toward 1.0 and onLeave shrinks it toward mMinScale, each by linear interpolation on the
 * percent the indicator reports.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;

import com.torteren.secondmoveliveproject.magicindicator.builtin.navigator.titles.PagerTitleView;

public class ScaleTransitionPagerTitleView extends PagerTitleView {
    /**
     * Scale of a fully unselected title; setmMinScale and setMinScale both write it.
     */
    private float mMinScale = 0.9f;
    private Context mContext;


    public void setmMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
    }

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Left and right padding are always forced to 20 pixels whatever the caller passes; top
        // and bottom pass through.
        super.setPadding(20, top, 20, bottom);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With mMinScale 0.9 and enterPercent 0.5 this gives 0.9 + 0.1 * 0.5 = 0.95; onLeave
        // mirrors it, going from 1.0 down to 0.9.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

}
