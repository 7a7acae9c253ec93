/*
 * Shared JUnit lifecycle for the audience-room tests. setUp signs in and keeps the server, and
 * tearDown releases whatever screen a subclass stored in room, shuts the IM SDK and stops the
 * server.
 */
package com.torteren.secondmoveliveproject.live;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;

/** The voice room tests' set-up: me signed in on the API stand-in; the room a test enters is let go afterwards. */
public abstract class VoiceRoomTestBase {
    protected ApiStubServer server;
    /**
     * Set by a subclass when it enters a room, and left null when a test never does.
     */
    protected VoiceRoomNewAudienceActivity room;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // The default EventBus outlives the test, so a screen left registered would receive events
        // posted in later tests.
        if (room != null) EventBus.getDefault().unregister(room);
        V2TIMManager.getInstance().unInitSDK();
        server.stop();
    }
}
