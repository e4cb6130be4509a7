package app.ui.target

import android.graphics.drawable.Drawable
import android.view.View

/**
 * A [DrawableTarget] that displays a [Drawable] to a [View].
 */
interface ViewTarget<T : View> : DrawableTarget {

    /** The [View] to display the [Drawable] to. */
    val view: T
}
