// Stand-in for part of the OPPO (heytap) push SDK that is missing from the sources (not served by
// the registry): the base of the push message types, told apart by getType().
package com.heytap.msp.push.message;

public abstract class PushMessage {
    public abstract int getType();
}
