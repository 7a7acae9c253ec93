// Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served by the registry): the chat list's
// style settings. Nothing in the app sets one, so each keeps its unset value (null, 0) and the layouts' own style shows.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.Drawable;

public class MessageProperties {
    private Drawable tipsMessageBubble;
    private int tipsMessageFontColor;
    private int leftChatContentFontColor;
    private int rightChatContentFontColor;

    public Drawable getTipsMessageBubble() {
        return tipsMessageBubble;
    }

    public int getTipsMessageFontColor() {
        return tipsMessageFontColor;
    }

    public int getLeftChatContentFontColor() {
        return leftChatContentFontColor;
    }

    public int getRightChatContentFontColor() {
        return rightChatContentFontColor;
    }
}
