package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of this fragment's navigation host, or null when the fragment is not inside
 * a NavHostFragment (for example when it is shown through ContainerActivity).
 */
fun Fragment.findNavControllerSafely(): NavController? {
    return try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        null
    }
}
