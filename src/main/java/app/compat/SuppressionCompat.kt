/*
 * Supplies suppressed-exception helpers that call Throwable's own methods when isAtLeast(19) holds
 * and otherwise defer to the superclass. The SDK level comes from a one-time reflective read held
 * in VersionHolder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compat

import kotlin.internal.PlatformImplementations as HostUtil

open class SuppressionCompat: HostUtil() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        if (isAtLeast(19)) {
            val asList = exception.suppressed
            return asList.asList()
        } else {
            return super.getSuppressed(exception)
        }
    }

    object VersionHolder {

        @JvmField
        val SDK_INT = try {
            // Reads the static field reflectively; a failed lookup, a non-Int value or one of zero
            // or below leaves null, so isAtLeast returns true.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }

    /** Returns `true` if running on at least [version] of SDK, or if the SDK version is unknown. */
    fun isAtLeast(version: Int): Boolean {
        return VersionHolder.SDK_INT?.let { it >= version } ?: true
    }
}
