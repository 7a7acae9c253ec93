/*
 * Tests the article list fragment and the article detail screen against an ApiStubServer this
 * class starts itself, with the app's base URL pointed at it. setUp answers every read endpoint
 * with one article that has 4 likes, 1 comment and 30 views, so a like should read 5 and a new
 * comment 2. ArticleFragment is attached to a plain RankRuleDetailActivity's content frame. The
 * article endpoints take JSON bodies, so those requests are checked through body text rather than
 * params.
 */
package com.torteren.secondmoveliveproject.dynamic;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.dynamic.DynamicTabTest.row;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.activity.article.ArticleDetailActivity;
import com.torteren.secondmoveliveproject.fragment.ArticleFragment;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Articles: the list page (no in-source host: shown in a plain screen), liking one, its detail with comments. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Shared by the list and detail answers: laudCount 4 and commentNum 1 are the bases the like
     * and comment counts grow from, and browseCount 30 gives the 30浏览 label.
     */
    private static final String ARTICLE = "{\"id\":\"a9\",\"userId\":\"12\",\"nick\":\"小雨\",\"headline\":\"旅行日记\",\"content\":\"去了海边\","
            + "\"laudCount\":4,\"commentNum\":1,\"browseCount\":30,\"action\":0,\"createTime\":\"2024-05-01 10:00\"}";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // The static base URL routes every app request to the answers below, so it must be set
        // before any screen is built.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // a profile without a picture (pic): commenting must still add the comment
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(),
                "{\"code\":0,\"data\":{\"id\":7,\"sex\":1,\"nick\":\"我\",\"vipMap\":{\"isVip\":\"0\"}}}");
        // Read endpoints and the like are answered up front; adding a comment is answered inside
        // the detail test only after the empty reply has been refused.
        server.answer(BaseNetWorkAllApi.APP_ARTICLE_LIST_BY_ID, "{\"code\":0,\"data\":[" + ARTICLE + "]}");
        server.answer(BaseNetWorkAllApi.APP_GET_ARTICLE_DETAIL, "{\"code\":0,\"data\":" + ARTICLE + "}");
        server.answer(BaseNetWorkAllApi.APP_ARTICLE_COMMENT_LIST, "{\"code\":0,\"data\":[{\"id\":\"c1\",\"nick\":\"阿木\",\"content\":\"写得好\",\"createTime\":\"2024-05-01\"}]}");
        server.answer(BaseNetWorkAllApi.APP_ARTICLE_BROWSE_COUNT, "{\"code\":0}");
        server.answer(BaseNetWorkAllApi.APP_ARTICLE_LIKE, "{\"code\":0,\"msg\":\"ok\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Most recent request to a path; the tests expect null when none was made.
     */
    private static ApiStubServer.Request last(ApiStubServer server, String path) {
        return server.lastRequest(path);
    }

    @Test
    public void theListShowsArticlesLikesOneAndOpensIt() throws Exception {
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        ArticleFragment articles = new ArticleFragment();
        // commitNow attaches the fragment synchronously, so its view exists once the looper is
        // idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, articles).commitNow();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = articles.requireView().findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The list is fetched for the stored profile's id 7, sent in the JSON body.
        assertTrue(last(server, BaseNetWorkAllApi.APP_ARTICLE_LIST_BY_ID).body.contains("\"userId\":7"));
        View first = row(list, 0);
        assertEquals("旅行日记", ((TextView) first.findViewById(R.id.tv_fourth)).getText().toString());
        assertEquals("30浏览", ((TextView) first.findViewById(R.id.tv_seventh)).getText().toString());

        // The like raises the first row's count from laudCount 4 to 5 and sends articleId a9.
        first.findViewById(R.id.iv_left_icon).performClick();
        waitUntil(() -> "5".equals(((TextView) row(list, 0).findViewById(R.id.tv_fifth)).getText().toString()));
        assertEquals("5", ((TextView) row(list, 0).findViewById(R.id.tv_fifth)).getText().toString());
        assertTrue(last(server, BaseNetWorkAllApi.APP_ARTICLE_LIKE).body.contains("\"articleId\":\"a9\""));

        // Tapping the row body opens the detail with the article id as the article_id extra.
        row(list, 0).findViewById(R.id.cl_body).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a9", next.getStringExtra("article_id"));
    }

    @Test
    public void theDetailShowsCommentsCountsTheViewTakesACommentAndALike() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("article_index", 0).putExtra("article_id", "a9");
        ArticleDetailActivity screen = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        RecyclerView comments = screen.findViewById(R.id.recycler_view);
        // Both the comment list and the title load asynchronously, so the wait covers both.
        waitUntil(() -> comments.getAdapter().getItemCount() == 1
                && "旅行日记".equals(((TextView) screen.findViewById(R.id.tv_article_title)).getText().toString()));
        assertEquals("旅行日记", ((TextView) screen.findViewById(R.id.tv_article_title)).getText().toString());
        assertTrue(last(server, BaseNetWorkAllApi.APP_ARTICLE_BROWSE_COUNT).body.contains("\"articleId\":\"a9\""));

        // An empty reply is refused with a toast and sends no add-comment request.
        screen.findViewById(R.id.tv_reply_btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(last(server, BaseNetWorkAllApi.APP_ARTICLE_ADD_COMMENT));

        server.answer(BaseNetWorkAllApi.APP_ARTICLE_ADD_COMMENT, "{\"code\":0,\"data\":\"c2\"}");
        ((EditText) screen.findViewById(R.id.et_reply_content)).setText("同感");
        // Sending appends the comment and raises the count from commentNum 1 to 2.
        screen.findViewById(R.id.tv_reply_btn).performClick();
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_reply_num)).getText().toString());
        assertTrue(last(server, BaseNetWorkAllApi.APP_ARTICLE_ADD_COMMENT).body.contains("\"content\":\"同感\""));

        // Liking from the detail raises tv_like_num from laudCount 4 to 5.
        screen.findViewById(R.id.iv_article_like).performClick();
        TextView likes = screen.findViewById(R.id.tv_like_num);
        waitUntil(() -> "5".equals(likes.getText().toString()));
        assertEquals("5", likes.getText().toString());
    }
}
