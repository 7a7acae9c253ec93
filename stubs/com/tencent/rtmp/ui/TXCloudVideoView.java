// Stand-in for the LiteAV (TRTC) SDK's video view (not served by the registry): a plain frame
// that the engine stand-in "renders" into; it draws nothing.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The real view places its debug log overlay with these margins; the stand-in has no overlay. */
    public void setLogMargin(float left, float right, float top, float bottom) {
    }
}
