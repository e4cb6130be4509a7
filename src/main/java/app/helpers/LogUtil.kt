/*
 * Wraps android.util.Log with a global on/off switch and splits long messages into several log
 * entries. Every public helper ends in logWithLevel with one of the five level letters. The
 * helpers without a tag parameter use TAG.
 */
package app.helpers

import android.util.Log

@Suppress("unused")
object LogUtil {
    @JvmField
    var enabled = false

    @JvmField
    val TAG = LogUtil::class.java.simpleName
    /**
     * A message of at most this many characters is logged as one entry; a longer one is split.
     */
    const val MAX_CHUNK_LENGTH = 4000
    const val BEGIN_MARKER =
        "---------------------------------BEGIN-------------------------------------------------------------------------------"
    const val END_MARKER =
        "----------------------------------END-------------------------------------------------------------------------------"

    const val LEVEL_VERBOSE = "V"
    const val LEVEL_DEBUG = "D"
    const val LEVEL_INFO = "I"
    const val LEVEL_WARN = "W"
    const val LEVEL_ERROR = "E"

    fun logWithLevel(tag: String?, message: String?, level: String) {
        if (!enabled) return
        // A null message is logged as "null" at verbose level, whatever level was asked for.
        if (message == null) {
            Log.v(tag, "null")
            return
        }

        if (message.length <= MAX_CHUNK_LENGTH) {
            // A level string other than the five constants matches no branch, so nothing is
            // logged.
            when (level) {
                LEVEL_VERBOSE -> Log.v(tag, message)
                LEVEL_DEBUG -> Log.d(tag, message)
                LEVEL_INFO -> Log.i(tag, message)
                LEVEL_WARN -> Log.w(tag, message)
                LEVEL_ERROR -> Log.e(tag, message)
            }
            return
        }

        // Long messages are written in chunks of MAX_CHUNK_LENGTH characters between BEGIN and END markers
        val longMessage = " \n$BEGIN_MARKER\n$message"
        val len = longMessage.length
        var start = 0
        var end = MAX_CHUNK_LENGTH

        // Example: if longMessage is 9120 characters, the loop logs [0,4000) and [4000,8000),
        // stops when end is 12000, and [8000,9120) is logged below; the last piece always holds 1
        // to 4000 characters.
        while (len > end) {
            when (level) {
                LEVEL_VERBOSE -> Log.v(tag, longMessage.substring(start, end))
                LEVEL_DEBUG -> Log.d(tag, longMessage.substring(start, end))
                LEVEL_INFO -> Log.i(tag, longMessage.substring(start, end))
                LEVEL_WARN -> Log.w(tag, longMessage.substring(start, end))
                LEVEL_ERROR -> Log.e(tag, longMessage.substring(start, end))
            }
            start = end
            end += MAX_CHUNK_LENGTH
        }

        when (level) {
            LEVEL_VERBOSE -> Log.v(tag, longMessage.substring(start, len))
            LEVEL_DEBUG -> Log.d(tag, longMessage.substring(start, len))
            LEVEL_INFO -> Log.i(tag, longMessage.substring(start, len))
            LEVEL_WARN -> Log.w(tag, longMessage.substring(start, len))
            LEVEL_ERROR -> Log.e(tag, longMessage.substring(start, len))
        }

        // The end marker is logged as a separate entry after the final chunk.
        when (level) {
            LEVEL_VERBOSE -> Log.v(tag, " \n$END_MARKER")
            LEVEL_DEBUG -> Log.d(tag, " \n$END_MARKER")
            LEVEL_INFO -> Log.i(tag, " \n$END_MARKER")
            LEVEL_WARN -> Log.w(tag, " \n$END_MARKER")
            LEVEL_ERROR -> Log.e(tag, " \n$END_MARKER")
        }
    }

    fun error(msg: String?) = errorWithTag(TAG, msg)

    fun errorWithTag(tag: String?, msg: String?) = logWithLevel(tag, msg, LEVEL_ERROR)

    fun info(msg: String?) = infoWithTag(TAG, msg)

    fun infoWithTag(tag: String?, msg: String?) = logWithLevel(tag, msg, LEVEL_INFO)

    fun warn(msg: String?) = warnWithTag(TAG, msg)

    fun warnWithTag(tag: String?, msg: String?) = logWithLevel(tag, msg, LEVEL_WARN)

    fun verbose(msg: String?) = verboseWithTag(TAG, msg)

    fun verboseWithTag(tag: String?, msg: String?) = logWithLevel(tag, msg, LEVEL_VERBOSE)

    fun debug(msg: String?) = debugWithTag(TAG, msg)

    fun debugWithTag(tag: String?, msg: String?) = logWithLevel(tag, msg, LEVEL_DEBUG)

    /**
     * Returns the object itself, for callers that expect an instance getter.
     */
    val instance: LogUtil
        get() = this

    fun debug(tag: String?, msg: String?) = debugWithTag(tag, msg)

    fun d(tag: String?, msg: String?) = debugWithTag(tag, msg)

    fun log(msg: String?) = debug(msg)

    fun log(tag: String?, msg: String?) = debugWithTag(tag, msg)

    fun info(tag: String?, msg: String?) = infoWithTag(tag, msg)

    fun i(tag: String?, msg: String?) = infoWithTag(tag, msg)

    fun w(tag: String?, msg: String?) = warnWithTag(tag, msg)

    fun logWarn(tag: String?, msg: String?) = warnWithTag(tag, msg)
}
