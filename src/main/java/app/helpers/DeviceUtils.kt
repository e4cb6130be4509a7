package app.helpers

import android.content.Intent

object DeviceUtils {

    /** Opens the system text-to-speech settings (engine and voice data). */
    fun ttsSettingsIntent(): Intent {
        return Intent("com.android.settings.TTS_SETTINGS")
    }
}
