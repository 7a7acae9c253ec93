// Stand-in for Luban (not served by the registry): `c` is the obfuscated Luban as the app calls
// it; ef(context) = with(context).
package top.zibin.luban;

import android.content.Context;

public class c {
    public static Luban.Builder ef(Context context) {
        return Luban.with(context);
    }
}
