package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Joining a chat group by its short ID from the circle list: free (by application), paid, or already in. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(),
                "{\"code\":0,\"data\":{\"id\":42,\"nick\":\"me\",\"sex\":1}}");
        server.answer(BaseNetWorkAllApi.GROUP_PREVIEW_DETAIL,
                "{\"code\":0,\"data\":{\"allGroupUser\":[],\"SignInList\":[]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The circle list opens a group row the user is not in with the group's short ID. */
    private GroupJoinActivity open(String group) throws Exception {
        server.answer(BaseNetWorkAllApi.APPLY_GROUP_INFO, "{\"code\":0,\"data\":" + group + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupJoinActivity.class)
                .putExtra("circle_id", "5501");
        GroupJoinActivity screen = Robolectric.buildActivity(GroupJoinActivity.class, intent).setup().get();
        waitUntil(() -> screen.isFinishing()
                || ((TextView) screen.findViewById(R.id.tv_title)).getText().length() > 0);
        return screen;
    }

    @Test
    public void aFreeGroupIsJoinedByApplication() throws Exception {
        server.answer(BaseNetWorkAllApi.APPLY_GROUP_FREE_JOIN, "{\"code\":0,\"msg\":\"ok\"}");
        GroupJoinActivity screen = open("{\"id\":\"9\",\"shortId\":\"5501\",\"minGroupName\":\"周末羽毛球\",\"isMoney\":1,\"isJoin\":1}");
        assertEquals("ID: 5501", ((TextView) screen.findViewById(R.id.tv_circle_id)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pay).getVisibility());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_INFO).body.contains("\"shortId\":\"5501\""));

        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("已申请加入店铺", ShadowToast.getTextOfLatestToast());
        String body = server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_FREE_JOIN).body;
        assertTrue(body, body.contains("\"shortId\":\"5501\"") && body.contains("\"userId\":42"));
        assertNull(server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_PAY_JOIN));
    }

    @Test
    public void aPaidGroupShowsThePriceAndPayingEndsUnpaid() throws Exception {
        server.answer(BaseNetWorkAllApi.APPLY_GROUP_PAY_JOIN, "{\"code\":0,\"data\":\"order-string\"}");
        GroupJoinActivity screen = open("{\"id\":\"9\",\"shortId\":\"5501\",\"minGroupName\":\"高端局\",\"isMoney\":2,"
                + "\"nanMoney\":\"30\",\"nvMoney\":\"0\",\"isJoin\":1}");
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_pay).getVisibility());

        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        String order = server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_PAY_JOIN).body;
        assertTrue(order, order.contains("\"type\":1") && order.contains("\"shortId\":\"5501\""));
        assertNull(server.lastRequest(BaseNetWorkAllApi.APPLY_GROUP_FREE_JOIN));
    }

    @Test
    public void aMemberIsTakenStraightToTheGroupChat() throws Exception {
        GroupJoinActivity screen = open("{\"id\":\"9\",\"shortId\":\"5501\",\"minGroupName\":\"周末羽毛球\",\"isJoin\":2}");

        assertTrue(screen.isFinishing());
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9", chat.getStringExtra("chatId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("周末羽毛球", chat.getStringExtra("chatName"));
    }
}
