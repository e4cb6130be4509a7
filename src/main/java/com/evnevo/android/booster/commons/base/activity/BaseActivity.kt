/*
 * A base activity that runs a fixed setup order in onCreate: content view, views, data, state,
 * listeners and observers, then load on the optional view model. Subclasses change behaviour by
 * overriding hooks. The view model is found through the chain getViewModel, getLoadableViewModel,
 * getBaseViewModel, viewModelClass, so overriding any one link supplies it. The activity also
 * registers on the default EventBus, handles invalid-domain and re-login events only while at
 * least started, and turns the view model's loadingState into showLoading and hideLoading calls.
 */
package com.evnevo.android.booster.commons.base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.evnevo.android.booster.commons.base.CommonApplication
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import org.greenrobot.eventbus.EventBus
import app.event.ReLoginEvent
import app.event.InvalidDomainEvent
import app.view.util.observeLiveData
import app.fragment.LoadingController
import app.locale.LocaleWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.LoadableViewModel

abstract class BaseActivity : AppCompatActivity(), LoadingController {

    /**
     * Set to true in onCreate when the activity is recreated from saved state; otherwise it stays
     * false.
     */
    var restoredFlag: Boolean? = false
    /**
     * Assigned in onCreate before any hook runs, so reading it earlier throws.
     */
    lateinit var context: Context
    val context2: Context
        get() = this

    /**
     * Screens give their view model through any one of these names.
     */
    open fun getViewModel(): LoadableViewModel? = getLoadableViewModel()
    open fun getLoadableViewModel(): LoadableViewModel? = getBaseViewModel()
    open fun getBaseViewModel(): LoadableViewModel? = viewModelClass
    open val viewModelClass: LoadableViewModel?
        get() = null
    /**
     * Subclasses that keep the default createContentView must return a real layout resource here.
     */
    open fun getLayoutId(): Int = 0
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        if (savedInstanceState != null) {
            restoredFlag = true
        }
        // onDestroy unregisters only if registered, so a subclass returning false here is also
        // handled.
        if (isRegisterEventBus()) EventBus.getDefault().register(this)
        setContentView(createContentView())

        initViews()
        initData()
        initState()
        setupListeners()
        observeData()

        // Shows loading at once when a load is already running, before load() is called again
        // below.
        if (getViewModel()?.loadingState?.value == true && isLoadingEnabled()) { // loading is already in progress
            showLoading()
        }

        // This runs on every onCreate, including recreation from saved state.
        getViewModel()?.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is stored before the init hooks run again, so they read it through
        // getIntent; the content view, listeners and observers are not rebuilt.
        setIntent(intent)
        initViews()
        initData()
        initState()

        if (getViewModel()?.loadingState?.value == true && isLoadingEnabled()) { // loading is already in progress
            showLoading()
        }

        getViewModel()?.load()
    }

    open fun createContentView(): View = LayoutInflater.from(this).inflate(getLayoutId(), null)
    open fun initViews() { initView() }
    open fun initView() {}
    open fun initState() {}
    open fun setupListeners() { initListener(); initObservers() }
    open fun initListener() {}
    open fun initObservers() {}
    open fun isDataReady(): Boolean = false
    open fun isRegisterEventBus(): Boolean = true
    open fun getAppBarData(): AppBarData? = getData()
    open fun getData(): AppBarData? = null
    open fun isLoadingEnabled(): Boolean = true
    open fun useStateView(): Boolean = false
    open fun enableDefaultBehavior(): Boolean = true
    open val useDataBinding: Boolean
        get() = true
    open fun onLoadComplete() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvalidDomainEvent(event: InvalidDomainEvent) {
        if (isFinishing) return
        // Events that arrive while the activity is only created or is stopped are dropped, not
        // queued.
        if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            onInvalidDomain()
        }
    }

    abstract fun onInvalidDomain()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLoginEvent(event: ReLoginEvent) {
        if (isFinishing) return
        if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            // The shared ignoreMsisdn flag is reset before the subclass handles re-login.
            CommonApplication.commonApplicationViewModel.ignoreMsisdn.value = false
            this.onReLogin()
        }
    }

    open fun onReLogin() {}

    override fun attachBaseContext(context: Context?) {
        // The base context is wrapped by LocaleWrapper; a null context throws here because of the
        // non-null assertion.
        super.attachBaseContext(LocaleWrapper.wrap(context!!))
    }

    open fun setupAppBar() {}
    open fun onAppBarClick() {
    }

    open fun observeExtraData() {}

    /**
     * observeExtraData runs first. A loadingState of false or null, or true while loading is
     * disabled, hides the loading UI.
     */
    fun observeData() {
        observeExtraData()
        getViewModel()?.loadingState?.let { loadingState ->
            this.observeLiveData(loadingState) {
                if (it == true && isLoadingEnabled()) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
    }
}
