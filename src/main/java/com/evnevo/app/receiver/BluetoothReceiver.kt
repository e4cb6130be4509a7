/*
 * Forwards two kinds of Bluetooth broadcasts to EventBus after logging the action: A2DP
 * connection-state changes and adapter on/off changes. Each is posted as a BluetoothStateEvent
 * carrying only the integer state from the extras, so subscribers get no hint of which broadcast
 * produced it.
 */
package com.evnevo.app.receiver

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.event.BluetoothStateEvent
import app.helpers.LogUtil

import org.greenrobot.eventbus.EventBus

class BluetoothReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtil.debugWithTag("rrr", "BluetoothReceiver:onReceive:action:${intent?.action}")
            if (intent?.action == BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED) {
                // The !! throws if the intent carries no extras. Bundle.getInt yields 0 when
                // EXTRA_STATE is absent.
                val status = intent?.extras!!.getInt(BluetoothA2dp.EXTRA_STATE)
                EventBus.getDefault().post(BluetoothStateEvent(status))
            }else if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val status = intent?.extras!!.getInt(BluetoothAdapter.EXTRA_STATE)
                EventBus.getDefault().post(BluetoothStateEvent(status))
            }

    }

}
