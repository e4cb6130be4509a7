/*
 * Base view model whose reset hook does nothing unless overridden.
 */
package app.settings

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    open fun reset() {
        // 子类重写此方法
    }
}
