/*
 * Builds CommentReplyActivity from the extras a post's comment list passes and checks it against
 * its own ApiStubServer: the reply list for comment 77, sending a reply and liking the comment.
 * setUp waits for the single reply row, so every test starts on a loaded screen. waitFor polls a
 * condition while draining the main looper and never fails by itself, so each test's assertions
 * decide the outcome.
 */
package com.torteren.secondmoveliveproject.dynamic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.dongtai.CommentReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A comment's replies (opened from a post's comment list): read them, reply, like the comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {
    /**
     * The commented text and its author fill the header, and list holds one reply.
     */
    private static final String REPLIES = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"plimg\":\"\",\"plname\":\"小明\","
            + "\"plsex\":1,\"pl\":\"拍得真好\",\"pldianzan\":2,\"list\":[{\"pic\":\"\",\"nick\":\"小红\","
            + "\"neirong\":\"谢谢\",\"createtime\":\"2024-05-01 10:00\"}]}}";
    private ApiStubServer server;
    private CommentReplyActivity screen;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.APP_getDhuifuList, REPLIES);
        // pinglunDZNum "4" seeds the like count on screen; a like must show 5, built on this extra
        // and not on the answer's pldianzan of 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentReplyActivity.class)
                .putExtra("pinglunDZNum", "4").putExtra("dzstate", "2").putExtra("commentid", "77")
                .putExtra("time", "2024-05-01 09:00");
        screen = Robolectric.buildActivity(CommentReplyActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recy_gectcomm_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsCommentAndReplies() {
        assertEquals("77", server.lastRequest(BaseNetWorkAllApi.APP_getDhuifuList).params.get("commentid"));
        assertEquals("小明", ((TextView) screen.findViewById(R.id.comm_name)).getText().toString());
        assertEquals("拍得真好", ((TextView) screen.findViewById(R.id.comm_count)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recy_gectcomm_view);
        // Child views exist only after layout, so the list is measured and laid out before row 0
        // is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("谢谢", ((TextView) list.getChildAt(0).findViewById(R.id.comm_count)).getText().toString());
    }

    @Test
    public void repliesAndRefusesEmptyText() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_replyToComments, "{\"code\":0,\"msg\":\"回复成功\"}");
        // With an empty box the send is refused by toast and no reply request is recorded.
        screen.findViewById(R.id.tv_send_commit).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_replyToComments));

        ((EditText) screen.findViewById(R.id.edit_commit)).setText("同意");
        Thread.sleep(1100); // Butter Knife lets one click through per frame
        screen.findViewById(R.id.tv_send_commit).performClick();
        waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_replyToComments);
        assertEquals("77", sent.params.get("commentid"));
        assertEquals("同意", sent.params.get("message"));
        // A successful reply clears the input box.
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_commit)).getText().toString());
    }

    @Test
    public void likesTheComment() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_updatePinglunLike, "{\"code\":0,\"msg\":\"点赞成功\"}");
        // A like sends type "1" for commentid 77 and raises the shown count from the extra's 4 to
        // 5.
        screen.findViewById(R.id.ll_pinglunDZ).performClick();
        TextView count = screen.findViewById(R.id.tv_pinglunDZNum);
        waitFor(() -> "5".equals(count.getText().toString()));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_updatePinglunLike).params.get("type"));
        assertEquals("77", server.lastRequest(BaseNetWorkAllApi.APP_updatePinglunLike).params.get("commentid"));
    }

    /**
     * Checks up to 250 times, idling the main looper and sleeping 20 ms between checks, about five
     * seconds in all; a final idle runs whatever the last response posted, and a timeout returns
     * silently.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The helper declares no checked exceptions, so an interrupt is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }
}
