/*
 * Draws a vertical wheel picker over a list of String items. It shows visibleCount rows bent onto
 * a cylinder, and the row between two divider lines is drawn in a darker paint. setArrayList and
 * every onMeasure run initPaints, which builds the paints, sizes the view from text metrics and
 * picks a start position. onDraw turns the pixel scroll totalScrollY into a current index and an
 * angle for each row. onTouchEvent adds drag distance to totalScrollY and clamps it; on release,
 * startScroll hands the sub-row remainder to a LoopViewOffsetTask on a 10 ms Timer. items must be
 * set before any touch, since touch handling reads its size.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Timer;

import com.torteren.secondmoveliveproject.wheel.ScrollFinishListener;

public class LoopView extends View
{
    /**
     * Whole rows scrolled: totalScrollY divided by the row pitch maxTextHeight * lineSpacing,
     * truncated toward zero, and recomputed on every draw.
     */
    int itemOffset;
    int normalTextColor;
    int selectedTextColor;
    int dividerColor;
    /**
     * onDraw casts entries to String, so any other element type fails there; getCurrentItemValue
     * uses String.valueOf instead.
     */
    List items;

    private GestureDetector.SimpleOnGestureListener gestureListener;


    private GestureDetector gestureDetector;


    Timer mTimer;

    ScrollFinishListener listener;

    /**
     * initPosition is the index shown at zero scroll, with -1 meaning none chosen yet;
     * visibleCount is how many rows are laid out on the wheel, including edge rows that end up
     * skipped.
     */
    int initPosition, visibleCount;

    /**
     * Index of the centre row; onDraw and initPaints rewrite it.
     */
    int currentIndex;

    int textSize,viewWidth,maxTextWidth,maxTextHeight,measuredHeight;

    float lineSpacing;

    boolean cyclic;

    /**
     * Raw screen Y of the current and previous touch sample; deltaY is their difference, positive
     * when the finger moves up.
     */
    float rawY, lastRawY, deltaY;

    /**
     * Y positions of the two divider lines, one row pitch apart and centred in measuredHeight.
     */
    int topBoundary,bottomBoundary;
    /**
     * totalScrollY is the drag distance in pixels since the last reset; radius holds the half
     * circumference of the wheel and drawOffset its true radius, both set in initPaints.
     */
    int drawOffset,totalScrollY,radius;



    private int selectedIndex;
    Paint normalPaint;
    Paint centerPaint;
    Paint dividerPaint;

    Context context;


    Handler handler = new LoopViewHandler(this);

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 0;
        normalTextColor = 0xffA7A7A7;
        selectedTextColor = 0xff333333;
        dividerColor = 0xffDCDCDC;
        lineSpacing = 2.0F;
        cyclic = true;
        initPosition = -1;
        visibleCount = 9;

        rawY = 0.0F;
        lastRawY = 0.0F;
        deltaY = 0.0F;
        totalScrollY = 0;

        gestureListener = new LoopViewGestureListener(this);
        this.context = context;
        // The size is given in dp here and setTextSize converts it to pixels, so textSize holds
        // pixels.
        setTextSize(16F);
    }

    // Entry points for the helper classes of this package
    static int currentItemOf(LoopView view)
    {
        return view.getCurrentItem();
    }

    static void startScrollOf(LoopView view)
    {
        view.startScroll();
    }

    private void initPaints()
    {
        // On a first call with no items, viewWidth and measuredHeight stay 0, so onMeasure reports
        // 0 x 0.
        if(items == null)
            return;

        normalPaint = new Paint();
        normalPaint.setColor(normalTextColor);
        normalPaint.setAntiAlias(true);
        normalPaint.setTypeface(Typeface.MONOSPACE);
        normalPaint.setTextSize(textSize);

        // The selected-row paint is widened by a 1.05 horizontal scale; measureItemBounds also
        // measures with it at textSize.
        centerPaint = new Paint();
        centerPaint.setColor(selectedTextColor);
        centerPaint.setAntiAlias(true);
        centerPaint.setTextScaleX(1.05F);
        centerPaint.setTypeface(Typeface.MONOSPACE);
        centerPaint.setTextSize(textSize);

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setTypeface(Typeface.MONOSPACE);
        dividerPaint.setTextSize(textSize);

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
            setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        // The detector is rebuilt on every call, with long press detection off so a held finger is
        // not reported to gestureListener as a long press.
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        measureItemBounds();

        // Sizes the wheel from the row pitch. With maxTextHeight 40, lineSpacing 2 and 9 visible
        // rows, radius = 80 * 8 = 640, so measuredHeight = 1280 / π ≈ 407 and drawOffset = 640 / π
        // ≈ 203. The view is as tall as a circle whose half circumference spans the rows.
        int i = (int)((double)((float)maxTextHeight * lineSpacing) * (double)(visibleCount - 1));
        radius = i;
        measuredHeight = (int)(((double)(i * 2) / 3.1415926535897931D));
        drawOffset = (int)((double)i / 3.1415926535897931D);

        viewWidth = maxTextWidth + textSize ;
        // Continuing the example, the dividers sit one pitch apart around the middle: (407 - 80) /
        // 2 = 163 and (407 + 80) / 2 = 243.
        topBoundary = (int)(((float)measuredHeight - (float)maxTextHeight * lineSpacing) / 2.0F);
        bottomBoundary = (int)(((float)measuredHeight + (float)maxTextHeight * lineSpacing) / 2.0F);

        // A position from setCurrentItem survives, because only the -1 sentinel is replaced.
        // Cyclic lists start in the middle (12 items give (12 + 1) / 2 = 6); others start at 0.
        if(initPosition == -1)
        {
            if(cyclic)
                initPosition = (items.size() + 1) / 2;
            else
                initPosition = 0;
        }

        currentIndex = initPosition;
    }

    /**
     * Measures fixed sample strings, not the items: width is twice the bounds of a four-digit
     * sample, and height comes from a two-character sample. maxTextWidth and maxTextHeight are
     * never reset, so across calls they can only grow; the loop repeats the same measurement once
     * per item.
     */
    private void measureItemBounds()
    {
        Rect rect = new Rect();
        for(int i = 0; i < items.size(); i++)
        {
            String s = "0000";
            centerPaint.getTextBounds(s, 0, s.length(), rect);
            int l = (int)(rect.width() * 2F);
            if(l > maxTextWidth)
                maxTextWidth = l;

            String week = "星期";
            centerPaint.getTextBounds(week, 0, week.length(), rect);
            int h = (int)(rect.height() );
            if(h > maxTextHeight)
                maxTextHeight = h;
        }

    }

    private void startScroll()
    {
        // Keeps only the part of the scroll inside one row (totalScrollY 250 with an 80 px pitch
        // gives 10). It passes that, with the timer itself, to a LoopViewOffsetTask that runs at
        // once and then every 10 ms.
        int i = (int)((float)totalScrollY % ((float)maxTextHeight * lineSpacing));
        mTimer = new Timer();
        mTimer.schedule(new LoopViewOffsetTask(this,i,mTimer), 0L, 10L);

    }


    public final void setCyclic(boolean cyclic)
    {
        this.cyclic = cyclic;
    }


    public final void setTextSize(float size)
    {
        // Non-positive sizes are ignored; the paints pick up a new size only at the next
        // initPaints, from setArrayList or onMeasure.
        if(size > 0.0F)
            textSize = (int)(context.getResources().getDisplayMetrics().density * size);
    }

    public final void setCurrentItem(int position)
    {
        // Resetting the scroll makes itemOffset 0, so onDraw computes currentIndex as exactly this
        // position.
        initPosition = position;
        totalScrollY = 0;
        startScroll();
        invalidate();
    }

    public final void setListener(ScrollFinishListener OnItemSelectedListener)
    {
        listener = OnItemSelectedListener;
    }


    public final void setArrayList(List items)
    {
        this.items = items;
        initPaints();
        invalidate();
    }

    public final int getCurrentItem()
    {
       // currentIndex is refreshed only by onDraw and initPaints; negative values are reported as
       // 0.
       if( currentIndex <= 0){
           return 0;
       }
        return  currentIndex;
    }

    public final String getCurrentItemValue()
    {
        return String.valueOf(items.get(getCurrentItem())).trim();
    }





    protected void onDraw(Canvas canvas)
    {

        if(items == null)
        {
            super.onDraw(canvas);
            return;
        }
        String[] content = new String[visibleCount];

        // Maps pixels to a centre index. With initPosition 6, 12 items and an 80 px pitch,
        // totalScrollY 560 gives itemOffset 7 and 6 + 7 = 13; the cyclic branch wraps this to 1,
        // and a non-cyclic list would clamp it to 11.
        itemOffset = (int)((float)totalScrollY / ((float)maxTextHeight * lineSpacing));
        currentIndex = initPosition + itemOffset % items.size();
        if(!cyclic) {
            if (currentIndex < 0)
                currentIndex = 0;
            if (currentIndex > items.size() - 1)
                currentIndex = items.size() - 1;
        } else {

            if (currentIndex < 0)
                currentIndex = currentIndex + items.size();
            if (currentIndex > items.size() - 1)
                currentIndex = currentIndex - items.size();
        }

        // i1 is the sub-row remainder; it shifts every row's angle so the wheel turns smoothly
        // between whole rows.
        int i1 = (int)((float)totalScrollY % ((float)maxTextHeight * lineSpacing));

        for(int j = 0; j < visibleCount ; j++) {
            // Slot j holds the item visibleCount / 2 - j places before the centre, so with 9 slots
            // slot 4 is currentIndex. Cyclic lists wrap once by the list size; others show empty
            // text past either end.
            int k = currentIndex - (visibleCount / 2 -j);
            if(cyclic) {

                if(k < 0)
                    k = k+ items.size();

                if(k > items.size() - 1)
                    k = k - items.size();

                content[j] = (String) ( items.get(k));
            } else if(k < 0) {
                content[j] = "";
            } else if(k > items.size() - 1) {
                content[j] = "";
            } else {
                content[j] = (String)(items.get(k));
            }
        }

      int y;

        canvas.drawLine(0F, y = topBoundary, viewWidth, y, dividerPaint);
        canvas.drawLine(0F, y = bottomBoundary, viewWidth, y, dividerPaint);

        for(int l = 0; l < visibleCount; l++) {
            canvas.save();
            // Places row l on the wheel: d is its arc position as an angle in radians, and f is
            // that angle from the centre in degrees. With pitch 80, radius 640 and no remainder,
            // row 4 gets d = π/2 and f = 0, the centre; row 0 gets f = 90 and is skipped.
            double d = ((float)(maxTextHeight * l) * lineSpacing - i1) * 3.1415926535897931D / (double)radius;
            float f = (float)(90D - (d / 3.1415926535897931D) * 180D);

            // Rows at or beyond the edge of the half cylinder are not drawn; this restore pairs
            // with the save above.
            if(f >= 90F || f <= -90F){
                canvas.restore();
            }
            else {
                    // Projects the arc position to a screen offset, then squashes the row by
                    // sin(d). For row 4 in the example, j2 = 203 - 0 - 40 / 2 = 183.
                    int j2 = (int) ((double) drawOffset - (Math.cos(d) * (double) drawOffset) - ((Math.sin(d) * (double) maxTextHeight) / 2D));

                    canvas.translate(0.0F, (float) j2);
                    canvas.scale(1.0F, (float) Math.sin(d));

                    int min = 10 ;
                    // Shrinks longer labels. The expression reduces to (textSize - 2 * length) *
                    // 1.2, so 48 px text with 4 characters stays 48, and the result never drops
                    // below 10.
                    int fontSize = (int)(( (double) textSize  - (double) content[l].length() * 2) / (double) textSize*1.2  * textSize);

                    if( fontSize < min){
                        fontSize = min;
                    }
                    centerPaint.setTextSize((float) fontSize);
                    normalPaint.setTextSize((float) fontSize);



                    // Whatever this start value, when the label has a width the adjustment below
                    // reduces j3 to (getWidth() - textWidth) / 2, centring the text across the
                    // view.
                    int j3 = (int) ((double) topBoundary +  (double)getLeft() * 0.5);
                //对齐方式
                    Rect r = new Rect();
                    centerPaint.getTextBounds(content[l], 0, content[l].length(), r);
                    int tname      = r.width();
                    int width      = getWidth();
                    int flagwidth  = width - 2*j3;
                    if(tname > 0) {
                        j3 = (int)((double) j3 + (flagwidth - tname)*0.5);
                    }

                    // A row crossing the top divider is drawn twice under complementary clips:
                    // normal paint above the line, selected paint below it. The next branch does
                    // the reverse at the bottom divider.
                    if (j2 <= topBoundary && j2 + maxTextHeight >= topBoundary) {
                        canvas.save();
                        canvas.clipRect(0, 0, viewWidth, topBoundary-j2);
                        canvas.drawText(content[l], j3, maxTextHeight, normalPaint);
                        canvas.restore();

                        canvas.save();
                        canvas.clipRect(0, topBoundary-j2, viewWidth, (int) (maxTextHeight * lineSpacing));
                        canvas.drawText(content[l], j3, maxTextHeight, centerPaint);
                        canvas.restore();

                    } else if (j2 <= bottomBoundary && j2 + maxTextHeight >= bottomBoundary) {
                        canvas.save();
                        canvas.clipRect(0, 0, viewWidth, bottomBoundary-j2);
                        canvas.drawText(content[l], j3, maxTextHeight, centerPaint);
                        canvas.restore();

                        canvas.save();
                        canvas.clipRect(0, bottomBoundary-j2, viewWidth, (int) (maxTextHeight * lineSpacing));
                        canvas.drawText(content[l], j3, maxTextHeight, normalPaint);
                        canvas.restore();
                    } else if (j2 >= topBoundary && j2 + maxTextHeight <= bottomBoundary) {
                        canvas.clipRect(0, 0, viewWidth, (int) (maxTextHeight * lineSpacing));
                        canvas.drawText(content[l], j3, maxTextHeight, centerPaint);
                        selectedIndex = items.indexOf(content[l]);
                    } else {
                        canvas.clipRect(0, 0, viewWidth, (int) (maxTextHeight * lineSpacing));
                        canvas.drawText(content[l], j3, maxTextHeight, normalPaint);
                    }
                    canvas.restore();
            }
        }

        super.onDraw(canvas);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Paints and sizes are rebuilt on every measure, and the size ignores the parent's measure
        // specs.
        initPaints();
        setMeasuredDimension(viewWidth, measuredHeight);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:  {
                // Only the start point is recorded; scrolling begins with the first move.
                lastRawY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                rawY = event.getRawY();
                deltaY = lastRawY - rawY;
                lastRawY = rawY;

                // Dragging up adds to the scroll. A non-cyclic list cannot scroll above its first
                // item, which is initPosition rows back.
                totalScrollY = (int) ((float) totalScrollY + deltaY);
                if(!cyclic) {
                    int initPositionCircleLength = initPosition * (int) ((float) maxTextHeight * lineSpacing);
                    int maxScroll = -initPositionCircleLength;
                    if(totalScrollY <= maxScroll) {
                        totalScrollY = (int) ((float) maxScroll);
                    }
                }
                break;
            }
            default:   {
                // Release and other actions go to the gesture detector, and an unconsumed
                // ACTION_UP starts the settling scroll. This path returns early, so the clamp
                // below runs only for down and move.
                if(!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
                    startScroll();
                return true;
            }
        }

        // Caps the scroll at the last item, cyclic or not. With 12 items, initPosition 6 and an 80
        // px pitch, the largest value is 5 * 80 = 400.
        if(totalScrollY<(int) ((float) (items.size() - 1 - initPosition) * ((float) maxTextHeight * lineSpacing))){
            invalidate();
        }
        else{
            totalScrollY =  (int) ((float) (items.size() - 1 - initPosition) * ((float) maxTextHeight * lineSpacing));
            invalidate();
        }

        // Down and move events also reach the gesture detector here; the ACTION_UP check cannot
        // match on this path.
        if(!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
            startScroll();

        return true;
    }

}
