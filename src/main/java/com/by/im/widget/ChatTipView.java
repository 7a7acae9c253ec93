/*
 * A centered text view that starts hidden, showing the chat tip string; showTip only makes it
 * visible, and nothing in this class hides it again.
 */
package com.by.im.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.torteren.secondmoveliveproject.R;

/** The hint above the chat input that SendMessageCallback shows after a few counted messages. */
public class ChatTipView extends AppCompatTextView {
    public ChatTipView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(R.string.scc6_chat_tip);
        setVisibility(View.GONE);
    }

    public void showTip() {
        setVisibility(View.VISIBLE);
    }
}
