/*
 * Runs after the pause delay. It marks the watcher inactive and calls onBackground, but only if it
 * is still active and no resume has cleared paused since.
 */
package io.support.core;

final class PauseCheckTask implements Runnable{
	final ForegroundWatcher watcher;

	PauseCheckTask(ForegroundWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public final void run() {
		if (this.watcher.active && this.watcher.paused) {
			this.watcher.active = false;
			this.watcher.onBackground();
		}
	}
}
