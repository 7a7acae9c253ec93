/*
 * Carries the index of a tapped photo together with the photo list that index points into.
 */
package com.by.im.event;

import java.util.ArrayList;

/**
 * <p>
 *      ChatCardEvent
 * </p>
 */
public class ChatCardEvent {
    public int clickPhotoIndex;
    public ArrayList<String> photos;
    public ChatCardEvent(int clickPhotoIndex, ArrayList<String> photos){
        this.clickPhotoIndex=clickPhotoIndex;
        this.photos=photos;
    }
}
