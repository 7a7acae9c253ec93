// Stand-in for the TRTC demo's beauty panel (a source module, not served by the registry): an
// empty panel view with no filters to pick, since there is no camera or renderer.
package com.tencent.liteav.demo1.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo1.beauty.model.ItemInfo;
import com.tencent.liteav.demo1.beauty.model.TabInfo;

public class BeautyPanel extends FrameLayout {
    private TXBeautyManager beautyManager;
    private OnBeautyListener beautyListener;

    public interface OnBeautyListener {
        void onTabChange(TabInfo tabInfo, int tabIndex);

        boolean onClose();

        boolean onClick(TabInfo tabInfo, int tabIndex, ItemInfo itemInfo, int itemIndex);

        boolean onLevelChanged(TabInfo tabInfo, int tabIndex, ItemInfo itemInfo, int itemIndex, int beautyLevel);
    }

    public BeautyPanel(Context context) {
        super(context);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeautyManager(TXBeautyManager manager) {
        beautyManager = manager;
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        beautyListener = listener;
    }

    public void clear() {
        beautyManager = null;
        beautyListener = null;
    }
}
