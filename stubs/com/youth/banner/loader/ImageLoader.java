// Stand-in for the youth Banner library 1.4 (not served by the registry): the image loader the app
// gives the banner (its BannerGlideLoader extends this); the banner calls displayImage for each
// page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
