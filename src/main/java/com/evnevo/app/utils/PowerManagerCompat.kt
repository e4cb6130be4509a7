package com.evnevo.app.utils

import android.content.Context
import android.os.PowerManager

object PowerManagerCompat {

    /** Whether the system battery saver is on. */
    fun isLowPowerMode(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    }
}
