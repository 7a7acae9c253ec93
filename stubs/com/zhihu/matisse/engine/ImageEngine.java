// Stand-in for Matisse (not served by the registry): the image-loading engine the app hands to
// the selection. The stand-in picks through the platform picker and shows no grid, so it calls
// nothing on the engine.
package com.zhihu.matisse.engine;

/**
 * Declares no methods in this stub, unlike Matisse, whose engine must supply the thumbnail and
 * image loading methods.
 */
public interface ImageEngine {
}
