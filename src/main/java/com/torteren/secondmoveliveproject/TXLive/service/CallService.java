/*
 * A service that cannot be bound; stop ends it with an intent aimed at its class, which does
 * nothing if it is not running.
 */
package com.torteren.secondmoveliveproject.TXLive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** The service that keeps a call going while the app is in the background; log-out stops it. */
public class CallService extends Service {

    public static void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
