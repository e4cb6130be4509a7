/*
 * Logs whether the TextToSpeech engine started, treating any status other than SUCCESS as failure;
 * it starts nothing itself.
 */
package app.reader

import android.content.ContentValues.TAG
import android.speech.tts.TextToSpeech
import android.util.Log

/**
 * tts引擎初始化监听
 */
class TtsInitListener : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            Log.i(TAG, "onInit: TTS引擎初始化成功")
        } else {
            Log.i(TAG, "onInit: TTS引擎初始化失败")
        }
    }
}
