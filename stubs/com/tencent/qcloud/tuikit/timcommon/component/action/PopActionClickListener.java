// Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served by the registry): what a pop-menu entry does.
package com.tencent.qcloud.tuikit.timcommon.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
