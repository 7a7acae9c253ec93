/*
 * Two-choice bottom dialog whose click handlers are attached only by setOption.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * A bottom choice in a room: one option (index 0) and cancel (index 1); the listener gets the index picked.
 */
public class OptionDialog extends Dialog {

    public interface OptionSelectListener {
        void onOptionSelected(int optionIndex);
    }

    public OptionDialog(Context context) {
        super(context, R.style.ReleaseDialog);
        setContentView(R.layout.dialog_room_option);
    }

    /**
     * Must be called after construction and before the user can tap: the content view is set in
     * the constructor, and both rows have no handlers until this runs. Each call replaces the
     * handlers, and listener must be non-null.
     */
    public void setOption(OptionSelectListener listener, String option) {
        TextView tvOption = findViewById(R.id.tv_option);
        tvOption.setText(option);
        tvOption.setOnClickListener(v -> listener.onOptionSelected(0));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onOptionSelected(1));
    }
}
