// Stand-in for SVGAPlayer (not served by the registry; the app uses its obfuscated names): `i` is
// SVGAVideoEntity, a parsed animation. The stand-in keeps the file's bytes; it has no renderer.
package com.opensource.svgaplayer;

public class i {
    final byte[] data;

    i(byte[] data) {
        this.data = data;
    }
}
