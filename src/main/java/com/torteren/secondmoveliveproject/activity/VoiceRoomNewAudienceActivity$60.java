/*
 * Handles a reply whose success produces a type-9 room message. The message is built from the
 * current user's profile plus roomData's isfensi and roomrole. It is serialized with Gson and sent
 * through roomManager, and it is added to the local message list with addMessage only when the
 * send succeeds. Afterwards roomData's isfensi is set to 1, and the server msg is shown for every
 * code.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class VoiceRoomNewAudienceActivity$60 extends SimpleCallBack {
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$60(VoiceRoomNewAudienceActivity activity) {
      super();
      this.activity = activity;
   }

   public final void onSuccess(Object obj) {
      String str = (String) obj;
      this.activity.hideLoading();

      try {
         JSONObject o = new JSONObject(str);
         int code = o.getInt("code");
         if (code == 0) {
            Gson gson = new Gson();
            RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
            // The logincode from shared preferences becomes the message's TXuserId; it is an empty
            // string if it was never stored.
            String loginCode = SharedPreferencesUtils.getString(this.activity, "logincode", "");
            bean.setMessage("");
            bean.setPic("" + this.activity.userDataBean.pic);
            bean.setUserid("" + this.activity.userDataBean.userId);
            bean.setMessageType(9);
            // The fans and role fields stay unset when room info has not loaded yet.
            if (this.activity.roomData != null) {
               bean.setIsfensi("" + this.activity.roomData.getData().getIsfensi());
               bean.setRoomrole("" + this.activity.roomData.getData().getRoomrole());
            }

            bean.setNobilityPic("" + this.activity.userDataBean.medal);
            bean.setName("" + this.activity.userDataBean.nick);
            bean.setTXuserId(String.valueOf(loginCode));
            bean.setSex("" + this.activity.userDataBean.sex);
            String s = (new Gson()).toJson(bean);
            // The bean is added locally only after the send reports 0, so a failed send leaves the
            // chat list unchanged and shows a toast instead.
            this.activity.roomManager.sendMessage(s, new VoiceRoomManager.SendCallback() {
               public final void onCallback(int resultCode, String resultMsg) {
                  if (resultCode == 0) {
                     activity.addMessage(bean);
                  } else {
                     Log.e("==发送消息失败==", resultCode + "==9==" + resultMsg);
                     com.blankj.utilcode.util.ToastUtils.showShort("消息发送失败!");
                  }

               }
            });
            // Runs right after the send is started, not inside its callback, so isfensi becomes 1
            // whatever the send result is.
            this.activity.roomData.getData().setIsfensi(1);
         }

         // Shown for every code, including 0.
         ToastUtils.showToast(o.getString("msg"));
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public final void onError(ApiException apiException) {
      this.activity.hideLoading();
      (new StringBuilder()).append("==").append(apiException.getMessage());
   }
}
