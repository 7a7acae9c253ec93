// Stand-in for the beauty SDK's settings screen (not served by the registry): a camera and
// renderer are not rebuilt, so the screen is empty and only closes again.
package com.cosmos;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class YZBeautyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
