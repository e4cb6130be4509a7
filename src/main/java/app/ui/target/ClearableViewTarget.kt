package app.ui.target

import android.view.View
import androidx.annotation.MainThread

/** A [ViewTarget] that can be cleared. */
interface ClearableViewTarget<T : View> : ViewTarget<T> {

    /**
     * Call only on the main thread, because it acts on the target's view.
     */
    @MainThread
    fun clear()
}
