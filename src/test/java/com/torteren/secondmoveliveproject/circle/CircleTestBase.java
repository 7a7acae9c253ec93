/*
 * Starts a stub API server before each test, points the app's network base URL at it and stores a
 * logged-in user profile, then stops the server after the test. Subclasses can override user() to
 * change that profile, because the @Before method reads it.
 */
package com.torteren.secondmoveliveproject.circle;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The API stand-in and the logged-in user (id 42) that the circle, group and zone tests share. */
public abstract class CircleTestBase {
    protected ApiStubServer server;

    /** The logged-in user's stored profile. */
    protected String user() {
        return "{\"id\":42,\"nick\":\"owner\"}";
    }

    @Before
    public void startServerAndLogIn() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // The profile is wrapped in a success envelope with code 0 and the profile under data, so
        // the saved text has the shape of an API reply.
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":" + user() + "}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Object storage in a fresh folder, for the uploads. */
    protected static void storage() throws java.io.IOException {
        // Files.createTempDirectory makes a new folder on every call, so uploads from one test are
        // not seen by the next.
        com.storage.oss.ObjectStorage.setRoot(java.nio.file.Files.createTempDirectory("oss").toFile());
    }

}
