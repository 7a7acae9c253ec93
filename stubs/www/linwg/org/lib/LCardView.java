// Stand-in for the LCardView library (not served by the registry): the app only binds the view
// by id, so this is a plain FrameLayout (no shadow drawing).
package www.linwg.org.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {
    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
