/*
 * Binds the activity's aliPlayer to a surface's lifecycle. It attaches the surface when the
 * surface is created and asks the player to redraw when size or format changes. It detaches the
 * display when the surface is destroyed.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.SurfaceHolder;

final class PersonalDetailsActivityOld$20
  implements SurfaceHolder.Callback
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$20(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1, int paramInt2, int paramInt3)
  {
    this.activity.aliPlayer.redraw();
  }
  
  public final void surfaceCreated(SurfaceHolder paramSurfaceHolder)
  {
    this.activity.aliPlayer.setDisplay(paramSurfaceHolder);
  }
  
  public final void surfaceDestroyed(SurfaceHolder paramSurfaceHolder)
  {
    // Clearing the display keeps the player from drawing onto a surface that no longer exists.
    this.activity.aliPlayer.setDisplay(null);
  }
}
