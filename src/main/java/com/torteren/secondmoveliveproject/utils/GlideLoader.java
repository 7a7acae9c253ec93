/*
 * Four static shortcuts over Glide that differ only in placeholder, error image, caching and
 * corner rounding. Glide.with ties each load to the lifecycle of the given context.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torteren.secondmoveliveproject.R;

/** Loads pictures by url into image views with Glide. */
public class GlideLoader {

    /** Shows the placeholder while loading and when the picture cannot be had. */
    public static void loadWithError(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(imageView);
    }

    /** Loads the picture again each time (frames and badges that change under the same url). */
    public static void loadUncached(Context context, String url, ImageView imageView) {
        // Skipping both the memory cache and the disk cache makes every call fetch again from the
        // network. A changed picture at the same url then shows at once, but each call costs a
        // download.
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /** Shows the placeholder while loading. */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.image_placeholder).into(imageView);
    }

    /** Rounded corners, with the placeholder when the picture cannot be had. */
    public static void loadRoundedWithError(Context context, String url, ImageView imageView) {
        // RoundedCorners takes its radius in pixels, so 16 looks smaller on denser screens;
        // nothing shows while the picture loads.
        Glide.with(context).load(url).transform(new RoundedCorners(16)).error(R.drawable.image_placeholder).into(imageView);
    }
}
