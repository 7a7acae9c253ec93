/*
 * Shows one planet circling a center point inside a ConstraintLayout given by the caller, with a
 * random circular avatar on it and a repeating fade cycle. setPlanetBg and setPlanetTrack come
 * first, because show() reads the track, center and radius to place the view. show() sizes the
 * children, adds itself to the parent, and starts a linear ValueAnimator that moves the planet
 * each frame and spins both its own background and the parent's. A posted runnable fades the
 * planet out, and the end of that fade fades it back in and posts the runnable again. Detaching
 * the view breaks this loop.
 */
package com.torteren.secondmoveliveproject.view.galaxy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Random;

public class PlanetView extends FrameLayout {
    /**
     * Length in ms of each fade, whether in or out.
     */
    private static final int SHOW_HIDE_DURATION = 2 * 1000;
    /**
     * The visible time between fades is random in 8000 to 15999 ms, from nextInt(8000) + 8000.
     */
    private static final int BASE_SWITCH_DURATION = 8 * 1000;

    private Context mContext;
    private ConstraintLayout cl_planet_root;
    private ImageView view_galaxy_bg;
    private ImageView iv_user_avatar;
    private PlanetTrack planetTrack;
    private int sunXCenter;
    private int sunYCenter;
    private float planetRadius;

    private Animation showAnimation;
    private Animation hideAnimation;
    private ValueAnimator animator;
    private Random random = new Random();

    private String[] avatars = new String[]{
            "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20170322%2Fee72dfcfaba348d4ae6118906c60c0be_th.jpg&refer=http%3A%2F%2Fimg.mp.itc.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1618297114&t=e37a2bf19776dff9c9289212827cd602",
            "https://gimg2.baidu.com/image_search/src=http%3A%2F%2F00.minipic.eastday.com%2F20170110%2F20170110131330_246833ce931be1e985afa6b013737908_1.jpeg&refer=http%3A%2F%2F00.minipic.eastday.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1618297114&t=68167bd5c06d2bf00bb5b5ffe43dbbc4",
            "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201710%2F31%2F20171031091326_THPSm.png&refer=http%3A%2F%2Fb-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1618297114&t=8f87cd46951740a879fbfc8780fa8f03",
    };

    /**
     * Posted on the view's handler to start each fade-out. It is kept in a field so that
     * onDetachedFromWindow can remove this same instance.
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            cl_planet_root.startAnimation(hideAnimation);
        }
    };

    public PlanetView(Context context) {
        this(context, null);
    }

    public PlanetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.view_planet, this);
        cl_planet_root = view.findViewById(R.id.cl_planet_root);
        view_galaxy_bg = view.findViewById(R.id.view_galaxy_bg);
        iv_user_avatar = view.findViewById(R.id.iv_user_avatar);
    }

    public PlanetTrack getPlanetTrack() {
        return planetTrack;
    }

    /**
     * show() uses these values without checks, so call this first. planetRadius places the view
     * only once, in show(); later frames use planetTrack.getRadius() instead.
     */
    public void setPlanetTrack(PlanetTrack planetTrack, int sunXCenter, int sunYCenter, float planetRadius) {
        this.planetTrack = planetTrack;
        this.sunXCenter = sunXCenter;
        this.sunYCenter = sunYCenter;
        this.planetRadius = planetRadius;
    }

