/*
 * Counts down once per second on one shared java.util.Timer, handing the listener the remaining
 * time as hh:mm:ss and finally "0". Starting a countdown cancels any running one first. Listener
 * calls arrive on the timer's background thread.
 */
package com.torteren.secondmoveliveproject.utils

import java.util.Timer
import java.util.TimerTask

object CountdownTimer {

    interface CountdownListener{
        fun onTick(time:String)
    }

    private var timer: Timer? = null
    private var secondsLeft = 0

    @JvmStatic
    fun startCountdown(seconds: Int, listener: CountdownListener) {
        secondsLeft = seconds
        end()
        if (timer == null) {
            timer = Timer()
        }
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // The first run fires at once and decrements first, so startCountdown(3) reports
                // 00:00:02, 00:00:01, then 0.
                secondsLeft--
                if (secondsLeft <= 0) {
                    listener.onTick("0")
                    end()
                } else {
                    listener.onTick(formatTime(secondsLeft))
                }
            }
        }, 0, 1000) // 立即开始，每1000毫秒（1秒）触发一次
    }


    @JvmStatic
    fun end(){
        timer?.cancel()
        timer = null
    }

    // 把秒数格式化为 时:分:秒，不足两位补 0
    @JvmStatic
    fun formatTime(totalSeconds: Int): String {
        // For example, 3725 seconds is 1 hour, 2 minutes and 5 seconds, giving 01:02:05.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return "${if (hours < 10) "0$hours" else hours}:${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
    }

}
