/*
 * Fills each XBanner page with an image from the activity's bannerImages, using the page position
 * as the index of the URL.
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

final class PersonalDetailsActivityOld$25
  implements XBanner.XBannerAdapter
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$25(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void loadBanner(XBanner paramXBanner, Object paramObject, View paramView, int paramInt)
  {
    // Only VIP users get every image through Glide; others only the first one
    if (((this.activity.localUsers.isEmpty()) || (!TextUtils.equals(((UserDataBean)this.activity.localUsers.get(0)).isVip, "1"))) && (paramInt != 0))
    {
      // Reached when the viewer is not a VIP (no local user, or isVip is not "1") and the page is
      // not the first. For example, position 2 for a non-VIP gets a blurred image.
      ImageLoader localImageLoader = ImageLoader.instance;
      ImageLoader.loadBlurred((String)this.activity.bannerImages.get(paramInt), (ImageView)paramView);
      return;
    }
    // Position 0 for everyone, and every position for a VIP, loads the unblurred image through
    // Glide.
    b_2.a(this.activity).bw((String)this.activity.bannerImages.get(paramInt)).a(new h().AI()).d((ImageView)paramView);
  }
}
