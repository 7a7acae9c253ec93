// Stand-in for TUIKit's chat input (com.tencent.qcloud.tuikit.tuichat, not served by the registry): a text field and
// a send button and the more button (its panel is the page's own). It has no voice, face, file or camera panels, so the
// calls that turn those off have nothing to hide.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public class InputView extends LinearLayout {
    public final EditText mTextInput;
    public final Button sendButton;
    public final Button mMoreInputButton;

    public InputView(Context context, ChatView chatView) {
        super(context);
        setOrientation(HORIZONTAL);
        mTextInput = new EditText(context);
        addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            if (TextUtils.isEmpty(text.trim())) return;
            chatView.sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
            mTextInput.setText("");
        });
        addView(sendButton);
        mMoreInputButton = new Button(context);
        mMoreInputButton.setText("+");
        addView(mMoreInputButton);
    }

    public void disableAudioInput(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableShowCustomFace(boolean disable) {
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableMoreInput(boolean disable) {
        mMoreInputButton.setVisibility(disable ? GONE : VISIBLE);
    }
}
