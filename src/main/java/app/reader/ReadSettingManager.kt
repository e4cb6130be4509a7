/*
 * Holds reader preferences behind one shared instance, reached through getInstance() or instance.
 * Almost every property reads or writes MemberPrefs on each access, so nothing is cached here and
 * a change shows up on the next read anywhere. webClients is the exception: it is kept only in
 * memory and is lost when the process ends. Most getters pass a default that applies when the key
 * was never written, and the page mode and page style enums are stored by ordinal.
 */
package app.reader

import app.helpers.MemberPrefs
import app.view.util.spToPx
import com.evnevo.app.model.WebClientModel
import com.evnevo.app.model.enumbean.CacheSize
import com.evnevo.app.view.page.model.PageMode
import com.evnevo.app.view.page.model.PageStyle

/**
 * The constructor stays public, so ReadSettingManager() makes a separate object that still reads
 * the same stored values; only webClients differs per object.
 */
class ReadSettingManager {

    companion object {
        const val LISTEN_MODE_SYSTEM_KEY = "listen_mode_system"
        const val BOOK_SHELF_KEY = "book_shelf"
        const val BOOK_SHELF_NULL_KEY = "book_shelf_Null"
        const val WEB_BOOK_ARRAY_KEY = "WebBookArray"
        const val WEB_BOOK_ARRAY_NULL_KEY = "WebBookArray_null"
        const val READ_HISTORY_KEY = "Read_History"
        const val READ_HISTORY_NULL_KEY = "Read_History_Null"
        const val LISTEN_VOICE_KEY = "Listen_Voice"
        const val LISTEN_TONE_KEY = "Listen_Tone"
        const val INSTALL_TIME_KEY = "installtime"
        const val TYPE_FACE_KEY = "TYPE_FACE"
        const val AGENT_STATUS_KEY = "AGENT_STATUS"
        const val UPDATE_TIME_KEY = "UPDATE_TIME"
        const val CHECK_VERSION_TIME_KEY = "CHECK_VERSION_TIME"
        const val GET_TIME_KEY = "GET_TIME"
        const val CLIENT_SIZE_KEY = "CLIENT_SIZE"
        const val CLIENT_LAST_KEY = "CLIENT_LAST"

        const val GET_JS_RULE_TIME_KEY = "GET_JS_RULE_TIME"

        /**
         * Plain numbers used as defaults: convertType falls back to READ_CONST_0 and
         * textLineHeight to READ_CONST_1.
         */
        const val READ_CONST_0 = 0
        const val READ_CONST_1 = 1
        const val READ_CONST_2 = 2
        const val READ_CONST_3 = 3
        const val READ_CONST_4 = 4
        const val READ_CONST_5 = 5


        const val READ_BG_KEY = "shared_read_bg"
        const val READ_BRIGHTNESS_KEY = "shared_read_brightness"
        const val READ_BRIGHTNESS2_KEY = "shared_read_brightness2"
        const val IS_CHANGE_KEY = "isChage"
        const val READ_IS_BRIGHTNESS_AUTO_KEY = "shared_read_is_brightness_auto"
        const val READ_TEXT_SIZE_KEY = "shared_read_text_size"
        const val READ_TEXT_LINEHEIGHT_KEY = "shared_read_text_lineheight1"
        const val READ_TEXT_DEFAULT_KEY = "shared_read_text_default"
        const val READ_MODE_KEY = "shared_read_mode"
        const val NIGHT_MODE_KEY = "shared_night_mode"
        const val NIGHT_MODE2_KEY = "shared_night_mode2"
        const val READ_VOLUME_TURN_PAGE_KEY = "shared_read_volume_turn_page"
        const val READ_FULL_SCREEN_KEY = "shared_read_full_screen"
        const val READ_CONVERT_TYPE_KEY = "shared_read_convert_type"
        const val CACHE_SIZE_KEY = "shared_cache_size"
        const val LISTEN_MODE_KEY = "shared_listen_mode"
        const val LAST_GET_RULE_TIME_KEY = "shared_last_get_rule_time"
        const val READ_CUSTOM_BG_KEY = "shared_read_custom_bg"
        const val FOLLOW_SYSTEM_KEY = "shared_follow_system"




        const val LISTEN_MODE_APP_KEY = "listen_mode_app"

        /**
         * Volatile makes the assigned instance visible to other threads.
         */
        @Volatile
        private var INSTANCE: ReadSettingManager? = null

        /**
         * This getter would compile to getInstance() and clash with the function below on the JVM,
         * so it is renamed instanceValue for Java callers.
         */
        @get:JvmName("instanceValue")
        val instance: ReadSettingManager get() = getInstance()

        /**
         * Synchronized so two threads calling at once cannot both see null and each create an
         * object; the lock is taken on every call, not just the first.
         */
        @Synchronized
        fun getInstance(): ReadSettingManager {
            if (INSTANCE == null) {
                INSTANCE = ReadSettingManager()
            }
            // INSTANCE cannot be null here, because the check above assigns it while the lock is
            // held.
            return INSTANCE!!
        }

    }



