/*
 * An activity base that inflates its layout through data binding, keeps the binding, and binds an
 * optional included app bar with id app_bar. createContentView calls setupAppBar right after
 * binding, so getAppBarData and titleColor are read during onCreate, before initViews runs.
 */
package com.evnevo.android.booster.commons.base.activity

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evnevo.android.booster.commons.R
import app.binding.CommonAppBarBinding
import app.view.util.setGone
import app.view.util.setTextColorResource

abstract class BindingActivity<T : ViewDataBinding> : BaseActivity(){

    lateinit var binding: T

    var appBarBinding: CommonAppBarBinding? = null
    /**
     * Colour resource for the app bar title. The JvmName annotations name the Java accessors
     * getTitleColorRes and setTitleColorRes.
     */
    @get:JvmName("getTitleColorRes") @set:JvmName("setTitleColorRes") var titleColor: Int = R.color.black

    lateinit var tag: String

    override fun setupAppBar() {
        binding.root.findViewById<View>(R.id.app_bar)?.let { view ->
            appBarBinding = DataBindingUtil.bind<CommonAppBarBinding>(view)
            appBarBinding?.let {
                getAppBarData()?.let { data ->
                    it.setAppBarData(data)
                    it.leftIcon.setOnClickListener { onAppBarClick() }
                    it.titleView.setTextColorResource(titleColor)
                } ?: run {
                    it.root.setGone()
                }
            }
        }
    }

    override fun createContentView(): View {
        binding = DataBindingUtil.setContentView<T>(this, getLayoutId()).apply {
            // The lifecycle owner lets LiveData used in the layout bindings update the views.
            setLifecycleOwner(this@BindingActivity)
        }
        setupAppBar()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
