package com.belratec.travelerroute.util

import java.util.Timer
import java.util.TimerTask

object TimerUtil {

    private val timers = hashMapOf<String, Timer>()

    fun createTimer(id: String): Timer {
        cancel(id)

        val timer = Timer()
        timers[id] = timer

        return timer
    }

    /**
     * Replaces any timer registered under [id] with a new one that ticks every [delta] milliseconds,
     * starting after [after] milliseconds.
     * @param id timer unique identifier
     * @param after millis to wait before the first tick
     * @param action invoked once the tick count reaches [times]; the timer is then cancelled
     * @param times tick count that triggers [action]; values below 1 never trigger it
     * @param listenOnTick receives the current tick count on every tick that does not trigger [action]
     * @param delta millis between ticks
     */
    @JvmOverloads
    fun schedule(
        id: String,
        after: Long = 100L,
        action: (() -> Unit)? = null,
        times: Int = 1,
        listenOnTick: ((times: Int) -> Unit)? = null,
        delta: Long = 1000L
    ) {
        cancel(id)
        timers[id] = Timer().apply {
            val timerTask = object : TimerTask() {
                var invocationCounter = 0
                override fun run() {
                    invocationCounter++

                    if(times in 1..invocationCounter) {
                        action?.invoke()
                        cancel(id)
                    } else listenOnTick?.invoke(invocationCounter)
                }
            }

            schedule(timerTask, after, delta)

        }
    }

    fun cancel(id: String) {
        timers.remove(id)?.cancel()
    }
}
