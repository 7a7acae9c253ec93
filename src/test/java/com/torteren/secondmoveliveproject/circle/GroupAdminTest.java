/*
 * Drives a group owner's screens under Robolectric against the stub server. Each test builds an
 * activity from an intent that carries a group with id "9", acts on its views and then waits for
 * the screen to finish or for a request to be recorded. It then checks the JSON body that the
 * screen sent. The third test checks only navigation: it reads the intents that each screen
 * started instead of checking network calls. The stub server and the logged-in user come from the
 * base class.
 */
package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.group.GroupCheckJoinActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupManageActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupSettingActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupNoticeActivity;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group owner's screens: the group notice and the join requests. */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminTest extends CircleTestBase {
    /**
     * Only the id is set, and the screens read the group from the "data" extra, so every "9" that
     * the tests expect comes from here.
     */
    private static Intent groupIntent(Class<?> screen) {
        GroupInfoBean group = new GroupInfoBean();
        group.id = "9";
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", group);
    }

    @Test
    public void savingTheGroupNoticeSendsIt() throws Exception {
        // The reply is registered before the screen exists, so it is already in place when the
        // save click sends the request.
        server.answer(BaseNetWorkAllApi.APP_GROUP_NOTICE, "{\"code\":0,\"msg\":\"ok\"}");
        GroupNoticeActivity screen = Robolectric.buildActivity(GroupNoticeActivity.class,
                groupIntent(GroupNoticeActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_second)).setText("群规");
        ((EditText) screen.findViewById(R.id.et_first)).setText("文明聊天");
        screen.findViewById(R.id.tv_save).performClick();
        // The save request completes off the main thread, and the screen finishing is the sign
        // that the success reply was handled; the assertTrue after it makes the test fail if that
        // never happened.
        waitUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
        String body = server.lastRequest(BaseNetWorkAllApi.APP_GROUP_NOTICE).body;
        // The body is passed as the assertion message, so a failure shows exactly what was sent.
        assertTrue(body, body.contains("\"noticeTitle\":\"群规\""));
        assertTrue(body.contains("\"noticeContent\":\"文明聊天\""));
    }

    @Test
    public void joinRequestsAreListedAndAgreeingSendsTheRequestId() throws Exception {
        // One applicant with id 5 is listed; that id, not the group's id, is what the agree call
        // must carry.
        server.answer(BaseNetWorkAllApi.APPLY_APPLY_JOIN_LIST,
                "{\"code\":0,\"data\":[{\"id\":5,\"nick\":\"小林\",\"state\":1}]}");
        server.answer(BaseNetWorkAllApi.APPLY_AGREE_JOIN_GROUP, "{\"code\":0,\"msg\":\"ok\"}");
        GroupCheckJoinActivity screen = Robolectric.buildActivity(GroupCheckJoinActivity.class,
                groupIntent(GroupCheckJoinActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_user);
        // Waiting for rows, then measuring, laying out at 1000×2000 and idling the main looper,
        // gives the rows a real size and runs posted work before their views are read and clicked.
        waitUntil(() -> list.getChildCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(getMainLooper()).idle();

        // The list request carries the group's id as the string "9" under societyId.
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APPLY_APPLY_JOIN_LIST).body.contains("\"societyId\":\"9\""));
        assertEquals("小林", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // The agree click sends its request asynchronously, so the test waits until the stub has
        // recorded one before reading it.
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APPLY_AGREE_JOIN_GROUP) != null);

        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APPLY_AGREE_JOIN_GROUP);
        assertNotNull(sent);
        // The id 5 must come from the applicant row that was clicked.
        assertTrue(sent.body, sent.body.contains("\"id\":5"));
    }

    @Test
    public void theGroupsSettingsOpenJoinRequestsAndThroughManageTheNotice() throws Exception {
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class,
                groupIntent(GroupSettingActivity.class)).setup().get();
        // getNextStartedActivity returns the intent that the click recorded; Robolectric does not
        // launch the started screen, so the test checks only the target class and the group passed
        // along.
        settings.findViewById(R.id.ll_row1).performClick();
        Intent requests = shadowOf(settings).getNextStartedActivity();
        assertEquals(GroupCheckJoinActivity.class.getName(), requests.getComponent().getClassName());
        assertEquals("9", ((GroupInfoBean) requests.getSerializableExtra("data")).id);

        settings.findViewById(R.id.ll_row5).performClick();
        // The manage screen is built from the intent that settings started, so the group it
        // receives is the one settings passed on and not a fresh one.
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        manage.findViewById(R.id.ll_notice).performClick();
        Intent notice = shadowOf(manage).getNextStartedActivity();
        assertEquals(GroupNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // The same group id must survive both hops: from settings to manage, and from manage to
        // the notice screen.
        assertEquals("9", ((GroupInfoBean) notice.getSerializableExtra("data")).id);
    }
}
