/*
 * Handles taps on banner images. It first builds an ImageViewInfo list from every URL in
 * bannerImages. It then opens the image viewer through access$17900. The exception is a non-VIP
 * tapping a page other than the first, which starts VipNewActivity instead.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;

final class PersonalDetailsActivityOld$26
  implements XBanner.OnItemClickListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$26(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onItemClick(XBanner paramXBanner, Object paramObject, View paramView, int paramInt)
  {
    int i;
    // VIP status comes from the first locally stored user; an empty list counts as non-VIP.
    if ((!this.activity.localUsers.isEmpty()) && (TextUtils.equals(((UserDataBean)this.activity.localUsers.get(0)).isVip, "1"))) {
      i = 1;
    } else {
      i = 0;
    }
    ArrayList localArrayList = new ArrayList();
    localArrayList.clear();
    int j = 0;
    while (j < this.activity.bannerImages.size())
    {
      ImageViewInfo localImageViewInfo = new ImageViewInfo();
      // String.valueOf turns a null entry into the text "null" rather than failing.
      localImageViewInfo.url = String.valueOf(this.activity.bannerImages.get(j));
      localArrayList.add(localImageViewInfo);
      j++;
    }
    // Non-VIP users may only view the first image; other images open the VIP page
    if (paramInt == 0)
    {
      if (i == 0) {
        // A non-VIP gets a list holding only the first image, so swiping in the viewer cannot
        // reach the others; a tap at position 0 implies the list has at least that one entry.
        PersonalDetailsActivityOld.access$17900(this.activity, paramInt, localArrayList.subList(0, 1));
      } else {
        PersonalDetailsActivityOld.access$17900(this.activity, paramInt, localArrayList);
      }
    }
    else if (i == 0) {
      this.activity.startActivity(new Intent(this.activity, VipNewActivity.class));
    } else {
      PersonalDetailsActivityOld.access$17900(this.activity, paramInt, localArrayList);
    }
  }
}
