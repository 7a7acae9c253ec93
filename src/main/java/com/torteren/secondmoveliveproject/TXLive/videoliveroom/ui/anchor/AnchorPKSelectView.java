/*
 * A vertical panel whose built-in child is a single cancel button; tapping it calls the listener's
 * onCancel when a listener is set. The caller supplies its own room id through setSelfRoomId and a
 * PkSelectListener through setOnPKSelectedCallback. The listener contract has onPkSelected for a
 * chosen room and onCancel for closing.
 */
package com.torteren.secondmoveliveproject.TXLive.videoliveroom.ui.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torteren.secondmoveliveproject.TXLive.videoliveroom.model.entity.RoomInfo;

/**
 * The host's panel for choosing another live room to PK with. The host's own room is never offered;
 * closing the panel reports onCancel.
 */
public class AnchorPKSelectView extends LinearLayout {

    public interface PkSelectListener {
        void onPkSelected(RoomInfo pkInfo);

        void onCancel();
    }

    /**
     * Stored by setSelfRoomId; it stays 0 until that is called.
     */
    private int selfRoomId;
    /**
     * While this is null, the cancel tap does nothing.
     */
    private PkSelectListener listener;

    public AnchorPKSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Button cancel = new Button(context);
        // Label of the cancel button.
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        addView(cancel);
    }

    public void setSelfRoomId(int roomId) {
        selfRoomId = roomId;
    }

    public void setOnPKSelectedCallback(PkSelectListener listener) {
        this.listener = listener;
    }
}
