/*
 * Drives GuardActivity against a per-test stub server. setUp registers a one-entry guard list and
 * stores a signed-in user row, then open() launches the screen for user 12 and waits until that
 * entry's nickname is drawn. Each test registers its own guard-price reply before opening, so it
 * is ready when the guard button is tapped. One test confirms in the price dialog and checks that
 * the "Personal" fragment is added; the other checks that a refused reply shows no dialog.
 */
package com.torteren.secondmoveliveproject.profile;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static com.torteren.secondmoveliveproject.profile.ProfileTest.tap;
import static com.torteren.secondmoveliveproject.profile.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.mine.GuardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Her guards (GuardActivity, with the intent the profile copies build: userId, txCode): her top guard shown;
 * "guard her" asks the price, and confirming opens the gift sheet for her.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh stub. Pointing the static base URL at it before any screen is
        // built is what sends the screen's requests here.
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // This single entry is the one open() waits for, and its days (8) and intimacy (300) are
        // the numbers the info line is checked against, so changing it changes both checks.
        server.answer(BaseNetWorkAllApi.APP_IntimacyGuardList, "{\"code\":0,\"data\":[{\"userId\":\"16\",\"nick\":\"阿强\",\"sex\":\"1\",\"days\":\"8\",\"intimacy\":\"300\"}]}");
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.token = "tok";
        // The user row is inserted before any screen is built, so a signed-in account already
        // exists when GuardActivity starts.
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GuardActivity open() throws Exception {
        // Of these extras only userId is checked later: it comes back as beiUserId on both the
        // list request and the price request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuardActivity.class)
                .putExtra("userId", "12").putExtra("txCode", "8012").putExtra("pic", "").putExtra("nick", "小雨");
        GuardActivity screen = Robolectric.buildActivity(GuardActivity.class, intent).setup().get();
        // Blocks until the list reply has been drawn, so callers can assert on it without racing
        // the request.
        waitUntil(() -> "阿强".equals(text(screen, R.id.tvLabel)));
        return screen;
    }

    @Test
    public void guardingHerAsksThePriceThenOpensTheGiftSheet() throws Exception {
        // A zero code with payMoney is the accepted case; its nick is what the dialog's name field
        // must show.
        server.answer(BaseNetWorkAllApi.APP_toGuard, "{\"code\":0,\"data\":{\"payMoney\":\"520\",\"pic\":\"\",\"nick\":\"小雨\"}}");
        GuardActivity screen = open();
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_IntimacyGuardList).params.get("beiUserId"));
        assertEquals("已守护8天  亲密度:300", text(screen, R.id.tvInfo));

        tap(screen, R.id.tvGuard);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_toGuard).params.get("beiUserId"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("小雨", ((TextView) ask.findViewById(R.id.tvName)).getText().toString());
        // Confirming in the dialog, not tapping on the screen, is what adds the gift sheet
        // fragment.
        ask.findViewById(R.id.tvGuard).performClick();
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("Personal") != null);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("Personal"));
    }

    @Test
    public void aRefusedPriceOpensNothing() throws Exception {
        // A non-zero code is the refusal; no dialog may be created for it.
        server.answer(BaseNetWorkAllApi.APP_toGuard, "{\"code\":1,\"msg\":\"不可守护\"}");
        GuardActivity screen = open();
        tap(screen, R.id.tvGuard);
        // Waits on the request rather than on a dialog, since a refusal changes nothing visible;
        // the null check then shows that no dialog was shown once the reply was handled.
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_toGuard) != null);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
