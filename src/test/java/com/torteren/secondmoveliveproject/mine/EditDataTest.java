/*
 * Drives the profile-editing screen against a local ApiStubServer and checks that each picker both
 * updates the value shown and posts the matching save request. setUp points the static
 * BaseNetWorkAllApi.baseUrlIP at a fresh server, so canned answers must be registered before the
 * activity is built, because the screen fetches its lists while opening. Pickers appear as dialogs
 * or popup windows whose rows only exist once laid out, so row and turn measure and lay out views
 * by hand before clicking children. sent reads the last captured parameter, and waitUntil polls
 * until the asynchronous calls have landed.
 */
package com.torteren.secondmoveliveproject.mine;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.storage.oss.ObjectStorage;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.dialog.LoopView;
import com.torteren.secondmoveliveproject.home.Gallery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Editing profile data: each value picked (height, birthday, job, definition, a deleted or added photo) is saved. */
@RunWith(RobolectricTestRunner.class)
public class EditDataTest {

    /**
     * Started anew for each test and stopped in tearDown; lastRequest on it stays null until the
     * screen posts to that path, which the waits and the assertNull checks rely on.
     */
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // The base URL is a static field read when requests are made, so it must be set before
        // buildActivity, whose setup already issues the screen's first fetches.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPickedHeightIsShownAndSavedByItsId() throws Exception {
        // Ids differ from labels, so the test can tell the label shown on screen from the id that
        // is saved.
        server.answer(BaseNetWorkAllApi.APP_getShengao, "{\"code\":0,\"data\":[{\"id\":\"3\",\"value\":\"170cm\"},{\"id\":\"4\",\"value\":\"175cm\"}]}");
        server.answer(BaseNetWorkAllApi.APP_upshengao, "{\"code\":0,\"msg\":\"修改成功\"}");
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        // The height list is filled asynchronously; opening the picker before both rows arrive
        // would show an empty picker.
        waitUntil(() -> screen.getHeightList().size() == 2);

