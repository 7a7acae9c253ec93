/*
 * Chat input dialog built from dialog_room_input; the listener is set after construction and read
 * at click time.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.torteren.secondmoveliveproject.R;

/**
 * The room's chat input: the text typed is handed to imSendListener on send, and the box is cleared.
 */
public class ImInputDialog extends Dialog {

    public interface ImSendListener {
        void sendTextMessage(String textMsg);
    }

    public ImSendListener imSendListener;

    public ImInputDialog(Context context) {
        super(context, R.style.ReleaseDialog);
        setContentView(R.layout.dialog_room_input);
        EditText etInput = findViewById(R.id.et_input_message);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // The text is trimmed, and an empty result is still passed on; the box is cleared and
            // the dialog closed whether or not a listener is set.
            String text = etInput.getText().toString().trim();
            if (imSendListener != null) {
                imSendListener.sendTextMessage(text);
            }
            etInput.setText("");
            dismiss();
        });
    }
}
