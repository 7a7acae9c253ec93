// Stand-in for the Weibo SDK's API factory (WBAPIFactory; not served by the registry), under the
// mangled name the app calls: dx = createWBAPI.
package com.sina.weibo.sdk.e;

import android.content.Context;

public class b_2 {

    public static a_2 dx(Context context) {
        return new a_2();
    }
}
