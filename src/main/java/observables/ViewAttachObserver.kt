/*
 * Ties a WeakObserver to a view's window attachment. On attach it finds the nearest observable for
 * the class up the view tree and registers; on detach it unregisters. Changes arriving off the
 * main thread are reposted to the view so the listener runs there. dispose drops the attach
 * listener.
 */
package observables

import android.os.Looper
import android.view.View
import androidx.annotation.RequiresApi

class ViewAttachObserver<V : Any>(val attachedView: View, val viewClass: Class<V>, updateOnAdded: Boolean, listener: (V?) -> Unit) : WeakObserver<V>(updateOnAdded, listener) {
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {
            // If no view up the tree holds an observable for viewClass, nothing registers until a
            // later attach.
            attachedView.findObservable(viewClass)?.addListener(this@ViewAttachObserver)
        }

        override fun onViewDetachedFromWindow(v: View?) {
            getObservable()?.removeListener(this@ViewAttachObserver)
        }
    }

    init {
        attachedView.addOnAttachStateChangeListener(attachListener)
        // A view already attached gets no attach callback, so the lookup runs directly.
        if (attachedView.isAttachedToWindow) {
            attachListener.onViewAttachedToWindow(attachedView)
        }
    }

    @RequiresApi(23)
    override fun onChanged(value: V?) {
        // Off the main thread, post requeues this same call, which then takes the first branch.
        if (Looper.getMainLooper().isCurrentThread) {
            super.onChanged(value)
        } else {
            attachedView.post {
                onChanged(value)
            }
        }
    }

    override fun dispose() {
        super.dispose()
        attachedView.removeOnAttachStateChangeListener(attachListener)
    }
}
