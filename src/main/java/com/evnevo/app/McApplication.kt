/*
 * Sets up the app process: creates the storage root directory if it is missing, fills the shared
 * companion fields, registers a lifecycle tracker and starts Firebase crash reporting only when a
 * stored flag allows it. ForegroundTracker counts started activities. When the count rises from
 * zero to one after the first launch, it posts ShowSplashADEvent on the default EventBus. The
 * companion flag coldStart keeps that event from firing on the process's very first activity
 * start.
 */
package com.evnevo.app

import analytics.AnalyticsConfig
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.api.AccountSettings
import org.greenrobot.eventbus.EventBus
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnevo.android.booster.commons.base.CommonApplication
import app.dao.EmptyHolder
import app.event.ShowSplashADEvent
import app.frame.StoragePaths
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.settings.SettingsViewModel
import app.view.util.appVersionName
import app.view.util.deviceModel
import java.io.File

class McApplication : CommonApplication(), Thread.UncaughtExceptionHandler {
    val activityCallbacks: ActivityLifecycleCallbacks = ForegroundTracker()

    override fun onCreate() {
        super.onCreate()
        EmptyHolder.init()

        //创建app根目录
        if(!File(StoragePaths.rootDir).exists()){
            File(StoragePaths.rootDir).mkdir()
        }

        AnalyticsConfig.setLogEnabled(false)
        McApplication.deviceId = appVersionName
        LogUtil.debugWithTag("aaa", "uuid:"+ uuid)
        // A missing key falls back to an empty string, so installTime never holds null.
        installTime = MemberPrefs.getString("installtime")?:""
        channelId = deviceModel
        registerActivityLifecycleCallbacks(activityCallbacks)

        initFirebase()
    }

    fun initFirebase(){
        // The stored flag defaults to false, so Firebase and Crashlytics stay off until something
        // stores AGENT_STATUS as true.
        if(MemberPrefs.getBoolean("AGENT_STATUS", false)){
            LogUtil.debugWithTag("aaa", "初始化firebase SDK***********************************************")
            FirebaseApp.initializeApp(this)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }

    override fun createViewModel(application: Application): SettingsViewModel {
        return AccountSettings(application)
    }

    override fun uncaughtException(p0: Thread, p1: Throwable) {
    }

    class ForegroundTracker : ActivityLifecycleCallbacks {
        /**
         * Number of activities between onStart and onStop; zero means no screen of the app is
         * visible.
         */
        private var startedCount = 0
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {
            // For example, at launch the first start makes the count 1, but coldStart is still
            // true, so nothing is posted. After the user leaves, the count drops to 0, and on
            // return it becomes 1 again with coldStart false, so the event is posted. Moving
            // between screens inside the app starts the new one (count 2) before the old one
            // stops, so no event fires.
            if (++startedCount == 1 && !coldStart) {
                LogUtil.warn("app 进入前台")
                EventBus.getDefault().post(ShowSplashADEvent(""))
            }
            // Cleared after every start, so only the process's first activity start counts as
            // cold.
            coldStart = false
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount == 0) LogUtil.warn("app 进入后台")
        }
    }

    companion object {
        var deviceId = ""
        var uuid = ""
        var installTime = ""
        var channelId = ""

        /**
         * Read and cleared by ForegroundTracker; it stays true until the first activity start of
         * the process.
         */
        var coldStart = true
    }
}
