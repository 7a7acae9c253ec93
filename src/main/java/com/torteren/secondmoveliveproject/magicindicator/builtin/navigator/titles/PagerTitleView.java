/*
 * Every tab title gets centred, single-line text; the two scroll hooks are empty here, so a plain
 * title stays still while the pager moves, and subclasses add any animation by overriding one or
 * both.
 */
package com.torteren.secondmoveliveproject.magicindicator.builtin.navigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab title of a pager indicator. As the pager scrolls, the title being scrolled to hears
 * onEnter and the one being left hears onLeave, each with how far the scroll has gone (0 to 1);
 * subclasses animate on them.
 */
public class PagerTitleView extends TextView {

    public PagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}
