/*
 * Observes autoMatchResult on the matching screen's AutoMatchViewModel. It is registered in
 * initData with the activity as lifecycle owner and keeps a reference to that activity.
 */
package com.torteren.secondmoveliveproject.activity;

import androidx.lifecycle.Observer;

class MatchStateObserver implements Observer {
    private final VideoOnlineMatchingActivity activity;

    MatchStateObserver(VideoOnlineMatchingActivity videoOnlineMatchingActivity) {
        this.activity = videoOnlineMatchingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
    }
}
