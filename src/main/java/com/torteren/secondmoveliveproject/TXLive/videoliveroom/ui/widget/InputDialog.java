/*
 * Builds the dialog from its layout in the constructor and wires the send button there. The input
 * field and danmaku checkbox are looked up once and captured by the click handler.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torteren.secondmoveliveproject.R;

/**
 * The video room's chat input: on send, the typed text and whether it goes out as a danmaku are
 * handed to chatInputListener, and the box is cleared.
 */
public class InputDialog extends Dialog {

    public interface ChatInputListener {
        void sendTextMessage(String content, boolean isCustomStyle);
    }

    /**
     * Public so the owner assigns it directly; if it is unset, send still clears the box and
     * closes the dialog.
     */
    public ChatInputListener chatInputListener;

    public InputDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_video_room_input);
        EditText etInput = findViewById(R.id.et_input_message);
        CheckBox cbDanmu = findViewById(R.id.cb_danmu);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Trimmed before sending, so an empty or all-space box yields "", which is still
            // passed on.
            String text = etInput.getText().toString().trim();
            if (chatInputListener != null) {
                chatInputListener.sendTextMessage(text, cbDanmu.isChecked());
            }
            etInput.setText("");
            dismiss();
        });
    }
}
