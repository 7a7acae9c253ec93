// Stand-in for TUIKit's TUIChat camera page (com.tencent.qcloud.tuikit.tuichat, not served by the registry): there
// is no camera device here, so it returns at once with no capture (RESULT_CANCELED).
package com.tencent.qcloud.tuikit.tuichat.component.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
