// Stand-in for the youth Banner library 1.4 (not served by the registry): the Transformer
// holder; fMb (obfuscated) is the page transformer the app picks (here the default slide: the
// transformer leaves pages as ViewPager places them).
package com.youth.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
        }
    }

    public static final Class<? extends ViewPager.PageTransformer> fMb = DefaultTransformer.class;
}
