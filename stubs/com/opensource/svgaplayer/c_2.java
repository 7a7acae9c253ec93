// Stand-in for SVGAPlayer (not served by the registry; the app uses its obfuscated names): `c_2`
// is SVGACallback as the app implements it: ajh = onFinished, aji = onRepeat.
package com.opensource.svgaplayer;

public interface c_2 {
    void ajh();

    void aji();
}
