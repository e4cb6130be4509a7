/*
 * Keeps at most one Observable per class key in a concurrent map and forwards value and listener
 * calls to the one registered for that class. Calls for a class with no observable do nothing and
 * return null or false.
 */
package observables

import java.util.concurrent.ConcurrentHashMap

open class ProviderStore {
    /**
     * putObservable pairs each Class<V> key with an Observable<V>, which is what lets
     * getObservable cast entries back.
     */
    var observables = ConcurrentHashMap<Class<*>, Observable<*>>(2)

    fun clear() {
        // Each observable drops its listeners before the map is emptied.
        observables.values.forEach {
            it.clear()
        }
        observables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : Any> getObservable(clazz: Class<V>) = observables[clazz] as? Observable<V>

    fun <V : Any> putObservable(clazz: Class<V>, observable: Observable<V>?) {
        // Null removes the entry instead of being stored, since ConcurrentHashMap refuses null
        // values.
        if (observable == null) {
            observables.remove(clazz)
        } else {
            observables[clazz] = observable
        }
    }

    fun contains(clazz: Class<*>): Boolean = observables[clazz] !== null

    fun <V : Any> setValue(clazz: Class<V>, value: V?) {
        getObservable(clazz)?.apply {
            this.value = value
        }
    }

    fun <V : Any> removeListener(clazz: Class<V>, listener: ValueListener<V>): Boolean {
        return getObservable(clazz)?.removeListener(listener) ?: false
    }

    fun <V : Any> getValue(clazz: Class<V>) : V? {
        return getObservable(clazz)?.value
    }

    fun <V : Any> addListener(clazz: Class<V>, listener: ValueListener<V>) : Boolean {
        return getObservable(clazz)?.addListener(listener) ?: false
    }
}
