/*
 * Page-change listener that keeps the tv_image_sum counter in step with the banner. Each selected
 * page shows a one-based position over the total, so page index 2 of 5 images reads "3/5".
 */
package com.torteren.secondmoveliveproject.activity;

import androidx.viewpager.widget.ViewPager;

final class PersonalDetailsActivityBackup$3 implements ViewPager.OnPageChangeListener {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$3(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        activity.tv_image_sum.setText((i + 1) + "/" + activity.bannerImages.size());

    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
