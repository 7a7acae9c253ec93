/*
 * LinearLayout that inflates user_info_layout into itself when constructed; its only constructor
 * takes attributes, as XML inflation requires.
 */
package com.by.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.miduo.dmap.R;

public class UserInfoCardView extends LinearLayout {

    public UserInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.user_info_layout, this);

    }
}
