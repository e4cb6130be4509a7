package app.viewmodel

import com.evnevo.app.base.AppBaseViewModel

/**
 * View model of NewsDetailActivity, which shows no loaded content.
 */
class NewsDetailViewModel : AppBaseViewModel() {

    override fun load() {
    }
}
