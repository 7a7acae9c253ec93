/*
 * Reaches the post-publishing screen the way a user would: main screen, mine tab, task center,
 * then the daily task's button. A logged-in user row sits in the local database and a stub server
 * answers the task list. Robolectric only records activity starts, so after each hop the next
 * activity is built from the intent the previous one started. The test then closes the first-time
 * tip and checks that an empty post is refused with no request. It feeds a JPEG through
 * onActivityResult, taps publish, and polls until the screen finishes before checking the
 * parameters the stub recorded.
 */
package com.torteren.secondmoveliveproject.dynamic;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.storage.oss.ObjectStorage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicActivity;
import com.torteren.secondmoveliveproject.home.Clicks;
import com.torteren.secondmoveliveproject.home.Gallery;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Publishing a post with a picture, from the mine tab's task center: the picture goes to storage, the post carries its address. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // The stub must be up before its address goes into the static base URL, which later tests
        // reassign.
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        ObjectStorage.setRoot(tmp.newFolder("oss"));
        // The user row (userId 7, states 1, token "tok") is inserted into the "USER_DATA_BEAN"
        // database before any activity is built, so it is present when the screens read stored
        // user data.
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    /** MainActivity -> mine tab -> task center -> the daily task "publish a post". */
    private ReleaseDynamicActivity openFromMineTab() throws Exception {
        // Exactly one daily task, with tasknameEn SEND_DYNAMIC. The wait below expects exactly one
        // row.
        server.answer(BaseNetWorkAllApi.APP_tasklist, "{\"code\":0,\"data\":[{\"type\":2,\"taskname\":\"发布动态\","
                + "\"tasknameEn\":\"SEND_DYNAMIC\",\"diamonds\":\"5\",\"complete\":false}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Click guards are static and may carry a recent tap from an earlier test, so they are
        // cleared before each tap in this chain.
        Clicks.reset();
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(getMainLooper()).idle();
        Clicks.reset();
        main.findViewById(R.id.ll_taskCenter).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity also removes the intent from the recorded queue. A later call
        // therefore sees only starts that happen afterwards.
        TaskCenterActivity tasks = Robolectric.buildActivity(TaskCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView daily = tasks.findViewById(R.id.recy_renwuday);
        // The task list is fetched off the main thread, so the test waits until the adapter holds
        // the single scripted task.
        waitUntil(() -> daily.getAdapter().getItemCount() == 1);
        View task = DynamicTabTest.row(daily, 0);
        task.findViewById(R.id.tv_itemOnclick).performClick();
        Intent next = shadowOf(tasks).getNextStartedActivity();
        // The test first checks that the task button targets ReleaseDynamicActivity, so a wrong
        // route fails here and not during setup().
        assertEquals(ReleaseDynamicActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReleaseDynamicActivity.class, next).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void publishesTextWithPicture() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, "{\"code\":0,\"msg\":\"发布成功\"}");
        ReleaseDynamicActivity screen = openFromMineTab();
        // Idling lets the first-time tip, posted during setup(), show before it is read.
        shadowOf(getMainLooper()).idle();

        // the first-time tip, closed with its button
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.tvConfirm).performClick();
        assertFalse(tip.isShowing());

        // an empty post is refused before any request
        screen.findViewById(R.id.rl_right).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        // No request was recorded, which shows the empty post was refused on the device side.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW));

        // Real JPEG bytes, so the screen reads a valid image from the path.
        File picture = Gallery.jpeg(tmp.newFile("a.jpg"));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // The result is delivered straight to onActivityResult with request code 188 and the
        // extra_result_selection_path list, without going through a picker activity.
        screen.onActivityResult(188, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        ((EditText) screen.findViewById(R.id.edit_commit)).setText("今天天气真好");
        // A real sleep, not idleFor: the publish guard reads the wall clock, and 600 ms clears its
        // 500 ms window.
        Thread.sleep(600); // the publish button lets one tap through each 500 ms
        screen.findViewById(R.id.rl_right).performClick();
        // Polls for up to about 5 s (250 × 20 ms), because publishing finishes only after
        // responses come back from other threads.
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW);
        assertEquals("今天天气真好", sent.params.get("message"));
        // The image value is passed as the failure message, so a wrong address shows up in the
        // report.
        assertTrue(sent.params.get("image"), sent.params.get("image").startsWith("file://"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
