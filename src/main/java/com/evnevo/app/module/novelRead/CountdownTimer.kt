/*
 * Ticks every 1000 ms from the given start and pushes the remaining milliseconds to AdViewFactory.
 * Finishing does nothing.
 */
package com.evnevo.app.module.novelRead

import android.os.CountDownTimer
import app.ad.AdViewFactory

class CountdownTimer(initialMillis: Long) : CountDownTimer(initialMillis, 1000) {
    override fun onFinish() {

    }

    override fun onTick(millis: Long) {
        AdViewFactory.setCountdownMillis(millis)
    }
}
