/*
 * A mutable angle paired with a fixed radius and scale, which together place one orbiting item
 * around a centre.
 */
package com.torteren.secondmoveliveproject.view.galaxy;

/**
 * Orbit of one planet in GalaxyView: its current angle in degrees, its radius in px around the
 * sun centre, and a scale factor.
 */
public class PlanetTrack {
    /**
     * Only the angle has a setter; radius and scale stay as constructed.
     */
    private float angle;
    private float radius;
    private float scale;

    public PlanetTrack(float angle, float radius, float scale) {
        this.angle = angle;
        this.radius = radius;
        this.scale = scale;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getRadius() {
        return radius;
    }

    public float getScale() {
        return scale;
    }
}
