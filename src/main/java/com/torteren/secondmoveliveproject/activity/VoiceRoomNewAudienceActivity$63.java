/*
 * Handles the reply to a request about the target user on a given seat. On code 0, when the
 * captured seated flag is false, it first leaves that seat through roomManager. It then broadcasts
 * a type-7 room message whose text is the target user's tengxuncode and whose sender fields come
 * from the current user. Send failures are only logged, and the server msg is shown as a toast for
 * every code.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class VoiceRoomNewAudienceActivity$63 extends SimpleCallBack {
   final VoiceRoomNewAudienceActivity activity;
   /**
    * When false, leaveSeat(position) is called before the message is sent.
    */
   final boolean val$seated;
   final int val$position;

   VoiceRoomNewAudienceActivity$63(VoiceRoomNewAudienceActivity activity,
                                   boolean seated, int position) {
      super();
      this.activity = activity;
      val$seated = seated;
      val$position = position;
   }

   public final void onSuccess(Object obj) {
      String str = (String) obj;
      this.activity.hideLoading();

      try {
         JSONObject result = new JSONObject(str);
         int code = result.getInt("code");
         if (code == 0) {
            Gson gson = new Gson();
            if (!val$seated) {
               this.activity.roomManager.leaveSeat(val$position);
            }

            // 发送类型为 7 的房间消息
            RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();

            // The message body is the target's tengxuncode, while the sender's own ID goes into
            // TXuserId from currentUserId.
            bean.setMessage("" + this.activity.targetUserData.getData().getTengxuncode());
            bean.setPic("" + this.activity.userDataBean.pic);
            bean.setUserid("" + this.activity.userDataBean.userId);
            bean.setMessageType(7);
            bean.setName("" + this.activity.userDataBean.nick);
            bean.setTXuserId("" + this.activity.currentUserId);
            // maiId is always sent as an empty string.
            bean.setMaiId("");
            String s = (new Gson()).toJson(bean);
            this.activity.roomManager.sendMessage(s, new VoiceRoomManager.SendCallback() {
               public final void onCallback(int resultCode, String resultMsg) {
                  // A failed send is only logged, and nothing already done is rolled back,
                  // including the leaveSeat call.
                  if (resultCode != 0) {
                     Log.e("==发送消息失败==", resultCode + "===7=" + resultMsg);
                  }

               }
            });
         }

         ToastUtils.showToast(result.getString("msg"));
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public final void onError(ApiException apiException) {
      this.activity.hideLoading();
   }
}
