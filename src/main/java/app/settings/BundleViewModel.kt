/*
 * View model that holds one nullable Bundle, null until assigned.
 */
package app.settings

import android.os.Bundle

class BundleViewModel : BaseViewModel() {

    var savedBundle: Bundle? = null
}
