/*
 * Handles a tap on an ad: type "1" opens VideoActivity with the ad url as the "url" extra. Any
 * other type opens the url as a link, sets the ad countdown to 1,800,000 ms (30 minutes) and
 * refreshes the page loader.
 */
package com.evnevo.app.module.novelRead

import android.content.Intent
import android.view.View
import app.helpers.CommonUtils
import com.evnevo.app.model.ADModel
import com.evnevo.app.module.ad.VideoActivity
import app.ad.AdViewFactory
import app.view.util.lastClickTime

class AdClickListener(private val model: ADModel, private val activity: NovelReadActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A tap within 500 ms of the last accepted one, kept in the shared lastClickTime, is
        // ignored and does not update the timestamp.
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            if (model.type == "1") {
                activity.startActivity(
                    Intent(activity.context2, VideoActivity::class.java)
                        .putExtra("url", model.url)
                )
            } else {
                CommonUtils.openLink(activity.context2, model.url)
                AdViewFactory.setCountdownMillis(30 * 60 * 1000L)
                activity.refreshPageLoader()
            }
        }
    }
}
