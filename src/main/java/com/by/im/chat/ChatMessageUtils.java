/*
 * Maps each IM message, in order, to a ChatMessageInfo whose content is text: a text element's
 * text, a custom element's bytes turned into a String, or an empty string for any other kind.
 */
package com.by.im.chat;

import com.by.im.ChatMessageInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns IM messages into ChatMessageInfo: a text message gives its text, a custom message its data as text.
 */
public class ChatMessageUtils {

    public static List<ChatMessageInfo> convertMessages(ArrayList<V2TIMMessage> messages) {
        List<ChatMessageInfo> infos = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            ChatMessageInfo info = new ChatMessageInfo();
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                info.content = message.getTextElem().getText();
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                info.content = new String(message.getCustomElem().getData());
            } else {
                // Other kinds still produce an entry, so the output always has one info per input;
                // for example, text, image, custom gives [text, "", data].
                info.content = "";
            }
            infos.add(info);
        }
        return infos;
    }
}
