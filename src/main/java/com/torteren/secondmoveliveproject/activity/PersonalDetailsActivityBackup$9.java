/*
 * Conversation lookup callback. On success it casts the result to V2TIMConversation, prints it,
 * and checks its group list. An empty group list shows a fixed toast, and a non-empty one calls
 * checkConversation on the activity. onError does nothing.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

final class PersonalDetailsActivityBackup$9 implements V2TIMValueCallback {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$9(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        V2TIMConversation conversation = (V2TIMConversation) o;
        System.out.println(conversation.toString() + " "
        );
        // Only an empty group list blocks checkConversation, and membership in any group lets it
        // run.
        if (conversation.getConversationGroupList().isEmpty()) {
            ToastUtils.showToast("亲密搭子可使用定制，交换此刻等功能");
        } else {
            activity.checkConversation();

        }

    }

    @Override
    public final void onError(int i, String s) {

    }
}
