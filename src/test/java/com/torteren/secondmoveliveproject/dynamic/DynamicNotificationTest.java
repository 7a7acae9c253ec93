/*
 * Checks the notification screen against a stub HTTP server. Each test registers a canned JSON
 * answer for the alert endpoint, builds the activity and waits for either the rows or a toast. A
 * good answer with one dianzanList entry and one commentList entry must give two rows, the like
 * first, and a comment row opens its post. A non-zero code must show its msg as a toast. setUp
 * points the static base URL at a fresh server and tearDown stops it, so every test starts with no
 * answers.
 */
package com.torteren.secondmoveliveproject.dynamic;

import static com.torteren.secondmoveliveproject.dynamic.DynamicTabTest.row;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.DynamicNotificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Likes and comments on my posts (no in-source starter: opened with a plain intent); a row opens its post. */
@RunWith(RobolectricTestRunner.class)
public class DynamicNotificationTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // baseUrlIP is static, so it must point at each new server before the activity sends its
        // request.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsLikesThenCommentsAndARowOpensThePost() throws Exception {
        // One like and one comment give exactly two rows; the comment's dynamicid 42 is what the
        // click passes on later.
        server.answer(BaseNetWorkAllApi.APP_DYNAMICALERT, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"pic\":\"a.jpg,b.jpg\","
                + "\"dianzanList\":[{\"nick\":\"小雨\",\"createtime\":\"10:00\",\"dynamicid\":41}],"
                + "\"commentList\":[{\"nick\":\"阿木\",\"neirong\":\"好看\",\"createtime\":\"11:00\",\"dynamicid\":42}]}}");
        DynamicNotificationActivity screen = Robolectric.buildActivity(DynamicNotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recy_hotView);
        // The answer arrives off the test thread, so the adapter and its count are awaited rather
        // than asserted straight after setup.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("动态提醒", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        View like = row(list, 0);
        assertEquals("小雨", ((TextView) like.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals(View.VISIBLE, like.findViewById(R.id.ivLick).getVisibility());
        View comment = row(list, 1);
        assertEquals("好看", ((TextView) comment.findViewById(R.id.tvContent)).getText().toString());

        comment.performClick();
        // The activity's own shadow records the started intent; dynamicid 42 from the JSON arrives
        // as the string extra "42".
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("dongtaiId"));
    }

    @Test
    public void anErrorAnswerShowsItsMessage() throws Exception {
        // Code 500 with no data: the screen shows msg instead of filling the list.
        server.answer(BaseNetWorkAllApi.APP_DYNAMICALERT, "{\"code\":500,\"msg\":\"稍后再试\"}");
        Robolectric.buildActivity(DynamicNotificationActivity.class).setup();
        waitUntil(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
