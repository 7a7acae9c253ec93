/*
 * Runs EasyHttp against a local stub server started afresh for each test, with the shared base URL
 * pointed at it. Success and error callbacks collect into two lists, and waitFor pumps the
 * Robolectric main looper until enough results arrive. The tests then check both what the client
 * passed back and what the stub recorded of the request.
 */
package com.tencent.RxRetrofitHttp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.apistub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasyHttpTest {
    /**
     * Filled by callBack(); both lists start empty because JUnit builds a new instance for each
     * test.
     */
    private final List<String> answers = new ArrayList<>();
    private final List<ApiException> errors = new ArrayList<>();
    private ApiStubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // The base URL is static, so each test's setUp overrides any value a previous test left,
        // including the dead port set below.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        context = RuntimeEnvironment.getApplication();
        // Initialisation runs after the URL is set and before any request is built.
        EasyHttp.init(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SimpleCallBack<String> callBack() {
        return new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                answers.add(s);
            }

            @Override
            public void onError(ApiException e) {
                errors.add(e);
            }
        };
    }

    /**
     * Polls up to 500 × 10 ms, about 5 s. Errors count toward the total as well, so a failure ends
     * the wait early. Idling the main looper runs callbacks that were posted to it. A timeout does
     * not fail the test; the asserts that follow do.
     */
    private void waitFor(List<?> results, int count) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() + errors.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void formPostCarriesParamsAndToken() throws Exception {
        String ok = "{\"code\":0,\"msg\":\"ok\",\"data\":null}";
        server.answer(BaseNetWorkAllApi.APP_EXPRESSIONSADD, ok);
        // Stored under "token", where accessToken(true) picks it up; the assert below expects it
        // in the "token" header.
        SharedPreferencesUtils.saveString(context, "token", "tok-42");

        // The value mixes non-ASCII characters, a space and '&', to check that form encoding
        // round-trips unchanged.
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSADD).params("content", "你好 a&b")
                .accessToken(true).timeStamp(true).execute(callBack());
        waitFor(answers, 1);

        // The raw response body arrives in onSuccess as a String, not parsed.
        assertEquals(List.of(ok), answers);
        ApiStubServer.Request request = server.lastRequest(BaseNetWorkAllApi.APP_EXPRESSIONSADD);
        assertEquals("POST", request.method);
        assertEquals("你好 a&b", request.params.get("content"));
        assertEquals("tok-42", request.headers.get("token"));
        // Only the presence of the timestamp is checked, since its value depends on the clock.
        assertNotNull(request.headers.get("timestamp"));
    }

    @Test
    public void serverErrorStatusReachesOnError() throws Exception {
        // HTTP 500 with a JSON body; the assert below expects onError's message to be the body's
        // msg.
        server.answer(BaseNetWorkAllApi.APP_getMessage, 500, "{\"code\":500,\"msg\":\"无效的Token\"}");

        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).execute(callBack());
        waitFor(errors, 1);

        assertTrue(answers.isEmpty());
        assertEquals("无效的Token", errors.get(0).getMessage());
    }

    @Test
    public void refusedConnectionReachesOnError() throws Exception {
        int port;
        // Binding to port 0 takes a free loopback port, and closing it straight away leaves
        // nothing listening there, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        BaseNetWorkAllApi.baseUrlIP = "http://127.0.0.1:" + port + "/";

        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).params("a", "1").execute(callBack());
        waitFor(errors, 1);

        assertTrue(answers.isEmpty());
        assertEquals(1, errors.size());
        // Only non-null is checked, because the refusal text varies by platform.
        assertNotNull(errors.get(0).getMessage());
    }

    @Test
    public void uploadSendsFilePartWithProgress() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_UPLOAD, "{\"code\":0}");
        File file = new File(context.getFilesDir(), "face.jpg");
        // 20000 zero bytes, so the body is large enough for progress to be reported on the way.
        Files.write(file.toPath(), new byte[20000]);
        List<Long> progress = new ArrayList<>();
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("files", file, file.getName(), new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Percentages use long arithmetic: 10000 of 20000 gives 50, and integer division
                // rounds down until the end.
                progress.add(bytesRead * 100 / contentLength);
            }
        });

        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD).params(params).execute(callBack());
        waitFor(answers, 1);

        assertEquals(List.of("{\"code\":0}"), answers);
        ApiStubServer.Request request = server.lastRequest(BaseNetWorkAllApi.APP_UPLOAD);
        assertEquals("face.jpg", request.files.get("files"));
        assertEquals("1", request.params.get("type"));
        // The last report must reach 100, which shows the whole file was counted.
        assertEquals(100L, (long) progress.get(progress.size() - 1));
    }

    @Test
    public void downloadWritesFileWithProgress() throws Exception {
        byte[] data = "svga-bytes".getBytes(StandardCharsets.UTF_8);
        // The stub serves these raw bytes at the given path under its base URL.
        server.answer("gift/a.svga", data);
        File dir = new File(context.getFilesDir(), "gift");
        List<String> done = new ArrayList<>();
        List<Long> progress = new ArrayList<>();

        // An absolute URL is used here, not a path relative to the base. The gift directory is not
        // created by the test, so the download must create it.
        EasyHttp.downLoad(server.baseUrl() + "gift/a.svga").savePath(dir.getPath()).saveName("a.svga")
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean finished) {
                        progress.add(bytesRead * 100 / contentLength);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        done.add(path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        errors.add(e);
                    }
                });
        // Waits on done, but an error also ends the wait early.
        waitFor(done, 1);

        // The completion path is the save directory joined with the save name.
        assertEquals(List.of(new File(dir, "a.svga").getPath()), done);
        assertEquals(100L, (long) progress.get(progress.size() - 1));
        assertEquals("svga-bytes", new String(Files.readAllBytes(new File(done.get(0)).toPath()), StandardCharsets.UTF_8));
    }
}
