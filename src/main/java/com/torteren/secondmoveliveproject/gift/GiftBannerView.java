/*
 * Inflates the banner layout into this LinearLayout and keeps its avatar and text views. It then
 * shifts the banner right by one display width so it starts out of view.
 */
package com.torteren.secondmoveliveproject.gift;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;

/**
 * Holds the banner views. GiftBannerAnimationListener drives the animation and fills in the text.
 */
public final class GiftBannerView extends LinearLayout {

    public View rootView;
    Context mContext;
    public View bannerLayout;

    SimpleDraweeView room_heard_imageview;
    TextView tv_textContent;

    public GiftBannerView(Context context) {
        super(context);
        this.mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.gift_piaoping_star_layout, this);
        bannerLayout = rootView.findViewById(R.id.topLayout);
        room_heard_imageview = rootView.findViewById(R.id.room_heard_imageview);
        tv_textContent = rootView.findViewById(R.id.tv_textContent);
        // The context must be an Activity because it is cast to reach the window manager. The
        // display width, e.g. 1080 px, becomes the banner's starting X offset.
        int displayWidth = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        bannerLayout.setTranslationX(displayWidth);
        bannerLayout.setVisibility(VISIBLE);
    }
}
