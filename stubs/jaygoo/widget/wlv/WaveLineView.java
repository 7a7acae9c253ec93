// Stand-in for the WaveLineView library (not served by the registry): a view that draws a moving
// sine line while started (the recording indicator); stopAnim freezes it, release stops it for good.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private float phase;

    /**
     * Layout attributes are ignored and the colour and stroke are fixed in this stub, unlike
     * WaveLineView, which takes its line settings from the layout.
     */
    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.rgb(0x33, 0x99, 0xff));
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    public void stopAnim() {
        running = false;
    }

    public void release() {
        running = false;
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        float amplitude = running ? h / 3f : 0f;
        for (int x = 0; x <= w; x += 4) {
            float y = h / 2f + (float) (amplitude * Math.sin(x * 0.05 + phase));
            if (x == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
        if (running) {
            phase += 0.3f;
            postInvalidateOnAnimation();
        }
    }
}
