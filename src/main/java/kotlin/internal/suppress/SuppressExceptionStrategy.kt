/*
 * Suppresses an exception by attaching it to its cause through addSuppressed.
 */
package app.internal.suppress

internal open class SuppressExceptionStrategy : HostUtil() {
    override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
