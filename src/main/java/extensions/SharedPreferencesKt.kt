/*
 * Runs edits in one block, then saves through commit or apply, as the flag picks.
 */
package extensions

import android.annotation.SuppressLint
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    edit().run {
        action()
        if (commit) commit() else apply()
    }
}
