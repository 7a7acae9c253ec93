// Stand-in for the MP3 recorder library com.czt.mp3recorder (not served by the registry; its
// names are obfuscated in the app): `f.av(Context)` is a static set-up call whose real name is
// not known. The stand-in MP3Recorder needs no set-up, so it does nothing.
package com.czt.mp3recorder;

import android.content.Context;

public class f {
    public static void av(Context context) {
    }
}
