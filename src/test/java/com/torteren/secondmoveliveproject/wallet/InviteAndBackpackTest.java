package com.torteren.secondmoveliveproject.wallet;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My backpack's gifts, and the invite-friends tabs. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndBackpackTest extends WalletTestBase {

    @Test
    public void theBackpackListsTheGiftsHeld() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[{\"id\":1,\"giftname\":\"玫瑰\",\"liwushuliang\":3}]}");
        MyBackpackActivity screen = open(MyBackpackActivity.class, new Intent());
        RecyclerView gifts = screen.findViewById(R.id.recyview_backpack);
        waitUntil(() -> gifts.getAdapter().getItemCount() == 1);
        assertEquals("玫瑰", rowText(gifts, 0, R.id.tv_gift_name));
        assertEquals("x3", rowText(gifts, 0, R.id.tv_gift_num));
    }

    @Test
    public void anEmptyBackpackShowsTheEmptyState() throws Exception {
        server.answer(BaseNetWorkAllApi.APP_getMeKnapsack, "{\"code\":0,\"data\":[]}");
        MyBackpackActivity screen = open(MyBackpackActivity.class, new Intent());
        waitUntil(() -> screen.findViewById(R.id.state_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.state_layout).getVisibility());
    }

    @Test
    public void inviteFriendsShowsItsFourTabs() {
        InviteFriendsNewActivity screen = open(InviteFriendsNewActivity.class, new Intent());
        XTabLayout tabs = screen.findViewById(R.id.tab_layout_data);
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.vp_data)).getAdapter().getCount());
        assertEquals("我的收益", ((TextView) tabs.getChildAt(1)).getText().toString());
    }
}