    public void show(int startAngle, int duration, ConstraintLayout cl_galaxy_root, int diameter) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view_galaxy_bg.getLayoutParams();
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) iv_user_avatar.getLayoutParams();
        // Sizes are in dp. For example, a diameter of 55 gives a 55 dp planet and an avatar of
        // (int)(55 * 0.4) = 22 dp.
        params.height = params.width = DensityUtil.dp2px(diameter);
        params2.height = params2.width = DensityUtil.dp2px((int) (diameter * 0.4));
        view_galaxy_bg.setLayoutParams(params);
        iv_user_avatar.setLayoutParams(params2);
        RequestManager requestManager = Glide.with(iv_user_avatar);
        // Loads one of the avatar URLs, chosen at random, and clips it to a circle.
        requestManager.load(avatars[random.nextInt(avatars.length)]).apply(new RequestOptions().transform(new CircleCrop())).into(iv_user_avatar);
        // The angle is in degrees and is turned into radians by 2π/360. Subtracting half the px
        // size centers the view on the orbit point. For example, angle 0, radius 300 and center
        // (500, 800) put the planet's center at (800, 800).
        setX((float) (sunXCenter + planetRadius * Math.cos(Math.PI * 2 * planetTrack.getAngle() / 360)) - DensityUtil.dp2px(diameter) / 2);
        setY((float) (sunYCenter + planetRadius * Math.sin(Math.PI * 2 * planetTrack.getAngle() / 360)) - DensityUtil.dp2px(diameter) / 2);
        // Runs from startAngle down to startAngle - 360, and the listener negates the value, so
        // the track angle rises. For example, a start of -120 gives track angles 120 to 480: one
        // full turn, clockwise on screen because y points down.
        animator = ValueAnimator.ofFloat(startAngle, startAngle - 360);
        //绕太阳运行动画时长
        animator.setDuration(duration);
        //动画匀速
        animator.setInterpolator(new LinearInterpolator());
        // Each restart jumps back to startAngle. That is the same point on the circle, because the
        // range spans exactly 360 degrees.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // These params only size the view to the planet's px diameter; its position comes from
        // setX and setY.
        cl_galaxy_root.addView(this, new ConstraintLayout.LayoutParams(DensityUtil.dp2px(diameter), DensityUtil.dp2px(diameter)));

        //动画更新监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //背景旋转
                view_galaxy_bg.setRotation(-(float) animation.getAnimatedValue() * 6);
                // Spins the parent's iv_galaxy_bg view at twice the orbit angle. The view is
                // looked up on every frame, and every planet's listener sets it.
                cl_galaxy_root.findViewById(R.id.iv_galaxy_bg).setRotation(-(float) animation.getAnimatedValue() * 2);
                // The negated value goes into the track, and the setX and setY calls below read it
                // back as the current angle.
                planetTrack.setAngle(-(float) animation.getAnimatedValue());
                //设置实时位置
                setX((float) (sunXCenter + planetTrack.getRadius() * Math.cos(Math.PI * 2 * planetTrack.getAngle() / 360)) - DensityUtil.dp2px(diameter) / 2);
                setY((float) (sunYCenter + planetTrack.getRadius() * Math.sin(Math.PI * 2 * planetTrack.getAngle() / 360)) - DensityUtil.dp2px(diameter) / 2);
            }
        });
        animator.start();

        showAnimation = new AlphaAnimation(0, 1);
        // Both fades animate only cl_planet_root, so the orbit keeps moving this view while it
        // fades.
        hideAnimation = new AlphaAnimation(1, 0f);
        showAnimation.setDuration(SHOW_HIDE_DURATION);
        hideAnimation.setDuration(SHOW_HIDE_DURATION);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //隐藏动画结束显示动画
                cl_planet_root.startAnimation(showAnimation);
                // Re-posts the same runnable after a new random pause. This closes the loop: fade
                // out, fade in, wait, then fade out again.
                getHandler().postDelayed(runnable, random.nextInt(BASE_SWITCH_DURATION) + BASE_SWITCH_DURATION);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cl_planet_root.startAnimation(showAnimation);
        // getHandler() is non-null only while the view is attached to a window. show() therefore
        // needs cl_galaxy_root to already sit in an attached hierarchy, so that the addView above
        // attaches this view.
        getHandler().postDelayed(runnable, random.nextInt(BASE_SWITCH_DURATION) + BASE_SWITCH_DURATION);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops this planet's pending fade-out and stops its orbit, so neither runs on a detached
        // view.
        removeCallbacks(runnable);
        animator.cancel();
    }

    public void hide() {
    }

    /**
     * Takes a drawable resource id, such as the mipmap ids GalaxyView passes from its planetBg
     * table.
     */
    public void setPlanetBg(int planetBg) {
        view_galaxy_bg.setImageResource(planetBg);
    }
}