    var brightness: Int
        get() = MemberPrefs.instance.getInt(READ_BRIGHTNESS_KEY, 140)
        set(value) {
            MemberPrefs.instance.putInt(READ_BRIGHTNESS_KEY, value)
        }

    var brightness2: Int
        get() = MemberPrefs.instance.getInt(READ_BRIGHTNESS2_KEY, 50)
        set(value) {
            MemberPrefs.instance.putInt(READ_BRIGHTNESS2_KEY, value)
        }

    var isBrightnessAuto: Boolean
        get() = MemberPrefs.instance.getBoolean(READ_IS_BRIGHTNESS_AUTO_KEY, true)
        set(value) {
            MemberPrefs.instance.putBoolean(READ_IS_BRIGHTNESS_AUTO_KEY, value)
        }

    var isChange: Int
        get() = MemberPrefs.instance.getInt(IS_CHANGE_KEY, 0)
        set(value) {
            MemberPrefs.instance.putInt(IS_CHANGE_KEY, value)
        }

    /**
     * Stores the code of a CacheSize entry, defaulting to CacheSize.LIMIT.code.
     */
    var cacheSize: Int
        get() = MemberPrefs.instance.getInt(CACHE_SIZE_KEY, CacheSize.LIMIT.code)
        set(value) {
            MemberPrefs.instance.putInt(CACHE_SIZE_KEY, value)
        }

    /**
     * No default is passed, so a missing key yields whatever MemberPrefs.getLong returns on its
     * own; getTime, getJsRuleTime and lastGetRuleTime work the same way, and updateTime does so
     * with getInt.
     */
    var checkVersionTime : Long
        get() = MemberPrefs.instance.getLong(CHECK_VERSION_TIME_KEY)
        set(value) {
            MemberPrefs.instance.putLong(CHECK_VERSION_TIME_KEY, value)
    }

    var convertType : Int
        get() = MemberPrefs.instance.getInt(READ_CONVERT_TYPE_KEY,READ_CONST_0)
        set(value) {
            MemberPrefs.instance.putInt(READ_CONVERT_TYPE_KEY,value)
    }

    var textDefault : Boolean
        get() = MemberPrefs.instance.getBoolean(READ_TEXT_DEFAULT_KEY, false)
        set(value) {
            MemberPrefs.instance.putBoolean(READ_TEXT_DEFAULT_KEY, value)
        }

    var isFullScreen : Boolean
        get() = MemberPrefs.instance.getBoolean(READ_FULL_SCREEN_KEY, false)
        set(value) {
            MemberPrefs.instance.putBoolean(READ_FULL_SCREEN_KEY, value)
        }

    var getTime :Long
        get() = MemberPrefs.instance.getLong(GET_TIME_KEY)
        set(value) {
            MemberPrefs.instance.putLong(GET_TIME_KEY, value)
    }

    var getJsRuleTime :Long
        get() = MemberPrefs.instance.getLong(GET_JS_RULE_TIME_KEY)
        set(value) {
            MemberPrefs.instance.putLong(GET_JS_RULE_TIME_KEY, value)
        }

    var agentStatus : Boolean
        get() = MemberPrefs.instance.getBoolean(AGENT_STATUS_KEY, false)
        set(value) {
            MemberPrefs.instance.putBoolean(AGENT_STATUS_KEY, value)
    }

