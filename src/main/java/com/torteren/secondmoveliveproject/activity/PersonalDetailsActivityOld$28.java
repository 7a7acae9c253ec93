/*
 * Progress callback for a gift download. When the download completes, it shows the gift on the
 * activity's gift top view inside the given layout. text1 and text2 are passed as the outer
 * arguments, and the completion string goes in between. Errors and progress updates only build
 * strings and change nothing on screen.
 */
package com.torteren.secondmoveliveproject.activity;

import android.widget.RelativeLayout;

import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

final class PersonalDetailsActivityOld$28
  extends DownloadProgressCallBack<String>
{
  final PersonalDetailsActivityOld activity;
  final RelativeLayout layout;
  final String text1;
  final String text2;
  
  PersonalDetailsActivityOld$28(PersonalDetailsActivityOld paramPersonalDetailsActivityOld, RelativeLayout paramRelativeLayout, String paramString1, String paramString2)
  {
    this.activity = paramPersonalDetailsActivityOld;
    this.layout = paramRelativeLayout;
    this.text1 = paramString1;
    this.text2 = paramString2;
  }
  
  public final void onComplete(String paramString)
  {
    // BaseAppLication.canPlayGift is a shared flag that is cleared before showing, so a completion
    // that arrives while it is false shows nothing.
    if (BaseAppLication.canPlayGift)
    {
      BaseAppLication.canPlayGift = false;
      // Removing the view first keeps addView from throwing when the view is already a child of
      // this layout, and re-adding places it on top.
      this.layout.removeView(this.activity.getGiftTopViewNew());
      this.layout.addView(this.activity.getGiftTopViewNew());
      this.activity.getGiftTopViewNew().showGiftWithFlag(this.text1, paramString, this.text2);
    }
  }
  
  public final void onError(ApiException paramApiException)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("onError=");
    localStringBuilder.append(paramApiException.getMessage());
  }
  
  public final void onStart() {}
  
  public final void update(long paramLong1, long paramLong2, boolean paramBoolean)
  {
    // Percent done: for example, 512 of 2048 bytes gives 25. A total of 0 would throw
    // ArithmeticException.
    int i = (int)(paramLong1 * 100L / paramLong2);
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(i);
    localStringBuilder.append("% ");
  }
}
