/*
 * Banner adapter that loads each slot's image according to the viewer's VIP status. VIP is read
 * from the first userDataList entry, where an empty list means not VIP and only "1" counts. VIP
 * viewers, and slot 0 for everyone, take the b_2.a chain. Non-VIP viewers see later slots through
 * ImageLoader.loadBlurred. This matches the tap rule that only the first image is open to non-VIP
 * users.
 */
package com.torteren.secondmoveliveproject.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.d.h;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.galsabex.common.image.ImageLoader;
import com.stx.xhb.xbanner.XBanner;

final class PersonalDetailsActivityBackup$33 implements XBanner.XBannerAdapter {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$33(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void loadBanner(XBanner banner, Object model, View view, int i) {
        boolean isVip = (activity.userDataList.isEmpty() ? false : TextUtils.equals(((UserDataBean) activity.userDataList.get(0)).isVip, "1"));
        if (isVip || i == 0) {
            b_2.a(activity)
                    .bw((String) activity.bannerImages.get(i))
                    .a(new h().AI())
                    .d(((ImageView) view));
        } else {
            // Each bannerImages entry must be a String for this cast to succeed.
            ImageLoader.instance.loadBlurred((String) activity.bannerImages.get(i),
                    ((ImageView) view));

        }
    }
}
