/*
 * Opens DynamicDetailsActivity for post 31 with the intent extras the feed uses, and drives it
 * against its own ApiStubServer. setUp stores user 7 in the local user database, and open(author)
 * sets the post's userid, so open(7) shows my own post and open(12) another user's. Of the two
 * stubbed comments one is by user 12 and one by user 7, which decides where a delete button
 * appears. Clicks.reset() precedes the taps that must go through after an earlier tap.
 */
package com.torteren.secondmoveliveproject.dynamic;

import com.torteren.secondmoveliveproject.home.Clicks;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.CommentReplyActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A post opened from the feed: its comments, commenting, deleting my comment or my post, reporting another's. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsTest {
    /**
     * %d becomes the author's user id; givenum 5 is the like base, guanzhuState 2 shows the follow
     * button and tengxuncode u12 is the chat id the heart gift leads to.
     */
    private static final String DETAIL = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":31,\"userid\":%d,\"nick\":\"小雨\",\"sex\":2,"
            + "\"message\":\"今天的晚霞\",\"createtime\":\"2024-05-01 18:00\",\"givenum\":5,\"commentnum\":2,\"dzstate\":2,"
            + "\"guanzhuState\":2,\"tengxuncode\":\"u12\",\"imageList\":[]}}";
    /**
     * Comment 71 is by user 12 and comment 72 by user 7, the stored user, so only row 1 may be
     * deletable.
     */
    private static final String COMMENTS = "{\"code\":0,\"msg\":\"ok\",\"data\":["
            + "{\"id\":71,\"userId\":12,\"nick\":\"小雨\",\"neirong\":\"好看\",\"createtime\":\"18:05\",\"num\":1,\"dzstate\":2,\"hfcount\":4,\"hfList\":[]},"
            + "{\"id\":72,\"userId\":7,\"nick\":\"我\",\"neirong\":\"同感\",\"createtime\":\"18:06\",\"num\":0,\"dzstate\":2,\"hfList\":[]}]}";
    private ApiStubServer server;
    private DynamicDetailsActivity screen;
    private RecyclerView comments;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // userId 7 in this row decides which post and which comment count as mine.
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        server.answer(BaseNetWorkAllApi.APP_getDpinglunList, COMMENTS);
        Clicks.reset();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void open(int author) throws InterruptedException {
        // The detail answer is set per open because the author id differs between tests.
        server.answer(BaseNetWorkAllApi.APP_getDongtaiDetail, String.format(DETAIL, author));
        // the intent the feed's DynamicAdapter builds for a tapped post
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class)
                .putExtra("dongtaiId", "31").putExtra("guizu", "").putExtra("toushi", "").putExtra("isBreaking", 0);
        screen = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        // The view may be missing or have no adapter before loading, so the wait checks both
        // before counting the two comments.
        waitUntil(() -> screen.findViewById(R.id.recy_gectcomm_view) instanceof RecyclerView
                && ((RecyclerView) screen.findViewById(R.id.recy_gectcomm_view)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(R.id.recy_gectcomm_view)).getAdapter().getItemCount() == 2);
        comments = screen.findViewById(R.id.recy_gectcomm_view);
    }

    @Test
    public void showsThePostAndItsCommentsAndSendsAComment() throws Exception {
        open(12);
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_getDongtaiDetail).params.get("dongtaiId"));
        assertEquals("今天的晚霞", ((TextView) screen.findViewById(R.id.tv_messageFabu)).getText().toString());
        assertEquals("5", ((TextView) screen.findViewById(R.id.tv_dianzhanNum)).getText().toString());
        assertEquals("好看", ((TextView) row(comments, 0).findViewById(R.id.comm_count)).getText().toString());

        server.answer(BaseNetWorkAllApi.APP_dynamicallyComment, "{\"code\":0,\"msg\":\"评论成功\"}");
        // An empty comment is refused with a toast and no request.
        screen.findViewById(R.id.tv_send_commit).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_dynamicallyComment));

        Clicks.reset();
        ((EditText) screen.findViewById(R.id.edit_commit)).setText("真美");
        screen.findViewById(R.id.tv_send_commit).performClick();
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_dynamicallyComment);
        assertEquals("31", sent.params.get("dongtaiId"));
        assertEquals("真美", sent.params.get("message"));
        // After the comment is accepted the input is cleared.
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_commit)).getText().toString());
    }

    @Test
    public void likesThePost() throws Exception {
        open(12);
        server.answer(BaseNetWorkAllApi.APP_updateDongtaiLike, "{\"code\":0,\"msg\":\"点赞成功\"}");
        // The like raises the count from givenum 5 to 6 and sends type "1".
        screen.findViewById(R.id.ll_dianZan).performClick();
        TextView count = screen.findViewById(R.id.tv_dianzhanNum);
        waitUntil(() -> "6".equals(count.getText().toString()));
        assertEquals("6", count.getText().toString());
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_updateDongtaiLike).params.get("type"));
    }

    @Test
    public void deletesMyCommentOnly() throws Exception {
        open(12);
        // Row 0 is user 12's comment and hides tv_del; row 1 is user 7's and shows it.
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.tv_del).getVisibility());
        View mine = row(comments, 1).findViewById(R.id.tv_del);
        assertEquals(View.VISIBLE, mine.getVisibility());
        server.answer(BaseNetWorkAllApi.APP_DEL_COMMENT, "{\"code\":0,\"msg\":\"删除成功\"}");
        mine.performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting sends comment id 72, with post id 31 as dynamicId.
        assertEquals("72", server.lastRequest(BaseNetWorkAllApi.APP_DEL_COMMENT).params.get("id"));
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_DEL_COMMENT).params.get("dynamicId"));
    }

    @Test
    public void deletesMyPostAndCloses() throws Exception {
        open(7);
        server.answer(BaseNetWorkAllApi.APP_delDongtai, "{\"code\":0,\"msg\":\"删除成功\"}");
        // For my own post the more menu's ll_remove entry deletes it, and the screen finishes
        // after requesting the delete of id 31.
        screen.findViewById(R.id.iv_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_remove).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_delDongtai).params.get("id"));
    }

    @Test
    public void reportsAnotherUsersPost() throws Exception {
        open(12);
        screen.findViewById(R.id.iv_more).performClick();
        View report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // For another user's post the same menu entry reads 举报 and opens ReportActivity instead.
        assertEquals("举报", ((TextView) report.findViewById(R.id.tv_itemOnclick)).getText().toString());
        report.findViewById(R.id.ll_remove).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());

        server.answer(BaseNetWorkAllApi.APP_addFeedback, "{\"code\":0,\"msg\":\"举报成功\"}");
        ReportActivity reportScreen = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        // The report screen refuses to send without text.
        reportScreen.findViewById(R.id.tv_queding).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_addFeedback));

        Clicks.reset();
        RecyclerView reasons = reportScreen.findViewById(R.id.recy_reportView);
        // Picks the second reason; the request must then carry author 12 as bjbid, leixing "3",
        // feedbacktype "1" and the typed message, and the report screen finishes.
        row(reasons, 1).findViewById(R.id.tv_report_item).performClick();
        ((EditText) reportScreen.findViewById(R.id.edit_commit)).setText("骗钱");
        reportScreen.findViewById(R.id.tv_queding).performClick();
        waitUntil(reportScreen::isFinishing);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_addFeedback);
        assertEquals("12", sent.params.get("bjbid"));
        assertEquals("3", sent.params.get("leixing"));
        assertEquals("1", sent.params.get("feedbacktype"));
        assertEquals("骗钱", sent.params.get("message"));
        assertTrue(reportScreen.isFinishing());
    }

    @Test
    public void repliesToACommentLikesItAndOpensItsReplies() throws Exception {
        open(12);
        server.answer(BaseNetWorkAllApi.APP_replyToComments, "{\"code\":0,\"msg\":\"回复成功\"}");
        // Tapping a comment's text makes the next send a reply to comment 71 instead of a new
        // comment.
        row(comments, 0).findViewById(R.id.comm_count).performClick();
        ((EditText) screen.findViewById(R.id.edit_commit)).setText("谢谢");
        Clicks.reset();
        screen.findViewById(R.id.tv_send_commit).performClick();
        waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("71", server.lastRequest(BaseNetWorkAllApi.APP_replyToComments).params.get("commentid"));
        assertEquals("谢谢", server.lastRequest(BaseNetWorkAllApi.APP_replyToComments).params.get("message"));
        // Waits for both comments to be listed again before the next row tap.
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);

        server.answer(BaseNetWorkAllApi.APP_updatePinglunLike, "{\"code\":0,\"msg\":\"点赞成功\"}");
        // Liking a comment goes to the comment-like endpoint with its id 71 and type "1".
        row(comments, 0).findViewById(R.id.ll_pinglunDZ).performClick();
        waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("71", server.lastRequest(BaseNetWorkAllApi.APP_updatePinglunLike).params.get("commentid"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_updatePinglunLike).params.get("type"));

        waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        // commt_size opens CommentReplyActivity for comment 71; the started intent is read from
        // the application's shadow.
        row(comments, 0).findViewById(R.id.commt_size).performClick();
        Intent replies = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals("71", replies.getStringExtra("commentid"));
    }

    @Test
    public void followsTheAuthor() throws Exception {
        open(12);
        TextView follow = screen.findViewById(R.id.tv_guanzhuBtn);
        // guanzhuState 2 shows +关注; following sends userid 12 with leixing "1" and the label turns
        // to 已关注.
        assertEquals("+关注", follow.getText().toString());
        server.answer(BaseNetWorkAllApi.APP_appguanzhuandfensi, "{\"code\":0,\"msg\":\"关注成功\"}");
        follow.performClick();
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("已关注", follow.getText().toString());
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("userid"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
    }

    @Test
    public void theHeartGiftTurnsIntoChat() throws Exception {
        open(12);
        View chat = screen.findViewById(R.id.tvChat);
        // The chat button stays hidden until the heart gift is sent; sending hides rlHeart and
        // shows tvChat.
        assertEquals(View.GONE, chat.getVisibility());
        server.answer(BaseNetWorkAllApi.APP_beckoningGift, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"svgaaddress\":\"heart.svga\"}}");
        screen.findViewById(R.id.rlHeart).performClick();
        waitUntil(() -> chat.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rlHeart).getVisibility());
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_beckoningGift).params.get("userid"));

        Clicks.reset();
        chat.performClick();
        // Chat opens with the author's tengxuncode u12 as the chatId extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u12", next.getStringExtra("chatId"));
    }
}
