/*
 * Sends a type 15 room message about the target user when the target's room role is neither 1 nor
 * 2; otherwise it shows a no-permission toast. The message text is the target's id, and the sender
 * fields are the current user's picture, id, nick and IM id. MaiId carries the opposite of the
 * target's getIsjinyan value: 1 sends "2" and 2 sends "1". After a send with code 0, the same
 * mapping goes as an int to access$19200 and the popup closes.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

final class VoiceRoomNewAudienceActivity$27
  implements View.OnClickListener
{
  final VoiceRoomNewAudienceActivity activity;

  VoiceRoomNewAudienceActivity$27(VoiceRoomNewAudienceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if ((this.activity.targetUserData.getData().getRoomrole() != 2) && (this.activity.targetUserData.getData().getRoomrole() != 1))
    {
      RoomMessageDataBean.MessageDataBean message = new RoomMessageDataBean.MessageDataBean();
      StringBuilder textBuilder = new StringBuilder();
      textBuilder.append(this.activity.targetUserData.getData().getId());
      textBuilder.append("");
      message.setMessage(textBuilder.toString());
      textBuilder = new StringBuilder();
      textBuilder.append(this.activity.userDataBean.pic);
      textBuilder.append("");
      message.setPic(textBuilder.toString());
      textBuilder = new StringBuilder();
      textBuilder.append(this.activity.userDataBean.userId);
      textBuilder.append("");
      message.setUserid(textBuilder.toString());
      // Type 15 is set here, while the kick handler sends type 7; both use the same bean shape.
      message.setMessageType(15);
      textBuilder = new StringBuilder();
      textBuilder.append(this.activity.userDataBean.nick);
      textBuilder.append("");
      message.setName(textBuilder.toString());
      textBuilder = new StringBuilder();
      textBuilder.append(this.activity.currentUserId);
      textBuilder.append("");
      message.setTXuserId(textBuilder.toString());
      // For any getIsjinyan other than 1 or 2, MaiId is left unset and the message is still sent.
      if (this.activity.targetUserData.getData().getIsjinyan() == 1) {
        message.setMaiId("2");
      } else if (this.activity.targetUserData.getData().getIsjinyan() == 2) {
        message.setMaiId("1");
      }
      String messageJson = new Gson().toJson(message);
      this.activity.roomManager.sendRoomMessage(messageJson, new VoiceRoomManager.SendCallback()
      {
        @Override
        public final void onCallback(int code, String msg)
        {
          if (code == 0)
          {
            // getIsjinyan is read again when the reply arrives, so the int passed matches the
            // string sent only if targetUserData did not change in between; e.g. state 1 sends "2"
            // and then passes 2.
            if (VoiceRoomNewAudienceActivity$27.this.activity.targetUserData.getData().getIsjinyan() == 1) {
              VoiceRoomNewAudienceActivity.access$19200(VoiceRoomNewAudienceActivity$27.this.activity, 2);
            } else if (VoiceRoomNewAudienceActivity$27.this.activity.targetUserData.getData().getIsjinyan() == 2) {
              VoiceRoomNewAudienceActivity.access$19200(VoiceRoomNewAudienceActivity$27.this.activity, 1);
            }
            VoiceRoomNewAudienceActivity$27.this.activity.userSettingPopup.dismiss();
          }
          else
          {
            // On failure the popup stays open, nothing is passed to access$19200, and a failure
            // toast follows the error log.
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(code);
            logMessage.append("====");
            logMessage.append(msg);
            Log.e("==发送消息失败==", logMessage.toString());
            com.blankj.utilcode.util.ToastUtils.showShort("禁言失败!");
          }
        }
      });
      return;
    }
    com.blankj.utilcode.util.ToastUtils.showShort("暂无权限!");
  }
}
