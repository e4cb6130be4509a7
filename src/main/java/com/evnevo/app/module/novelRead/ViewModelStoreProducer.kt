/*
 * Returns the activity's viewModelStore, fetched on every invoke instead of captured at
 * construction.
 */
package com.evnevo.app.module.novelRead

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
