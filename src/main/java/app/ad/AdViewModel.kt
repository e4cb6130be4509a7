/*
 * A view model whose load step does nothing and whose reset only defers to its base class.
 */
package app.ad

import com.evnevo.app.base.AppBaseViewModel

class AdViewModel: AppBaseViewModel() {

    companion object{
        const val TAG = "ADViewModel"
    }

    override fun load() {

    }
    override fun reset() {
        super.reset()
    }
}
