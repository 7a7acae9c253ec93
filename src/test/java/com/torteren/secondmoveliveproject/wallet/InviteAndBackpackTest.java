/*
 * Drives the backpack, invite-friends and my-team screens through Robolectric against the
 * ApiStubServer that WalletTestBase starts. Each test first registers a JSON answer for an
 * endpoint, so it is in place for the screen's first load. It then opens the activity, waits until
 * the loaded data shows in a view, and asserts on rendered text or on the parameters the screen
 * sent. The team test also follows a row tap to the profile screen it starts.
 */
package com.torteren.secondmoveliveproject.wallet;

import static com.torteren.secondmoveliveproject.home.MainTabsTest.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My backpack's gifts, the invite-friends tabs and my team. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndBackpackTest extends WalletTestBase {

    @Test
    public void theBackpackListsTheGiftsHeld() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[{\"id\":1,\"giftname\":\"玫瑰\",\"liwushuliang\":3}]}");
        MyBackpackActivity screen = open(MyBackpackActivity.class, new Intent());
        RecyclerView gifts = screen.findViewById(R.id.recyview_backpack);
        // The list fills only after the answer arrives, so the test polls until the one row from
        // the answer is present rather than asserting right after open().
        waitUntil(() -> gifts.getAdapter().getItemCount() == 1);
        assertEquals("玫瑰", rowText(gifts, 0, R.id.tv_gift_name));
        // A liwushuliang of 3 is rendered with an x prefix, so the expected count text is x3.
        assertEquals("x3", rowText(gifts, 0, R.id.tv_gift_num));
    }

    @Test
    public void anEmptyBackpackShowsTheEmptyState() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        MyBackpackActivity screen = open(MyBackpackActivity.class, new Intent());
        // An empty data array gives the list no rows, and the screen shows state_layout in that
        // case; the test waits for it to become visible.
        waitUntil(() -> screen.findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.state_layout).getVisibility());
    }

    @Test
    public void inviteFriendsShowsItsFourTabs() {
        // No answer is registered here, because the tab count and titles come from the screen
        // itself, so nothing needs waiting for.
        InviteFriendsNewActivity screen = open(InviteFriendsNewActivity.class, new Intent());
        XTabLayout tabs = screen.findViewById(R.id.tab_layout_data);
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.vp_data)).getAdapter().getCount());
        // Casts the tab layout's second child to TextView, so this relies on how XTabLayout
        // arranges its children.
        assertEquals("我的收益", ((TextView) tabs.getChildAt(1)).getText().toString());
    }

    @Test
    public void myTeamListsTheInvitedUsersAndOpensTheirProfiles() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_tuandui, "{\"code\":0,\"data\":[{\"id\":2,\"userId\":12,\"nick\":\"Bo\",\"sex\":1,\"sign\":\"hi\"}]}");
        MyTeamActivity screen = open(MyTeamActivity.class, new Intent());
        RecyclerView team = screen.findViewById(R.id.recyview_team);
        waitUntil(() -> team.getAdapter().getItemCount() == 1);
        assertEquals("Bo", rowText(team, 0, R.id.tv_text_account));
        // The first page is asked for with pageNo 1; the bill list in WalletTest spells the same
        // parameter pageno.
        assertEquals("1", server.lastRequest(BaseNetWorkAllApi.APP_tuandui).params.get("pageNo"));

        // click() also idles the main looper, so the row's click handler has started its activity
        // before next() looks.
        click(team.findViewHolderForAdapterPosition(0).itemView);
        Intent profile = next(screen);
        assertEquals("com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity", profile.getComponent().getClassName());
        // The profile gets the row's userId (12), not its id (2), as a string extra.
        assertEquals("12", profile.getStringExtra("userid"));
    }
}
