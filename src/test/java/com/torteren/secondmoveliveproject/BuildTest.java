/*
 * Robolectric checks of the build setup: the SDK level, the application package, and that the
 * app's R and the R of package com.miduo.dmap resolve the same resource id.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build: the app runs on the pinned SDK, and both R packages name the same resources. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void bothRPackagesShareTheAppResources() {
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("com.torteren.secondmoveliveproject",
                RuntimeEnvironment.getApplication().getPackageName());
        // Equal ids alone could be a coincidence, so the next assert also resolves the id back to
        // its entry name.
        assertEquals(R.id.tv_title, com.miduo.dmap.R.id.tv_title);
        assertEquals("tv_title", RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(com.miduo.dmap.R.id.tv_title));
    }
}