        screen.findViewById(R.id.ll_height).performClick();
        // Lets the picker shown by the click appear before submitting; no row is turned, so submit
        // takes the first row, id 3 labelled 170cm.
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_upshengao) != null);

        assertEquals("170cm", ((TextView) screen.findViewById(R.id.tv_height)).getText().toString());
        // The save carries the picked row's id, not its label.
        assertEquals("3", server.lastRequest(BaseNetWorkAllApi.APP_upshengao).params.get("shengao"));
    }

    @Test
    public void aThirtyFirstMovedToAThirtyDayMonthSavesItsLastDay() throws Exception {
        // Only the save is answered; the date picker needs no server data.
        server.answer(BaseNetWorkAllApi.APP_upbirthday, "{\"code\":0,\"msg\":\"修改成功\"}");
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();

        screen.findViewById(R.id.ll_birthday).performClick();
        // The click opens the date picker as a dialog, the latest one Robolectric recorded.
        View dates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Order matters: day index 30 is picked while the default month still has 31 days, then
        // the month is changed.
        turn(dates, R.id.loop_day, 30);
        // Month index 3 is the fourth month, which has 30 days, so the day picked before no longer
        // exists in it.
        turn(dates, R.id.loop_month, 3);
        dates.findViewById(R.id.tx_finish).performClick();
        waitUntil(() -> sent(BaseNetWorkAllApi.APP_upbirthday, "birthday") != null);
        // The default year is kept and the day falls back to 30, the month's last day, instead of
        // 31.
        assertEquals("1994-04-30", sent(BaseNetWorkAllApi.APP_upbirthday, "birthday"));
    }

    /** Turns a wheel of the date picker to the row at index and lets it settle, drawn, until its listener has run. */
    private static void turn(View dates, int wheel, int index) throws InterruptedException {
        ((LoopView) dates.findViewById(wheel)).setCurrentItem(index);
        // Width exact and height capped at 800 give the dialog's decor view a size; the LoopView
        // has to be laid out before drawing can move it.
        dates.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        dates.layout(0, 0, 480, dates.getMeasuredHeight());
        // Twenty passes add up to one second of looper time (20 × 50 ms) plus about 200 ms of real
        // sleep; a wheel still moving after that leaves its listener unrun and the saved value
        // stale.
        for (int i = 0; i < 20; i++) {
            dates.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lays the list out and answers its row at position. */
    private static View row(RecyclerView list, int position) {
        // Both sizes exact, so the list lays out as many rows as fit in 480 × 800 even though it
        // is not attached to a visible window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Child index equals adapter position only while the list is unscrolled; a position past
        // the laid-out rows returns null, and the caller's findViewById then throws.
        return list.getChildAt(position);
    }

    /** Me as kept on the device. The photos (xingxiang) are no column of the user table (@Transient): getUserData reads
     * them off the session's cached row, which greenDAO holds weakly, so the test holds it (a collection before the
     * screen opens would drop them). */
    private UserDataBean me;

    /** Me, kept on the device with these profile photos. */
    private void keepMe(String xingxiang) {
        me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.xingxiang = xingxiang;
        // The database name matches the one FunctionHubTest uses to read the same user table.
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
    }

    /**
     * Returns null instead of throwing while nothing has reached the path, so it can serve
     * directly as a waitUntil condition.
     */
    private String sent(String path, String param) {
        ApiStubServer.Request request = server.lastRequest(path);
        return request == null ? null : request.params.get(param);
    }

    @Test
    public void eachOtherPickerSavesWhatWasPicked() throws Exception {
        // Two photos are kept, so the image list starts with a.png then b.png and shows one photo
        // after the first is removed.
        keepMe("a.png,b.png");
        // The definition dialog lists this static list; row 1 picks its second entry.
        BaseAppLication.definitionList = new ArrayList<>(Arrays.asList("高清", "标清"));
        // A single job group holding two jobs; row 1 of the right-hand list is the second job,
        // code 102.
        server.answer(BaseNetWorkAllApi.APP_getZhiYe, "{\"code\":0,\"data\":[{\"name\":\"IT\",\"zhiyeList\":"
                + "[{\"code\":\"101\",\"name\":\"程序员\"},{\"code\":\"102\",\"name\":\"设计师\"}]}]}");
        // All four saves are answered up front because the test runs them one after another on the
        // same screen.
        for (String save : new String[]{BaseNetWorkAllApi.APP_upbirthday, BaseNetWorkAllApi.APP_upzhiye,
                BaseNetWorkAllApi.APP_UPDATE_SM, BaseNetWorkAllApi.APP_delxxpic}) {
            server.answer(save, "{\"code\":0,\"msg\":\"修改成功\"}");
        }
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        // Waits for the one job group to load; opening the job popup earlier would show nothing to
        // pick.
        waitUntil(() -> screen.getWorkList().size() == 1);

        screen.findViewById(R.id.ll_birthday).performClick();
        View dates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Measured, laid out and drawn once without turning any wheel, so finishing saves the
        // default date, which must match both the request and the label.
        dates.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        dates.layout(0, 0, 480, dates.getMeasuredHeight());
        dates.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        dates.findViewById(R.id.tx_finish).performClick();
        waitUntil(() -> sent(BaseNetWorkAllApi.APP_upbirthday, "birthday") != null);
        assertEquals("1994-01-01", sent(BaseNetWorkAllApi.APP_upbirthday, "birthday"));
        assertEquals("1994-01-01", ((TextView) screen.findViewById(R.id.tv_birthday)).getText().toString());

        screen.findViewById(R.id.ll_work).performClick();
        // The job picker is a PopupWindow rather than a dialog, so it is reached through the
        // application shadow's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The left list is not touched: the right list already shows the jobs of the only group,
        // and row 1 is the second job.
        row(popup.findViewById(R.id.recy_right_city), 1).findViewById(R.id.tv_sf_or_City).performClick();
        popup.findViewById(R.id.tv_city_queding).performClick();
        waitUntil(() -> sent(BaseNetWorkAllApi.APP_upzhiye, "zhiyecode") != null);
        assertEquals("102", sent(BaseNetWorkAllApi.APP_upzhiye, "zhiyecode"));
        assertEquals("设计师", ((TextView) screen.findViewById(R.id.tv_work)).getText().toString());

        screen.findViewById(R.id.ll_sm).performClick();
        // The definition dialog saves as soon as a row is clicked; it has no confirm button.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1).performClick();
        waitUntil(() -> sent(BaseNetWorkAllApi.APP_UPDATE_SM, "definition") != null);
        assertEquals("标清", sent(BaseNetWorkAllApi.APP_UPDATE_SM, "definition"));
        assertEquals("标清", ((TextView) screen.findViewById(R.id.tv_sm)).getText().toString());

        // Removing row 0 deletes the first kept photo.
        row(screen.findViewById(R.id.recy_image), 0).findViewById(R.id.iv_remove).performClick();
        waitUntil(() -> sent(BaseNetWorkAllApi.APP_delxxpic, "pic") != null);
        assertEquals("a.png", sent(BaseNetWorkAllApi.APP_delxxpic, "pic"));
        // Lays the list out again so the removal is reflected before the count is read; one photo
        // remains out of six.
        row(screen.findViewById(R.id.recy_image), 0);
        assertEquals("个人形象照片(1/6)", ((TextView) screen.findViewById(R.id.tv_imageNum)).getText().toString());
    }

    /** A job group with no jobs in it: confirming it saves nothing, and the screen stays. */
    @Test
    public void confirmingAJobGroupWithNoJobsSavesNothing() throws Exception {
        // The second group's job list is empty; it is the group picked below.
        server.answer(BaseNetWorkAllApi.APP_getZhiYe, "{\"code\":0,\"data\":[{\"name\":\"IT\",\"zhiyeList\":"
                + "[{\"code\":\"101\",\"name\":\"程序员\"}]},{\"name\":\"其他\",\"zhiyeList\":[]}]}");
        server.answer(BaseNetWorkAllApi.APP_upzhiye, "{\"code\":0,\"msg\":\"修改成功\"}");
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        waitUntil(() -> screen.getWorkList().size() == 2);
        // Whatever label the screen starts with must survive the refused confirm.
        String shown = ((TextView) screen.findViewById(R.id.tv_work)).getText().toString();

        screen.findViewById(R.id.ll_work).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 1 of the left list is the empty group, so confirming leaves no job selected.
        row(popup.findViewById(R.id.recy_left_sheng), 1).findViewById(R.id.tv_sf_or_City).performClick();
        popup.findViewById(R.id.tv_city_queding).performClick();
        // Runs anything the confirm posted, so a stray save or label change would have happened
        // before the asserts.
        shadowOf(getMainLooper()).idle();

        assertEquals(shown, ((TextView) screen.findViewById(R.id.tv_work)).getText().toString());
        // A null last request proves no save was posted.
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_upzhiye));
    }

    @Test
    public void aPickedHometownIsShownAndSavedByItsIds() throws Exception {
        // Two provinces; the first one has two cities, each with an empty area list.
        server.answer(BaseNetWorkAllApi.APP_SEARCH_CITH_LIST, "{\"code\":0,\"data\":{\"list\":["
                + "{\"provinceid\":\"44\",\"province\":\"广东\",\"citiesList\":[{\"cityid\":\"4401\",\"city\":\"广州\",\"areaList\":[]},"
                + "{\"cityid\":\"4403\",\"city\":\"深圳\",\"areaList\":[]}]},"
                + "{\"provinceid\":\"11\",\"province\":\"北京\",\"citiesList\":[{\"cityid\":\"1101\",\"city\":\"北京市\",\"areaList\":[]}]}]}}");
        server.answer(BaseNetWorkAllApi.APP_saveaddress, "{\"code\":0,\"msg\":\"修改成功\"}");
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        waitUntil(() -> screen.getProvinceList().size() == 2);

        screen.findViewById(R.id.ll_address).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Province row 0 selects the first province, whose cities then fill the right list.
        row(popup.findViewById(R.id.recy_left_sheng), 0).findViewById(R.id.tv_sf_or_City).performClick();
        // City row 1 is that province's second city, ids 44 and 4403.
        row(popup.findViewById(R.id.recy_right_city), 1).findViewById(R.id.tv_sf_or_City).performClick();
        popup.findViewById(R.id.tv_city_queding).performClick();
        waitUntil(() -> sent(BaseNetWorkAllApi.APP_saveaddress, "cityid") != null);

        // Ids are saved while the city name is what the screen shows.
        assertEquals("44", sent(BaseNetWorkAllApi.APP_saveaddress, "provinceid"));
        assertEquals("4403", sent(BaseNetWorkAllApi.APP_saveaddress, "cityid"));
        assertEquals("深圳", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aPhotoPickedOnTheAddTileIsUploadedAndSaved() throws Exception {
        keepMe("a.png");
        // Gives ObjectStorage a fresh, writable temporary root for the upload.
        ObjectStorage.setRoot(Files.createTempDirectory("oss").toFile());
        // With these permissions already granted, tapping the add tile goes straight to picking a
        // photo instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The reply carries the combined photo list the screen keeps afterwards.
        server.answer(BaseNetWorkAllApi.APP_upxingxiang, "{\"code\":0,\"msg\":\"修改成功\",\"data\":\"a.png,b.png\"}");
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();

        // With one photo kept, row 1 is the add tile that follows the photos.
        row(screen.findViewById(R.id.recy_image), 1).findViewById(R.id.iv_image).performClick();
        // Hands a newly created, empty temp file to the screen as the picked photo.
        Gallery.pick(screen, File.createTempFile("photo", ".jpg"));
        waitUntil(() -> sent(BaseNetWorkAllApi.APP_upxingxiang, "pic") != null);
        // The saved value lists the kept photo first, then the uploaded one, whose name is not
        // fixed, so only the count and the first name are checked.
        String[] pics = sent(BaseNetWorkAllApi.APP_upxingxiang, "pic").split(",");
        assertEquals(2, pics.length);
        assertEquals("a.png", pics[0]);
        // The toast shows the server's success message; waiting for it ensures the reply has been
        // handled before the list is laid out again.
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        row(screen.findViewById(R.id.recy_image), 0);
        // Two photos are now shown out of a maximum of six.
        assertEquals("个人形象照片(2/6)", ((TextView) screen.findViewById(R.id.tv_imageNum)).getText().toString());
    }
}
