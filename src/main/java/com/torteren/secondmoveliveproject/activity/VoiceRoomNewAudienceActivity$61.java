/*
 * Handles the reply to a follow or unfollow request on the user held in targetUserData. On code 0
 * it flips guanzhuState between 1 and 2, updates the button text and moves fansnumall by one. It
 * then rewrites the fan and follow line, and any other state value changes nothing. The server msg
 * is shown for every code.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class VoiceRoomNewAudienceActivity$61 extends SimpleCallBack {
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$61(VoiceRoomNewAudienceActivity activity) {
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
            int fansCount;
            // State 1 becomes 2 with one fan fewer; e.g. fansnumall 10 becomes 9 and the line
            // shows 9 fans next to the unchanged guanzhu count.
            if (this.activity.targetUserData.getData().getGuanzhuState() == 1) {
               this.activity.followButton.setText("关注");
               fansCount = this.activity.targetUserData.getData().getFansnumall() - 1;
               // The count is written back to the bean, so the next toggle starts from the updated
               // number.
               this.activity.targetUserData.getData().setFansnumall(fansCount);
               this.activity.fansCountText.setText("粉丝：" + fansCount + " · 关注：" + this
                       .activity.targetUserData.getData().getGuanzhu());
               this.activity.targetUserData.getData().setGuanzhuState(2);
            } else if (this.activity.targetUserData.getData().getGuanzhuState() == 2) {
               this.activity.followButton.setText("取消关注");
               fansCount = this.activity.targetUserData.getData().getFansnumall() + 1;
               this.activity.targetUserData.getData().setFansnumall(fansCount);
               this.activity.fansCountText.setText("粉丝：" + fansCount + " · 关注：" + this
                       .activity.targetUserData.getData().getGuanzhu());
               this.activity.targetUserData.getData().setGuanzhuState(1);
            }
         }

         ToastUtils.showToast(o.getString("msg"));
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public final void onError(ApiException apiException) {
      // A failure only hides loading, so the button text and counts keep their old values.
      this.activity.hideLoading();
   }
}
