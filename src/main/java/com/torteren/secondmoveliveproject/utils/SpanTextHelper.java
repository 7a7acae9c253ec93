/*
 * Builds styled text for a TextView one segment at a time. A SpanBuilder holds the current segment
 * text plus pending style settings. setText and into both call applySpans, which appends the
 * current text to a single SpannableStringBuilder, attaches a span for each setting in use that
 * covers only that segment, and then resets the setting. Each segment therefore starts unstyled,
 * and into must come last so the final segment is appended and shown.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * TextView 字体部分设置
 */
public final class SpanTextHelper {
    /**
     * Entry point; the given text becomes the first segment.
     */
    public static SpanBuilder newBuilder(CharSequence text, Context context) {
        return new SpanBuilder(text, context);
    }

    public static final class SpanBuilder {

        private CharSequence text;
        private Context context;

        private SpannableStringBuilder spannable;
        private int spanFlags;

        private boolean hasLeadingMargin, hasBullet;
        private int indentFirst, indentRest, bulletGapWidth, bulletColor;

        /**
         * Marker meaning "no color set" for the three color fields, so a color equal to this value
         * is never applied.
         */
        private int defaultValue = 0x12000000;

        /**
         * Public, so callers set it directly. It applies to the current segment only and is reset
         * by the next setText or into.
         */
        public int foregroundColor;
        private int backgroundColor;
        private int quoteColor;
        /**
         * -1 means unset. Any other value becomes a RelativeSizeSpan; for example, 1.5 draws the
         * segment one and a half times larger.
         */
        public float relativeSize;
        private float scaleX;

        private boolean hasUnderline, hasStrikethrough, hasSubscript, hasSuperscript;
        private boolean hasBold, hasItalic, hasBoldItalic;
        private String fontFamily;
        private Layout.Alignment alignment;

        private boolean hasBitmap, hasDrawable, hasUri, hasResource;
        private Bitmap bitmap;
        private Drawable drawable;
        private Uri uri;
        private int resourceId;

        private ClickableSpan clickableSpan;
        private String url;

        private boolean hasBlur;
        private float radius;
        private BlurMaskFilter.Blur blurStyle;

        private SpanBuilder(CharSequence text, Context context) {
            this.context = context;
            this.text = text;
            // With these default flags, spans do not grow when text is inserted at either edge of
            // their range.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

            foregroundColor = defaultValue;
            backgroundColor = defaultValue;
            quoteColor = defaultValue;
            relativeSize = -1;
            scaleX = -1;

            spannable = new SpannableStringBuilder();
        }

        public SpanBuilder setText(CharSequence text) {
            // Flushes the previous segment with its styles before the new text replaces it, so any
            // style set before this call belongs to the old text.
            applySpans();
            this.text = text;
            return this;
        }

        public void into(TextView textView) {
            applySpans();

            if (textView != null) {
                // A null view is skipped, but the final segment has already been appended to
                // spannable.
                textView.setText(spannable);
            }
        }

        private void applySpans() {
            // Segment range: once "ab" has been appended, the next text "cd" gets start 2 and end
            // 4, so its styles touch only "cd".
            final int start = spannable.length();
            spannable.append(text);
            final int end = spannable.length();

            if (foregroundColor != defaultValue) {
                spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = defaultValue;
            }

            if (backgroundColor != defaultValue) {
                spannable.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = defaultValue;
            }

            if (hasLeadingMargin) {
                spannable.setSpan(new LeadingMarginSpan.Standard(indentFirst, indentRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != defaultValue) {
                // Quote and bullet spans are set with flags 0 instead of spanFlags.
                spannable.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultValue;
            }
            if (hasBullet) {
                spannable.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }

            if (relativeSize != -1) {
                spannable.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                spannable.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }

            if (hasStrikethrough) {
                spannable.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                hasStrikethrough = false;
            }
            if (hasUnderline) {
                spannable.setSpan(new UnderlineSpan(), start, end, spanFlags);
                hasUnderline = false;
            }
            if (hasSuperscript) {
                spannable.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                hasSuperscript = false;
            }
            if (hasSubscript) {
                spannable.setSpan(new SubscriptSpan(), start, end, spanFlags);
                hasSubscript = false;
            }

            if (hasBold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                hasBold = false;
            }
            if (hasItalic) {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                hasItalic = false;
            }
            if (hasBoldItalic) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                hasBoldItalic = false;
            }
            if (fontFamily != null) {
                spannable.setSpan(new TypefaceSpan(fontFamily), start, end, spanFlags);
                fontFamily = null;
            }
            if (alignment != null) {
                spannable.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }

            // At most one image span is attached per segment, chosen in the order bitmap,
            // drawable, uri, resource, and the image is drawn in place of the segment's
            // characters.
            if (hasBitmap || hasDrawable || hasUri || hasResource) {

                if (hasBitmap) {
                    spannable.setSpan(new ImageSpan(context, bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    spannable.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    spannable.setSpan(new ImageSpan(context, uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    // Reached only when hasResource is the one image flag set, because the outer
                    // check requires at least one of the four.
                    spannable.setSpan(new ImageSpan(context, resourceId), start, end, spanFlags);
                    resourceId = 0;
                    hasResource = false;
                }
            }
            // Clicks on this span and on URL spans only respond if the TextView uses a movement
            // method such as LinkMovementMethod, which into does not set.
            if (clickableSpan != null) {
                spannable.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null;
            }
            if (url != null) {
                spannable.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                // Draws the segment's glyphs through a BlurMaskFilter with the stored radius and
                // blurStyle.
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(radius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }
            // Flags go back to the default so that a flag change affects only one segment.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

    }

}
