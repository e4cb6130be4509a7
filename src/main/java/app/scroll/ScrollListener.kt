/*
 * Defines optional callbacks for a `BehavioralScrollView`'s offset and velocity as it scrolls and
 * stops; both do nothing by default.
 */
package app.scroll

import com.evnevo.android.booster.commons.view.scroll.behavior.BehavioralScrollView

interface ScrollListener {
    fun onScrollChanged(v: BehavioralScrollView, offset: Int, velocity: Int) {

    }

    fun onScrollStopped(
        v: BehavioralScrollView, offset: Int, velocity: Int
    ) {
    }
}
