/*
 * Loads each image URL into a grid cell through GlideLoader. A tap builds an ImageViewInfo list
 * from all the URLs and opens ImageBrowser at the tapped position, with fling and a number
 * indicator. The same list is handed to the base adapter and read here.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.app.Activity;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情的图片九宫格：点击一张图，从这张开始全屏浏览全部图片。
 */
public class CommunityImageAdapter extends BaseRecyclerAdapter<String> {
    private final Activity activity;
    /**
     * Stores the caller's list reference, which onBind and the click handler read for the URLs.
     */
    private final List<String> images;

    public CommunityImageAdapter(Activity activity, List<String> images) {
        super(activity, images);
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.image_look_show_item;
    }

    @Override
    public void onBind(BaseViewHolder holder, final int position) {
        ImageFilterView image = (ImageFilterView) holder.getView(R.id.circle_image);
        GlideLoader.loadWithError(activity, images.get(position), image);
        // The info list is rebuilt on every tap, so it reflects the images list as it is at click
        // time.
        image.setOnClickListener(v -> {
            List<ImageViewInfo> infos = new ArrayList<>();
            for (String url : images) {
                ImageViewInfo info = new ImageViewInfo();
                info.url = url;
                infos.add(info);
            }
            // position is the one captured at bind time, so the browser opens on the image that
            // was tapped.
            ImageBrowser.with(activity).setImageList(infos).enableFling().setCurrentIndex(position)
                    .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number).start();
        });
    }
}
