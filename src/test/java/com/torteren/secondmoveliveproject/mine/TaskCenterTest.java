/*
 * Checks the task center screen under Robolectric: its two task lists, where each task's button
 * leads, and the sign-in dialog opened from the daily list. Every test starts an ApiStubServer
 * whose base URL is set on BaseNetWorkAllApi, and that server always answers the task list with
 * TASKS. The sign-in tests add a RECORD answer and may replace it partway through to give the
 * dialog a new state. Rows exist only after a list has been measured and laid out with lay. The
 * dialog is found among Robolectric's shown dialogs by its streak view.
 */
package com.torteren.secondmoveliveproject.mine;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The task center: the task list and its buttons, the daily sign-in and its reminder switch. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    /**
     * One task of type 1 and two of type 2. The tests read the type 1 row from recy_renwuView, and
     * the two type 2 rows, sign-in first and chat second, from recy_renwuday. The diamonds value
     * 20 appears on its row as 钻石x20.
     */
    private static final String TASKS = "{\"code\":0,\"data\":["
            + "{\"type\":1,\"taskname\":\"完善资料\",\"tasknameEn\":\"PERFECT_INFO\",\"taskDesc\":\"填写资料\",\"diamonds\":\"20\",\"complete\":false},"
            + "{\"type\":2,\"taskname\":\"每日签到\",\"tasknameEn\":\"SIGNON\",\"diamonds\":\"5\",\"complete\":false},"
            + "{\"type\":2,\"taskname\":\"去聊天\",\"tasknameEn\":\"MESSAGE_CHAT\",\"diamonds\":\"5\",\"complete\":false}]}";
    /**
     * A String.format template in which the first %s fills todaySigned and the second fills onDay;
     * the seven-day list gives the dialog its seven rows. For example, format(RECORD, "0", "2")
     * describes a day not yet signed, with the streak shown as 已连续签到2天.
     */
    private static final String RECORD = "{\"code\":0,\"data\":{\"todaySigned\":\"%s\",\"onDay\":\"%s\",\"alert\":\"1\",\"list\":["
            + "{\"day\":\"1\",\"giveDiamonds\":\"5\"},{\"day\":\"2\",\"giveDiamonds\":\"5\"},{\"day\":\"3\",\"giveDiamonds\":\"10\"},"
            + "{\"day\":\"4\",\"giveDiamonds\":\"10\"},{\"day\":\"5\",\"giveDiamonds\":\"15\"},{\"day\":\"6\",\"giveDiamonds\":\"15\"},"
            + "{\"day\":\"7\",\"giveDiamonds\":\"30\"}]}}";

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // Registered in setUp because every test opens the task center, which requests this list
        // when it starts.
        server.answer(BaseNetWorkAllApi.APP_tasklist, TASKS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Measures and lays out the list at 480 by 1200 so the adapter binds its rows; without this
     * step getChildAt has no children to return.
     */
    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1200);
    }

    /**
     * Picks the sign-in dialog out of every dialog shown so far, using the streak view that only
     * it contains. It returns null until that dialog appears, which makes it usable as a waitUntil
     * condition.
     */
    private static Dialog signDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.continuous_singin) != null) {
                return dialog;
            }
        }
        return null;
    }

    private TaskCenterActivity openTasks() throws Exception {
        TaskCenterActivity tasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        RecyclerView daily = tasks.findViewById(R.id.recy_renwuday);
        // Both lists come from the one TASKS answer; two daily items is the sign the test takes
        // that the answer has been applied.
        waitUntil(() -> daily.getAdapter().getItemCount() == 2);
        return tasks;
    }

    @Test
    public void eachTaskButtonOpensWhereTheTaskIsDone() throws Exception {
        TaskCenterActivity tasks = openTasks();
        RecyclerView newbie = tasks.findViewById(R.id.recy_renwuView);
        lay(newbie);
        View profile = newbie.getChildAt(0);
        assertEquals("完善资料", ((TextView) profile.findViewById(R.id.tv_renwuText)).getText().toString());
        // The reward label is built as 钻石x followed by the diamonds value.
        assertEquals("钻石x20", ((TextView) profile.findViewById(R.id.tv_jiangliJIB)).getText().toString());
        profile.findViewById(R.id.tv_itemOnclick).performClick();
        // Read straight after the click without waiting, so the start is expected to happen
        // synchronously within the click.
        assertEquals(EditDataActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());

        RecyclerView daily = tasks.findViewById(R.id.recy_renwuday);
        lay(daily);
        // Child 1 of the daily list is the chat task; its button starts MainActivity with
        // task=chat and closes the task center.
        daily.getChildAt(1).findViewById(R.id.tv_itemOnclick).performClick();
        Intent chat = shadowOf(tasks).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("chat", chat.getStringExtra("task"));
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void signingInShowsTheWeekThenMarksTodaySigned() throws Exception {
        // todaySigned 0 with a two-day streak, so the dialog must offer 签到 and show a streak of 2.
        server.answer(BaseNetWorkAllApi.APP_SIGN_RECORD, String.format(RECORD, "0", "2"));
        server.answer(BaseNetWorkAllApi.APP_qiandao, "{\"code\":0,\"msg\":\"签到成功\",\"data\":{\"message\":\"获得10钻石\",\"messageNext\":\"明天可得10钻石\"}}");
        TaskCenterActivity tasks = openTasks();
        RecyclerView daily = tasks.findViewById(R.id.recy_renwuday);
        lay(daily);
        // Child 0 of the daily list is the sign-in task, and its button opens the dialog.
        daily.getChildAt(0).findViewById(R.id.tv_itemOnclick).performClick();
        waitUntil(() -> signDialog() != null);
        Dialog dialog = signDialog();
        assertEquals("已连续签到2天", ((TextView) dialog.findViewById(R.id.continuous_singin)).getText().toString());
        assertEquals(7, ((RecyclerView) dialog.findViewById(R.id.recy_signin)).getAdapter().getItemCount());
        TextView sign = dialog.findViewById(R.id.iv_shouru);
        assertEquals("签到", sign.getText().toString());

        // The record answer is swapped to signed with a three-day streak before the tap, so the
        // refresh that follows the sign-in returns the new state.
        server.answer(BaseNetWorkAllApi.APP_SIGN_RECORD, String.format(RECORD, "1", "3"));
        sign.performClick();
        waitUntil(() -> "已签到".equals(sign.getText().toString()));
        assertEquals("已签到", sign.getText().toString());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_qiandao) != null);
        // the open dialog is refreshed with the new streak; no second one is stacked on it
        TextView streak = dialog.findViewById(R.id.continuous_singin);
        waitUntil(() -> "已连续签到3天".equals(streak.getText().toString()));
        assertEquals("已连续签到3天", streak.getText().toString());
        // getShownDialogs also keeps dialogs that have since been dismissed, so isShowing filters
        // those out before the count.
        long shown = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.continuous_singin) != null).count();
        assertEquals(1, shown);
    }

    @Test
    public void theReminderSwitchFollowsTheServer() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_SIGN_RECORD, String.format(RECORD, "1", "3"));
        // The record starts with alert 1; tapping the switch calls changeAlertStatus, and that
        // call's code 0 answer should turn the icon to switch_off.
        server.answer(BaseNetWorkAllApi.APP_changeAlertStatus, "{\"code\":0,\"msg\":\"已关闭提醒\"}");
        TaskCenterActivity tasks = openTasks();
        RecyclerView daily = tasks.findViewById(R.id.recy_renwuday);
        lay(daily);
        daily.getChildAt(0).findViewById(R.id.tv_itemOnclick).performClick();
        waitUntil(() -> signDialog() != null);
        Dialog dialog = signDialog();
        dialog.findViewById(R.id.rlSwitch).performClick();
        android.widget.ImageView status = dialog.findViewById(R.id.ivStatus);
        // getCreatedFromResId tells which drawable resource the ImageView currently holds, which
        // is how the test reads the switch state.
        waitUntil(() -> shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.switch_off);
        assertEquals(R.drawable.switch_off, shadowOf(status.getDrawable()).getCreatedFromResId());
    }
}
