// Stand-in for PictureSelector v3 (not served by the registry): the image-loading engine the app
// hands to the selector. The stand-in picks through the platform picker and shows no grid, so it
// calls nothing on the engine.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
