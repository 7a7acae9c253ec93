/*
 * Error listener for the activity's player; onError is empty, so playback errors are dropped
 * without any message or retry.
 */
package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

final class PersonalDetailsActivityOld$19
  implements IPlayer.OnErrorListener
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$19(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onError(ErrorInfo paramErrorInfo) {}
}
