// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served by the registry): completion of a message change.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
