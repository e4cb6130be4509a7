package app.frame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose subclass names its layout with setLayout { } and sets up the inflated
 * view with onView { }, both from onCreate.
 */
abstract class BaseDialog : DialogFragment() {
    private var layoutId = 0
    private var viewSetup: (View) -> Unit = {}

    fun setLayout(layout: () -> Int) {
        layoutId = layout()
    }

    fun onView(setup: (View) -> Unit) {
        viewSetup = setup
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutId == 0) return super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layoutId, container, false).also(viewSetup)
    }
}
