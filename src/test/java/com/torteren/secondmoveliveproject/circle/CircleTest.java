package com.torteren.secondmoveliveproject.circle;

import static android.os.Looper.getMainLooper;
import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.FunctionSetActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDynamicDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleReleaseDynamicActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInListActivity;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.fragment.circle.CircleRecommendFragment;
import com.torteren.secondmoveliveproject.fragment.circle.CircleCreateFragment;
import com.torteren.secondmoveliveproject.fragment.circle.CircleFindFragment;
import com.torteren.secondmoveliveproject.fragment.circle.CircleJoinFragment;
import com.torteren.secondmoveliveproject.fragment.circle.CreateCircleFragment;
import com.torteren.secondmoveliveproject.fragment.circle.JoinCircleFragment;
import com.torteren.secondmoveliveproject.fragment.circle.MyJoinCircleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.MotionEvent;
import androidx.core.widget.NestedScrollView;
import org.greenrobot.eventbus.EventBus;
import com.alipay.sdk.app.PayTask;
import android.widget.EditText;
import com.torteren.secondmoveliveproject.fragment.circle.MsgCircleFragment;
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean;
import com.torteren.secondmoveliveproject.home.Gallery;
import com.torteren.secondmoveliveproject.home.MainTabsTest;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The circle tab and the circle member's jobs: discover, my circles, search, join, browse, posts, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest extends CircleTestBase {
    private static final String POSTS = "{\"code\":0,\"data\":[{\"id\":31,\"userid\":5,\"nick\":\"阿花\",\"message\":\"周末爬山\","
            + "\"definition\":\"\",\"fabuTime\":\"1小时前\",\"givenum\":3,\"dzstate\":0,\"imageType\":0,\"lon\":\"7\",\"lat\":\"户外圈\",\"isJoin\":2}]}";

    @Override
    protected String user() {
        return "{\"id\":42,\"nick\":\"me\"}";
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theCircleTabShowsDiscoverThenTheJoinedPage() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_RECOMMEND_USER, "{\"code\":0,\"data\":[{\"id\":5,\"nick\":\"阿花\"}]}");
        server.answer(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC, POSTS);
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_UPDATE_LIST, "{\"code\":0,\"data\":[{\"id\":7,\"minGroupName\":\"户外圈\"}]}");
        server.answer(BaseNetWorkAllApi.APP_updateDongtaiLike, "{\"code\":0,\"msg\":\"ok\"}");
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        MsgCircleFragment tab = new MsgCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.requireView();
        RecyclerView users = root.findViewById(R.id.rv_user);
        RecyclerView posts = root.findViewById(R.id.rv_recommend);
        waitUntil(() -> users.getAdapter().getItemCount() == 1 && posts.getAdapter().getItemCount() == 1);

        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC).params.get("pageno"));
        View post = row(posts, 0);
        assertEquals("周末爬山", ((TextView) post.findViewById(R.id.tv_content)).getText().toString());
        post.findViewById(R.id.ll_like).performClick();
        waitUntil(() -> "4".equals(((TextView) row(posts, 0).findViewById(R.id.tv_like_num)).getText().toString()));
        assertEquals("31", server.lastRequest(BaseNetWorkAllApi.APP_updateDongtaiLike).params.get("dongtaiId"));
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_updateDongtaiLike).params.get("type"));
        assertEquals("4", ((TextView) row(posts, 0).findViewById(R.id.tv_like_num)).getText().toString());
        server.answer(BaseNetWorkAllApi.APP_updateDongtaiLike, 200, "");
        int toasts = ShadowToast.shownToastCount();
        row(posts, 0).findViewById(R.id.ll_like).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("4", ((TextView) row(posts, 0).findViewById(R.id.tv_like_num)).getText().toString());

        row(posts, 0).findViewById(R.id.ll_circle).performClick();
        Intent circle = shadowOf(host).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity", circle.getComponent().getClassName());
        assertEquals("7", circle.getStringExtra("circle_id"));

        root.findViewById(R.id.ll_new).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewPager) root.findViewById(R.id.vp_circle)).getCurrentItem());
        RecyclerView joined = root.findViewById(R.id.rv_join);
        waitUntil(() -> joined.getAdapter().getItemCount() == 1);
        assertEquals("户外圈", ((TextView) row(joined, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theMainCircleTabListsTheFindPageAndSearchesACircle() throws Exception {
        server.answer(BaseNetWorkAllApi.first_url, "{\"code\":0,\"data\":\"" + server.baseUrl() + "\"}");
        server.answer(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC, POSTS);
        server.answer(BaseNetWorkAllApi.APP_SEARCH_CIRCLE_BY_ID, "{\"code\":0,\"data\":{\"id\":7,\"shortId\":\"123456\",\"minGroupName\":\"户外圈\",\"isJoin\":1}}");
        MainActivity main = MainTabsTest.startLoggedIn();
        main.findViewById(R.id.tab_circle).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tab_circle).isSelected());
        View root = MainTabsTest.shown(main).requireView();
        RecyclerView posts = root.findViewById(R.id.rv_recommend);
        waitUntil(() -> posts.getAdapter().getItemCount() == 1);
        assertEquals("周末爬山", ((TextView) row(posts, 0).findViewById(R.id.tv_content)).getText().toString());

        root.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        CircleSearchActivity screen = Robolectric.buildActivity(CircleSearchActivity.class, search).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("123456");
        screen.findViewById(R.id.tv_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_SEARCH_CIRCLE_BY_ID).body.contains("\"content\":\"123456\""));
        assertEquals("户外圈", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    private RankRuleDetailActivity host(androidx.fragment.app.Fragment page) {
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(getMainLooper()).idle();
        return host;
    }

    @Test
    public void recommendedCirclesTakeAnotherBatchAndJoinTheChosenOne() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_LIST_RECOMMEND, "{\"code\":0,\"data\":[{\"id\":7,\"minGroupName\":\"户外圈\",\"isJoin\":1}]}");
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_LIST_RECOMMEND_REFRESH,
                "{\"code\":0,\"data\":[{\"id\":8,\"minGroupName\":\"读书会\",\"isJoin\":1},{\"id\":9,\"minGroupName\":\"夜跑\",\"isJoin\":1}]}");
        CircleRecommendFragment page = new CircleRecommendFragment();
        RankRuleDetailActivity host = host(page);
        RecyclerView list = page.requireView().findViewById(R.id.rv_recommend);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        page.requireView().findViewById(R.id.tv_join).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        page.requireView().findViewById(R.id.tv_refresh).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("夜跑", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        row(list, 1).findViewById(R.id.iv_select).performClick();
        page.requireView().findViewById(R.id.tv_join).performClick();
        Intent join = shadowOf(host).getNextStartedActivity();
        assertEquals(CircleJoinActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("9", join.getStringExtra("circle_id"));
    }

    @Test
    public void theCirclePagesTakeEventsAgainWhenTheirViewIsRebuilt() throws Exception {
        for (androidx.fragment.app.Fragment page : new androidx.fragment.app.Fragment[] {new CircleFindFragment(), new JoinCircleFragment(),
                new CircleCreateFragment(), new CircleJoinFragment(), new CircleRecommendFragment(), new MyJoinCircleFragment(), new CreateCircleFragment()}) {
            androidx.fragment.app.FragmentManager pages = host(page).getSupportFragmentManager();
            pages.beginTransaction().detach(page).commitNow();
            pages.beginTransaction().attach(page).commitNow();
            shadowOf(getMainLooper()).idle();
            assertTrue(EventBus.getDefault().isRegistered(page));
            pages.beginTransaction().remove(page).commitNow();
        }
    }

    @Test
    public void aFailedLoadMoreOnTheFindPageAsksThatPageAgainAndAFailedRefreshEnds() throws Exception {
        StringBuilder full = new StringBuilder("{\"code\":0,\"data\":[");
        for (int i = 0; i < 10; i++) {
            full.append(i == 0 ? "" : ",").append(POSTS.replaceAll(".*\\[(.*)\\].*", "$1").replace("\"id\":31", "\"id\":" + (40 + i)));
        }
        server.answer(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC, full + "]}");
        CircleFindFragment find = new CircleFindFragment();
        host(find);
        RecyclerView posts = find.requireView().findViewById(R.id.rv_recommend);
        waitUntil(() -> posts.getAdapter().getItemCount() == 10);
        SmartRefreshLayout layout = find.requireView().findViewById(R.id.rv_refresh_layout);
        NestedScrollView scroll = find.requireView().findViewById(R.id.ns_view);
        java.util.function.LongSupplier asked = () -> server.requests().stream().filter(r -> BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC.endsWith(r.path)).count();

        server.answer(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC, "{\"code\":1,\"msg\":\"稍后再试\"}");
        waitUntil(() -> {
            scroll.scrollTo(0, 100000);
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 2000, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 1000, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 800, 0));
            return asked.getAsLong() == 3;
        });
        assertEquals(3, asked.getAsLong());
        assertEquals("2", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC).params.get("pageno"));
        assertEquals(10, posts.getAdapter().getItemCount());

        waitUntil(() -> {
            layout.autoRefresh();
            return asked.getAsLong() == 5;
        });
        assertEquals(5, asked.getAsLong());
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_RECOMMEND_DYNAMIC).params.get("pageno"));
    }

    @Test
    public void myCirclesOpenFromTheFunctionHubWithJoinedCreatedAndVisited() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_LIST, "{\"code\":0,\"data\":[{\"id\":7,\"minGroupName\":\"户外圈\",\"isJoin\":2}]}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_MY_LOOK, "{\"code\":0,\"data\":[]}");
        FunctionSetActivity hub = Robolectric.buildActivity(FunctionSetActivity.class).setup().get();
        hub.findViewById(R.id.ll_circle).performClick();
        Intent mine = shadowOf(hub).getNextStartedActivity();
        assertEquals(CircleActivity.class.getName(), mine.getComponent().getClassName());

        CircleActivity screen = Robolectric.buildActivity(CircleActivity.class, mine).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("我加入的", pager.getAdapter().getPageTitle(0));
        RecyclerView joined = pager.getChildAt(0).findViewById(R.id.recycler_view);
        waitUntil(() -> joined.getAdapter().getItemCount() > 0 && server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_MY_LOOK) != null);
        assertEquals("42", server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_MY_LOOK).body.replaceAll(".*\"userId\":\"(\\d+)\".*", "$1"));
        boolean askedJoined = false;
        boolean askedCreated = false;
        for (ApiStubServer.Request r : server.requests()) {
            askedJoined |= r.body.contains("\"type\":1");
            askedCreated |= r.body.contains("\"type\":2");
        }
        assertTrue(askedJoined && askedCreated);

        screen.findViewById(R.id.ll_search).performClick();
        assertEquals(CircleSearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchingAShortIdShowsTheCircleThatOpensItsJoinPage() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_SEARCH_CIRCLE_BY_ID, "{\"code\":0,\"data\":{\"id\":7,\"shortId\":\"123456\",\"minGroupName\":\"户外圈\",\"isJoin\":1}}");
        CircleSearchActivity screen = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        screen.findViewById(R.id.tv_search).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(server.requests().isEmpty());

        ((EditText) screen.findViewById(R.id.et_content)).setText(" 123456 ");
        screen.findViewById(R.id.tv_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        String sent = server.lastRequest(BaseNetWorkAllApi.APP_SEARCH_CIRCLE_BY_ID).body;
        assertTrue(sent, sent.contains("\"content\":\"123456\"") && sent.contains("\"userId\":42"));
        assertEquals("户外圈", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        row(list, 0).performClick();
        Intent join = shadowOf(screen).getNextStartedActivity();
        assertEquals(CircleJoinActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("7", join.getStringExtra("circle_id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchingAGroupOpensTheGroupJoinPage() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_SEARCH_CIRCLE_BY_ID, "{\"code\":0,\"data\":{\"id\":70,\"shortId\":\"654321\",\"minGroupName\":\"群\",\"type\":2,\"isJoin\":1}}");
        CircleSearchActivity screen = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("654321");
        screen.findViewById(R.id.tv_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent join = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity", join.getComponent().getClassName());
        assertEquals("654321", join.getStringExtra("circle_id"));
    }

    private static final String FREE = "{\"code\":0,\"data\":{\"id\":7,\"minGroupName\":\"户外圈\",\"shortId\":\"123456\",\"isMoney\":1,\"isJoin\":1}}";
    private static final String PAID = "{\"code\":0,\"data\":{\"id\":8,\"minGroupName\":\"读书会\",\"isMoney\":2,\"moneyNum\":\"9.9\",\"cycleNum\":1,\"isJoin\":1}}";

    private CircleJoinActivity openJoin(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleJoinActivity.class).putExtra("circle_id", id);
        return Robolectric.buildActivity(CircleJoinActivity.class, intent).setup().get();
    }

    @Test
    public void joiningAFreeCircleOpensIt() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DETAIL, FREE);
        server.answer(BaseNetWorkAllApi.APP_JOIN_CIRCLE_FREE, "{\"code\":0,\"msg\":\"ok\"}");
        CircleJoinActivity screen = openJoin("7");
        waitUntil(() -> "户外圈".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("ID: 123456", ((TextView) screen.findViewById(R.id.tv_circle_id)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pay).getVisibility());

        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DETAIL, FREE.replace("\"isJoin\":1", "\"isJoin\":2"));
        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(screen::isFinishing);
        String sent = server.lastRequest(BaseNetWorkAllApi.APP_JOIN_CIRCLE_FREE).body;
        assertTrue(sent, sent.contains("\"groupId\":\"7\"") && sent.contains("\"userId\":\"42\""));
        assertEquals(CircleDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payingToJoinEndsUnpaidOnTheBillingStandIn() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DETAIL, PAID);
        server.answer(BaseNetWorkAllApi.APP_JOIN_CIRCLE, "{\"code\":0,\"data\":\"order=1\"}");
        CircleJoinActivity screen = openJoin("8");
        waitUntil(() -> "9.9".equals(((TextView) screen.findViewById(R.id.tv_price)).getText().toString()));
        assertEquals("一个月会员", ((TextView) screen.findViewById(R.id.tv_duration)).getText().toString());
        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_JOIN_CIRCLE).body.contains("\"type\":1"));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPaidJoinSetByTheTestOpensTheCircle() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DETAIL, PAID);
        server.answer(BaseNetWorkAllApi.APP_JOIN_CIRCLE, "{\"code\":0,\"data\":\"order=1\"}");
        CircleJoinActivity screen = openJoin("8");
        waitUntil(() -> "9.9".equals(((TextView) screen.findViewById(R.id.tv_price)).getText().toString()));
        java.util.Map<String, String> paid = new java.util.HashMap<>();
        paid.put("resultStatus", "9000");
        PayTask.setNextResult(paid);
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DETAIL, PAID.replace("\"isJoin\":1", "\"isJoin\":2"));
        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(CircleDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static final String CIRCLE = "{\"code\":0,\"data\":{\"id\":7,\"userId\":5,\"role\":2,\"minGroupName\":\"户外圈\",\"shortId\":\"123456\","
            + "\"isJoin\":2,\"isOnlineLook\":1,\"isUpNotice\":1,\"noticeTitle\":\"周末活动\",\"noticeContent\":\"八点见\","
            + "\"isLookWechat\":1,\"wechatNumMoney\":\"6\"}}";
    private static final String CIRCLE_POSTS = "{\"code\":0,\"data\":[{\"id\":31,\"groupId\":7,\"userId\":5,\"nick\":\"阿花\",\"content\":\"周末爬山\","
            + "\"createTime\":\"2026-12-01 10:00:00\",\"laudCount\":3,\"action\":0,\"isTop\":1,\"isEssence\":1}]}";

    private CircleDetailActivity openCircle() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DETAIL, CIRCLE);
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIST, CIRCLE_POSTS);
        server.answer(BaseNetWorkAllApi.CIRCLE_ONLINE_USER, "{\"code\":0,\"data\":[{\"userId\":9}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", "7");
        CircleDetailActivity screen = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        RecyclerView posts = screen.findViewById(R.id.rv_circle);
        waitUntil(() -> posts.getAdapter().getItemCount() == 1);
        return screen;
    }

    /** Clicks the row with this text in the list of the dialog on top. */
    private static void pick(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            if (text.equals(((TextView) item.findViewById(R.id.tv_title)).getText().toString())) {
                item.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aCircleShowsItsNoticePostsAndOnlineUsersAndItsAdminPinsAndLikes() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_NOTICE_READ, "{\"code\":0}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIKE, "{\"code\":0,\"data\":1}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_TOP, "{\"code\":0}");
        CircleDetailActivity screen = openCircle();
        assertEquals("户外圈", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIST).body.contains("\"groupId\":7"));
        RecyclerView online = screen.findViewById(R.id.rl_online_user);
        waitUntil(() -> online.getAdapter().getItemCount() == 1);
        assertEquals(1, online.getAdapter().getItemCount());

        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("周末活动", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_NOTICE_READ) != null);
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_NOTICE_READ).body.contains("\"groupId\":\"7\""));

        RecyclerView posts = screen.findViewById(R.id.rv_circle);
        assertEquals("周末爬山", ((TextView) row(posts, 0).findViewById(R.id.tv_content)).getText().toString());
        row(posts, 0).findViewById(R.id.ll_like).performClick();
        waitUntil(() -> "4".equals(((TextView) row(posts, 0).findViewById(R.id.tv_like_num)).getText().toString()));
        assertEquals("4", ((TextView) row(posts, 0).findViewById(R.id.tv_like_num)).getText().toString());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIKE).body.contains("\"trendsId\":\"31\""));

        row(posts, 0).findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        pick("置顶");
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_TOP) != null);
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_TOP).body, server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_TOP).body.contains("\"trendsId\":\"31\""));

        row(posts, 0).performClick();
        Intent read = shadowOf(screen).getNextStartedActivity();
        assertEquals(CircleDynamicDetailActivity.class.getName(), read.getComponent().getClassName());
    }

    @Test
    public void unlockingTheOwnersWeChatEndsUnpaid() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_UNLOCK_WCHAT_STATUS, "{\"code\":0,\"data\":{\"isBuyWechat\":0}}");
        server.answer(BaseNetWorkAllApi.APP_CREATE_UNLOCK_WCHAT, "{\"code\":0,\"data\":\"order=2\"}");
        CircleDetailActivity screen = openCircle();
        screen.findViewById(R.id.ll_wx).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_UNLOCK_WCHAT_STATUS) != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null);
        android.app.Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals("查看微信需要6元，立刻解锁", ((TextView) unlock.findViewById(R.id.tvContent)).getText().toString());
        unlock.findViewById(R.id.tvConfirm).performClick();
        shadowOf(getMainLooper()).idle();
        pick("支付宝");
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CREATE_UNLOCK_WCHAT).body.contains("\"type\":1"));
    }

    private CircleDynamicDetailActivity readPost(CircleDynamicBean post) throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_DETAIL, "{\"code\":1,\"msg\":\"\"}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_COMMENT_LIST, "{\"code\":0,\"data\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDynamicDetailActivity.class)
                .putExtra("dynamic_share", true).putExtra("dynamic_data", post).putExtra("dynamic_position", 0);
        return Robolectric.buildActivity(CircleDynamicDetailActivity.class, intent).setup().get();
    }

    private static CircleDynamicBean post() {
        CircleDynamicBean post = new CircleDynamicBean();
        post.id = 31;
        post.groupId = 7;
        post.userId = 5;
        post.role = 4;
        post.nick = "阿花";
        post.content = "周末爬山";
        post.createTime = "2026-12-01 10:00:00";
        post.laudCount = 3;
        return post;
    }

    @Test
    public void aPostTakesACommentAndALikeAndItsLinkIsCopied() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_COMMENT, "{\"code\":0}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIKE, "{\"code\":0,\"data\":1}");
        CircleDynamicDetailActivity screen = readPost(post());
        assertEquals("周末爬山", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());

        screen.findViewById(R.id.tv_comment).performClick();
        android.app.Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_search)).setText("一起去");
        box.findViewById(R.id.tv_left).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_COMMENT) != null);
        String comment = server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_COMMENT).body;
        assertTrue(comment, comment.contains("\"content\":\"一起去\"") && comment.contains("\"trendsId\":\"31\""));
        assertFalse(box.isShowing());

        screen.findViewById(R.id.ll_like).performClick();
        waitUntil(() -> "4".equals(((TextView) screen.findViewById(R.id.tv_like_num)).getText().toString()));
        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_like_num)).getText().toString());

        screen.findViewById(R.id.iv_more).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_item2).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_item1).performClick();
        shadowOf(getMainLooper()).idle();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString(), clip.getText().toString().contains("groupId=7"));
    }

    @Test
    public void aLikeOnThePostOpenedFromALongerListReachesTheCircleList() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIKE, "{\"code\":0,\"data\":1}");
        CircleDetailActivity circle = openCircle();
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_DETAIL, "{\"code\":1,\"msg\":\"\"}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_COMMENT_LIST, "{\"code\":0,\"data\":[]}");
        // the circle's only post, opened as the second row of another list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDynamicDetailActivity.class)
                .putExtra("dynamic_share", true).putExtra("dynamic_data", post()).putExtra("dynamic_position", 1);
        CircleDynamicDetailActivity screen = Robolectric.buildActivity(CircleDynamicDetailActivity.class, intent).setup().get();
        screen.findViewById(R.id.ll_like).performClick();
        waitUntil(() -> "4".equals(((TextView) screen.findViewById(R.id.tv_like_num)).getText().toString()));
        assertEquals("4", ((TextView) row(circle.findViewById(R.id.rv_circle), 0).findViewById(R.id.tv_like_num)).getText().toString());
    }

    @Test
    public void payingToSeeAPaidPostEndsUnpaid() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_PAY, "{\"code\":0,\"data\":\"order=3\"}");
        CircleDynamicBean post = post();
        post.isMoney = 1;
        post.video = "http://127.0.0.1/v.mp4";
        CircleDynamicDetailActivity screen = readPost(post);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_pay_show_tip).getVisibility());
        screen.findViewById(R.id.tv_pay_show_tip).performClick();
        shadowOf(getMainLooper()).idle();
        pick("支付宝");
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_PAY).body.contains("\"trendsId\":\"31\""));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_pay_show_tip).getVisibility());
    }

    private static CircleBean myCircle() {
        CircleBean circle = new CircleBean();
        circle.id = 7;
        circle.userId = 42;
        circle.role = 4;
        circle.minGroupName = "户外圈";
        return circle;
    }

    private CircleReleaseDynamicActivity openRelease() {
        server.answer(BaseNetWorkAllApi.APP_ALL_CIRCLE, "{\"code\":0,\"data\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleReleaseDynamicActivity.class).putExtra("data", myCircle());
        return Robolectric.buildActivity(CircleReleaseDynamicActivity.class, intent).setup().get();
    }

    /** Releases the post: the screen closes once the server took it; the body it sent. */
    private String release(CircleReleaseDynamicActivity screen) throws InterruptedException {
        screen.findViewById(R.id.tv_release).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        return server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_RELEASE_DYNAMIC).body;
    }

    @Test
    public void anEmptyCirclePostIsRefusedBeforeAnyRequest() {
        CircleReleaseDynamicActivity screen = openRelease();
        ((EditText) screen.findViewById(R.id.et_content)).setText("   ");
        screen.findViewById(R.id.tv_release).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入提交内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_RELEASE_DYNAMIC));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTextPostIsPublishedToTheCircle() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_RELEASE_DYNAMIC, "{\"code\":0}");
        CircleReleaseDynamicActivity screen = openRelease();
        ((EditText) screen.findViewById(R.id.et_title)).setText("周末");
        ((EditText) screen.findViewById(R.id.et_content)).setText(" 一起爬山 ");
        String sent = release(screen);
        assertTrue(sent, sent.contains("\"content\":\"一起爬山\"") && sent.contains("\"title\":\"周末\"")
                && sent.contains("\"groupId\":\"7\"") && sent.contains("\"userId\":\"42\""));
    }

    @Test
    public void theDailySignInDialogOpensTheSignInWhichWantsItsPicture() throws Exception {
        server.answer(BaseNetWorkAllApi.CIRCLE_SIGN_IN_INFO, "{\"code\":0,\"data\":{\"groupId\":7,\"isSign\":1,\"taskType\":1,\"manDia\":50}}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DETAIL, CIRCLE.replace("\"isUpNotice\":1", "\"isSignLook\":1"));
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIST, CIRCLE_POSTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", "7");
        CircleDetailActivity circle = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent signIn = shadowOf(circle).getNextStartedActivity();
        assertEquals(CircleSignInActivity.class.getName(), signIn.getComponent().getClassName());

        server.answer(BaseNetWorkAllApi.APP_ALL_CIRCLE, "{\"code\":0,\"data\":[]}");
        CircleSignInActivity screen = Robolectric.buildActivity(CircleSignInActivity.class, signIn).setup().get();
        assertEquals("50", ((TextView) screen.findViewById(R.id.tv_unit)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_item_g).getVisibility());
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("打卡");
        screen.findViewById(R.id.tv_desc).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest(BaseNetWorkAllApi.CIRCLE_SIGN_IN));
    }

    @Test
    public void theSignInListShowsTheTaskAndTheSignedInPosts() throws Exception {
        server.answer(BaseNetWorkAllApi.CIRCLE_SIGN_IN_INFO, "{\"code\":0,\"data\":{\"groupId\":7,\"isSign\":1,\"taskType\":3,\"manDia\":50}}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIST, CIRCLE_POSTS);
        CircleBean member = myCircle();
        member.userId = 5;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSignInListActivity.class).putExtra("data", member);
        CircleSignInListActivity screen = Robolectric.buildActivity(CircleSignInListActivity.class, intent).setup().get();
        RecyclerView posts = screen.findViewById(R.id.rv_circle_sign_in);
        ViewPager pages = screen.findViewById(R.id.vp_sign_in);
        waitUntil(() -> posts.getAdapter().getItemCount() == 1 && pages.getAdapter() != null);
        shadowOf(getMainLooper()).idle();
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIST).body.contains("\"trendsLabel\":\"签到\""));
        assertEquals("发布语音帖子", ((TextView) pages.findViewById(R.id.tv_model)).getText().toString());
        assertEquals("50", ((TextView) pages.findViewById(R.id.tv_prize_pool)).getText().toString());
        pages.findViewById(R.id.iv_bg).performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals(CircleSignInActivity.class.getName(), signIn.getComponent().getClassName());
    }

    @Test
    public void theCircleTabsCreatedPageOffersCreateAndAnEmptyJoinedPageOffersSearch() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_LIST, "{\"code\":0,\"data\":[]}");
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":{\"id\":42,\"isSettled\":1}}");
        MsgCircleFragment tab = new MsgCircleFragment();
        RankRuleDetailActivity host = host(tab);
        View root = tab.requireView();
        ViewPager pager = root.findViewById(R.id.vp_circle);
        androidx.fragment.app.FragmentStatePagerAdapter pages = (androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter();

        root.findViewById(R.id.ll_create).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        RecyclerView created = pages.getItem(2).requireView().findViewById(R.id.rv_create);
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_GET_CIRCLE_LIST) != null && created.getAdapter().getItemCount() == 1);
        row(created, 0).findViewById(R.id.rl_overlay).performClick();
        assertEquals("com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        root.findViewById(R.id.ll_join).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        View joined = pages.getItem(3).requireView();
        waitUntil(() -> joined.findViewById(R.id.ll_search).getVisibility() == View.VISIBLE);
        joined.findViewById(R.id.ll_search).performClick();
        assertEquals(CircleSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingInWithAPictureShowsTheRewardAndCloses() throws Exception {
        storage();
        server.answer(BaseNetWorkAllApi.APP_ALL_CIRCLE, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.CIRCLE_SIGN_IN, "{\"code\":0,\"data\":50}");
        com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean info = new com.google.gson.Gson().fromJson(
                "{\"groupId\":7,\"isSign\":1,\"taskType\":1,\"manDia\":50}", com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean.class);
        // the intent CircleSignInDialog builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSignInActivity.class).putExtra("signInData", info);
        CircleSignInActivity screen = Robolectric.buildActivity(CircleSignInActivity.class, intent).setup().get();
        RecyclerView photos = screen.findViewById(R.id.rv_records);
        row(photos, 0).findViewById(R.id.iv_pic).performClick();
        Gallery.pick(screen, java.io.File.createTempFile("sign", ".jpg"));
        shadowOf(getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("打卡");
        screen.findViewById(R.id.tv_desc).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.CIRCLE_SIGN_IN) != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        String sent = server.lastRequest(BaseNetWorkAllApi.CIRCLE_SIGN_IN).body;
        assertTrue(sent, sent.contains("\"content\":\"打卡\"") && sent.contains("\"groupId\":\"7\"") && sent.contains("image/"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clearingTheTopicLabelKeepsTheVoiceOfAVoiceSignIn() throws Exception {
        storage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        server.answer(BaseNetWorkAllApi.APP_ALL_CIRCLE, "{\"code\":0,\"data\":[]}");
        server.answer(BaseNetWorkAllApi.CIRCLE_SIGN_IN, "{\"code\":0,\"data\":50}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSignInActivity.class).putExtra("signInData", new com.google.gson.Gson().fromJson(
                "{\"groupId\":7,\"taskType\":3}", com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean.class));
        CircleSignInActivity screen = Robolectric.buildActivity(CircleSignInActivity.class, intent).setup().get();
        screen.findViewById(R.id.ll_item_a).performClick();
        shadowOf(getMainLooper()).idle();
        View record = ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("RecordAudioCircleFragment")).getDialog().findViewById(R.id.record_audio_fab_record);
        record.performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        Thread.sleep(200);
        record.performClick();
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.tv_price).performClick();
        screen.findViewById(R.id.tv_desc).performClick();
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.CIRCLE_SIGN_IN) != null);
        ApiStubServer.Request sent = server.lastRequest(BaseNetWorkAllApi.CIRCLE_SIGN_IN);
        assertTrue(ShadowToast.getTextOfLatestToast(), sent != null && sent.body.contains(".mp3\"") && sent.body.contains("\"sourceTime\":6"));
    }

    @Test
    public void theGiftButtonOfAPostOpensTheGiftPanelForItsAuthor() throws Exception {
        CircleDynamicBean post = post();
        post.tengxuncode = "u5";
        CircleDynamicDetailActivity screen = readPost(post);
        screen.findViewById(R.id.tv_send_lw).performClick();
        shadowOf(getMainLooper()).idle();
        com.torteren.secondmoveliveproject.GiftBottomDialog gifts = (com.torteren.secondmoveliveproject.GiftBottomDialog)
                screen.getSupportFragmentManager().findFragmentByTag("chat");
        assertEquals("5", gifts.sendUserid);
        assertEquals("u5", gifts.tengxuncode);
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_giftnum_gift) != null);
        assertTrue(gifts.getDialog().isShowing());
    }

    @Test
    public void aPaidPostWithATopicCarriesBoth() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_DYNAMIC_TAB, "{\"code\":0,\"data\":[{\"content\":\"户外\"}]}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_RELEASE_DYNAMIC, "{\"code\":0}");
        CircleReleaseDynamicActivity screen = openRelease();
        screen.findViewById(R.id.ll_tab).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        android.app.Dialog topics = ShadowDialog.getLatestDialog();
        row(topics.findViewById(R.id.rv), 0).performClick();
        topics.findViewById(R.id.tv_confirm).performClick();
        assertEquals("#户外#", ((TextView) screen.findViewById(R.id.tv_topic)).getText().toString());

        screen.findViewById(R.id.ll_pay_set).performClick();
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.iv_arrow).performClick();
        ((EditText) pay.findViewById(R.id.et_code)).setText("5");
        pay.findViewById(R.id.tv_hint).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(pay.isShowing());

        ((EditText) screen.findViewById(R.id.et_content)).setText("山顶日出");
        String sent = release(screen);
        assertTrue(sent, sent.contains("\"trendsLabel\":\"户外\"") && sent.contains("\"isMoney\":1") && sent.contains("\"moneyNum\":\"5\""));
    }

    @Test
    public void searchingAJoinedGroupOpensItsChat() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_SEARCH_CIRCLE_BY_ID, "{\"code\":0,\"data\":{\"id\":70,\"shortId\":\"654321\",\"minGroupName\":\"群\",\"type\":2,\"isJoin\":2}}");
        CircleSearchActivity screen = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("654321");
        screen.findViewById(R.id.tv_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity", chat.getComponent().getClassName());
        assertEquals("70", chat.getStringExtra("chatId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void theOwnerMarksAPostAsEssenceThenDeletesIt() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_RECOMMEND, "{\"code\":0}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_DELETE, "{\"code\":0}");
        CircleDetailActivity screen = openCircle();
        RecyclerView posts = screen.findViewById(R.id.rv_circle);
        row(posts, 0).findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        pick("精华");
        waitUntil(() -> server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_RECOMMEND) != null);
        String essence = server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_RECOMMEND).body;
        assertTrue(essence, essence.contains("\"isEssence\":2") && essence.contains("\"trendsId\":\"31\""));

        server.answer(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_LIST, "{\"code\":0,\"data\":[]}");
        row(posts, 0).findViewById(R.id.iv_more).performClick();
        shadowOf(getMainLooper()).idle();
        pick("删除");
        waitUntil(() -> posts.getAdapter().getItemCount() == 0);
        assertEquals(0, posts.getAdapter().getItemCount());
        assertTrue(server.lastRequest(BaseNetWorkAllApi.APP_CIRCLE_DYNAMIC_DELETE).body.contains("\"trendsId\":\"31\""));
    }

    @Test
    public void aPictureIsUploadedBeforeThePostIsSent() throws Exception {
        storage();
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_RELEASE_DYNAMIC, "{\"code\":0}");
        CircleReleaseDynamicActivity screen = openRelease();
        row(screen.findViewById(R.id.rv_img), 0).findViewById(R.id.iv_pic).performClick();
        Gallery.pick(screen, java.io.File.createTempFile("post", ".jpg"));
        shadowOf(getMainLooper()).idle();
        String sent = release(screen);
        assertTrue(sent, sent.contains("\"multimediaType\":1") && sent.contains("image/"));
    }

    @Test
    public void aRecordedVoiceIsUploadedWithThePost() throws Exception {
        storage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        server.answer(BaseNetWorkAllApi.APP_GET_CIRCLE_DYNAMIC_TAB, "{\"code\":0,\"data\":[{\"content\":\"户外\"}]}");
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_RELEASE_DYNAMIC, "{\"code\":0}");
        CircleReleaseDynamicActivity screen = openRelease();
        screen.findViewById(R.id.ll_add_voice).performClick();
        shadowOf(getMainLooper()).idle();
        androidx.fragment.app.DialogFragment recorder = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("RecordAudioCircleFragment");
        View record = recorder.getDialog().findViewById(R.id.record_audio_fab_record);
        record.performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        Thread.sleep(200);
        record.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_voice).getVisibility());

        // a topic picked and cleared again leaves the voice in place
        screen.findViewById(R.id.ll_tab).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        android.app.Dialog topics = ShadowDialog.getLatestDialog();
        row(topics.findViewById(R.id.rv), 0).performClick();
        topics.findViewById(R.id.tv_confirm).performClick();
        screen.findViewById(R.id.tv_topic).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_topic).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_voice).getVisibility());

        String sent = release(screen);
        assertTrue(sent, sent.contains(".mp3\"") && sent.contains("\"voiceTime\":6"));
    }

    /** Whether the recorder's thread still reads the microphone. */
    static boolean recording() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> "mp3recorder".equals(t.getName()) && t.isAlive());
    }

    @Test
    public void closingTheRecorderMidTakeStopsRecording() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        CircleReleaseDynamicActivity screen = openRelease();
        screen.findViewById(R.id.ll_add_voice).performClick();
        shadowOf(getMainLooper()).idle();
        androidx.fragment.app.DialogFragment recorder = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("RecordAudioCircleFragment");
        recorder.getDialog().findViewById(R.id.record_audio_fab_record).performClick();
        assertTrue(recording());
        recorder.getDialog().findViewById(R.id.record_audio_iv_close).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(recording());
    }

    @Test
    public void aVideoIsUploadedBeforeThePostIsSent() throws Exception {
        storage();
        server.answer(BaseNetWorkAllApi.APP_CIRCLE_RELEASE_DYNAMIC, "{\"code\":0}");
        CircleReleaseDynamicActivity screen = openRelease();
        screen.findViewById(R.id.iv_video).performClick();
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(clip)));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.rv_img).getVisibility());
        String sent = release(screen);
        assertTrue(sent, sent.contains("\"multimediaType\":2") && sent.contains(".mp4\""));
    }
}
