package com.evnevo.app.module.passBook

import com.evnevo.app.base.AppBaseViewModel

/**
 * View model of the import page (PassBookFragment). The page's entries are fixed, so there is
 * nothing to load.
 */
class PassBookViewModel : AppBaseViewModel() {

    override fun load() {
    }
}
