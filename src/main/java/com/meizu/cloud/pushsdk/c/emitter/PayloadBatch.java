/*
 * Groups the payloads to send together with a timestamps list kept alongside them; both lists are
 * stored by reference, not copied.
 */
package com.meizu.cloud.pushsdk.c.emitter;

import com.meizu.cloud.pushsdk.c.payload.Payload;

import java.util.ArrayList;
import java.util.LinkedList;

public final class PayloadBatch {
   public final ArrayList<Payload> payloads;
   public final LinkedList<Long> timestamps;

   public PayloadBatch(ArrayList<Payload> payloads, LinkedList<Long> timestamps) {
       this.payloads = payloads;
       this.timestamps = timestamps;
   }
}
