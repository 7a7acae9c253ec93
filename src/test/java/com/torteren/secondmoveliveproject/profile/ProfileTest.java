/*
 * Exercises PersonalDetailsActivity against the stub server, both for another user's profile and
 * for one's own. setUp registers her base-info and relation replies and stores both the signed-in
 * row and a saved user-info reply. openHers() launches the screen for userid 12, swaps the
 * relation LiveData for a counting wrapper, and waits until the data and both relation replies
 * have arrived. The tests then drive follow, chat, the video-call chain (status, then balance,
 * then match), gifts, the circle card and the info tab, and check the parameters the stub
 * recorded. tap and text are package helpers that GuardTest also uses.
 */
package com.torteren.secondmoveliveproject.profile;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Field;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.home.Clicks;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.viewmodel.OtherUserViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A profile opened from a people card (userid + isSelfOrOther), and mine from the mine tab: data, posts tab, follow, chat, call. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Her sex is 2, different from the stored user's 1, and the call tests rely on that. Her
     * tengxuncode 8012 comes back later as chatId and txCode. Other tests build variants from this
     * string with replace, so the replaced substrings must stay exactly as written.
     */
    static final String HER = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":12,\"tengxuncode\":8012,\"usercode\":5012,\"nick\":\"小雨\",\"age\":\"22\",\"sex\":2,"
            + "\"mysign\":\"爱旅行\",\"pic\":\"\",\"biaoqianname\":\"旅行,美食\",\"vipMap\":{\"isVip\":\"0\"}}}";
    /**
     * This is the relation state the follow test starts from, with the button showing the follow
     * label. The empty minGroupId is the no-circle case, which the circle test swaps out by string
     * replace.
     */
    static final String HER_RELATION = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":12,\"sex\":2,\"guanzhuState\":2,\"bgbeizhu\":\"\",\"minGroupId\":\"\"}}";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start();
        BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
        server.answer(BaseNetWorkAllApi.OTHER_USER_BASE_INFO, HER);
        server.answer(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO, HER_RELATION);
        UserDataBean me = new UserDataBean();
        me.userId = 7;
        me.states = 1;
        me.sex = "1";
        me.token = "tok";
        UserDataDbHelper.getInstance(RuntimeEnvironment.getApplication(), "USER_DATA_BEAN").userDataBeanDao.insert(me);
        // Besides the database row, the user info is saved as a full reply string with code and
        // data; its sex 1 matches the row.
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"nick\":\"阿木\",\"sex\":1,\"vipMap\":{\"isVip\":\"0\"}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The intent a people card builds. */
    private PersonalDetailsActivity openHers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("userid", "12").putExtra("isSelfOrOther", "other");
        // Only create() runs at this point. The view model already exists, but onResume has not
        // yet asked for the relation, so the wrapper can be put in place before the first reply.
        ActivityController<PersonalDetailsActivity> controller = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).create();
        PersonalDetailsActivity screen = controller.get();
        // onResume asks for her relation (follow state) twice; a reply that lands after a tap would undo what the tap showed.
        // Replies are counted as they are posted: two posted before the screen runs reach it as one value.
        int[] relations = {0};
        // The field is private, so it is read by reflection. Renaming it in the activity breaks
        // every test that opens her profile.
        Field model = PersonalDetailsActivity.class.getDeclaredField("userInfoViewModel");
        model.setAccessible(true);
        OtherUserViewModel viewModel = (OtherUserViewModel) model.get(screen);
        // Keeps the original LiveData, because the screen's observers stay on it. The wrapper
        // forwards each reply into it, so the screen still sees every value.
        MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>> observed = viewModel.otherUserLazyInfo;
        viewModel.otherUserLazyInfo = new MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>>() {
            @Override
            public void postValue(WrapperBean<GetOtherUserDataBean.DataBean> reply) {
                // Counting in postValue rather than in an observer is what keeps two quick replies
                // from merging into one count.
                relations[0]++;
                observed.postValue(reply);
            }
        };
        controller.start().postCreate(null).resume().visible();
        // Both data fields filled and two relation replies counted means no late reply is left to
        // overwrite what a later tap shows.
        waitUntil(() -> screen.data != null && screen.otherUserDetail != null && relations[0] == 2);
        return screen;
    }

    /** Each tap here counts: the click guards (ButterKnife's one click per frame, the call button's wall-clock double-tap guard) outlive a test. */
    static void tap(android.app.Activity screen, int id) throws Exception {
        Clicks.reset();
        screen.findViewById(id).performClick();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void herProfileShowsHerDataAndPosts() throws Exception {
        PersonalDetailsActivity screen = openHers();
        // The requested userid comes from the intent extra, not from the reply.
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.OTHER_USER_BASE_INFO).params.get("userid"));
        assertEquals("小雨", text(screen, R.id.heard_text));
        assertEquals("22岁", text(screen, R.id.tv_age));
        assertEquals("爱旅行", text(screen, R.id.tvSignature));
        assertEquals("关注TA", text(screen, R.id.tv_guanzhuBtn));
        // For another user's profile, the bottom action bar is shown and the posts tab sits in the
        // container.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.botton_linyout).getVisibility());
        assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void myProfileShowsTheEditEntryAndNoFollowBar() throws Exception {
        // The same reply with her nick and id replaced, so the self profile shows the stored
        // user's values.
        server.answer(BaseNetWorkAllApi.OTHER_USER_BASE_INFO, HER.replace("小雨", "阿木").replace("\"id\":12", "\"id\":7"));
        // There is no userid extra. For self, the id sent is the stored user's 7, as the check
        // below shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self");
        PersonalDetailsActivity screen = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        waitUntil(() -> "阿木".equals(text(screen, R.id.heard_text)));
        assertEquals("7", server.lastRequest(BaseNetWorkAllApi.OTHER_USER_BASE_INFO).params.get("userid"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_myself).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.botton_linyout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_guanzhuBtn).getVisibility());
    }

    @Test
    public void followThenUnfollow() throws Exception {
        // One reply serves both taps. Its message is the toast checked after the first tap.
        server.answer(BaseNetWorkAllApi.APP_appguanzhuandfensi, "{\"code\":0,\"msg\":\"关注成功\"}");
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.tv_guanzhuBtn);
        waitUntil(() -> "已关注".equals(text(screen, R.id.tv_guanzhuBtn)));
        // leixing 1 is sent to follow and 2 to unfollow, as the second tap checks.
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("userid"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // The second tap relies on tap() resetting the click guard; otherwise it could be dropped
        // as a repeat.
        tap(screen, R.id.tv_guanzhuBtn);
        waitUntil(() -> "关注TA".equals(text(screen, R.id.tv_guanzhuBtn)));
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
    }

    @Test
    public void chatOpensTheConversationWithHer() throws Exception {
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.tv_chat);
        // The chat intent is recorded by the time the click returns, so no wait is needed.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity", chat.getComponent().getClassName());
        // chatId carries her tengxuncode 8012, not her user id 12.
        assertEquals("8012", chat.getStringExtra("chatId"));
        assertEquals("小雨", chat.getStringExtra("chatName"));
    }

    @Test
    public void aVideoCallChecksHerStatusAndMyBalanceThenCalls() throws Exception {
        // Every step of the chain gets a passing reply: both call types are switched on, the
        // balance is enough, and the match reply is given.
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, "{\"code\":0,\"data\":{\"voiceStatus\":\"1\",\"videoStatus\":\"1\"}}");
        server.answer(BaseNetWorkAllApi.isHAVEBALANCE, "{\"code\":0,\"data\":{\"free\":\"0\",\"isEnoughVideo\":\"1\",\"isEnoughVoice\":\"1\"}}");
        // Here data is itself an encoded JSON string, hence the doubly escaped quotes.
        server.answer(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo, "{\"code\":0,\"data\":\"{\\\"jieguo\\\":\\\"1\\\"}\"}");
        // The static field outlives tests, so it is cleared first. The wait below then shows that
        // this call set it to her tengxuncode.
        com.torteren.secondmoveliveproject.activity.MainActivity.txCode = null;
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.llHeart);
        waitUntil(() -> "8012".equals(com.torteren.secondmoveliveproject.activity.MainActivity.txCode));
        assertEquals("8012", server.lastRequest(BaseNetWorkAllApi.APP_USERCHATSTATUS).params.get("toUserId"));
        // The balance check for this video call is sent with type 2.
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.isHAVEBALANCE).params.get("type"));
        assertEquals("8012", server.lastRequest(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params.get("txCode"));
        assertEquals("8012", com.torteren.secondmoveliveproject.activity.MainActivity.txCode);
    }

    @Test
    public void aShortBalanceOpensRechargeAndDoesNotCall() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, "{\"code\":0,\"data\":{\"voiceStatus\":\"1\",\"videoStatus\":\"1\"}}");
        // Both isEnough flags at 0 stop the chain at the balance step: a dialog is shown and the
        // match request is never sent.
        server.answer(BaseNetWorkAllApi.isHAVEBALANCE, "{\"code\":0,\"data\":{\"free\":\"0\",\"isEnoughVideo\":\"0\",\"isEnoughVoice\":\"0\"}}");
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.llHeart);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo));
    }

    @Test
    public void herVideoCallsSwitchedOffIsSaid() throws Exception {
        // videoStatus 0 stops the chain at its first step, so no balance request follows.
        server.answer(BaseNetWorkAllApi.APP_USERCHATSTATUS, "{\"code\":0,\"data\":{\"voiceStatus\":\"1\",\"videoStatus\":\"0\"}}");
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.llHeart);
        waitUntil(() -> "对方未开通视频通话".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对方未开通视频通话", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.isHAVEBALANCE));
    }

    @Test
    public void aCallBetweenTheSameSexIsRefusedBeforeAnyRequest() throws Exception {
        // Setting her sex to 1, the same as the stored user's, makes the app refuse before any
        // request. Idling the main looper is therefore enough, and nothing needs to be waited for.
        server.answer(BaseNetWorkAllApi.OTHER_USER_BASE_INFO, HER.replace("\"sex\":2", "\"sex\":1"));
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.llHeart);
        shadowOf(getMainLooper()).idle();
        assertEquals("同性之间,禁止交流", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_USERCHATSTATUS));
    }

    @Test
    public void aGiftOpensTheGiftSheetForHer() throws Exception {
        PersonalDetailsActivity screen = openHers();
        tap(screen, R.id.tv_sendLW);
        // Idling lets the gift sheet's commit run, after which it is found under the tag "chat".
        shadowOf(getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("chat"));
    }

    @Test
    public void herCircleCardOpensHerCircle() throws Exception {
        // Adds circle 33 with a name, a post count of 5 and isJoin 0. The card's count, its enter
        // label and the id passed on tap are checked against these values.
        server.answer(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO, HER_RELATION.replace("\"minGroupId\":\"\"", "\"minGroupId\":\"33\",\"minGroupName\":\"旅行圈\",\"trendsNum\":5,\"isJoin\":0"));
        PersonalDetailsActivity screen = openHers();
        waitUntil(() -> "旅行圈".equals(text(screen, R.id.tv_circle_nick)));
        assertEquals("5条帖子", text(screen, R.id.tv_circle_dynamic));
        assertEquals("进入", text(screen, R.id.tv_enter_circle));
        tap(screen, R.id.cl_circle);
        Intent circle = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity", circle.getComponent().getClassName());
        // circle_id is a string extra, so "33" is compared as a string.
        assertEquals("33", circle.getStringExtra("circle_id"));
    }

    /** The info tab: only the profile copies host it (with no arguments); here it gets the loaded data as the posts tab does. */
    @Test
    public void theInfoTabShowsHerDataGiftsAndBadges() throws Exception {
        // Two gift entries and two auth entries give the counts of 2 waited on below. The auth
        // statuses differ, so both states are drawn.
        server.answer(BaseNetWorkAllApi.APP_getTgiftQiang, "{\"code\":0,\"data\":{\"age\":\"22\",\"address\":\"杭州\",\"shengao\":\"165\",\"zhiye\":\"设计师\","
                + "\"giftList\":[{\"picture\":\"\",\"giftnum\":3},{\"picture\":\"\",\"giftnum\":1}],\"biaoqian\":[]}}");
        server.answer(BaseNetWorkAllApi.APP_USERAUTHSTATUS, "{\"code\":0,\"data\":[{\"authName\":\"实名\",\"status\":2},{\"authName\":\"学历\",\"status\":0}]}");
        PersonalDetailsActivity screen = openHers();
        com.torteren.secondmoveliveproject.fragment.homeTwo.PersonalDataFragment info = new com.torteren.secondmoveliveproject.fragment.homeTwo.PersonalDataFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The tab gets the loaded screen.data under the "data" key, just as the posts tab does.
        args.putSerializable("data", screen.data);
        info.setArguments(args);
        screen.getSupportFragmentManager().beginTransaction().add(R.id.container, info).commitNow();
        View tab = info.requireView();
        androidx.recyclerview.widget.RecyclerView gifts = tab.findViewById(R.id.recyc_liwu_view);
        androidx.recyclerview.widget.RecyclerView badges = tab.findViewById(R.id.recyclerviewAuth);
        waitUntil(() -> gifts.getAdapter().getItemCount() == 2 && badges.getAdapter().getItemCount() == 2);
        // Both requests carry her id 12, under two key spellings: userid and userId.
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_getTgiftQiang).params.get("userid"));
        assertEquals("12", server.lastRequest(BaseNetWorkAllApi.APP_USERAUTHSTATUS).params.get("userId"));
        assertEquals("身高：165", ((TextView) tab.findViewById(R.id.tv_shengao)).getText().toString());
        assertEquals("职业：设计师", ((TextView) tab.findViewById(R.id.tv_zhiye)).getText().toString());
    }

    @Test
    public void copyingHerAccountBeforeTheInfoTabLoadsDoesNothing() throws Exception {
        // Nothing is registered for the info tab's endpoints here, and the copy click comes
        // straight after the commit. The check only rules out the copied message.
        PersonalDetailsActivity screen = openHers();
        com.torteren.secondmoveliveproject.fragment.homeTwo.PersonalDataFragment info = new com.torteren.secondmoveliveproject.fragment.homeTwo.PersonalDataFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("data", screen.data);
        info.setArguments(args);
        screen.getSupportFragmentManager().beginTransaction().add(R.id.container, info).commitNow();
        info.requireView().findViewById(R.id.tvCopyAccount).performClick();
        shadowOf(getMainLooper()).idle();
        org.junit.Assert.assertNotEquals("账号已复制", ShadowToast.getTextOfLatestToast());
    }
}
