// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): makes the chat
// list's message beans, from an IM message or from what is to be sent. A custom message gets the bean registered
// for the "businessID" of its JSON, else for its description (TUIChatService.registerCustomMessage).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageBuilder {
    public static TUIMessageBean buildMessage(V2TIMMessage msg) {
        if (msg == null) return null;
        TUIMessageBean bean;
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                bean = new SoundMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                bean = new VideoMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = customBean(msg.getCustomElem().getData(), msg.getCustomElem().getDescription());
                break;
            default:
                bean = new TextMessageBean();
        }
        bean.setCommonAttribute(msg);
        return bean;
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return buildMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return buildMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), description, extension));
    }

    public static TUIMessageBean buildImageMessage(String imagePath) {
        return buildMessage(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    /** duration in milliseconds. */
    public static TUIMessageBean buildAudioMessage(String recordPath, int duration) {
        return buildMessage(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000));
    }

    /** duration in milliseconds. */
    public static TUIMessageBean buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        // In this stub, width and height are ignored, unlike TUIKit's builder, which stores them
        // on the video bean as the snapshot's size.
        return buildMessage(V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", (int) (duration / 1000), imgPath));
    }

    private static TUIMessageBean customBean(byte[] data, String description) {
        Class<? extends TUIMessageBean> type = null;
        try {
            type = TUIChatService.getMessageBeanClass(new JSONObject(new String(data)).optString("businessID"));
        } catch (JSONException | RuntimeException ignored) {
        }
        if (type == null && description != null) type = TUIChatService.getMessageBeanClass(description);
        if (type == null) return new TextMessageBean();
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type, e);
        }
    }
}
