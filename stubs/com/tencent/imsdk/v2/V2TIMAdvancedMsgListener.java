// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): listener of whole messages received or changed.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }
}
