/*
 * Hosts an SVGA animation layout and feeds local animation files to an SvgaPlayer. Each show call
 * resets the player's mode and queue, reveals the layout and enqueues one file path. If the player
 * has flagged a decode failure, the remote file is downloaded into the gift save path.
 * onDetachedFromWindow also sets BaseAppLication.canPlayGift to true.
 */
package com.torteren.secondmoveliveproject.gift;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

public final class GiftSvgaView extends LinearLayout {

    View rootView;
    Context mContext;
    View giftAllLayout;
    SVGAImageView svgaImageView;
    SvgaPlayer svgaPlayer;

    public GiftSvgaView(Context context) {
        super(context);
        this.mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.gift_svagplay_center_layout, this);
        giftAllLayout = rootView.findViewById(R.id.rl_giftSvagAll);
        svgaImageView = rootView.findViewById(R.id.svgaImageView);
        giftAllLayout.setVisibility(GONE);
        // When the queue runs out, the queue is emptied and BaseAppLication.canPlayGift is
        // set back to true.
        svgaPlayer = new SvgaPlayer(mContext, svgaImageView, new SvgaPlayer.OnFinishCallback() {
            @Override
            public void finish() {
                svgaPlayer.playQueue.clear();
                svgaImageView.clearAnimation();
                BaseAppLication.canPlayGift = true;

            }
        });
    }

    public final void showGiftFile(String gifUrl, String dirctory) {
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }
        rootView.bringToFront();
        // startSingle replaces the queue, so a path still waiting from an earlier call is dropped
        // before this one is enqueued.
        svgaPlayer.startSingle();
        giftAllLayout.setVisibility(VISIBLE);
        svgaPlayer.enqueue(dirctory);
        if (svgaPlayer.downloadFailed) {
            onDownloadGifsFile(gifUrl);
        }
    }

    public final void showGiftWithFlag(String gifUrl, String dirctory, String isCirculation) {
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }

        rootView.bringToFront();
        // Only the exact string "true" selects loop mode with 1000 loops; null or any other value
        // plays once.
        if ("true".equals(isCirculation)) {
            //"true" 为多次播放动画
            svgaPlayer.startLoop();
        } else {
            svgaPlayer.startSingle();
        }
        giftAllLayout.setVisibility(VISIBLE);
        svgaPlayer.enqueue(dirctory);
        // The flag is set by a failed decode and cleared only by a completed download, so it can
        // carry over from an earlier call.
        if (svgaPlayer.downloadFailed) {
            onDownloadGifsFile(gifUrl);
        }
    }

    public final void stopGift() {
        if (svgaPlayer != null) {
            // SvgaPlayer.stop only fires the finish callback, which clears the queue and the
            // animation and sets canPlayGift back to true.
            svgaPlayer.stop();
        }
    }

    /**
     * 下载礼物动画文件
     */
    public void onDownloadGifsFile(String fileUrl) {
        // The saved file name is derived from the URL, and the file goes into
        // BaseConstants.Save_gift_path.
        String fileName = ImageFileUtils.getFileName(fileUrl);
        EasyHttp.downLoad(fileUrl).savePath(BaseConstants.Save_gift_path).saveName(fileName).execute(new DownloadProgressCallBack<String>() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                int progress = (int) (bytesRead * 100 / contentLength);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(String path) {
                // Completion only resets the failure flag; the saved path is not handed to the
                // player here.
                svgaPlayer.downloadFailed = false;
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        System.out.println("------------> onDetachedFromWindow()");
        // Resetting the shared flag here also covers a view that is removed before playback
        // finishes.
        BaseAppLication.canPlayGift = true;
    }

}
