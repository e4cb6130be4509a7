package com.evnevo.app.utils

/** Marks a dialog class whose window is laid out from its window parameters. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class WindowParam
