// Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served by the registry): image loading
// through Glide (served).
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

public class GlideEngine {
    public static void loadCornerImageWithoutPlaceHolder(ImageView imageView, String url, RequestListener listener, float radius) {
        int px = Math.round(radius * imageView.getResources().getDisplayMetrics().density);
        Glide.with(imageView.getContext()).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1)))
                .listener(listener).into(imageView);
    }
}
