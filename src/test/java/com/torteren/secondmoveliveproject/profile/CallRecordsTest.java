/*
 * Hosts CallRecordsFragment in a bare FragmentActivity, answers the call list from a local
 * ApiStubServer, and checks how each record's type turns into its time label and what a row click
 * does. setUp points BaseNetWorkAllApi at the stub and stores a logged-in user with sex "1". The
 * single test registers its own list answer, waits for the asynchronous load, forces a layout,
 * then reads and clicks both rows in order.
 */
package com.torteren.secondmoveliveproject.profile;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.mine.CallRecordsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My call records (CallRecordsFragment: no screen in the code hosts it, so the test does): kind and time, a row opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordsTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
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

    @Test
    public void recordsShowTheKindOfCallAndOpenTheProfile() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CALL_LIST, "{\"code\":0,\"data\":["
                + "{\"beiUserId\":\"12\",\"nick\":\"小雨\",\"sex\":\"2\",\"type\":2,\"createtime\":\"12-01 20:00\",\"intimacy\":\"9\",\"onlinestatus\":2},"
                + "{\"beiUserId\":\"16\",\"nick\":\"阿强\",\"sex\":\"1\",\"type\":1,\"createtime\":\"12-02 21:00\",\"intimacy\":\"3\",\"onlinestatus\":2}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so its layout inflates against AppTheme
        // attributes.
        host.setTheme(R.style.AppTheme);
        CallRecordsFragment records = new CallRecordsFragment();
        // commitNow runs the add synchronously, so requireView() on the next line already returns
        // a view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        RecyclerView list = records.requireView().findViewById(R.id.recy_fujinView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The first request asks for pageno "1".
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_CALL_LIST).params.get("pageno"));
        // A fixed 1080x4000 layout binds both rows; without it both view holders would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View video = list.findViewHolderForAdapterPosition(0).itemView;
        View voice = list.findViewHolderForAdapterPosition(1).itemView;
        // type 2 gives the video label and type 1 the voice label, each followed by the record's
        // createtime: row 0 is type 2 with "12-01 20:00", row 1 is type 1 with "12-02 21:00".
        assertEquals("视频通话：12-01 20:00", ((TextView) video.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("语音通话：12-02 21:00", ((TextView) voice.findViewById(R.id.tv_time)).getText().toString());

        // Row 0 has sex "2", unlike the stored user's "1", and its click starts the profile with
        // beiUserId 12 as the userid extra.
        video.performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals("12", profile.getStringExtra("userid"));
        // Row 1 has sex "1", the same as the stored user, and is expected to raise the toast
        // instead; idling the main looper lets a posted toast show before it is read.
        voice.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("同性之间,禁止交流", ShadowToast.getTextOfLatestToast());
    }
}
