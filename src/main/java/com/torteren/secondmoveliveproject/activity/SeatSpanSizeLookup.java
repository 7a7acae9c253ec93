/*
 * Gives adapter position 0 of the seat grid 4 spans and every other position 1; with a 4-span
 * grid, the first seat gets a row to itself and the rest fill rows of four.
 */
package com.torteren.secondmoveliveproject.activity;

import androidx.recyclerview.widget.GridLayoutManager;

final class SeatSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final VoiceRoomMasterActivity activity;

    SeatSpanSizeLookup(VoiceRoomMasterActivity voiceRoomMasterActivity) {
        this.activity = voiceRoomMasterActivity;
    }

    @Override
    public final int getSpanSize(int i) {
        return i == 0 ? 4 : 1;
    }
}
