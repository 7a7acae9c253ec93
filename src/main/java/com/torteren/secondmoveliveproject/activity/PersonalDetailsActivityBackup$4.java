/*
 * Download progress callback for a gift file. update turns bytes received and the total into a
 * whole percentage. onComplete hands the result string s, with the gift name and type, to the
 * activity's gift view. Showing is gated by the global BaseAppLication.canPlayGift flag, which is
 * cleared here before the gift is shown. Further completions therefore show nothing while the flag
 * stays false.
 */
package com.torteren.secondmoveliveproject.activity;

import android.widget.RelativeLayout;

import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

final class PersonalDetailsActivityBackup$4 extends DownloadProgressCallBack<String> {
    final PersonalDetailsActivityBackup activity;
    final RelativeLayout layout;
    final String giftName;
    final String giftType;

    PersonalDetailsActivityBackup$4(PersonalDetailsActivityBackup activity, RelativeLayout layout, String giftName, String giftType) {
        this.activity = activity;
        this.layout = layout;
        this.giftName = giftName;
        this.giftType = giftType;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void update(long l, long l2, boolean b) {
        // Multiplying before dividing keeps precision in long arithmetic, so 512 of 2048 bytes
        // gives 51200 / 2048 = 25.
        int progress = (int) (100 * l / l2);
        new StringBuilder().append(progress).append("% ");
    }

    @Override
    public final void onComplete(String s) {
        if (BaseAppLication.canPlayGift) {
            // The flag is cleared before the view work, so any completion that arrives while it is
            // false skips showing.
            BaseAppLication.canPlayGift = false;
            // Removing and then re-adding moves the gift view to the last child position of
            // layout, so it is drawn above the others. addView would throw if the view were still
            // attached.
            layout.removeView(activity.getGiftTopViewNew());
            layout.addView(activity.getGiftTopViewNew());
            activity.getGiftTopViewNew().showGiftFile(giftName, s, giftType);
        }
    }

    @Override
    public final void onError(ApiException e) {
        (new StringBuilder()).append("onError=").append(e.getMessage());
    }
}
