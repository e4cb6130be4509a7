/*
 * Reports a fixed enabled flag of true; shutdown does nothing.
 */
package app.feature

object FeatureToggle : HostUtil {

    val enabled: Boolean = true

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun shutdown() {
    }
}
