/*
 * Drives the article-publishing screen end to end against a local stub server. The test scripts
 * the type-list and add-article endpoints, then taps publish three times: with no type chosen,
 * with text but no picture, and after a picture is picked. It checks the toast each time. The last
 * tap must finish the screen, and the body the stub recorded is parsed to check the fields of its
 * "article" object. pause() and waitFor() both drive the main looper: pause() moves the clock past
 * the tap guard, and waitFor() polls while network work completes on other threads.
 */
package com.torteren.secondmoveliveproject.dynamic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.storage.oss.ObjectStorage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.article.PublishArticleActivity;
import com.torteren.secondmoveliveproject.home.Gallery;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Submitting an article: a type from the server's list, title, description, text and a picture. */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleTest {
    /**
     * A fresh directory for each test, deleted afterwards; it holds both the object-storage root
     * and the picked picture file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be running before its baseUrl is copied into the static baseUrlIP. That
        // static field outlives a test, so every test sets it again.
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // Storage is rooted inside the temporary folder, so uploads land in a per-test directory.
        ObjectStorage.setRoot(tmp.newFolder("oss"));
    }

    @After
    public void tearDown() {
        // Each test starts its own server, so it is stopped here even when the test fails.
        server.stop();
    }

    @Test
    public void submitsAnArticle() throws Exception {
        // A single type, so the first row of the type dialog is "旅行". The later click on child 0
        // relies on that.
        server.answer(BaseNetWorkAllApi.APP_ARTICLE_LABEL_LIST,
                "{\"code\":0,\"data\":[{\"articleType\":\"旅行\",\"id\":3,\"img\":\"\"}]}");
        // Both answers are registered before the activity is built, so any request made during
        // setup() or afterwards finds them.
        server.answer(BaseNetWorkAllApi.APP_ADD_ARTICLE, "{\"code\":0,\"msg\":\"ok\"}");
        PublishArticleActivity screen = Robolectric.buildActivity(PublishArticleActivity.class).setup().get();

        // no type chosen yet: refused before any request
        pause();
        // The pause before this tap keeps it outside the 800 ms guard, so the refusal toast comes
        // from validation and not from a swallowed tap.
        screen.findViewById(R.id.tv_top_right).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择文章分类", ShadowToast.getTextOfLatestToast());

        pause();
        screen.findViewById(R.id.ll_article_type).performClick();
        // The dialog appears only after the type list comes back off the main thread, so the test
        // polls instead of calling a single idle().
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(R.id.rv_list);
        // Nothing lays out a RecyclerView inside a Robolectric dialog, so without this measure and
        // layout getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        // Picking the row must copy its articleType into tv_article_type.
        assertEquals("旅行", ((TextView) screen.findViewById(R.id.tv_article_type)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_article_title)).setText("春天的西湖");
        ((EditText) screen.findViewById(R.id.et_article_desc)).setText("一日游");
        ((EditText) screen.findViewById(R.id.et_article_content)).setText("断桥、苏堤和雷峰塔");
        // The previous publish tap was less than 800 ms ago on the looper clock, so the test
        // pauses again.
        pause();
        screen.findViewById(R.id.tv_top_right).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请上传配图", ShadowToast.getTextOfLatestToast());

        // the add tile opens the picker; the picked file comes back as the article's picture
        GridView grid = screen.findViewById(R.id.gv_pic_layout);
        // getView(0, null, grid) inflates position 0 afresh rather than reading a laid-out child.
        // Clicking its img starts the picker for a result.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img).performClick();
        shadowOf(getMainLooper()).idle();
        // This must run after the idle above, so that the picker's start-for-result is already
        // recorded for Gallery.pick to answer.
        Gallery.pick(screen, tmp.newFile("lake.jpg"));
        shadowOf(getMainLooper()).idle();

        pause();
        screen.findViewById(R.id.tv_top_right).performClick();
        // isFinishing() turns true only after the add-article response arrives, which is why the
        // test polls.
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The request body is JSON with the submitted fields nested under "article".
        JsonObject sent = JsonParser.parseString(server.lastRequest(BaseNetWorkAllApi.APP_ADD_ARTICLE).body)
                .getAsJsonObject().getAsJsonObject("article");
        assertEquals("旅行", sent.get("articleType").getAsString());
        assertEquals("春天的西湖", sent.get("headline").getAsString());
        assertEquals("一日游", sent.get("describe").getAsString());
        assertTrue(sent.get("image1").getAsString().startsWith("file://"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    private static void pause() {
        // 850 ms is 50 ms beyond the 800 ms guard. idleFor advances Robolectric's clock and runs
        // every task that falls due in that span.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(850)); // one tap each 800 ms
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // At most 250 rounds of 20 ms, about 5 s. On timeout it returns silently, so callers
        // assert the condition afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                // A real sleep gives network threads time to run, because idle() only runs tasks
                // already queued on the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so the callers' lambdas need no checked-exception handling.
                throw new RuntimeException(e);
            }
        }
    }
}
