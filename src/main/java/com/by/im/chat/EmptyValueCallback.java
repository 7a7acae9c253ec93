package com.by.im.chat;

import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * Discards both the friend results and any error.
 */
public final class EmptyValueCallback implements V2TIMValueCallback<List<V2TIMFriendInfoResult>> {

    public EmptyValueCallback() {
    }

    @Override
    public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
    }

    @Override
    public void onError(int code, String desc) {

    }
}
