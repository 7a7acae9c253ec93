/*
 * Completion listener for the activity's player. onCompletion is empty, so reaching the end causes
 * no replay or screen change here.
 */
package com.torteren.secondmoveliveproject.activity;

import com.aliyun.player.IPlayer;

final class PersonalDetailsActivityBackup$27 implements IPlayer.OnCompletionListener {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$27(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion() {
    }
}
