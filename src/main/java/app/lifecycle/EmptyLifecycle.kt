package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * A lifecycle that is always resumed and ignores its observers.
 */
object EmptyLifecycle : Lifecycle() {
    override fun addObserver(observer: LifecycleObserver) {
    }

    override fun removeObserver(observer: LifecycleObserver) {
    }

    /**
     * Observers are never stored, so none is ever notified of a state change.
     */
    override val currentState: State = State.RESUMED
}
