/*
 * A Robolectric test that enters a voice room, opens the emoji panel from btn_emoji, taps the
 * first emoji, and waits for exactly one new message row whose simple_Emoji view is visible. The
 * room is assigned inside the test, so tearDown unregisters it from EventBus only when it was set
 * before stopping the server.
 */
package com.torteren.secondmoveliveproject.live;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An emoji picked from the voice room's emoji panel is sent and shows in the room's message list. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomEmojiTest {
    private ApiStubServer server;
    private VoiceRoomNewAudienceActivity room;

    @After
    public void tearDown() {
        // room stays null if entering failed, so the guard keeps tearDown from throwing before
        // server.stop().
        if (room != null) EventBus.getDefault().unregister(room);
        server.stop();
    }

    @Test
    public void aPickedEmojiReachesTheRoomsList() throws Exception {
        server = LiveTestSupport.signIn();
        room = LiveTestSupport.enterVoiceRoom(server, "");
        RecyclerView messages = room.findViewById(R.id.recy_IM_View);
        int before = messages.getAdapter().getItemCount();
        room.findViewById(R.id.btn_emoji).performClick();
        shadowOf(getMainLooper()).idle();
        // The panel is a DialogFragment found under the tag "IMSendEmojiFragment".
        DialogFragment panel = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("IMSendEmojiFragment");
        RecyclerView emojis = panel.requireView().findViewById(R.id.recy_emoji);
        LiveTestSupport.item(emojis, 0).performClick();
        LiveTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() == before + 1);

        // The new row sits at index before, the old count, because the list grows at its end.
        View row = LiveTestSupport.item(messages, before);
        assertEquals(View.VISIBLE, row.findViewById(R.id.simple_Emoji).getVisibility());
    }
}
