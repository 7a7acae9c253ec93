/*
 * Hides loading for a request whose reply changes no activity state. The code and data keys are
 * read, and a missing key or malformed reply only prints a stack trace.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class VoiceRoomNewAudienceActivity$66 extends SimpleCallBack {
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$66(VoiceRoomNewAudienceActivity activity) {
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
            // getString throws JSONException when data is absent, and that lands in the catch
            // below.
            o.getString("data");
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
