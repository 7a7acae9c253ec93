/*
 * Plays a queue of local SVGA file paths one after another in a single SVGAImageView. startSingle
 * or startLoop must run before enqueue, because they create the queue, set the loop count and
 * install the callback that removes the finished head and plays the next entry. enqueue starts
 * playback only when the queue goes from empty to one item; later paths wait for the finish
 * callback. When no entries remain, stop hands control to OnFinishCallback.
 */
package com.torteren.secondmoveliveproject.gift;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public final class SvgaPlayer {

    private Context context;
    SVGAImageView svgaImageView;
    private SVGAParser svgaParser;
    /**
     * The head of the list is the entry playing or being decoded; GiftSvgaView also clears the
     * list directly.
     */
    ArrayList<String> playQueue;

    OnFinishCallback onFinishCallback;

    public SvgaPlayer(Context context, SVGAImageView svgaImageView, OnFinishCallback onFinishCallback) {
        this.context = context;
        this.svgaImageView = svgaImageView;
        this.onFinishCallback = onFinishCallback;
    }

    /**
     * Set true when a decode fails; GiftSvgaView clears it after a completed download.
     */
    public boolean downloadFailed = false;

    public final void startSingle() {
        svgaParser = SVGAParser.shareParser();
        playQueue = new ArrayList<String>();
        // One loop per file here versus 1000 in startLoop, and the image is cleared when playback
        // stops.
        svgaImageView.setLoops(1);
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Drops the finished head, then plays the new head or ends. For example, with
                // queue [A, B], A finishing leaves [B] and plays B, and B finishing leaves [] and
                // calls stop.
                if (playQueue != null && playQueue.size() > 0) {
                    playQueue.remove(0);
                    if (playQueue != null && playQueue.size() > 0) {
                        playNext();
                    } else {
                        stop();
                    }
                } else {
                    stop();
                }
            }

            @Override
            public void onRepeat() {
                Log.e("setCallback", "onRepeat=" + playQueue.size());
            }
        });
    }

    public final void startLoop() {
        svgaParser = SVGAParser.shareParser();
        playQueue = new ArrayList<String>();
        svgaImageView.setLoops(1000);
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                if (playQueue != null && playQueue.size() > 0) {
                    playQueue.remove(0);
                    if (playQueue != null && playQueue.size() > 0) {
                        playNext();
                    } else {
                        stop();
                    }
                } else {
                    stop();
                }
            }

            @Override
            public void onRepeat() {
                Log.e("setCallback", "onRepeat=" + playQueue.size());
            }
        });
    }

    public final void enqueue(String path) {
        playQueue.add(playQueue.size(), path);
        // Size 1 means the queue was empty before this add, so nothing is playing and decoding
        // must start here; entries added later are reached by the finish callback.
        if (playQueue.size() == 1) {
            playNext();
        }
    }

    final void stop() {
        if (onFinishCallback != null) {
            onFinishCallback.finish();
        }
    }

    final void playNext() {
        // Each pass tries the head. A successful open returns at once and leaves the rest to the
        // async parse callbacks, while an exception, such as a missing file, drops the head and
        // tries the next.
        while (playQueue.size() > 0) {
            try {
                File file = new File(playQueue.get(0));
                FileInputStream fileInputStream = new FileInputStream(file);
                svgaParser.decodeFromInputStream(fileInputStream, file.getName(), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        svgaImageView.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        // A parse error sets the failure flag, skips the bad entry and moves on.
                        downloadFailed = true;
                        if (playQueue.size() > 0) {
                            playQueue.remove(0);
                            playNext();
                        } else {
                            stop();
                        }
                    }
                });
                return;
            } catch (Exception e) {
                e.printStackTrace();
                if (playQueue.size() > 0) {
                    playQueue.remove(0);
                } else {
                    stop();
                    return;
                }
            }
        }
        // Reached when every remaining entry failed to open, so the queue is empty and the finish
        // callback runs.
        stop();
    }

    public interface OnFinishCallback {
        void finish();
    }

}
