/*
 * Receives value changes and attach and detach calls from an Observable.
 */
package observables

interface ValueListener<V> {
    fun onChanged(value: V?)
    fun onAdded(listenable: Observable<V>)
    fun onRemoved(listenable: Observable<V>)
    fun dispose()
}
