package com.by.im.chat;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * Adapts an SDK string-list callback to GroupListCallback; the wrapped callback must be non-null,
 * since both paths call it directly.
 */
public final class GroupListValueCallback implements V2TIMValueCallback<List<String>> {

    final ConversationHelper.GroupListCallback callback;

    public GroupListValueCallback(ConversationHelper.GroupListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<String> strings) {
        callback.onResult(true, strings);
    }

    @Override
    public void onError(int code, String desc) {
        // On error the list is null, so callers must check the success flag before reading it.
        callback.onResult(false, null);
    }

}
