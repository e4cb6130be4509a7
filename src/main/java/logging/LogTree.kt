package logging

/**
 * Decides whether LogFactory writes a message with the given priority (android.util.Log levels)
 * and tag.
 */
abstract class LogTree {
    abstract fun isLoggable(priority: Int, tag: String?): Boolean
}
