package app.internal.suppress

/**
 * Adds a suppressed exception to its cause where the platform has Throwable.addSuppressed; on
 * older platforms, which lack it, the exception is dropped.
 */
internal open class HostUtil {
    open fun suppress(cause: Throwable, exception: Throwable) {
        val addSuppressed = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
        addSuppressed?.invoke(cause, exception)
    }
}
