/*
 * A builder for a viewer dialog built entirely in code. with() creates the builder, the setters
 * record options and return it for chaining, and start() builds a Dialog holding a ViewPager and
 * an indicator TextView, shows it and returns it so the caller can dismiss it. Options have to be
 * set before start is called.
 */
package com.torteren.secondmoveliveproject.lookimage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows pictures full-screen, one page each, from the chosen index. With drag on, a tap closes the
 * browser; with fling on, the pages can be swiped, else only the chosen picture shows. The Number
 * indicator reads "2/5".
 */
public class ImageBrowser {

    public enum IndicatorStyle { Number, Dot }

    private final Activity activity;
    /**
     * Stored as given, without a copy. When fling is off, start needs currentIndex to be a valid
     * index into this list.
     */
    private List<ImageViewInfo> images = new ArrayList<>();
    private int currentIndex;
    private boolean drag;
    private boolean fling;
    private boolean fullScreen;
    /**
     * Only Number shows a text indicator; with Dot the indicator stays hidden.
     */
    private IndicatorStyle indicatorStyle = IndicatorStyle.Dot;

    private ImageBrowser(Activity activity) {
        this.activity = activity;
    }

    public static ImageBrowser with(Activity activity) {
        return new ImageBrowser(activity);
    }

    public ImageBrowser setImageList(List<ImageViewInfo> images) {
        this.images = images;
        return this;
    }

    public ImageBrowser setImage(ImageViewInfo image) {
        // A one-element list, so currentIndex has to stay 0 when fling is off.
        this.images = Collections.singletonList(image);
        return this;
    }

    public ImageBrowser enableDrag() {
        drag = true;
        return this;
    }

    public ImageBrowser enableFling() {
        fling = true;
        return this;
    }

    public ImageBrowser enableFullScreen() {
        fullScreen = true;
        return this;
    }

    public ImageBrowser setCurrentIndex(int index) {
        currentIndex = index;
        return this;
    }

    public ImageBrowser setIndicatorStyle(IndicatorStyle style) {
        indicatorStyle = style;
        return this;
    }

    public Dialog start() {
        // With 5 images and index 2, fling shows all 5 starting at the third; without fling only
        // the third is shown, as the sole page.
        List<ImageViewInfo> shown = fling ? images : Collections.singletonList(images.get(currentIndex));
        int first = fling ? currentIndex : 0;
        // Full screen also hides the status bar; both themes drop the title bar.
        Dialog dialog = new Dialog(activity, fullScreen
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(activity);
        ViewPager pager = new ViewPager(activity);
        TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        // With Number and 5 pages the indicator shows; a single page hides it.
        indicator.setVisibility(indicatorStyle == IndicatorStyle.Number && shown.size() > 1 ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's object is the ImageView itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(activity).load(shown.get(position).url).into(image);
                if (drag) {
                    // A tap closes the dialog only when drag is on.
                    image.setOnClickListener(v -> dialog.dismiss());
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view lets the pager rebuild that position later.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page index 1 of 5 reads "2/5".
                indicator.setText((position + 1) + "/" + shown.size());
            }
        });
        pager.setCurrentItem(first);
        // Set here as well, because the first page may be shown before onPageSelected ever fires.
        indicator.setText((first + 1) + "/" + shown.size());
        root.addView(pager);
        // Added after the pager, so the indicator is drawn on top of it.
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
