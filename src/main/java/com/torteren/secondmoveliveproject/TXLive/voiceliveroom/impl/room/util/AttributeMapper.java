/*
 * Converts between SeatAttribute objects and IM group attribute maps: toAttributeMap builds the
 * one-entry map written for a single seat, and fromAttributeMap rebuilds the whole list from every
 * attribute.
 */
package com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.room.util;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.impl.base.SeatAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Seats in the room's IM group attributes: one attribute a seat, key "seat" + index, value the seat as JSON.
 */
public class AttributeMapper {

    private static final String KEY_PREFIX = "seat";

    /**
     * Only the seat at index goes into the map, so a write leaves the other seats' attributes
     * untouched.
     */
    public static HashMap<String, String> toAttributeMap(int index, SeatAttribute seat) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_PREFIX + index, new Gson().toJson(seat));
        return map;
    }

    /**
     * The seats in index order, up to the highest index present; a missing index is an empty seat.
     */
    public static List<SeatAttribute> fromAttributeMap(Map<String, String> map) {
        // count ends as one past the highest numeric index: keys seat0 and seat3 give 4, with
        // seats 1 and 2 empty; keys with non-numeric suffixes and unrelated keys are skipped.
        int count = 0;
        for (String key : map.keySet()) {
            if (key.startsWith(KEY_PREFIX)) {
                try {
                    count = Math.max(count, Integer.parseInt(key.substring(KEY_PREFIX.length())) + 1);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        List<SeatAttribute> seats = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String json = map.get(KEY_PREFIX + i);
            // A value that Gson reads as null also becomes an empty seat.
            SeatAttribute seat = json == null ? null : new Gson().fromJson(json, SeatAttribute.class);
            seats.add(seat == null ? new SeatAttribute() : seat);
        }
        return seats;
    }
}
