/*
 * Exercises the messages tab of MainActivity with the IM SDK and a local ApiStubServer. It covers
 * the conversation row, pinning, opening and deleting it, clearing all unread counts, the system
 * message and platform notice screens, and the greeting and match switches. It also provides
 * static helpers that DestinyPoolTest reuses: openMessageTab reaches the tab, shown returns the
 * visible fragment, and texts flattens a view tree into its strings, which lets row assertions
 * ignore layout ids. setUp answers the address lookup and the user signature, which the main
 * screen's login flow asks for.
 */
package com.torteren.secondmoveliveproject.chat;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.home.MainTabsTest;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageActivity;
import com.torteren.secondmoveliveproject.activity.message.TerraceListActivity;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The messages tab: the other user's conversation shows with its last message, unread count and online state; pin, open, delete. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.first_url, "{\"code\":0,\"msg\":\"ok\",\"data\":\"" + server.baseUrl() + "\"}");
        server.answer(BaseNetWorkAllApi.APP_getUserSig, "{\"code\":0,\"msg\":\"ok\",\"data\":\"sig-7\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        V2TIMManager.getInstance().unInitSDK();
    }

    /** A user kept from an earlier log-in (IM id 700007) starts the app and opens the messages tab. */
    static MainActivity openMessageTab() throws InterruptedException {
        MainActivity main = MainTabsTest.startLoggedIn();
        main.findViewById(R.id.tab_message).performClick();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    static Fragment shown(MainActivity main) {
        return MainTabsTest.shown(main);
    }

    /**
     * Depth-first walk that lists a view's own text before its children's, in child order. For
     * example, a row holding a name and a message view yields [name, message]. A view that is
     * neither a TextView nor a ViewGroup gives an empty list. The instanceof check in the loop
     * condition makes a plain view skip the loop entirely.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void conversationShowsAndIsPinnedOpenedAndDeleted() throws Exception {
        server.answer(BaseNetWorkAllApi.getUserOnLine, "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"tengxuncode\":\"2002\",\"onlinestatus\":1}]}");
        MainActivity main = openMessageTab();
        // A text message from "2002" to "700007", the id MainTabsTest logs in with, creates the
        // one conversation the tab should show.
        V2TIMManager.asUser("2002").sendC2CTextMessage("周末去爬山吗", "700007", null);
        RecyclerView list = ((ConversationLayout) shown(main).requireView().findViewById(R.id.conversation_layout)).getConversationList();
        // The wait covers both the row and its online label. The label only appears after the
        // getUserOnLine answer, which comes after the row is drawn.
        waitUntil(() -> list.getChildCount() == 1 && texts(list.getChildAt(0)).contains("在线"));
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("周末去爬山吗") && row.contains("1") && row.contains("2002"));
        // The online query sends the peer ids as a JSON array string.
        assertEquals("[\"2002\"]", server.lastRequest(BaseNetWorkAllApi.getUserOnLine).params.get("ids"));

        list.getChildAt(0).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView actions = menu.getContentView().findViewById(R.id.pop_menu_list);
        // Checks the label at menu position 1 before tapping it, so the test taps the pin action
        // and not whatever happens to sit at that index.
        assertEquals("置顶聊天", texts(actions.getAdapter().getView(1, null, actions)).get(0));
        actions.performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();

        list.getChildAt(0).performClick();
        // Read from the application's shadow rather than main's, which is where this start is
        // recorded.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2002", chat.getStringExtra("chatId"));
        // The pin from the menu is passed to the chat as isTopChat.
        assertTrue(chat.getBooleanExtra("isTopChat", false));

        list.getChildAt(0).performLongClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        actions = menu.getContentView().findViewById(R.id.pop_menu_list);
        // After pinning, position 1 changes to the unpin label. Position 0 is then tapped, and its
        // confirmation AlertDialog's positive button deletes the conversation.
        assertEquals("取消置顶", texts(actions.getAdapter().getView(1, null, actions)).get(0));
        actions.performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void clearUnreadZeroesEveryConversation() throws Exception {
        MainActivity main = openMessageTab();
        V2TIMManager.asUser("2002").sendC2CTextMessage("在吗", "700007", null);
        V2TIMManager.asUser("2003").sendC2CTextMessage("你好", "700007", null);
        View tab = shown(main).requireView();
        RecyclerView list = ((ConversationLayout) tab.findViewById(R.id.conversation_layout)).getConversationList();
        waitUntil(() -> list.getChildCount() == 2);
        // Each of the two conversations shows a single "1" for its unread count.
        assertEquals(2, texts(list).stream().filter("1"::equals).count());

        tab.findViewById(R.id.rl_clearMessage).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认清空未读消息吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_queren).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Checked straight after the confirm tap, before any wait, because the loading dialog only
        // stays up while the clear is in progress.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        waitUntil(() -> !texts(list).contains("1"));
        assertEquals(2, list.getChildCount());
        // Both rows remain after clearing, and only their counts are gone. The loading dialog has
        // also been dismissed.
        assertFalse(texts(list).contains("1") || loading.isShowing());
        // -1 is never a valid sum, so it tells a missing callback apart from a real total of 0.
        int[] unread = {-1};
        // Asks the SDK directly for up to 10 conversations and sums their unread counts. The
        // callback runs through the main looper, which is why the looper is idled before the
        // assertion.
        V2TIMManager.getConversationManager().getConversationList(0, 10, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                unread[0] = result.getConversationList().stream().mapToInt(V2TIMConversation::getUnreadCount).sum();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(getMainLooper()).idle();
        assertEquals(0, unread[0]);
    }

    @Test
    public void systemMessagesAndPlatformNoticesListWhatTheServerHas() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_appsystem, "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"title\":\"审核通过\",\"content\":\"你的头像已通过审核\",\"createtime\":\"2026-12-01\"}]}");
        server.answer(BaseNetWorkAllApi.APP_getpingtaiList, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        MainActivity main = openMessageTab();
        shown(main).requireView().findViewById(R.id.ll_systemMessage).performClick();
        SystemMessageActivity system = open(main, SystemMessageActivity.class);
        ListView rows = system.findViewById(R.id.lv_message);
        waitUntil(() -> rows.getCount() == 1);
        // Each system message row is one string joining the title, content and createtime with
        // newlines.
        assertEquals("审核通过\n你的头像已通过审核\n2026-12-01", rows.getItemAtPosition(0));

        shown(main).requireView().findViewById(R.id.ll_Terrace).performClick();
        TerraceListActivity notices = open(main, TerraceListActivity.class);
        // An empty notice list is expected to show tv_empty rather than rows.
        waitUntil(() -> notices.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("平台公告", ((TextView) notices.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Takes the next activity that `from` started, checks its class, and builds that activity with
     * the same intent so its extras reach it. The intent is removed from the queue, so calling
     * this twice reads two different starts.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aiGreetingAndMatchSwitchesSendTheChoice() throws Exception {
        // isdisturb 2 goes with the match label showing its idle text at first. After the toggle,
        // the stored profile is expected to hold 1.
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"nick\":\"阿木\",\"sex\":1,\"isdisturb\":2}}");
        // A template with sayType 2 is present, so tapping ll_auto_hi switches the feature on with
        // value "1" instead of opening the greeting screen.
        server.answer(BaseNetWorkAllApi.getSayHiList, "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"sayType\":2,\"content\":\"你好呀\"}]}");
        server.answer(BaseNetWorkAllApi.upDataAiSayHi, "{\"code\":0,\"msg\":\"ok\",\"data\":null}");
        server.answer(BaseNetWorkAllApi.APP_UPDATE_DISTURB, "{\"code\":0,\"msg\":\"ok\",\"data\":null}");
        MainActivity main = openMessageTab();
        View tab = shown(main).requireView();
        TextView aiState = tab.findViewById(R.id.tv_auto_hi);
        TextView matchState = tab.findViewById(R.id.tv_disturb_status);
        assertEquals("匹配", matchState.getText().toString());

        tab.findViewById(R.id.ll_auto_hi).performClick();
        waitUntil(() -> "匹配中".equals(aiState.getText().toString()));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.upDataAiSayHi).params.get("value"));
        assertEquals("自动匹配已打开", ShadowToast.getTextOfLatestToast());

        tab.findViewById(R.id.ll_disturb).performClick();
        waitUntil(() -> "匹配中".equals(matchState.getText().toString()));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_UPDATE_DISTURB).params.get("isStealth"));
        // The toggle also writes the new isdisturb value into the locally stored profile, not only
        // to the server.
        assertEquals(1, UserInfoHelper.getUserInfo(main).getData().isdisturb);
    }

    @Test
    public void aiGreetingWithoutAnAiTemplateOpensTheGreetings() throws Exception {
        // No templates at all, so the tap opens GreetingActivity and never calls upDataAiSayHi.
        server.answer(BaseNetWorkAllApi.getSayHiList, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        MainActivity main = openMessageTab();
        shown(main).requireView().findViewById(R.id.ll_auto_hi).performClick();
        assertEquals(GreetingActivity.class.getName(), MainTabsTest.nextActivity(main).getComponent().getClassName());
        assertNull(server.lastRequest(BaseNetWorkAllApi.upDataAiSayHi));
    }

    @Test
    public void aiGreetingWithoutAListSaysItFailed() throws Exception {
        // data null, unlike an empty list, is expected to produce the failure toast instead of
        // opening the greeting screen.
        server.answer(BaseNetWorkAllApi.getSayHiList, "{\"code\":0,\"msg\":\"ok\",\"data\":null}");
        MainActivity main = openMessageTab();
        shown(main).requireView().findViewById(R.id.ll_auto_hi).performClick();
        waitUntil(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.upDataAiSayHi));
    }
}
