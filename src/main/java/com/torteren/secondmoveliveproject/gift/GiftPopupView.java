/*
 * Shows one gift announcement as a banner that slides in from the right, pauses, then slides
 * further left and hides. showGift first puts the banner back off screen, then runs a first slide
 * whose start callback loads the sender avatar and fills in the text. When that slide ends, it
 * waits one second and runs a second slide. The second slide's end callback clears the animation,
 * restores the off-screen offset and sets the banner GONE. Calls are ignored once the hosting
 * Activity is finishing or destroyed.
 */
package com.torteren.secondmoveliveproject.gift;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

public final class GiftPopupView extends LinearLayout {

    View rootView;
    Context mContext;
    View bannerLayout;

    SimpleDraweeView room_heard_imageview;
    TextView tv_textContent;

    public GiftPopupView(Context context) {
        super(context);
        this.mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.gift_piaoping_star_layout, this);
        bannerLayout = rootView.findViewById(R.id.topLayout);
        room_heard_imageview = rootView.findViewById(R.id.room_heard_imageview);
        tv_textContent = rootView.findViewById(R.id.tv_textContent);
        int displayWidth = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        bannerLayout.setTranslationX(displayWidth);
        bannerLayout.setVisibility(VISIBLE);
    }

    public final void showGift(RoomRecePtionServerGifsBean.DataBean dataBean) {
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }
        // Draws this view above its siblings in the parent while the gift is shown.
        rootView.bringToFront();

        int displayWidth = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        bannerLayout.setTranslationX(displayWidth);
        bannerLayout.setVisibility(VISIBLE);
        // The slide adds to the display-width offset. With display and parent both 1080 px, the
        // banner moves from 1080 to 1080 - 1.2 × 1080 = -216 over 2500 ms, and fill-after holds it
        // there.
        Animation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.2f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        mShowAction.setDuration(2500);
        //动画重复次数  -1  为无限循环
        mShowAction.setRepeatCount(0);
        mShowAction.setFillAfter(true);
        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bannerLayout.setVisibility(VISIBLE);
                GlideLoader.loadWithPlaceholder(mContext, dataBean.getSongliUserPic(), room_heard_imageview);
                // Both nicknames are HTML-escaped before going into the markup, with a fixed
                // joining phrase between them. The gift name and count follow in a second,
                // differently colored span.
                String content1 = "<font size='12' color='#ffffff'><strong>" + TextUtils.htmlEncode(String.valueOf(dataBean.getSongliUserNiCheng())) + "赠送给" + TextUtils.htmlEncode(String.valueOf(dataBean.getShouliUserNiCheng())) + "</strong></font>";
                String content2 = "<font size='12' color='#FFC83E'><strong>" + dataBean.getGiftName() + " x" + dataBean.getGiftNum() + "</strong></font>";
                tv_textContent.setText(Html.fromHtml(content1 + content2));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The text is marked selected only after the banner has come to rest.
                tv_textContent.setSelected(true);
                bannerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Continues from where the first slide stopped, -1.2 to -2.0 parent widths
                        // over 2500 ms; with 1080 px that is -216 to -1080.
                        Animation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.2f, Animation.RELATIVE_TO_PARENT, -2.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                        mShowAction.setDuration(2500);
                        //动画重复次数  -1  为无限循环
                        mShowAction.setRepeatCount(0);
                        mShowAction.setFillAfter(true);
                        mShowAction.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Clearing the fill-after animation and restoring the
                                // display-width offset leaves the banner in the same state that
                                // showGift sets up before its next run.
                                bannerLayout.clearAnimation();
                                int displayWidth = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
                                bannerLayout.setTranslationX(displayWidth);
                                bannerLayout.setVisibility(GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        bannerLayout.startAnimation(mShowAction);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bannerLayout.startAnimation(mShowAction);
    }
}
