/*
 * Restyles the share dialog when the type radio selection changes, switching text colours, the
 * model image, the background and the tip text between two presets.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.torteren.secondmoveliveproject.R;

public final class ShareTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public ShareTypeCheckedListener() {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only rb1 and rb2 are handled. Any other checked id, including -1 when the group is
        // cleared, changes nothing.
        switch (i) {
            case R.id.rb1:
                // Colours and images are applied through ShareDialog statics, so mContext and
                // every widget used here must be assigned before this listener is attached.
                ShareDialog.firstRadioButton.setTextColor(ShareDialog.mContext.getResources().getColor(R.color.main_color));
                ShareDialog.secondRadioButton.setTextColor(ShareDialog.mContext.getResources().getColor(R.color.white));
                ShareDialog.modelImage.setImageResource(R.drawable.model_girl);
                ShareDialog.typeBackgroundLayout.setBackgroundResource(R.drawable.share_icon2);
                ShareDialog.tipText.setText("小众圈子，你要的这都有!");
                break;
            case R.id.rb2:
                ShareDialog.firstRadioButton.setTextColor(ShareDialog.mContext.getResources().getColor(R.color.white));
                ShareDialog.firstRadioButton.setBackgroundResource(R.drawable.invite_bt_selector);
                // This colour is parsed from a hex string rather than taken from resources, so it
                // does not follow the theme.
                ShareDialog.secondRadioButton.setTextColor(Color.parseColor("#4F97FF"));
                ShareDialog.modelImage.setImageResource(R.drawable.model_boy);
                ShareDialog.typeBackgroundLayout.setBackgroundResource(R.drawable.share_icon4);
                ShareDialog.tipText.setText("悄悄告诉你，聊天发语音就能赚钱哦 你附近的TA在关注你呢!");
                break;
        }
    }

}
