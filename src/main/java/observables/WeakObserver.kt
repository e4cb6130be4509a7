/*
 * Adapts a lambda into a ValueListener that holds its current observable only weakly, so it keeps
 * at most one registration and can detach itself.
 */
package observables

import java.lang.ref.WeakReference

open class WeakObserver<V>(val updateOnAdded: Boolean = true, val listener: (V?) -> Unit) : ValueListener<V> {

    var observableRef: WeakReference<Observable<V>>? = null

    override fun onAdded(listenable: Observable<V>) {
        // Being added to another observable first removes it from the previous one, so it follows
        // only the latest.
        observableRef?.get()?.removeListener(this)
        observableRef = WeakReference(listenable)
        // With updateOnAdded the lambda runs at once with the current value, possibly null.
        if (updateOnAdded) onChanged(listenable.value)
    }

    override fun dispose() {
        observableRef?.get()?.removeListener(this)
        observableRef = null
    }

    override fun onChanged(value: V?) {
        listener(value)
    }

    override fun onRemoved(listenable: Observable<V>) {
        observableRef = null
    }

    fun getObservable() = observableRef?.get()
}
