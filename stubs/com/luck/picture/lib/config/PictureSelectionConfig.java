// Stand-in for PictureSelector v3 (not served by the registry): the selection settings that the app
// sets directly under obfuscated names (dKO, dKX: int settings; dLi: a boolean switch). Their real
// names are not known; the stand-in picker does not read them.
package com.luck.picture.lib.config;

public class PictureSelectionConfig {
    public int dKO;
    public int dKX;
    public boolean dLi;
}
