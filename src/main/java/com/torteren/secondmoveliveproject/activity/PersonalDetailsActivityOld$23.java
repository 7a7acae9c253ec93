/*
 * Completion listener for the activity's player; onCompletion is empty, so the end of playback
 * triggers no action from this listener.
 */
package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.IPlayer;

final class PersonalDetailsActivityOld$23
  implements IPlayer.OnCompletionListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$23(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onCompletion() {}
}
