/*
 * Keeps a service in the foreground with an ongoing notification and lets bound clients reach it.
 * onCreate stores the instance in the companion and starts the foreground notification. onBind
 * returns ForegroundServiceBinder, whose getService hands back that stored instance. Below API 26
 * the service posts an empty Notification and also starts InnerService; on 26 and up it creates a
 * channel and builds a titled notification.
 */
package com.evnevo.app.module.novelRead

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import app.helpers.LogUtil
import com.evnevo.app.R

class ForegroundService : Service() {
    companion object {
        const val NOTIFICATION_ID = 1
        /**
         * Set only in onCreate, so it holds the most recently created instance. getListenService
         * throws UninitializedPropertyAccessException if it is called before any instance exists.
         */
        private lateinit var listenService: ForegroundService
        fun getListenService(): ForegroundService {
            return listenService
        }

        fun setListenService(service: ForegroundService) {
            listenService = service
        }
    }

    /**
     * Read only when startForegroundNotification runs from onCreate, where it is still empty.
     * onRebind stores a new value but does not rebuild the notification.
     */
    var content = ""

    fun startForegroundNotification(content: String? = "") {
        // 设置这个服务运行在前台
        // startForeground()，同时弹出一个需要用户感知的Notification
        if (Build.VERSION.SDK_INT < 26) {
            // 小于26，发送一个空消息
            startForeground(NOTIFICATION_ID, Notification())
            // 开启辅助服务
            startService(Intent(this, InnerService::class.java))
        } else {
            // 适配android 8.0 以上
            LogUtil.debugWithTag("jjj", "8.0以上==============================")
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Uses a fixed channel id with IMPORTANCE_NONE. Creating a channel whose id already
            // exists does not add a second one.
            val channh = NotificationChannel(
                "channel", "keep",
                NotificationManager.IMPORTANCE_NONE
            )
            notificationManager.createNotificationChannel(channh)
            val noti = Notification.Builder(this, "channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在听书中...")
                .setContentText(content)
                .build()

            // Uses the same NOTIFICATION_ID as the pre-26 path, so a later call replaces the
            // notification rather than adding another.
            startForeground(NOTIFICATION_ID, noti)
        }
    }

    class InnerService : Service() {
        override fun onCreate() {
            super.onCreate()
            // Posts the shared NOTIFICATION_ID with an empty Notification, then stops itself right
            // after creation.
            startForeground(NOTIFICATION_ID, Notification())
            stopSelf()
        }

        override fun onBind(intent: Intent?): IBinder? {
            return null
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        LogUtil.debugWithTag("jjj", "onBind==============================")
        return ForegroundServiceBinder()
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.debugWithTag("jjj", "onCreate==============================")
        setListenService(this)
        startForegroundNotification(content)
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        if (intent != null) {
            content = intent.getStringExtra("content") ?: ""
        }
        LogUtil.debugWithTag("jjj", "onRebind==============================")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    class ForegroundServiceBinder : Binder() {
        fun getService(): ForegroundService {
            return ForegroundService.getListenService()
        }
    }
}
