/*
 * Opens the room settings screen with a tengxunCode and room id "88", then tests cover upload,
 * background choice and password setting against a stub server. setUp signs in, grants camera and
 * storage permissions, and answers every endpoint the screen may call before building it. It then
 * blocks until the title field shows "夜聊", so each test starts after the detail load has been
 * applied. Each test waits on a request, a view change or a toast rather than a fixed delay.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The host's room settings (opened with the intent the host's voice room builds): cover, background, password. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {
    /**
     * Supplies real files for the simulated picker result; JUnit deletes the folder after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;
    private RoomSettingActivity settings;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.signIn();
        // Granted before the screen is built, so the screen's permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shared reply from VoiceRoomJoinTest; the title awaited at the end of setUp is
        // expected to come from it.
        server.answer(BaseNetWorkAllApi.APP_getRoomDetail, VoiceRoomJoinTest.detail(""));
        // Three background images with ids 11, 12 and 13; picksABackground taps position 1 and so
        // expects id 12 to be sent.
        server.answer(BaseNetWorkAllApi.APP_getYuyinRoomImgList, "{\"code\":0,\"data\":[{\"id\":11,\"url\":\"a.png\",\"leixing\":1},"
                + "{\"id\":12,\"url\":\"b.png\",\"leixing\":1},{\"id\":13,\"url\":\"c.png\",\"leixing\":1}]}");
        // One generic success reply serves all three write endpoints.
        for (String path : new String[]{BaseNetWorkAllApi.APP_uproomimg, BaseNetWorkAllApi.APP_uproombeijing, BaseNetWorkAllApi.APP_roompass}) {
            server.answer(path, "{\"code\":0,\"msg\":\"ok\"}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomSettingActivity.class)
                .putExtra("tengxunCode", "5000").putExtra("userRoomId", "88");
        settings = Robolectric.buildActivity(RoomSettingActivity.class, intent).setup().get();
        EditText title = settings.findViewById(R.id.et_room_tilte);
        // Polling the title, rather than idling once, covers a detail reply that is applied after
        // a background request.
        LiveTestSupport.waitUntil(() -> "夜聊".equals(title.getText().toString()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadsANewCover() throws Exception {
        // The cover row is tapped first, then the picker result is fed straight into
        // onActivityResult; the request code and the "extra_result_selection_path" key are what
        // the screen must accept for the upload to start.
        settings.findViewById(R.id.rl_roomFM).performClick();
        shadowOf(getMainLooper()).idle();
        ArrayList<String> picked = new ArrayList<>();
        // The file is empty but exists, and that is enough for it to arrive as the image part
        // asserted below.
        picked.add(tmp.newFile("cover.jpg").getPath());
        settings.onActivityResult(1901, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        LiveTestSupport.waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_uproomimg) != null);
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_uproomimg).params.get("roomid"));
        assertNotNull(server.lastRequest(BaseNetWorkAllApi.APP_uproomimg).files.get("image"));
    }

    @Test
    public void picksABackground() throws Exception {
        RecyclerView backgrounds = settings.findViewById(R.id.recyViewImage);
        // The adapter fills from the image list reply asynchronously, so the test waits for all
        // three items.
        LiveTestSupport.waitUntil(() -> backgrounds.getAdapter().getItemCount() == 3);
        LiveTestSupport.item(backgrounds, 1).findViewById(R.id.rl_itemImage).performClick();
        LiveTestSupport.waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_uproombeijing) != null);
        assertEquals("88", server.lastRequest(BaseNetWorkAllApi.APP_uproombeijing).params.get("roomid"));
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_uproombeijing).params.get("roombeijingid"));
        // The tapped item shows its selection mark once the choice is made.
        assertEquals(View.VISIBLE, LiveTestSupport.item(backgrounds, 1).findViewById(R.id.iv_image_xuanzhong1).getVisibility());
    }

    @Test
    public void setsAPassword() throws Exception {
        EditText pass = settings.findViewById(R.id.et_room_Pass);
        pass.setText("1234");
        settings.findViewById(R.id.ll_SetRoomPass).performClick();
        // Clearing the password field signals that the request finished, so the request is read
        // only after that.
        LiveTestSupport.waitUntil(() -> pass.getText().length() == 0);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_roompass);
        assertEquals("88", sent.params.get("roomid"));
        assertEquals("1", sent.params.get("leixing"));
        assertEquals("1234", sent.params.get("pass"));
    }

    @Test
    public void aShortPasswordIsRefused() {
        ((EditText) settings.findViewById(R.id.et_room_Pass)).setText("12");
        settings.findViewById(R.id.ll_SetRoomPass).performClick();
        shadowOf(getMainLooper()).idle();
        // "12" has two characters; the toast states the four-character minimum, and no request
        // goes out.
        assertEquals("房间密码不能少于4位", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_roompass));
    }
}
