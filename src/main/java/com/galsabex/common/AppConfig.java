/*
 * Holds mutable static switches and fixed resource paths read across the app. The resource URLs
 * are built from the API base address once, when the class is first loaded.
 */
package com.galsabex.common;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** Settings of this build of the app: its type, the switches of its look, and resource addresses. */
public class AppConfig {

    /** Which app of the family this build is (4 and 5 have their own entries). */
    public static int appType = 1;
    /** Registration channel sent when the profile is completed. */
    public static int comeFrom = 1;
    /** App-store review build: hides invitations and the avatar hint. */
    public static boolean reviewMode = false;
    /**
     * A plain switch, off by default, that is read outside this class.
     */
    public static boolean useAltTitle = false;
    public static boolean useMjTheme = false;
    public static boolean useMjStyle = false;
    public static boolean showMjEntry = false;
    /** VIP-only content is shown to everybody. */
    public static boolean isVip = false;

    /** Avatars the server gives a user who has not chosen one. */
    public static final String DEFAULT_AVATAR = "default/avatar.png";
    /**
     * Gender-specific variants of the default avatar path, kept as relative paths like
     * DEFAULT_AVATAR.
     */
    public static final String defaultManAvatar = "default/avatar_man.png";
    public static final String defaultGirlAvatar = "default/avatar_girl.png";

    /** Beauty filter resources, fetched once from the API server. */
    public static String COSMOS_ZIP_URL = BaseNetWorkAllApi.baseUrlIP + "resource/cosmos.zip";
    /**
     * Computed at class load, so a later change to baseUrlIP does not reach these two URLs, unlike
     * request paths, which BaseRequest resolves at send time.
     */
    public static String MODEL_ZIP_URL = BaseNetWorkAllApi.baseUrlIP + "resource/model-all.zip";
}
