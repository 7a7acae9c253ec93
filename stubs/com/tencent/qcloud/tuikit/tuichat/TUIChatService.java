// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served by the registry): the app context and
// the custom message types: each businessID (the "businessID" of a custom message's JSON) names the message bean that
// reads it and the holder that shows it in the chat list.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

import java.util.HashMap;
import java.util.Map;

public class TUIChatService {
    private static final Map<String, Class<? extends TUIMessageBean>> beans = new HashMap<>();
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageBaseHolder>> holders = new HashMap<>();

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }

    public static void registerCustomMessage(String businessID, Class<? extends TUIMessageBean> beanClass,
                                             Class<? extends MessageBaseHolder> holderClass) {
        beans.put(businessID, beanClass);
        holders.put(beanClass, holderClass);
    }

    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return beans.get(businessID);
    }

    public static Class<? extends MessageBaseHolder> getMessageHolderClass(Class<? extends TUIMessageBean> beanClass) {
        return holders.get(beanClass);
    }
}
