/*
 * Base fragment that runs a fixed setup sequence through overridable hooks and ties a view model's
 * loading state to show/hide calls. onCreate reads arguments and may start loading. onCreateView
 * inflates a layout or hands back a cached view. onActivityCreated registers back handling,
 * restores saved args and, unless the view was reused, runs setupViews. The load mode decides
 * whether load() runs in onCreate, in setupViews or on every onResume. isViewReused is the flag
 * shared between onCreateView and onActivityCreated.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.settings.LoadableViewModel
import app.view.util.observeLiveDataInFragment

/**
 * Subclasses must supply the app bar, listeners, up-navigation and argument save/read hooks;
 * showLoading and hideLoading come from LoadingController.
 */
abstract class BaseFragment: Fragment(),  LoadingController {
    companion object {
        const val MODE_CREATE = 1
        const val MODE_ACTIVE = 2
        const val MODE_RESUME = 3
    }

    /**
     * Kept across view recreations so shouldReuseView() can return the same view instead of
     * inflating again.
     */
    var rootView: View? = null
    /**
     * Set in onCreateView and read in onActivityCreated to skip setupViews when the old, already
     * set-up view is returned.
     */
    private var isViewReused = false

    open fun setupContent() { bindingView() }
    open fun bindingView() {}
    abstract fun setupAppBar()
    abstract fun setupListeners()
    abstract fun navigateUp()
    /**
     * Fragments give their view model through any one of these names.
     */
    open fun getLayoutId(): Int = 0
    open fun getViewModel(): LoadableViewModel? = getLoadableViewModel()
    open fun getLoadableViewModel(): LoadableViewModel? = getBaseViewModel()
    open fun getBaseViewModel(): LoadableViewModel? = null
    /**
     * Order is fixed: the three savedInstanceState hooks run first, then the two hooks that
     * receive the fragment's arguments.
     */
    open fun handleArgs(savedInstanceState: Bundle? = null) {
        initState(savedInstanceState); initData(savedInstanceState); initView(savedInstanceState)
        initParams(arguments); initArguments(arguments)
    }
    open fun initView(bundle: Bundle?) {}
    open fun initParams(bundle: Bundle?) {}
    open fun initArguments(bundle: Bundle?) {}
    open fun initState(savedInstanceState: Bundle?) {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun initData() {}
    /**
     * Called from onActivityCreated with getArgs(), before setupViews, so restored values are in
     * place when views are set up.
     */
    open fun initWithArgs(args: Bundle?) { restoreState(args); restoreInstanceState(args); onRestoreState(args) }
    open fun restoreState(bundle: Bundle?) {}
    open fun restoreInstanceState(bundle: Bundle?) {}
    open fun onRestoreState(bundle: Bundle?) {}
    abstract fun saveArgs()
    abstract fun getArgs(): Bundle?
    open fun putArgs(args: Bundle) { saveState(args); saveInstanceState(args) }
    open fun saveState(bundle: Bundle) {}
    open fun saveInstanceState(bundle: Bundle) {}
    open fun getPageFlags(): Int = 0
    open fun getPageMode(): Int = 0
    open fun getStatusBarStyle(): Int = 0
    open fun getThemeId(): Int = 0
    open fun getBindingVariable(): Int = 0
    open fun closePage() {}
    open fun finishPage() {}
    open fun getPageStyle(): Int = 0

    /**
     * Selects where load() is triggered: MODE_CREATE in onCreate, MODE_ACTIVE in setupViews,
     * MODE_RESUME in each onResume; any other value never loads automatically.
     */
    open fun getLoadMode() = MODE_CREATE
    open fun isBackEnabled() = true
    open fun isLifecycleAware() = true
    open fun shouldReuseView() = false

    open fun onDataReady() {}
    open fun observeExtraData() {}

    /**
     * When lifecycle-aware, true shows only if the fragment is at least RESUMED, false hides, and
     * null does nothing. Otherwise true shows and both false and null hide.
     */
    private fun handleLoadingState(isLoading: Boolean?) {
        if (isLifecycleAware()) {
            val resumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            if (true == isLoading && resumed) {
                showLoading()
            } else if (false == isLoading) {
                hideLoading()
            }
        } else {
            if (true == isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    fun initObservers() {
        observeLoading()
        observeExtraData()
    }

    fun observeLoading() {
        getViewModel()?.loadingState?.let { data ->
            observeLiveDataInFragment(data) {
                handleLoadingState(it)
            }
        }
    }

    /**
     * Shows the loader up front if the view model is already loading, since no observer exists yet
     * at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArgs(savedInstanceState)
        val viewModel = getViewModel()
        if (getLoadMode() == MODE_CREATE) {
            if (getViewModel()?.loadingState?.value == true) {
                showLoading()
            }
            viewModel?.load()
        }
    }

    /**
     * Resets the view model before observers attach, then wires the app bar, listeners and
     * content, in that order.
     */
    fun setupViews() {
        val viewModel = getViewModel()
        viewModel?.also {
            it.reset()
        }
        initObservers()
        setupAppBar()
        setupListeners()
        setupContent()
        initData()
        // Loading after initObservers means the observer can see the loading-state changes of this
        // load.
        if (getLoadMode() == MODE_ACTIVE) {
            viewModel?.load()
        }
        onDataReady()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isBackEnabled()) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
        }
        initWithArgs(getArgs())
        // A reused view was set up on its first creation, so running setupViews again would reset
        // the view model and attach a second set of observers.
        if (!isViewReused) {
            setupViews()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("GGG", "Account requestData:")
        // Runs on every resume, so a fragment in this mode reloads each time it returns to the
        // foreground.
        if (getLoadMode() == MODE_RESUME) {
            if (getViewModel()?.loadingState?.value == true) {
                showLoading()
            }
            getViewModel()?.load()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuse happens only when the subclass opts in and a view from an earlier creation exists;
        // otherwise a fresh view is inflated and cached.
        if (shouldReuseView() && rootView != null) {
            isViewReused = true
            // A cached view may still be attached to its old container, and it has to be detached
            // before the fragment can attach it again.
            val parent = rootView?.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(rootView)
            }
            return rootView as View
        } else { //else inflate the layout
            isViewReused = false
            rootView = createView(inflater, container)
            return rootView as View
        }
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Saves args before navigating so the state is stored while this fragment is still the current
     * one.
     */
    fun onBackPressed() {
        saveArgs()
        navigateUp()
    }

    /**
     * Finishes the current activity and starts a new intent for the same component, after the
     * caller has adjusted it.
     */
    fun restartActivity(modifyIntent: Intent.() -> Unit) {
        activity?.apply {
            val intent = Intent()
            intent.component = componentName
            modifyIntent.invoke(intent)
            // The zero transitions are applied around finish() and together with
            // FLAG_ACTIVITY_NO_ANIMATION, so the restart shows no animation.
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
        }
    }
}
