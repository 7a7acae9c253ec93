/*
 * Holds constants for the networking code: the FileProvider authority and the folder for gift
 * animations. The folder path is built once, when the class loads, from the external storage root.
 */
package com.tencent.RxRetrofitHttp.api;

import android.os.Environment;

public class BaseConstants {
    /** Authority of the app's FileProvider. */
    public static final String APP_FileProvider = "com.torteren.secondmoveliveproject.fileprovider";
    /** Folder (with its trailing slash) where downloaded gift animations are kept. */
    public static String Save_gift_path = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.torteren.secondmoveliveproject/files/gift/";
}
