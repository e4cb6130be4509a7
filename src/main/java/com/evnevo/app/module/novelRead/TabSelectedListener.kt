/*
 * Marks the selected tab by disabling the tvName label in its custom view, and re-enables the
 * label when the tab loses selection; reselecting does nothing. Every tab must carry a custom view
 * with tvName, or the !! throws.
 */
package com.evnevo.app.module.novelRead

import com.google.android.material.tabs.TabLayout
import com.evnevo.app.R
import com.evnevo.app.view.AppTextView

class TabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView!!.run {
            findViewById<AppTextView>(R.id.tvName).isEnabled = true
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView!!.run {
            findViewById<AppTextView>(R.id.tvName).isEnabled = false
        }
    }
}
