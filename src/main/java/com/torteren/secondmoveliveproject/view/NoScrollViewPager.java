/*
 * Lets touch handling be switched off at run time, so the pager's own swipe paging can be disabled
 * without touching the pages' content.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages can be kept from being swiped (setNoScroll(true)); the pages then change
 * only through setCurrentItem, e.g. from the tabs.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean noScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set, the && short-circuits and super is never called. The pager then
        // neither consumes nor intercepts touches, so they go to the child views.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
