/*
 * A Flexbox layout manager for the profile tags in recy_info, created by GiftWallCallBack, that
 * lays the tags out in rows and turns vertical scrolling off.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

final class InfoTagLayoutManager extends FlexboxLayoutManager {
    final GiftWallCallBack callback;

    InfoTagLayoutManager(GiftWallCallBack callback, Context context) {
        // Flexbox wraps the tags across lines instead of scrolling.
        super(context, (byte) 0);
        this.callback = callback;
    }

    @Override
    public final boolean canScrollVertically() {
        // Vertical scrolling is off so the tag list sizes to its content inside the page's own
        // scroll.
        return false;
    }
}
