/*
 * Keeps a shared list of pushed activities so finishAll can finish each one and then empty the
 * list.
 */
package app.frame

import android.app.Activity

object ActivityStack {
    val activities = ArrayList<Activity>()

    var mode = 0

    fun finishAll() {
        for (a in activities) {
            a.finish();
        }
        activities.clear();
    }

    fun push(activity: Activity) {
        activities.add(activity)
    }

}
