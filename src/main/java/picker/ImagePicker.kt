package picker

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume

/**
 * Picks an image from the gallery or takes one with the camera, through a headless fragment, and
 * suspends until the user is done.
 */
object ImagePicker {

    // Callback of the pick in progress, picked up again by a fragment recreated after a configuration change.
    private var waiting: ((PickResult) -> Unit)? = null

    suspend fun pickFromGallery(fragmentManager: FragmentManager): PickResult = pick(fragmentManager, false)

    suspend fun pickFromCamera(fragmentManager: FragmentManager): PickResult = pick(fragmentManager, true)

    private suspend fun pick(fragmentManager: FragmentManager, camera: Boolean): PickResult =
        suspendCancellableCoroutine { cont ->
            val fragment = PickerFragment()
            fragment.camera = camera
            val callback: (PickResult) -> Unit = { result -> if (cont.isActive) cont.resume(result) }
            fragment.onResult = callback
            waiting = callback
            fragmentManager.beginTransaction().add(fragment, PickerFragment.TAG).commitAllowingStateLoss()
            cont.invokeOnCancellation {
                fragment.onResult = null
                if (waiting === callback) waiting = null
            }
        }

    /** Launches the picker once it is created and removes itself when the result arrives. */
    class PickerFragment : Fragment() {
        var camera = false
        var onResult: ((PickResult) -> Unit)? = null

        private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            finish(if (uri != null) PickResult.Success(uri) else PickResult.Cancelled)
        }

        private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
            finish(if (bitmap != null) saveBitmap(bitmap) else PickResult.Cancelled)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // After a process restart nobody waits for the result, so the fragment just leaves.
            if (onResult == null) onResult = waiting
            if (onResult == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            // Recreated after a configuration change: the picker is already open.
            if (savedInstanceState != null) return
            try {
                if (camera) cameraLauncher.launch(null) else galleryLauncher.launch("image/*")
            } catch (e: Exception) {
                finish(PickResult.Failure(e))
            }
        }

        // The camera preview comes back as a bitmap; it is kept as a JPEG in the cache folder.
        private fun saveBitmap(bitmap: Bitmap): PickResult {
            return try {
                val file = File(requireContext().cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                PickResult.Success(Uri.fromFile(file))
            } catch (e: Exception) {
                PickResult.Failure(e)
            }
        }

        private fun finish(result: PickResult) {
            onResult?.invoke(result)
            if (waiting === onResult) waiting = null
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "picker.ImagePicker"
        }
    }
}
