// Stand-in for the Aliyun player SDK's factory (not served by the registry).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    /**
     * The context is ignored in this stub.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
