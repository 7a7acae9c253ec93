/*
 * Opens CustomImageManagerActivity against a local ApiStubServer and checks the batch delete of
 * custom stickers. The list answer holds two stickers, and the grid shows them after an extra
 * first tile, so the adapter reports three items. The test turns on picking, picks both stickers
 * and confirms the delete. It then checks that the ids went in a single comma-joined field and
 * that the reloaded list is left with only the first tile.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.chat.ChatPictureTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.by.im.ui.CustomImageManagerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Managing custom stickers: the list loads behind the add tile; two picked stickers are deleted in one request. */
@RunWith(RobolectricTestRunner.class)
public class CustomStickerTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deletesPickedStickers() throws Exception {
        // Two entries with ids 3 and 7. Together with the leading tile, the adapter count becomes
        // 3, which the wait below depends on.
        server.answer(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_LIST, "{\"code\":0,\"msg\":\"ok\",\"data\":"
                + "[{\"id\":3,\"url\":\"\",\"state\":1},{\"id\":7,\"url\":\"\",\"state\":0}]}");
        server.answer(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_DEL_BATCH, "{\"code\":0,\"msg\":\"ok\"}");
        CustomImageManagerActivity screen = Robolectric.buildActivity(CustomImageManagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_items);
        // Waits on both the adapter count and the laid-out children, because
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out yet.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        // The tv_count tap comes before the icon taps. Positions 1 and 2 are the two stickers,
        // after the tile at position 0.
        screen.findViewById(R.id.tv_count).performClick();
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon).performClick();
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_icon).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("删除（2）", ((TextView) screen.findViewById(R.id.tv_action)).getText().toString());

        // Re-answered with an empty list before the delete, so the reload after deleting returns
        // nothing and only the tile remains, giving an item count of 1.
        server.answer(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_LIST, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        screen.findViewById(R.id.tv_action).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        JsonObject sent = JsonParser.parseString(server.lastRequest(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_DEL_BATCH).body).getAsJsonObject();
        // Both picked ids go in one request as a single string, in list order: 3 then 7 gives
        // "3,7".
        assertEquals("3,7", sent.get("ids").getAsString());
    }

}
