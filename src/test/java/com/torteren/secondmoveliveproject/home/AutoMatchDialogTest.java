/*
 * Builds an AutoMatchDialog on a plain host activity, gives it an ImAutoMatchMessage of a given
 * type with chat id 8001, and shows it. Tapping answer sends the APP_ISBLACK request, and the
 * scripted diamonds and prices decide the outcome: either a call is placed, detected through
 * ShadowLog lines tagged TUICallKit, or another dialog opens instead. Tapping reject must close
 * the dialog with no request. Click guards are reset after each test so the next test's taps are
 * not dropped.
 */
package com.torteren.secondmoveliveproject.home;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.by.im.message.ImAutoMatchMessage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.dialog.AutoMatchDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** An auto-match invitation: taking it checks the pair and the balance, then places the call of its type. */
@RunWith(RobolectricTestRunner.class)
public class AutoMatchDialogTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // Every data source gets a 1000 ms clip that is ready at once, so any media the code under
        // test opens can prepare without registering each URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() throws Exception {
        // Reset after the test because these taps leave the static guards primed for the next
        // test.
        Clicks.reset();
        server.stop();
    }

    private AutoMatchDialog invitation(int type) {
        // RankRuleDetailActivity serves only as the dialog's host activity.
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        AutoMatchDialog dialog = new AutoMatchDialog(host);
        ImAutoMatchMessage message = new ImAutoMatchMessage();
        message.setType(type);
        message.setChatID("8001");
        message.setName("小雨");
        dialog.setChatMessage(message);
        dialog.getDialog().show();
        return dialog;
    }

    private static boolean called(String what) {
        // Scans every TUICallKit log line for the given prefix. Checking "call 8001" therefore
        // matches a call of any type.
        return ShadowLog.getLogsForTag("TUICallKit").stream().anyMatch(l -> l.msg.startsWith(what));
    }

    @Test
    public void takingAVideoInvitationPlacesTheVideoCall() throws Exception {
        // 100 diamonds covers the videoPrice of 20. otherId "42" is expected to end up in
        // MainActivity.sendUserId.
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, "{\"code\":0,\"data\":{\"diamonds\":100,\"videoPrice\":\"20\",\"voicePrice\":\"10\",\"freetime\":0,\"otherId\":\"42\"}}");
        AutoMatchDialog dialog = invitation(1);
        dialog.getBinding().tvAnswer.performClick();
        waitUntil(() -> called("call 8001 Video"));
        assertTrue(called("call 8001 Video"));
        // The tengxuncode parameter carries the chat id from the message.
        assertEquals("8001", server.lastRequest(BaseNetWorkAllApi.APP_ISBLACK).params.get("tengxuncode"));
        assertEquals("42", MainActivity.sendUserId);
        assertFalse(dialog.getDialog().isShowing());
    }

    @Test
    public void aShortBalanceOpensRechargeInsteadOfCalling() throws Exception {
        // 5 diamonds is below both prices, 10 and 20, so the balance is short whichever price type
        // 2 uses.
        server.answer(BaseNetWorkAllApi.APP_ISBLACK, "{\"code\":0,\"data\":{\"diamonds\":5,\"videoPrice\":\"20\",\"voicePrice\":\"10\",\"freetime\":0,\"otherId\":\"42\"}}");
        AutoMatchDialog dialog = invitation(2);
        dialog.getBinding().tvAnswer.performClick();
        waitUntil(() -> !dialog.getDialog().isShowing());
        assertFalse(dialog.getDialog().isShowing());
        // The dialog now showing is a different one from the invitation, which was closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(called("call 8001"));
    }

    @Test
    public void rejectingClosesWithoutARequest() {
        AutoMatchDialog dialog = invitation(1);
        dialog.getBinding().tvReject.performClick();
        assertFalse(dialog.getDialog().isShowing());
        // No APP_ISBLACK request was recorded, so rejecting never contacted the server.
        assertEquals(null, server.lastRequest(BaseNetWorkAllApi.APP_ISBLACK));
    }
}
