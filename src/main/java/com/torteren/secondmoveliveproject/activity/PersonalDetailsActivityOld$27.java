/*
 * Keeps the image counter in tv_image_sum in step with the pager; only page selection updates it,
 * and scroll callbacks are ignored.
 */
package com.torteren.secondmoveliveproject.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

final class PersonalDetailsActivityOld$27
  implements ViewPager.OnPageChangeListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$27(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onPageScrollStateChanged(int paramInt) {}
  
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  public final void onPageSelected(int paramInt)
  {
    TextView localTextView = this.activity.tv_image_sum;
    StringBuilder localStringBuilder = new StringBuilder();
    // Positions start at zero, so adding 1 gives a label such as "3/5" for the third of five
    // images.
    localStringBuilder.append(paramInt + 1);
    localStringBuilder.append("/");
    localStringBuilder.append(this.activity.bannerImages.size());
    localTextView.setText(localStringBuilder.toString());
  }
}
