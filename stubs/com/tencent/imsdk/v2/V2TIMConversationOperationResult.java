// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): result for one conversation of a batch call.
package com.tencent.imsdk.v2;

public class V2TIMConversationOperationResult {
    final String conversationID;
    final int resultCode;

    V2TIMConversationOperationResult(String conversationID, int resultCode) {
        this.conversationID = conversationID;
        this.resultCode = resultCode;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getResultCode() {
        return resultCode;
    }
}
