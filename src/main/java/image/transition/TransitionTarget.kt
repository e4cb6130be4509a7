package image.transition

import android.graphics.drawable.Drawable
import android.view.View
import coil.annotation.ExperimentalCoilApi
import app.ui.target.ViewTarget

/**
 * The base interface for all transition targets.
 */
@ExperimentalCoilApi
interface TransitionTarget<T : View> : ViewTarget<T> {
    /** The target's current [Drawable]. */
    val drawable: Drawable?
}
