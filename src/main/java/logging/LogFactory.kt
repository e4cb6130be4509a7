/*
 * Loggers made by tag and getLogger ask the shared tree list on each call. With no tree added,
 * nothing is written. The list is guarded by its own lock, so trees can be added from any thread.
 */
package logging

import android.util.Log

/**
 * Small tagged logger: a message goes to android.util.Log when any added tree accepts it.
 */
object LogFactory {
    private val trees = mutableListOf<LogTree>()

    fun addTree(tree: LogTree) {
        synchronized(trees) { trees.add(tree) }
    }

    fun tag(tag: String): Logger = Logger(tag)

    fun getLogger(tag: String): Logger = Logger(tag)

    fun isLoggable(priority: Int, tag: String?): Boolean =
        synchronized(trees) { trees.any { it.isLoggable(priority, tag) } }

    class Logger(val tag: String) {
        fun log(priority: Int, message: Any?) {
            // A null message prints as "null". The priority values are android.util.Log levels.
            if (isLoggable(priority, tag)) Log.println(priority, tag, message.toString())
        }

        fun log(message: Any?) = log(Log.DEBUG, message)
        fun v(message: Any?) = log(Log.VERBOSE, message)
        fun d(message: Any?) = log(Log.DEBUG, message)
        fun debug(message: Any?) = log(Log.DEBUG, message)
        fun i(message: Any?) = log(Log.INFO, message)
        fun info(message: Any?) = log(Log.INFO, message)
        fun w(message: Any?) = log(Log.WARN, message)
        fun e(message: Any?) = log(Log.ERROR, message)
    }
}
