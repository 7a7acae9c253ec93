/*
 * Ties the SurfaceHolder lifecycle to the ZbPlayVideoActivity player: creation attaches the holder
 * as the display, a change redraws, and destruction detaches it. The activity's player field must
 * be set before the surface is created, because every callback dereferences it without a check.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.SurfaceHolder;

final class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    final ZbPlayVideoActivity activity;

    PlayerSurfaceCallback(final ZbPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void surfaceChanged(final SurfaceHolder surfaceHolder, final int format, final int width, final int height) {
        // A size or format change only redraws the current frame.
        this.activity.player.redraw();
    }

    @Override
    public final void surfaceCreated(final SurfaceHolder surfaceHolder) {
        this.activity.player.setDisplay(surfaceHolder);
    }

    @Override
    public final void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        // The display is detached when the surface goes away, so the player does not draw to a
        // destroyed surface.
        this.activity.player.setDisplay(null);
    }
}
