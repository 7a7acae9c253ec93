/*
 * Refreshes the online-count view from a reply whose data field holds a JSON object. On code 0 the
 * zaixian value is copied into tv_RoomPeopleNum as text. Other codes are ignored without a toast,
 * and a missing key or malformed data only prints a stack trace.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class VoiceRoomNewAudienceActivity$64 extends SimpleCallBack {
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$64(VoiceRoomNewAudienceActivity activity) {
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
            // Read as a string and parsed again, because org.json's getString also returns the
            // text of a nested object, so both forms reach the same parse.
            String dataString = o.getString("data");
            JSONObject data = new JSONObject(dataString);
            String online = data.getString("zaixian");
            this.activity.tv_RoomPeopleNum.setText(String.valueOf(online));
         }

      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public final void onError(ApiException apiException) {
      this.activity.hideLoading();
      (new StringBuilder()).append("==").append(apiException.getMessage());
   }
}
