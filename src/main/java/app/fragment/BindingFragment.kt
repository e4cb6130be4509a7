/*
 * Fragment layer that inflates its layout through data binding and fills in an optional shared app
 * bar. createView stores the binding, which setupAppBar later reads. The app bar is bound from the
 * view with id app_bar; when no AppBarData is given, it is hidden.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.CommonAppBarBinding
import app.view.util.setGone
import com.evnevo.android.booster.commons.R
import com.evnevo.android.booster.commons.model.databinding.AppBarData

abstract class BindingFragment<T: ViewDataBinding>: BaseFragment() {

    lateinit var binding: T
    /**
     * False until inflateBinding has run; reading binding before that throws because of lateinit.
     */
    val isBound: Boolean
        get() = ::binding.isInitialized

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflateBinding(inflater, container).root
    }

    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData-bound expressions in the layout update while the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding
    }

    override fun setupListeners() {

    }

    /**
     * Defaults to disableAppBar(), which returns null, so subclasses hide the app bar unless they
     * override one of these two.
     */
    open fun getAppBarData(): AppBarData? = disableAppBar()
    open fun disableAppBar(): AppBarData? = null

    override fun setupAppBar() {
        // Does nothing when the layout has no app_bar view; the left icon takes the same path as a
        // system back press.
        binding.root.findViewById<View>(R.id.app_bar)?.also { v ->
            DataBindingUtil.bind<CommonAppBarBinding>(v)?.also { appBar ->
                getAppBarData()?.also { data ->
                    appBar.appBarData = data
                    appBar.leftIcon.setOnClickListener { onBackClicked(it) }
                } ?: appBar.root.setGone()
            }
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

}
