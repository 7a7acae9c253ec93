/*
 * Callback for a conversation lookup. On success it checks whether the conversation belongs to any
 * conversation group. With no group it shows a fixed toast; otherwise it proceeds to the
 * activity's access$18200 step. Errors are ignored.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

final class PersonalDetailsActivityOld$5
  implements V2TIMValueCallback
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$5(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onError(int paramInt, String paramString) {}
  
  public final void onSuccess(Object paramObject)
  {
    // The raw callback value is cast directly, so the request must deliver a V2TIMConversation.
    V2TIMConversation localConversation = (V2TIMConversation)paramObject;
    System.out.println(localConversation.toString() + " ");
    if (localConversation.getConversationGroupList().isEmpty()) {
      ToastUtils.showToast("亲密搭子可使用定制，交换此刻等功能");
    } else {
      PersonalDetailsActivityOld.access$18200(this.activity);
    }
  }
}
