/*
 * Lets views keep a ProviderStore in a tag and resolves observables by walking from a view up its
 * parent chain, returning the nearest one registered for a class.
 */
package observables

import android.view.View
import com.evnevo.android.booster.commons.R

fun <V: Any> View.findObservable(clazz: Class<V>, includeSelf: Boolean = true): Observable<V>? {
    // A detached view yields null even if it or a parent holds a matching store.
    if (!isAttachedToWindow) return null
    // With includeSelf false the search starts at the parent; a parent that is not a View ends the
    // walk.
    var currentView : View? = if (includeSelf) this else (parent as? View)
    while (currentView !== null) {
        currentView.findLocalObservable(clazz)?.let {
            return it
        }
        currentView = currentView.parent as? View
    }
    return null
}

fun <V: Any> View.findLocalObservable(clazz: Class<V>): Observable<V>? =
    store?.run {
        getObservable(clazz)
    }

// The view's ProviderStore, kept in its tags
var View.store
    get() = getTag(R.id.provider_in_view_id) as? ProviderStore
    set(x) {
        setTag(R.id.provider_in_view_id, x)
    }

fun View.observableStore(): ProviderStore {
    // Creates and tags a store on first use, so later calls on that view share it.
    return store ?: ProviderStore().also {
        store = it
    }
}

inline fun <reified V: Any> View.getObservableValue(): V? = findObservable(V::class.java)?.value

/**
 * Only constructs the observer; it registers itself and must be disposed to leave the view.
 */
inline fun <reified V : Any> View.observeView(updateOnAdded: Boolean = true, noinline listener: (V?) -> Unit) = ViewAttachObserver<V>(this, V::class.java, updateOnAdded, listener)
