/*
 * Returns the activity's default ViewModelProvider.Factory, read again on every invoke rather than
 * captured at construction.
 */
package com.evnevo.app.module.novelRead

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
