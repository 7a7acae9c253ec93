/*
 * Frees one seat in the host's voice room by writing that seat's group attribute straight through
 * the IM group manager, not through the room manager that kicking and muting use. The listener is
 * built with the host activity and a seat index. On click it reads the seat's item, writes a
 * cleared attribute for that index into the group named by the activity's tengxunCode, and closes
 * the user popup without waiting for the write.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util.AttributeMapper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.SeatItem;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Click handler that frees seat `position` by writing an empty seat attribute straight to the
 * group.
 */
final class VoiceMasterFreeSeatClickListener implements View.OnClickListener {
    final VoiceRoomMasterActivity activity;

    final int position;

    VoiceMasterFreeSeatClickListener(VoiceRoomMasterActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Only the seat's mute flag is read from this item; everything else in the new attribute
        // is fixed.
        SeatItem seatItem = this.activity.seatList.get(this.position);
        SeatAttribute attr = new SeatAttribute();
        // Status 0 with an empty user clears the seat, and the current mute flag is copied so
        // freeing a seat does not unmute it.
        attr.status = 0;
        attr.mute = seatItem.isMute;
        attr.user = "";
        // AttributeMapper turns the seat index and the attribute into the map of group attributes
        // written for this one seat.
        V2TIMManager.getGroupManager().setGroupAttributes(this.activity.tengxunCode, AttributeMapper.toAttributeMap(this.position, attr), new V2TIMCallback() {
            @Override
            public final void onError(int code, String desc) {
                // The error text is built but never logged or shown.
                StringBuilder stringBuilder = new StringBuilder("====onError===");
                stringBuilder.append(code);
                stringBuilder.append("==msg===");
                stringBuilder.append(desc);
            }

            @Override
            public final void onSuccess() {
            }
        });
        // Dismissed at once, without waiting for the attribute write to finish.
        this.activity.userSettingPopup.dismiss();
    }
}
