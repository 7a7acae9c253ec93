/*
 * Runs the rest of the gift banner's life for one gift record. When the entry animation starts, it
 * shows bannerLayout and fills in the avatar and the text. When that animation ends, it starts the
 * marquee, waits one second, slides the banner out to the left, then moves it one screen width to
 * the right and hides it. All the state it changes lives in the GiftBannerView fields it touches,
 * so each gift needs its own listener.
 */
package com.torteren.secondmoveliveproject.gift;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean;

/**
 * Listener for a GiftBannerView entry animation, bound to one gift record.
 */
public final class GiftBannerAnimationListener implements Animation.AnimationListener
{
    final GiftBannerView bannerView;
    final RoomRecePtionServerMainGifsBean.DataBean bean;

    public GiftBannerAnimationListener(GiftBannerView bannerview, final RoomRecePtionServerMainGifsBean.DataBean bean) {
        this.bannerView = bannerview;
        this.bean = bean;
    }

    public final void onAnimationEnd(final Animation animation) {
        // A marquee TextView only scrolls while it is selected.
        bannerView.tv_textContent.setSelected(true);
        // postDelayed runs the exit on the UI thread 1000 ms after the entry animation ends.
        bannerView.bannerLayout.postDelayed(new Runnable() {
            public final void run() {
                // 2 is Animation.RELATIVE_TO_PARENT. The banner keeps moving left, from -1.2 to
                // -2.0 parent widths, over 2.5 s after a one second hold.
                final Animation animation = new TranslateAnimation(2, -1.2f, 2, -2.0f, 2, 0.0f, 2, 0.0f);
                animation.setDuration(2500L);
                // The exit plays once, and fill-after keeps the banner at its end position until
                // clearAnimation is called.
                animation.setRepeatCount(0);
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    public final void onAnimationEnd(final Animation animation) {
                        // The fill-after transform is removed before translationX is set, so the
                        // two offsets do not add up.
                        bannerView.bannerLayout.clearAnimation();
                        // The banner is put back one display width to the right and hidden (8 is
                        // View.GONE), ready for the next gift.
                        final int width = ((Activity)bannerView.getContext()).getWindowManager().getDefaultDisplay().getWidth();
                        bannerView.bannerLayout.setTranslationX(width);
                        bannerView.bannerLayout.setVisibility(8);
                    }

                    public final void onAnimationRepeat(final Animation animation) {
                    }

                    public final void onAnimationStart(final Animation animation) {
                    }
                });
                bannerView.bannerLayout.startAnimation(animation);
            }
        }, 1000L);
    }

    public final void onAnimationRepeat(final Animation animation) {
    }

    public final void onAnimationStart(final Animation animation) {
        // 0 is View.VISIBLE. The image and text are filled only when the animation starts.
        bannerView.bannerLayout.setVisibility(0);
        // The avatar of the user who sent the gift is loaded with a placeholder image.
        GlideLoader.loadWithPlaceholder(bannerView.mContext, this.bean.getSongliUserPic(), bannerView.room_heard_imageview);
        // Nicknames are HTML-escaped before Html.fromHtml. String.valueOf turns a null nickname
        // into the text "null".
        final String string = "<font size='12' color='#ffffff'><strong>" + TextUtils.htmlEncode(String.valueOf(this.bean.getSongliUserNiCheng())) + "赠送给" + TextUtils.htmlEncode(String.valueOf(this.bean.getShouliUserNiCheng())) + "</strong></font>";
        // The gift part follows the names: gift "Rose" with count 3 reads "Rose x3".
        final String string2 = "<font size='12' color='#FFC83E'><strong>" + this.bean.getGiftName() + " x" + this.bean.getGiftNum() + "</strong></font>";
        bannerView.tv_textContent.setText(Html.fromHtml(string + string2));
    }
}
