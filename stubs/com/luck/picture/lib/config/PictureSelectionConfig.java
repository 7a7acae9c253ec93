// Stand-in for PictureSelector v3 (not served by the registry): the selection settings the app
// sets besides the mode and count; the stand-in picker (the platform's) does not read them.
package com.luck.picture.lib.config;

public class PictureSelectionConfig {
    public int minSelectNum;
    public int imageSpanCount;
    public boolean isEnablePreviewImage;
}
