/*
 * Scales ViewPager pages by their offset from the centre, so the settled page is drawn 10% larger
 * than full-width neighbours. ViewPager calls transformPage for each visible page while scrolling,
 * with position 0 meaning centred and 1 a page to the right.
 */
package com.torteren.secondmoveliveproject.view.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 1.1f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 1f) {
            // Pages near the centre grow towards MAX_SCALE and are nudged slightly towards the middle
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // At position 0.5 the scale is 1 + 0.5 × 0.1 = 1.05, so the page moves left by 2.1
                // pixels.
                page.setTranslationX(-scaleFactor * 2f);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2f);
            }
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleX(1);
            page.setScaleY(1);
        }
    }
}
