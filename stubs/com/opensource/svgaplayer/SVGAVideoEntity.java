// Stand-in for SVGAPlayer (not served by the registry): SVGAVideoEntity, a parsed animation. The stand-in keeps the file's bytes; it has no renderer.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
