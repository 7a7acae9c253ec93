/*
 * Shows a one-line notice that a user joined: it slides in from the left, holds for a second, then
 * slides back out to the left. The notice starts parked one display width to the right. Each
 * showUserJoin sets the text and runs an entry slide, whose end callback posts the exit slide
 * after 1000 ms. Calls made after the hosting Activity is finishing or destroyed are ignored.
 */
package com.torteren.secondmoveliveproject.gift;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

public final class JoinRoomView extends LinearLayout {
    View rootView;
    Context mContext;
    View joinRoomLayout;


    TextView joinUserText;

    private Handler handler = new Handler();

    public JoinRoomView(Context context) {
        super(context);
        this.mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.gift_joinroom_star_layout, this);
        joinRoomLayout = rootView.findViewById(R.id.ll_joinRoom);
        joinUserText = rootView.findViewById(R.id.tv_userJoin);
        int displayWidth = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        joinRoomLayout.setTranslationX(displayWidth);
        joinRoomLayout.setVisibility(VISIBLE);
    }


    public final void showUserJoin(final String userId) {
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }
        rootView.bringToFront();
        // The raw id is shown followed by a fixed suffix; no name lookup happens here.
        joinUserText.setText(userId + "加入直播间");
        // Offsets add to the display-width translation. With display and parent both 1080 px, the
        // notice moves from 1080 - 3 × 1080 = -2160 to 0, into view from the left, over 2000 ms.
        Animation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -3f, Animation.RELATIVE_TO_PARENT,
            -1.0f, Animation.RELATIVE_TO_PARENT,
            0.0f, Animation.RELATIVE_TO_PARENT,
            0.0f);
        mShowAction.setDuration(2000);
        //动画重复次数  -1  为无限循环
        mShowAction.setRepeatCount(0);
        mShowAction.setFillAfter(true);
        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                joinRoomLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                joinRoomLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The exit reverses the entry, going from 0 back to -2160 in the 1080 px
                        // example, over a longer 3000 ms.
                        Animation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
                            -3f, Animation.RELATIVE_TO_PARENT,
                            0.0f, Animation.RELATIVE_TO_PARENT,
                            0.0f);
                        mShowAction.setDuration(3000);
                        //动画重复次数  -1  为无限循环
                        mShowAction.setRepeatCount(0);
                        mShowAction.setFillAfter(true);
                        mShowAction.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Once the fill-after transform is cleared, the notice falls back
                                // to its display-width offset and stays VISIBLE there until the
                                // next call.
                                joinRoomLayout.clearAnimation();

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        joinRoomLayout.startAnimation(mShowAction);
                    }
                }, 1000);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        joinRoomLayout.startAnimation(mShowAction);
    }

}
