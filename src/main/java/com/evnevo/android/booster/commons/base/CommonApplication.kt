/*
 * Sets up app-wide state when the Android app starts: onCreate calls initialize, which stores this
 * instance and a subclass-built settings view model in companion properties, then installs a log
 * tree and configures Glide. Reading either companion property before initialize runs throws,
 * because Delegates.notNull fails on reads while unset.
 */
package com.evnevo.android.booster.commons.base

import android.app.Application
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import kotlin.properties.Delegates
import logging.LogFactory
import app.settings.SettingsViewModel as CommonApplicationViewModel

abstract class CommonApplication : Application() {

    companion object {
        var application: Application by Delegates.notNull()
        var commonApplicationViewModel: CommonApplicationViewModel by Delegates.notNull()

        fun getApplicationDelegate(): Application = application
        fun getViewModelDelegate(): CommonApplicationViewModel = commonApplicationViewModel
    }

    abstract fun createViewModel(application: Application): CommonApplicationViewModel

    fun initialize() {
        application = this
        // This must come before the log tree setup, which reads isFirstUse from this view model.
        commonApplicationViewModel = createViewModel(this)
        // 设置 LogFactory
        LogFactory.addTree(ConstantLogTree(commonApplicationViewModel.isFirstUse()))

        Glide.init(this, GlideBuilder().setLogLevel(6))
    }

    override fun onCreate() {
        super.onCreate()

        initialize()
    }
}
