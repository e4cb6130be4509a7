/*
 * A web screen fragment with a fixed app bar title. Its loading, argument and page-title hooks do
 * nothing, and it supplies no view model.
 */
package com.evnevo.app.module.web

import android.os.Bundle
import app.fragment.NavWebFragment
import app.settings.LoadableViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData

class AppWebFragment(): NavWebFragment() {

    override fun getAppBarData(): AppBarData? {
        return AppBarData(title = "web")
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun initWithArgs(args: Bundle?) {
    }

    override fun putArgs(args: Bundle) {
    }

    override fun getViewModel(): LoadableViewModel? = null

    /**
     * Titles reported here are discarded, so the app bar title does not follow the loaded page.
     */
    override fun onTitleReceived(title: String?) {
    }

}
