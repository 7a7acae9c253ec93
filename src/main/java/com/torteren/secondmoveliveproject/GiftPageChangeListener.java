/*
 * Listens to paging of the gift pager and only logs the index of each newly selected page;
 * scrolling and state changes are ignored, and the gift selection is left untouched.
 */
package com.torteren.secondmoveliveproject;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

final class GiftPageChangeListener implements ViewPager.OnPageChangeListener {
    final GiftBottomDialog dialog;

    GiftPageChangeListener(GiftBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        Log.e("===position=", "==" + position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
