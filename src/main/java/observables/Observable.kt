/*
 * A value holder that notifies listeners and can drop all of them.
 */
package observables

interface Observable<V> {
    var value: V?

    fun removeListener(listener: ValueListener<V>): Boolean
    fun addListener(listener: ValueListener<V>): Boolean

    fun clear()
}
