package image.transition

import androidx.annotation.MainThread
import coil.annotation.ExperimentalCoilApi
import coil.request.ImageResult

@ExperimentalCoilApi
interface Transition {

    /**
     * Play a [transition] on the current target drawable.
     */
    @MainThread
    suspend fun transition(target: TransitionTarget<*>, result: ImageResult)

    /**
     * NONE is the InstantTransition object, so it sets the drawable at once and never animates.
     */
    companion object {
        /** A [Transition] that immediately set the drawable. */
        @JvmField val NONE: Transition = InstantTransition
    }
}
