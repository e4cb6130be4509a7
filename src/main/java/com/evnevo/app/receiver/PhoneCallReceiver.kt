/*
 * Relays telephony phone-state broadcasts to EventBus as a PhoneStateEvent holding the EXTRA_STATE
 * string.
 */
package com.evnevo.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import app.event.PhoneStateEvent

import org.greenrobot.eventbus.EventBus

class PhoneCallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            // The !! throws when the intent has no extras bundle.
            val stateStr = intent?.extras!!.getString(TelephonyManager.EXTRA_INCOMING_NUMBER)
            val state = intent?.extras!!.getString(TelephonyManager.EXTRA_STATE)

            // A missing state becomes an empty string, so the event never holds null.
            EventBus.getDefault().post(PhoneStateEvent(state ?: ""))
        }
    }

}
