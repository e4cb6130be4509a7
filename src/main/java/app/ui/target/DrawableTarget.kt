package app.ui.target

import android.graphics.drawable.Drawable

import androidx.annotation.MainThread

/** Receives the [Drawable]s of a request; every callback does nothing by default. */
interface DrawableTarget {

    @MainThread
    fun onStart(placeholder: Drawable?) {}

    @MainThread
    fun onError(error: Drawable?) {}

    /**
     * The result is never null, unlike the placeholder and error drawables passed to the other
     * callbacks.
     */
    @MainThread
    fun onSuccess(result: Drawable) {}
}
