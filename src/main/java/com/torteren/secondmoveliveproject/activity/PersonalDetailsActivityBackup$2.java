/*
 * Banner tap handler that gates the full-screen image viewer on VIP status. It reads VIP from the
 * first userDataList entry and wraps every bannerImages entry as an ImageViewInfo. VIP users get
 * the whole list opened at the tapped index. Other users tapping slot 0 get a one-item list, and
 * tapping any later slot sends them to VipNewActivity.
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
import java.util.List;

final class PersonalDetailsActivityBackup$2 implements XBanner.OnItemClickListener {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$2(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(XBanner banner, Object model, View view, int i) {
        // An empty userDataList counts as non-VIP, and only the exact string "1" in isVip counts
        // as VIP.
        boolean isVip = (!activity.userDataList.isEmpty() && TextUtils.equals(((UserDataBean) activity.userDataList.get(0)).isVip, "1"));
        List<ImageViewInfo> imgInfos = new ArrayList<>();
        imgInfos.clear();
        for (int j = 0; j < activity.bannerImages.size(); j++) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            // String.valueOf turns each entry into its text form, and a null entry becomes the
            // text "null".
            imageViewInfo.url = String.valueOf(activity.bannerImages.get(j));
            imgInfos.add(imageViewInfo);
        }
        if (i == 0) {
            // Non-VIP users may only view the first image
            if (isVip) {
                activity.openImageViewer(i, imgInfos);
            } else {
                // subList(0, 1) keeps only the first image, so index 0 still points at the tapped
                // image in the shortened list.
                activity.openImageViewer(i, imgInfos.subList(0, 1));
            }


        } else {
            if (isVip) {
                activity.openImageViewer(i, imgInfos);
            }else {
                activity.startActivity(new Intent(activity, VipNewActivity.class));
            }
        }



    }
}
