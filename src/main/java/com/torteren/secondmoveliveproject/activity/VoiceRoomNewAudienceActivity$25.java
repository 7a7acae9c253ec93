/*
 * Removes the target user from the seat at seatIndex and announces it to the room. A target with
 * getKickOut 0 is refused with a toast, and a target whose room role is 1 or 2 gets a
 * no-permission toast. Otherwise kickSeat is called and a room message of type 7 is sent. Its text
 * is the target's Tengxuncode, and its sender fields are the current user's picture, id, nick and
 * IM id. The popup closes and a confirmation appears only when the send returns code 0.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

final class VoiceRoomNewAudienceActivity$25
  implements View.OnClickListener
{
  final VoiceRoomNewAudienceActivity activity;
  final int seatIndex;

  VoiceRoomNewAudienceActivity$25(VoiceRoomNewAudienceActivity activity, int seatIndex)
  {
    this.activity = activity;
    this.seatIndex = seatIndex;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Checked before the role test, so a target with getKickOut 0 gets this toast whatever its
    // room role.
    if (this.activity.targetUserData.getData().getKickOut() == 0)
    {
      ToastUtils.showToast("当前用户是大帝等级,不能踢出房间");
      return;
    }
    if ((this.activity.targetUserData.getData().getRoomrole() != 2) && (this.activity.targetUserData.getData().getRoomrole() != 1))
    {
      // No result from kickSeat is checked before the message is built and sent.
      this.activity.roomManager.kickSeat(this.seatIndex);
      RoomMessageDataBean.MessageDataBean message = new RoomMessageDataBean.MessageDataBean();
      StringBuilder textBuilder = new StringBuilder();
      textBuilder.append(this.activity.targetUserData.getData().getTengxuncode());
      textBuilder.append("");
      // The message text is the target's Tengxuncode rather than a readable sentence.
      message.setMessage(textBuilder.toString());
      textBuilder = new StringBuilder();
      // The sender fields come from userDataBean and currentUserId, i.e. the current user, not the
      // target.
      textBuilder.append(this.activity.userDataBean.pic);
      textBuilder.append("");
      message.setPic(textBuilder.toString());
      textBuilder = new StringBuilder();
      textBuilder.append(this.activity.userDataBean.userId);
      textBuilder.append("");
      message.setUserid(textBuilder.toString());
      message.setMessageType(7);
      textBuilder = new StringBuilder();
      textBuilder.append(this.activity.userDataBean.nick);
      textBuilder.append("");
      message.setName(textBuilder.toString());
      textBuilder = new StringBuilder();
      textBuilder.append(this.activity.currentUserId);
      textBuilder.append("");
      message.setTXuserId(textBuilder.toString());
      // MaiId is sent as an empty string for this message.
      message.setMaiId("");
      String messageJson = new Gson().toJson(message);
      this.activity.roomManager.sendRoomMessage(messageJson, new VoiceRoomManager.SendCallback()
      {
        @Override
        public final void onCallback(int code, String msg)
        {
          // Only a send code of 0 closes the popup and shows the target's nick followed by the
          // kicked-out notice.
          if (code == 0)
          {
            VoiceRoomNewAudienceActivity$25.this.activity.userSettingPopup.dismiss();
            StringBuilder toastText = new StringBuilder();
            toastText.append(VoiceRoomNewAudienceActivity$25.this.activity.targetUserData.getData().getNick());
            toastText.append("已踢出房间！");
            com.blankj.utilcode.util.ToastUtils.showShort(toastText.toString());
          }
          else
          {
            // On failure the popup stays open; the code and message are logged at error level and
            // a failure toast is shown.
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(code);
            logMessage.append("==7==");
            logMessage.append(msg);
            Log.e("==发送消息失败==", logMessage.toString());
            com.blankj.utilcode.util.ToastUtils.showShort("踢出人员失败!");
          }
        }
      });
      return;
    }
    com.blankj.utilcode.util.ToastUtils.showShort("暂无权限!");
  }
}
