/*
 * Checks the single-field profile editors and the verification screens against a stub server:
 * nickname, signature, tag picking, the verification-rules text and real-name verification. Each
 * test registers the answer for its save path, builds the activity, fills in fields and taps the
 * title-bar or submit control. The screens post asynchronously and finish only after the reply, so
 * tests wait for isFinishing before comparing what the server received with what the activity
 * returns to its caller.
 */
package com.torteren.secondmoveliveproject.mine;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.EditlAbelActivity;
import com.torteren.secondmoveliveproject.activity.mine.AmentNameActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditQianMingActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.AuthRuleActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.ReallyAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing the nickname, signature and tags; the verification rules and real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        // Set before any activity is built, since the rules and tag screens fetch while opening.
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savingANicknameSendsItAndReturnsIt() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_upnick, "{\"code\":0,\"msg\":\"修改成功\"}");
        AmentNameActivity screen = Robolectric.buildActivity(AmentNameActivity.class).setup().get();
        assertEquals("设置昵称", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_commit)).setText(" 小月 ");
        // The title bar's right-hand control is the save action on these editor screens.
        screen.findViewById(R.id.tilt_right_tv).performClick();
        waitUntil(screen::isFinishing);
        // The request carries the trimmed nickname.
        assertEquals("小月", server.lastRequest(BaseNetWorkAllApi.APP_upnick).params.get("nick"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result handed back to the caller keeps the text exactly as typed, spaces included.
        assertEquals(" 小月 ", shadowOf(screen).getResultIntent().getStringExtra("Result"));
    }

    @Test
    public void savingASignatureCountsAndSendsIt() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_upmysign, "{\"code\":0,\"msg\":\"ok\"}");
        // The "type" extra puts the shared editor into signature mode, confirmed by the title
        // checked next.
        Intent intent = new Intent().putExtra("type", "singer");
        EditQianMingActivity screen = Robolectric.buildActivity(EditQianMingActivity.class, intent).setup().get();
        assertEquals("个性签名", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_commit)).setText("晴天");
        // The counter follows the text as it is set: two characters of a 50-character limit.
        assertEquals("2/50", ((TextView) screen.findViewById(R.id.tv_textNum)).getText().toString());
        screen.findViewById(R.id.tilt_right_tv).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("晴天", server.lastRequest(BaseNetWorkAllApi.APP_upmysign).params.get("mysign"));
        assertEquals("晴天", shadowOf(screen).getResultIntent().getStringExtra("Result"));
    }

    @Test
    public void verificationRulesShowTheServersText() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_AUTHAGREEMENT, "{\"code\":0,\"data\":{\"authagreement\":\"<p>上传清晰照片</p>\"}}");
        AuthRuleActivity screen = Robolectric.buildActivity(AuthRuleActivity.class).setup().get();
        TextView rule = screen.findViewById(R.id.tvRule);
        // The rules arrive asynchronously as HTML; after rendering, the tags are gone and
        // whitespace may vary, so only containment is checked.
        waitUntil(() -> rule.getText().toString().contains("上传清晰照片"));
        assertTrue(rule.getText().toString().contains("上传清晰照片"));
        assertEquals("认证问题", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
    @Test
    public void pickingTagsSendsTheirIdsAndReturnsTheirNames() throws Exception {
        // One personality tag, id 3, comes preselected; the only interest tag, id 7, starts
        // unselected.
        server.answer(BaseNetWorkAllApi.APP_getBiaoqian, "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"gexing\":[{\"id\":3,\"name\":\"开朗\",\"isselect\":1},{\"id\":4,\"name\":\"安静\",\"isselect\":0}],"
                + "\"xingqu\":[{\"id\":7,\"name\":\"旅行\",\"isselect\":0}]}}");
        server.answer(BaseNetWorkAllApi.APP_upBiaoqian, "{\"code\":0,\"msg\":\"保存成功\"}");
        EditlAbelActivity screen = Robolectric.buildActivity(EditlAbelActivity.class).setup().get();
        RecyclerView interests = screen.findViewById(R.id.recl_viewAH);
        waitUntil(() -> interests.getAdapter().getItemCount() == 1);
        // Zero specs mean UNSPECIFIED; laying out in a 1000 × 1000 box makes the single interest
        // row exist as child 0.
        interests.measure(0, 0);
        interests.layout(0, 0, 1000, 1000);
        TextView travel = (TextView) interests.getChildAt(0);
        assertEquals("旅行", travel.getText().toString());
        travel.performClick();
        // The selected count counts the preselected tag plus the one just clicked.
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_xuanzhong)).getText().toString());
        screen.findViewById(R.id.tilt_right_tv).performClick();
        waitUntil(screen::isFinishing);
        // Ids are joined by commas with no trailing comma, personality tags first.
        assertEquals("3,7", server.lastRequest(BaseNetWorkAllApi.APP_upBiaoqian).params.get("biaoqian"));
        // Names come back with a trailing comma after each, unlike the ids sent.
        assertEquals("开朗,旅行,", shadowOf(screen).getResultIntent().getStringExtra("Result"));
    }
    @Test
    public void realNameVerificationSendsNameAndNumber() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_realNameAuth, "{\"code\":0,\"msg\":\"ok\"}");
        ReallyAuthActivity screen = Robolectric.buildActivity(ReallyAuthActivity.class).setup().get();
        assertEquals("实名认证", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) screen.findViewById(R.id.etName)).setText("李华");
        ((EditText) screen.findViewById(R.id.etNumber)).setText("110101199001011234");
        // Submits the form; the screen finishes only after the reply.
        screen.findViewById(R.id.llVerify).performClick();
        waitUntil(screen::isFinishing);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.APP_realNameAuth);
        assertEquals("李华", sent.params.get("realName"));
        // The id number is sent exactly as typed.
        assertEquals("110101199001011234", sent.params.get("idNum"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
