/*
 * Covers creating a voice room, from the home tab's entry button through the start request to the
 * jump into the host's room. setUp signs in, grants camera and storage permissions, and answers
 * the category list with one entry (id 4), the background list with one image (id 11) and the
 * start call with room code 5000 and room id 88. The main test fills every field, supplies the
 * cover through onActivityResult instead of a real picker, then checks each form field, file and
 * header the server received and the extras of the next activity. The second test leaves out the
 * cover and expects no start request at all.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.live.LiveTestSupport.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.videolive.CreationRoomActivity;
import com.torteren.secondmoveliveproject.fragment.HomePageOneFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Signed in, creating a voice room from the home tab: title, notice, cover, seat mode, category, background -> the host's room. */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveTestSupport.signIn();
        // Granted up front so the permission checks in the creation flow pass without a system
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.answer(BaseNetWorkAllApi.APP_getRoomAllCat, "{\"code\":0,\"data\":{\"list\":[{\"id\":4,\"name\":\"交友\"}]}}");
        server.answer(BaseNetWorkAllApi.APP_getYuyinRoomImgList, "{\"code\":0,\"data\":[{\"id\":11,\"url\":\"bg.png\",\"leixing\":1}]}");
        server.answer(BaseNetWorkAllApi.APP_startLiveBroadcast, "{\"code\":0,\"data\":{\"roomcode\":5000,\"roomid\":88}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHomeTabsButtonCreatesTheRoomAndGoesLive() throws Exception {
        // The token header asserted at the end must equal this saved value.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", "tok"); // as the log-in screen keeps it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        HomePageOneFragment home = new HomePageOneFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Robolectric records the started intent instead of launching it, so the creation screen
        // is built by hand from that intent.
        home.requireView().findViewById(R.id.iv_creationRoom).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CreationRoomActivity.class.getName(), opened.getComponent().getClassName());

        CreationRoomActivity create = Robolectric.buildActivity(CreationRoomActivity.class, opened).setup().get();
        RecyclerView types = create.findViewById(R.id.recy_room_type);
        RecyclerView backgrounds = create.findViewById(R.id.recyViewImage);
        // The background adapter holds one item more than the answered list; position 1 is the
        // image with id 11, as the "beijing" assertion shows.
        LiveTestSupport.waitUntil(() -> types.getAdapter().getItemCount() == 1 && backgrounds.getAdapter().getItemCount() == 2);
        ((EditText) create.findViewById(R.id.et_room_tilte)).setText("夜聊");
        ((EditText) create.findViewById(R.id.edit_commit)).setText("欢迎来玩");
        click(create.findViewById(R.id.rl_roomFM));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(tmp.newFile("cover.jpg").getPath());
        // Request code 1901 and this extra key are what the activity reads on return; the picked
        // path is an empty temporary file, enough for the "image" part checked below.
        create.onActivityResult(1901, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        // Selects the first audio mode; both type fields, leixing and pmleixing, are expected as
        // "1" afterwards.
        click(create.findViewById(R.id.tv_audio_typeOne));
        // The single category has id 4, sent as roomtype.
        item(types, 0).findViewById(R.id.tv_typeItem).performClick();
        // Position 1 is the answered background, sent as beijing "11".
        item(backgrounds, 1).findViewById(R.id.rl_itemImage).performClick();
        create.findViewById(R.id.tv_exitLogin).performClick();
        // The activity finishes only after the start answer is handled, so finishing is the signal
        // that the request went out.
        LiveTestSupport.waitUntil(create::isFinishing);

        // lastRequest gives the newest request to that path, or null when none was made, as the
        // second test relies on.
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_startLiveBroadcast);
        assertEquals("夜聊", sent.params.get("roomtitle"));
        assertEquals("欢迎来玩", sent.params.get("gonggao"));
        assertEquals("1", sent.params.get("leixing"));
        assertEquals("1", sent.params.get("pmleixing"));
        assertEquals("4", sent.params.get("roomtype"));
        assertEquals("11", sent.params.get("beijing"));
        assertNotNull(sent.files.get("image"));
        assertEquals("tok", sent.headers.get("token"));
        // The timestamp changes with each request, so only its presence is checked.
        assertNotNull(sent.headers.get("timestamp"));
        Intent room = shadowOf(create).getNextStartedActivity();
        assertEquals(VoiceRoomMasterActivity.class.getName(), room.getComponent().getClassName());
        // The answer's roomid 88 and roomcode 5000 arrive as string extras of the host's room.
        assertEquals("88", room.getStringExtra("userRoomId"));
        assertEquals("5000", room.getStringExtra("tengxunCode"));
    }

    @Test
    public void aRoomWithNoCoverIsRefused() {
        // No category, background or cover is chosen here; only the two texts are filled.
        CreationRoomActivity create = Robolectric.buildActivity(CreationRoomActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_room_tilte)).setText("夜聊");
        ((EditText) create.findViewById(R.id.edit_commit)).setText("欢迎来玩");
        create.findViewById(R.id.tv_exitLogin).performClick();
        // Runs any posted work so that a request, had one been made, is logged before the null
        // check.
        shadowOf(getMainLooper()).idle();
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_startLiveBroadcast));
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
