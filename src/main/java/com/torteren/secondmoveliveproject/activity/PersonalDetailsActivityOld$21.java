/*
 * Prepared listener for the activity's player; onPrepared is empty, so reaching the prepared state
 * triggers no action from this listener.
 */
package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.IPlayer;

final class PersonalDetailsActivityOld$21
  implements IPlayer.OnPreparedListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$21(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onPrepared() {}
}
