/*
 * Checks the room password typed into the popup. An empty field shows a prompt. A mismatch with
 * roomData's roompass clears the field and turns the hint red. A match sets isClose, calls init
 * and dismisses passwordPopup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

final class VoiceRoomNewAudienceActivity$53 implements View.OnClickListener {
   final EditText val$passwordInput;
   final VoiceRoomNewAudienceActivity activity;

   VoiceRoomNewAudienceActivity$53(VoiceRoomNewAudienceActivity activity,
                                   EditText passwordInput) {
      this.activity = activity;
      this.val$passwordInput = passwordInput;
   }

   public final void onClick(View view) {
      if (TextUtils.isEmpty(this.val$passwordInput.getText().toString())) {
         ToastUtils.showToast("请输入密码");
      } else if (!this.val$passwordInput.getText().toString()
              .equals("" + this.activity.roomData.getData().getRoompass())) {
         ToastUtils.showToast("密码错误");
         this.val$passwordInput.setText("");
         this.val$passwordInput.setHint("密码错误");
         this.val$passwordInput.setHintTextColor(this.activity.getResources().getColor(R.color.red));
      } else {
         // Set before dismiss, so any dismiss listener that reads isClose already sees true.
         this.activity.isClose = true;
         this.activity.init();
         this.activity.passwordPopup.dismiss();
      }
   }
}
