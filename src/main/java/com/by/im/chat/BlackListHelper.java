package com.by.im.chat;

import com.by.im.message.ImPickUpMessage;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.PickUpBean;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class BlackListHelper {
    public static void addToBlackList2(String userId) {
        List<String> addedUserList2 = new ArrayList<>();
        addedUserList2.add(userId);
        V2TIMManager.getFriendshipManager().addToBlackList(addedUserList2, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                // Results and errors are ignored, so callers get no confirmation that the block
                // took effect.
                BlackListHelper.class.getSimpleName();
            }

            @Override
            public void onError(int code, String desc) {
                BlackListHelper.class.getSimpleName();
            }
        });
    }

    public static void removeFromBlackList(String userId) {
        List<String> addedUserList2 = new ArrayList<>();
        addedUserList2.add(userId);
        V2TIMManager.getFriendshipManager().deleteFromBlackList(addedUserList2, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                BlackListHelper.class.getSimpleName();
            }

            @Override
            public void onError(int code, String desc) {

                BlackListHelper.class.getSimpleName();
            }
        });
    }

    public static void getBlackList2() {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                System.out.println("----->");
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Fetches the logged-in user's profile first, then inserts the pick-up message with that
     * user's ID as the sender.
     */
    public static void sendPickUpToCurrentUser(ChatInfo chatInfo, C2CChatPresenter presenter, PickUpBean sendPickUpMessage) {
        String v2TIMLoginUser = V2TIMManager.getInstance().getLoginUser();
        List<String> list = new ArrayList<>();
        list.add(v2TIMLoginUser);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Assumes the SDK returns at least one profile for the single requested ID; an
                // empty list would throw here. Errors are silently dropped and nothing is sent.
                sendPickUpMessage(chatInfo, v2TIMUserFullInfos.get(0).getUserID(), presenter, sendPickUpMessage);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Builds the custom message from a PickUpBean, stores it only locally in this C2C
     * conversation, then shows it through the presenter.
     */
    public static void sendPickUpMessage(ChatInfo chatInfo, String userId, C2CChatPresenter presenter, PickUpBean sendPickUpMessage) {
        ImPickUpMessage message = new ImPickUpMessage();
        message.setTitle(sendPickUpMessage.title);
        ArrayList<String> list = new ArrayList<>();
        // The content list always has three entries in field order, including any null fields.
        list.add(sendPickUpMessage.content1);
        list.add(sendPickUpMessage.content2);
        list.add(sendPickUpMessage.content3);
        message.setContent(list);
        message.setId(sendPickUpMessage.id);
        message.setSex(sendPickUpMessage.sex);
        Gson gson = new Gson();
        String s = gson.toJson(message);

        // The same JSON serves as the stored SDK payload and the UI bean's data, so both describe
        // one message.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(s.getBytes());
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(s, "chat-pick-up", s.getBytes());
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(v2TIMMessage, chatInfo.getId(), userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // The UI bean takes the message ID assigned by local storage, and it is added only
                // after the insert succeeds.
                messageBean.setId(v2TIMMessage.getMsgID());
                presenter.addMessageInfo(messageBean);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }
}
