/*
 * A plain pair of public fields; AudioPlayer.play reads only mFilePath.
 */
package com.torteren.secondmoveliveproject.utils.audio;

/** A voice clip to play: where it is, and its length in seconds. */
public class RecordingItem {
    public String mFilePath;
    public int mLength;
}
