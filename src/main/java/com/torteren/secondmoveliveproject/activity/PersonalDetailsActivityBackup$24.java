/*
 * Player error listener for the activity's player. onError takes no action, so a playback failure
 * leaves the screen as it was.
 */
package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

final class PersonalDetailsActivityBackup$24 implements IPlayer.OnErrorListener {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$24(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
    }
}
