package picker

import android.net.Uri

/**
 * Result of an ImagePicker call.
 */
sealed class PickResult {
    /** An image was picked or taken; uri() points at it. */
    class Success(private val uri: Uri) : PickResult() {
        fun uri(): Uri = uri
    }

    /** The user left the picker without choosing. */
    object Cancelled : PickResult()

    /** The picker could not be opened or gave nothing usable. */
    class Failure(val error: Throwable?) : PickResult()
}
