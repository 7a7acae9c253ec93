// Stand-in for SVGAPlayer (not served by the registry): SVGACallback with the two methods the app
// implements (the real one also has onPause and onStep).
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();

    void onRepeat();
}
