/*
 * Draws an animated galaxy from an inflated layout that supplies a root, a star layer and a center
 * logo. start() fills these once the view has been measured. It builds one orbiting PlanetView per
 * entry of the parallel per-planet arrays, giving each a track, radius, size and period taken from
 * the same index. It then scatters forty twinkling dots at random spots. start() reads the
 * measured size, so it must run after layout, and calling it again adds a further set of planets
 * and stars on top of the first.
 */
package com.torteren.secondmoveliveproject.view.galaxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Random;

public class GalaxyView extends FrameLayout {
    private static final int BASE_DURATION = 60 * 1000;
    private Context mContext;
    private ConstraintLayout cl_galaxy_root;
    private FrameLayout fl_star_container;
    private TextView iv_galaxy_logo;

    /**
     * Parallel per-planet tables read together in start(). The loop runs over startAngles.length,
     * so every other table needs at least that many entries; each has ten now.
     */
    private int[] startAngles = new int[]{0, -120, -240, -60, -180, -300, 210, -100, -270, -340};
    /**
     * Orbit radius as a fraction of half the measured width. For example, a width of 1000 px gives
     * 500 * 0.6 = 300 px for the first planet.
     */
    private float[] planetRadiusRatio = new float[]{0.6f, 0.6f, 0.65f, 0.7f, 0.6f, 0.75f, 0.70f, 0.85f, 0.55f, 0.90f};
    /**
     * Planet size in dp, converted to px in PlanetView.show(), where the avatar is drawn at 40% of
     * it.
     */
    private int[] diameter = new int[]{55, 55, 55, 65, 55, 65, 65, 75, 75, 75};
    /**
     * Time in ms for one full orbit. The sixth and tenth planets circle faster, at 16 s and 24 s,
     * than the 60 s base.
     */
    private int[] planetDuration = new int[]{BASE_DURATION, BASE_DURATION, BASE_DURATION, BASE_DURATION, BASE_DURATION, 16 * 1000, BASE_DURATION, BASE_DURATION, BASE_DURATION, 24 * 1000};
    private int[] planetBg = new int[]{
            R.mipmap.icon_planet_01,
            R.mipmap.icon_planet_02,
            R.mipmap.icon_planet_03,
            R.mipmap.icon_planet_04,
            R.mipmap.icon_planet_05,
            R.mipmap.icon_planet_06,
            R.mipmap.icon_planet_07,
            R.mipmap.icon_planet_08,
            R.mipmap.icon_planet_09,
            R.mipmap.icon_planet_10};

    private Random random = new Random();

    public GalaxyView(Context context) {
        this(context, null);
    }

    public GalaxyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalaxyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.view_galaxy, this);
        cl_galaxy_root = view.findViewById(R.id.cl_galaxy_root);
        iv_galaxy_logo = view.findViewById(R.id.iv_galaxy_logo);
        fl_star_container = view.findViewById(R.id.fl_star_container);
    }

    public void start() {
        int x = getMeasuredWidth() / 2;
        int y = getMeasuredHeight() / 2;
        // The radius base is half the width, and the largest ratio is 0.9, so every orbit stays
        // inside the view horizontally.
        int planetRadius = getMeasuredWidth() / 2;
        for (int i = 0; i < startAngles.length; i++) {
            float radius = planetRadius * planetRadiusRatio[i];
            PlanetTrack planetTrack = new PlanetTrack(startAngles[i], radius, 1.0f);
            PlanetView planetView = new PlanetView(mContext);
            planetView.setPlanetBg(planetBg[i]);
            planetView.setPlanetTrack(planetTrack, x, y, radius);
            // show() adds the planet to cl_galaxy_root and starts its orbit and fade cycle itself.
            planetView.show(startAngles[i], planetDuration[i], cl_galaxy_root, diameter[i]);
        }

        for (int k = 0; k < 40; k++) {
            View starView = new View(mContext);
            AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
            alphaAnim.setRepeatMode(Animation.REVERSE);
            alphaAnim.setRepeatCount(Animation.INFINITE);
            // Each star pulses over its own period of 3000 to 7999 ms, reversing forever, so the
            // stars fade out of step with one another.
            alphaAnim.setDuration(random.nextInt(5000) + 3000);
            starView.setAnimation(alphaAnim);
            starView.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_galaxy_star));
            fl_star_container.addView(starView, DensityUtil.dp2px(2.0f), DensityUtil.dp2px(2.0f));
            //随机位置
            starView.setX(random.nextInt(getMeasuredWidth()));
            starView.setY(random.nextInt(getMeasuredHeight()));
            alphaAnim.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void cancel() {

    }

    public TextView getCenterLogo() {
        return iv_galaxy_logo;
    }

}