    /**
     * toString() makes the result non-null; if getString gives null, the result is the four
     * letters "null", not an empty string.
     */
    var installTime : String
        get() = MemberPrefs.instance.getString(INSTALL_TIME_KEY).toString()
        set(value) {
            MemberPrefs.instance.putString(INSTALL_TIME_KEY,value)
    }
    var lastGetRuleTime : Long
        get() = MemberPrefs.instance.getLong(LAST_GET_RULE_TIME_KEY)
        set(value) {
            MemberPrefs.instance.putLong(LAST_GET_RULE_TIME_KEY,value)
        }
    var textLineHeight: Int
        get() = MemberPrefs.instance.getInt(READ_TEXT_LINEHEIGHT_KEY,READ_CONST_1)
        set(value) {
            MemberPrefs.instance.putInt(READ_TEXT_LINEHEIGHT_KEY,value)
    }
    /**
     * Defaults to the LISTEN_MODE_APP_KEY text itself; the setter stores any string without
     * checking it against LISTEN_MODE_SYSTEM_KEY or any other value.
     */
    var listenMode: String
        get() = MemberPrefs.instance.getString(LISTEN_MODE_KEY, LISTEN_MODE_APP_KEY)
        set(value) {
            MemberPrefs.instance.putString(LISTEN_MODE_KEY, value)
    }
    /**
     * These Float values have their own keys, separate from the Int speechRate and speechPitch
     * below; both default to 5f.
     */
    var listenTone: Float
        get() = MemberPrefs.instance.getFloat(LISTEN_TONE_KEY, 5f)
        set(value) {
            MemberPrefs.instance.putFloat(LISTEN_TONE_KEY, value)
    }
    var listenVoice: Float
        get() = MemberPrefs.instance.getFloat(LISTEN_VOICE_KEY, 5f)
        set(value) {
            MemberPrefs.instance.putFloat(LISTEN_VOICE_KEY, value)
    }
    /**
     * Persisted as the enum ordinal, so reordering or inserting PageMode constants changes what
     * stored numbers mean.
     */
    var readMode: PageMode
        get() {
            val mode: Int = MemberPrefs.instance.getInt(
                READ_MODE_KEY,
                PageMode.SIMULATION.ordinal
            )
            // The stored number indexes values() directly: 0 gives the first declared mode, and a
            // number outside 0 until values().size throws ArrayIndexOutOfBoundsException.
            return PageMode.values()[mode]
        }
        set(mode) {
            MemberPrefs.instance.putInt(READ_MODE_KEY, mode.ordinal)
        }
    var pageStyle: PageStyle
        get() {
            val pageStyle: Int = MemberPrefs.instance.getInt(
                READ_BG_KEY,
                PageStyle.BG_0.ordinal
            )
            // A missing key yields BG_0 through its ordinal; any other number indexes
            // PageStyle.values(), and an out-of-range number throws.
            return PageStyle.values()[pageStyle]
        }
        set(pageStyle) {
            MemberPrefs.instance.putInt(READ_BG_KEY, pageStyle.ordinal)
        }
    /**
     * The keys are string literals rather than companion constants; the defaults are 5 for rate
     * and 3 for pitch.
     */
    var speechRate: Int
        get() = MemberPrefs.instance.getInt("speak_speed", 5)
        set(value) {
            MemberPrefs.instance.putInt("speak_speed", value)
    }
    var speechPitch: Int
        get() = MemberPrefs.instance.getInt("speak_tone", 3)
        set(value) {
            MemberPrefs.instance.putInt("speak_tone", value)
    }
    /**
     * The default 16.spToPx is evaluated on each read, so the value is kept in pixels rather than
     * sp.
     */
    var textSize: Int
        get() = MemberPrefs.instance.getInt(READ_TEXT_SIZE_KEY, 16.spToPx)
        set(value) {
            MemberPrefs.instance.putInt(READ_TEXT_SIZE_KEY, value)
    }
    var updateTime : Int
        get() = MemberPrefs.instance.getInt(UPDATE_TIME_KEY)
        set(value) {
            MemberPrefs.instance.putInt(UPDATE_TIME_KEY,value)
    }
    /**
     * Held in memory only and never written to MemberPrefs; it starts empty for each new object.
     */
    var webClients: ArrayList<WebClientModel> = arrayListOf()
        set(value) {
            // Copying first means assigning this same list back to itself keeps its contents.
            val items = ArrayList(value)
            // Clearing and refilling keeps the same list object, so code holding a reference from
            // the getter sees the new contents.
            field.clear()
            field.addAll(items)
    }
    var isVolumeTurnPage: Boolean
        get() = MemberPrefs.instance.getBoolean(READ_VOLUME_TURN_PAGE_KEY, false)
        set(value) {
            MemberPrefs.instance.putBoolean(READ_VOLUME_TURN_PAGE_KEY, value)
    }

    /**
     * Two independent night flags under separate keys; setting one does not change the other.
     */
    var isNightMode: Boolean
        get() = MemberPrefs.instance.getBoolean(NIGHT_MODE_KEY, false)
        set(value) {
            MemberPrefs.instance.putBoolean(NIGHT_MODE_KEY, value)
        }

    var isNightMode2: Boolean
        get() = MemberPrefs.instance.getBoolean(NIGHT_MODE2_KEY, false)
        set(value) {
            MemberPrefs.instance.putBoolean(NIGHT_MODE2_KEY, value)
    }


    /** A user background image instead of a PageStyle colour. */
    var isCustomBg: Boolean
        get() = MemberPrefs.instance.getBoolean(READ_CUSTOM_BG_KEY, false)
        set(value) {
            MemberPrefs.instance.putBoolean(READ_CUSTOM_BG_KEY, value)
        }

    /** Night mode follows the system dark theme. */
    var isFollowSystem: Boolean
        get() = MemberPrefs.instance.getBoolean(FOLLOW_SYSTEM_KEY, false)
        set(value) {
            MemberPrefs.instance.putBoolean(FOLLOW_SYSTEM_KEY, value)
        }

    /** Day background: the chosen PageStyle's colour. */
    val dayBgColor: Int
        get() = pageStyle.bgColor

    /**
     * Opaque black as ARGB; the literal 0xFF000000 is a Long (4278190080) because it exceeds
     * Int.MAX_VALUE, and toInt() wraps it to -16777216, the signed Int with the same bits.
     */
    val nightBgColor: Int
        get() = 0xFF000000.toInt()

    /** Page turns are animated unless the NONE mode is chosen. */
    fun isReadAnimEnabled(): Boolean = readMode != PageMode.NONE
}
