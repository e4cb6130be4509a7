/*
 * Holds a value and pushes every assignment, including null and repeats, to its listeners. The
 * listeners sit in a copy-on-write list, so they can be added or removed during notification, and
 * each add or remove is reported back to that listener.
 */
package observables

import java.util.concurrent.CopyOnWriteArrayList

open class ObservableValue<V> : Observable<V> {
    val listeners = CopyOnWriteArrayList<ValueListener<V>>()
    override var value : V? = null
        set(x) {
            field = x
            notifyListeners(x)
        }

    override fun removeListener(listener: ValueListener<V>): Boolean {
        return if (listeners.remove(listener)) {
            listener.onRemoved(this)
            return true
        } else false
    }

    override fun addListener(listener: ValueListener<V>): Boolean {
        // addIfAbsent rejects a listener already present, so a duplicate returns false and gets no
        // second onAdded.
        return if (listeners.addIfAbsent(listener)) {
            listener.onAdded(this)
            true
        } else false
    }

    open fun notifyListeners(value: V?) {
        listeners.forEach { listener ->
            listener.onChanged(value)
        }
    }

    override fun clear() {
        // The list is copied and emptied first, so each listener is already gone when its
        // onRemoved runs.
        listeners.toList().also {
            listeners.clear()
        }.forEach { listener ->
            listener.onRemoved(this)
        }
    }

}
