/*
 * A video view that fills whatever size its parent offers instead of keeping the video's aspect
 * ratio; only measurement differs from the platform VideoView.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullVideoView extends VideoView {
    public FullVideoView(Context context) {
        super(context);
    }

    public FullVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass's aspect-fitted result is overwritten by the next call. For example, an
        // AT_MOST 1080×1920 spec yields 1080×1920, while an UNSPECIFIED dimension yields 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //直接采用测量规格给出的宽高，不保持视频比例，使视频铺满
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
