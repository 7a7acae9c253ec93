/*
 * Ties the activity's aliPlayer to a surface's lifecycle. It attaches the holder as the display
 * when the surface is created and asks the player to redraw when its size or format changes. It
 * detaches by passing null when the surface is destroyed, so the player no longer holds the
 * released surface.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.SurfaceHolder;

final class PersonalDetailsActivityBackup$25 implements SurfaceHolder.Callback {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$25(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        activity.aliPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        activity.aliPlayer.redraw();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        activity.aliPlayer.setDisplay(null);
    }
}
