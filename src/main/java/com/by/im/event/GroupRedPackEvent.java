/*
 * Carries a type code, a redId and an isOpen flag, plus optionally the ImGroupRedPackMessage and
 * the TUIMessageBean it came from.
 */
package com.by.im.event;

import com.by.im.message.ImGroupRedPackMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class GroupRedPackEvent {



    public int type;
    public String redId;
    public boolean isOpen;
    public ImGroupRedPackMessage redPackMessage;
    public TUIMessageBean tuiMessage;

    /**
     * This shorter form leaves redPackMessage and tuiMessage null, so receivers must check them
     * before use.
     */
    public GroupRedPackEvent(int type,String redId,boolean isOpen) {
        this.type = type;
        this.redId=redId;
        this.isOpen=isOpen;
    }

    public GroupRedPackEvent(int type, String redId, boolean isOpen,TUIMessageBean tuiMessage,ImGroupRedPackMessage redPackMessage) {
        this.type = type;
        this.redId = redId;
        this.isOpen = isOpen;
        this.redPackMessage = redPackMessage;
        this.tuiMessage=tuiMessage;
    }
}
