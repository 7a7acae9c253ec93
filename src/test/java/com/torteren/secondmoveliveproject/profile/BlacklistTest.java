/*
 * Drives the blacklist screen under Robolectric, with a local ApiStubServer standing in for the
 * backend. setUp points BaseNetWorkAllApi at the stub, registers a two-entry list answer and
 * stores a logged-in user row. Each test reaches the screen through a real tap in the privacy
 * settings, then inspects rows once the asynchronous load has filled the adapter. The removal
 * answer is registered per test, before open, so the click meets either a success or a refusal.
 * Rows are read through row(), which forces a layout first because the RecyclerView has no real
 * window to size it.
 */
package com.torteren.secondmoveliveproject.profile;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static com.torteren.secondmoveliveproject.profile.ProfileTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.mine.BlacklistActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My blacklist, from the privacy settings: the list, and taking someone off it. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest {
    /**
     * Started fresh for every test and stopped in tearDown, so registered answers and recorded
     * requests never carry over between tests.
     */
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // Set before any activity is built, so the screens' requests go to this stub.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        // Two entries, so open() can wait for exactly two rows; the tests read the nick at
        // position 0 before and after a removal, when it moves from the first entry to the second.
        server.answer(BaseNetWorkAllApi.APP_applaheit_userlist, "{\"code\":0,\"data\":[{\"userid\":12,\"txcode\":\"8012\",\"nick\":\"小雨\",\"sex\":2,\"qianming\":\"爱旅行\"},"
                + "{\"userid\":14,\"txcode\":\"8014\",\"nick\":\"小芳\",\"sex\":2}]}");
        // Inserted through the app's own DAO; userId 7 is the caller and differs from the listed
        // ids 12 and 14.
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes a one-element array so the caller also gets the built activity while the method
     * returns the list. The intent comes from the tap on ll_blackList rather than being built by
     * hand, so whatever the privacy screen puts in it is what BlacklistActivity receives. Returns
     * only once the adapter holds both entries.
     */
    private RecyclerView open(BlacklistActivity[] screen) throws Exception {
        PrivateSettingActivity privacy = Robolectric.buildActivity(PrivateSettingActivity.class).setup().get();
        tap(privacy, R.id.ll_blackList);
        Intent intent = shadowOf(privacy).getNextStartedActivity();
        screen[0] = Robolectric.buildActivity(BlacklistActivity.class, intent).setup().get();
        RecyclerView list = screen[0].findViewById(R.id.recyview_blackList);
        // The list arrives asynchronously, so the count is polled; checking right after setup
        // would see an empty adapter.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    /**
     * Measures and lays out at 1080x4000 with EXACTLY specs so the rows get bound; without a
     * layout pass findViewHolderForAdapterPosition returns null and .itemView throws. It is called
     * again after each data change so position 0 reflects the current data.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsThemAndTakesOneOff() throws Exception {
        // Registered before open so the removal answer is in place when the click fires.
        server.answer(BaseNetWorkAllApi.APP_qxuserlahei, "{\"code\":0,\"msg\":\"ok\"}");
        BlacklistActivity[] screen = new BlacklistActivity[1];
        RecyclerView list = open(screen);
        // The first page is requested with pageon "1".
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_applaheit_userlist).params.get("pageon"));
        assertEquals("小雨", ((TextView) row(list, 0).findViewById(R.id.tv_text_account)).getText().toString());

        // Removing row 0 sends its userid 12 as lhuserid, the count drops from 2 to 1, and
        // position 0 then shows the former second entry's nick.
        row(list, 0).findViewById(R.id.tv_yichu).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_qxuserlahei).params.get("lhuserid"));
        assertEquals("小芳", ((TextView) row(list, 0).findViewById(R.id.tv_text_account)).getText().toString());
    }

    @Test
    public void aRefusedRemovalKeepsThemListed() throws Exception {
        // A non-zero code with a msg: that msg is expected as a toast and the adapter must stay as
        // it was.
        server.answer(BaseNetWorkAllApi.APP_qxuserlahei, "{\"code\":1,\"msg\":\"操作失败\"}");
        BlacklistActivity[] screen = new BlacklistActivity[1];
        RecyclerView list = open(screen);
        row(list, 0).findViewById(R.id.tv_yichu).performClick();
        // The wait is on the toast because the count never changes here; waiting on the count
        // would pass before the reply had arrived.
        waitUntil(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        // Still 2: a refused removal must not drop the row locally.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
