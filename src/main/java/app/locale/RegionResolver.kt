/*
 * Maps the default locale's country code to one of three integer region constants.
 */
package app.locale

import java.util.Locale

object RegionResolver {
    const val REGION_OTHER = 0
    const val REGION_SPECIAL = 1
    const val REGION_MAINLAND = 2

    /**
     * Any country not listed falls to REGION_OTHER.
     */
    fun detectRegion(): Int {
        return when (Locale.getDefault().country) {
            "CN" -> REGION_MAINLAND
            "HK", "TW", "MO" -> REGION_SPECIAL
            else -> REGION_OTHER
        }
    }
}
