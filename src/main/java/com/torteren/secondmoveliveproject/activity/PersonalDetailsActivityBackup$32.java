/*
 * Page-change listener that keeps the tv_image_sum counter in step with the banner. Each selected
 * page shows a one-based position over the total, so page index 0 of 4 images reads "1/4".
 */
package com.torteren.secondmoveliveproject.activity;

import androidx.viewpager.widget.ViewPager;

final class PersonalDetailsActivityBackup$32 implements ViewPager.OnPageChangeListener {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$32(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        activity.tv_image_sum.setText((i + 1) + "/" + activity.bannerImages.size());

    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
