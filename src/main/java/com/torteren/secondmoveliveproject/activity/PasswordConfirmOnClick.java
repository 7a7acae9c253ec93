/*
 * Checks the password typed into the room password popup against the room password in the cached
 * room data. An empty entry only asks for input. A match sets isClose, binds the room details and
 * dismisses the popup, while a mismatch clears the field and shows a red error hint.
 */
package com.torteren.secondmoveliveproject.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

final class PasswordConfirmOnClick implements View.OnClickListener {
    final VideoLiveRoomAudienceActivity activity;
    final EditText passwordInput;

    PasswordConfirmOnClick(VideoLiveRoomAudienceActivity activity, EditText passwordInput) {
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        if (passwordInput.getText().toString().equals("" + activity.roomData.getData().getRoompass())) {
            // isClose is set before dismiss so that dismiss handling which reads it, as
            // PasswordDismissListener does, does not finish the activity.
            activity.isClose = true;
            activity.bindRoomDetail();
            activity.passwordPopup.dismiss();
        } else {
            ToastUtils.showToast("密码错误");
            passwordInput.setText("");
            passwordInput.setHint("密码错误");
            passwordInput.setHintTextColor(activity.getResources().getColor(R.color.red));
        }
    }
}
