/*
 * Prepared listener for the activity's player. onPrepared is empty, so preparation triggers no
 * further step from here.
 */
package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.IPlayer;

final class PersonalDetailsActivityBackup$26 implements IPlayer.OnPreparedListener {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$26(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared() {
    }
}
