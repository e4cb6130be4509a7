package com.evnevo.app.module.novelRead

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.telephony.TelephonyManager
import app.reader.ReadSettingManager
import app.reader.ReaderFixture
import com.evnevo.app.module.account.AccountScreens
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.novelRead.NovelReadScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric's TextToSpeech is the device's engine: it reports each utterance done through the
 * main looper, so listening runs task by task here (running the looper dry would read on forever).
 */
@RunWith(RobolectricTestRunner::class)
class NovelReadListenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val tts get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    /** A reader on a book of two long chapters (numbered paragraphs), the foreground service bindable as on a device. */
    private fun reader(): Pair<NovelReadActivity, ForegroundService> {
        val a = ReaderFixture.openReader(listOf(ReaderFixture.paragraphs(60, 20, "甲"), ReaderFixture.paragraphs(60, 20, "乙")))
        val service = Robolectric.buildService(ForegroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ForegroundService::class.java),
            service.onBind(Intent(app, ForegroundService::class.java)))
        return a to service
    }

    /** Runs the main looper task by task until [done] (at most [tasks] tasks). */
    private fun runUntil(tasks: Int = 200, done: () -> Boolean): Boolean {
        var n = 0
        while (!done() && n++ < tasks) looper.runOneTask()
        return done()
    }

    /** Taps listen and waits for the first utterance. */
    private fun listen(a: NovelReadActivity) {
        val before = tts.spokenTextList.size
        tap(a.binding.readLlListen)
        assertTrue(runUntil { tts.spokenTextList.size > before })
    }

    @Test
    fun listeningSpeaksPageByPageWithTheStoredRateAndPitchAndHoldsTheForegroundService() {
        NovelReadScreens.prepare()
        assertTrue(AccountScreens.logIn())
        ReadSettingManager.getInstance().speechRate = 8
        ReadSettingManager.getInstance().speechPitch = 4
        val (a, service) = reader()
        val page = a.mPageLoader.curPage!!.position

        listen(a)
        assertTrue(tts.lastSpokenText, tts.lastSpokenText.trim().startsWith("甲1天地玄黄"))
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.queueMode)
        // rate step 8 is 1.3x, pitch step 4 is 1.5, on the engine and on the listen panel
        val params = ReflectionHelpers.getField<Bundle>(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams")
        assertEquals(130, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE))
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH))
        assertEquals("1.3", a.binding.layoutListen.tvVoiceSpeed.text.toString())
        assertEquals("1.5", a.binding.layoutListen.tvTone.text.toString())
        // the foreground service is bound and in the foreground
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        assertEquals("正在听书中...", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))

        // paragraph after paragraph, then on to the next page
        assertTrue(runUntil { tts.spokenTextList.size == 2 })
        assertTrue(tts.lastSpokenText, tts.lastSpokenText.trim().startsWith("甲2天地玄黄"))
        assertTrue(runUntil { a.mPageLoader.curPage!!.position == page + 1 })
        val next = a.mPageLoader.curPage!!.lines.first { it!!.trim().isNotEmpty() }!!.trim()
        assertTrue(runUntil { tts.lastSpokenText.contains(next) })
    }

    @Test
    fun listeningAsksForLoginAndStopsOnACallOrABluetoothDisconnect() {
        NovelReadScreens.prepare()
        AccountScreens.loggedOut()
        val (a, _) = reader()
        tap(a.binding.readLlListen)
        looper.idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(tts.spokenTextList.isEmpty())

        assertTrue(AccountScreens.logIn())
        // a call rings (PhoneCallReceiver, declared in the manifest): speech stops and goes no further
        listen(a)
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        var spoken = tts.spokenTextList.size
        looper.idle()
        assertTrue(tts.isStopped)
        assertEquals(spoken, tts.spokenTextList.size)

        // the headset disconnects (BluetoothReceiver, registered by the reader)
        listen(a)
        app.sendBroadcast(Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED))
        spoken = tts.spokenTextList.size
        looper.idle()
        assertTrue(tts.isStopped)
        assertEquals(spoken, tts.spokenTextList.size)
        assertFalse(a.binding.layoutListen.pausePlay.isSelected)
    }
}
