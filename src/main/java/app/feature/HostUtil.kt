package app.feature

/** A feature that can be switched on and stopped. */
interface HostUtil {
    fun isEnabled(): Boolean

    fun shutdown()
}
