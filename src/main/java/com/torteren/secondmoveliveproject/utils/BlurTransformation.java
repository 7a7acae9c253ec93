/*
 * A Glide bitmap transformation that draws the source onto a pooled ARGB_8888 bitmap shrunk by the
 * sampling factor, then blurs it with FastBlur at the set radius. radius and sampling are the
 * whole identity of an instance. equals, hashCode and the disk cache key all derive from them, so
 * Glide reuses a cached result only for the same pair.
 */
package com.torteren.secondmoveliveproject.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.wasabeef.glide.transformations.internal.FastBlur;

import java.security.MessageDigest;

/**
 * 高斯模糊效果
 */
public final class BlurTransformation extends BitmapTransformation {
    private static int defaultRadius = 25;
    private static int defaultSampling = 1;
    private int radius;
    private int sampling;

    public BlurTransformation() {
        this(defaultRadius, defaultSampling);
    }

    /**
     * The byte argument only selects this overload, which blurs with radius 10 instead of the
     * default 25.
     */
    public BlurTransformation(byte ignored) {
        this(10, defaultSampling);
    }

    private BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division sets the output size. With sampling 1 a 400x300 source stays 400x300;
        // with sampling 4 it becomes 100x75.
        Bitmap bitmap = pool.get(width / sampling, height / sampling, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the whole source fit the smaller bitmap, and the
        // filter flag smooths that downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return FastBlur.blur(bitmap, radius, true);
    }

    @Override
    public final String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if(o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation)o;
            return other.radius == radius && other.sampling == sampling;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // With radius 25 and sampling 1 this gives 589067571 + 25000 + 10 = 589092581.
        return 589067571 + radius * 1000 + sampling * 10;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // radius and sampling are appended as digits, so radius 25 and sampling 1 give
        // "BlurTransformation.1251".
        messageDigest.update(("BlurTransformation.1" + radius + sampling).getBytes(CHARSET));
    }
}
