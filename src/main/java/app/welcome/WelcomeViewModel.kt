/*
 * Adds no state or behavior to AppBaseViewModel: load is empty and reset only calls the parent's
 * reset.
 */
package app.welcome

import com.evnevo.app.base.AppBaseViewModel

class WelcomeViewModel : AppBaseViewModel() {
    companion object {
        const val TAG = "WelcomeViewModel"
    }


    override fun load() {

    }

    override fun reset() {
        super.reset()
    }
}
