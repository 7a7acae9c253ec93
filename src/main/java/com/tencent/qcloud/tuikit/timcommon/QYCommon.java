package com.tencent.qcloud.tuikit.timcommon;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared between the message screens and the conversation rows.
 */
public class QYCommon {
    /** Online state of each conversation peer, keyed by IM user id; the conversation rows read it. */
    public static final Map<String, UserOnlineBean.DataBean> infoMap = new HashMap<>();
}
