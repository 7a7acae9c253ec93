// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): the chat data
// provider; the app only creates one and calls nothing on it.
package com.tencent.qcloud.tuikit.tuichat.model;

public class ChatProvider {
}
