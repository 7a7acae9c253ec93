// Stand-in for DanmakuFlameMaster (not served by the registry): `a.f` is the obfuscated name of
// its danmaku view type, which the app only binds by id and shows or hides. A plain empty View
// (no danmaku engine).
package master.flame.danmaku.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class f extends View {
    public f(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
