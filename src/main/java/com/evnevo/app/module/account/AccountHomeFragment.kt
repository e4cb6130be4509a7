/*
 * Shows the account home screen: a collapsing header with the current user's details, a toolbar
 * that fades in on scroll, and a four-tab pager. setupContent binds the view model, calls
 * refreshUserInfo, wires the scroll, click and tab listeners, and must run before setupTabs
 * because the mediator needs the pager's adapter. refreshUserInfo first writes placeholder text,
 * then overwrites header and toolbar views once viewModel.fetchUser answers. EventBus delivers
 * refresh and login events to it between onActivityCreated and onDestroyView, and every click
 * handler shares the imported lastClickTime for a 500 ms debounce.
 */
package com.evnevo.app.module.account

import app.settings.LoadableViewModel
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.account.login.MyProfileActivity
import com.evnevo.app.module.home.AskBookActivity
import com.evnevo.app.module.home.BookPushActivity
import com.evnevo.app.view.AppTextView
import app.frame.BaseBindingFragment
import app.databinding.EditMenuDialogBinding
import app.databinding.FragmentAccountHomeBinding
import app.event.RefreshUserInfoEvent
import app.event.UserLoginEvent
import app.helpers.DialogFactory
import app.helpers.MemberPrefs
import app.pager.ProfileTabsAdapter
import app.viewmodel.AccountViewModel
import app.binding.BindingAdapters
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.setInvisible
import app.view.util.setVisible
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe

class AccountHomeFragment : BaseBindingFragment<FragmentAccountHomeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_account_home

    val viewModel by viewModels<AccountViewModel>()
    override fun getBaseViewModel(): LoadableViewModel? = viewModel

    /**
     * Set only inside setupContent, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProfileTabsAdapter

    /**
     * The four entries decide the tab count; tab positions index straight into this list.
     */
    private val titles = arrayListOf("关注", "评论", "回答", "收藏")

    override fun setupContent() {
        binding.viewModel = viewModel

        val currentHour = SimpleDateFormat("HH").format(System.currentTimeMillis())
        try {
            Integer.parseInt(currentHour)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        refreshUserInfo()

        // verticalOffset is 0 when the header is fully expanded and grows negative while it
        // collapses, hence abs.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // The toolbar turns opaque once the header has mostly scrolled away
            val triggerY = 354.dpToPxInt() * 0.45f

            if (abs(verticalOffset) > triggerY) {
                binding.toolbar.alpha = 1f
                binding.backIcon.isActivated = true
                binding.pushIcon.isActivated = true
                binding.settingIcon.isActivated = true
                // The status bar font follows the toolbar: dark over the opaque toolbar, light
                // while it is transparent.
                ImmersionBar.with(this@AccountHomeFragment).statusBarDarkFont(true).init()
            } else {
                binding.toolbar.alpha = 0f
                ImmersionBar.with(this@AccountHomeFragment).statusBarDarkFont(false).init()
            }
        })

        binding.viewPager.apply {
            // With four pages, a limit of 4 keeps every tab page alive once created instead of
            // rebuilding it on swipe.
            offscreenPageLimit = 4
            // Inside apply the bare name adapter means the pager's adapter, so the fragment field
            // needs the qualified receiver in the also block.
            adapter = ProfileTabsAdapter(this@AccountHomeFragment).apply {
                this.titles = this@AccountHomeFragment.titles
            }.also {
                this@AccountHomeFragment.adapter = it
            }

            isUserInputEnabled = true
        }

        binding.backIcon.setOnClickListener {
            val curr = System.currentTimeMillis()
            // A tap counts only if more than 500 ms passed since the last accepted tap on any
            // handler sharing lastClickTime; taps at 1000 and 1500 ms accept only the first, while
            // a second tap at 1501 passes.
            if (curr - lastClickTime > 500) {
                lastClickTime = curr
                (activity as MainActivity).showUserMenu()
            }
        }

        // Second copy of the back icon, given the same action and the same shared debounce.
        binding.backIconSecond.setOnClickListener {
            val curr = System.currentTimeMillis()
            if (curr - lastClickTime > 500) {
                lastClickTime = curr
                (activity as MainActivity).showUserMenu()
            }
        }

        binding.pushIcon.setOnClickListener {
            val curr = System.currentTimeMillis()
            if (curr - lastClickTime > 500) {
                lastClickTime = curr
                showEditMenu()
            }
        }
        binding.pushIconSecond.setOnClickListener {
            val curr = System.currentTimeMillis()
            if (curr - lastClickTime > 500) {
                lastClickTime = curr
                showEditMenu()
            }
        }

        binding.settingIcon.setOnClickListener {
            val curr = System.currentTimeMillis()
            if (curr - lastClickTime > 500) {
                lastClickTime = curr
                startActivity(Intent(context, MessageListActivity::class.java))
            }
        }

        binding.settingIconSecond.setOnClickListener {
            val curr = System.currentTimeMillis()
            if (curr - lastClickTime > 500) {
                lastClickTime = curr
                startActivity(Intent(context, MessageListActivity::class.java))
            }
        }

        binding.header.tvWatch.setOnClickListener {
            val curr = System.currentTimeMillis()
            if (curr - lastClickTime > 500) {
                lastClickTime = curr
                // With no logged-in user the empty string is passed as the id.
                val uid = MemberPrefs.loginUser?.idValue ?: ""
                viewModel.watchUser(1, uid)
            }
        }

        // Initial visibility of the watch widgets in the header.
        binding.header.tvWatch.setInvisible()
        binding.header.layoutWatch.setVisible()
        binding.header.layoutWatchMe.setInvisible()

        // Runs after the pager has its adapter, since TabLayoutMediator.attach throws
        // IllegalStateException on a ViewPager2 without one.
        setupTabs(titles)
    }

    private fun setupTabs(list: ArrayList<String>) {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.view_tab_restaurant)
            // customView was set on the line above, so the non-null assertion holds; position 0
            // starts disabled because it is the page shown first.
            tab.customView!!.findViewById<AppTextView>(R.id.tvName).also { tvName ->
                tvName.text = titles[position]
            }.also { tvName ->
                if (position == 0) tvName.isEnabled = false
            }
        }.attach()
        // Keeps the rule that only the selected tab's label is disabled: selecting disables it and
        // unselecting re-enables it.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<AppTextView>(R.id.tvName).apply {
                    isEnabled = false
                }
                val position = tab.position

                binding.viewPager?.setCurrentItem(position, true)

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<AppTextView>(R.id.tvName).apply {
                    isEnabled = true
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Opens on the first page without animation, matching the disabled label given to position
        // 0.
        binding.viewPager.setCurrentItem(0, false)
    }

    private fun showEditMenu() {
        // The dialog is inflated from dialog_edit_menu, so the binding cast below holds only while
        // that layout produces EditMenuDialogBinding.
        val dialog = DialogFactory.DialogBuilder(requireContext()).inflateLayout(R.layout.dialog_edit_menu)
            .showAdjustResize()
        dialog.setCanceledOnTouchOutside(true)
        // If no binding comes back, no buttons get listeners and the dialog can only be closed by
        // touching outside it.
        dialog.getOrBindBinding()?.let {
            val menu = it as EditMenuDialogBinding
            menu.pushText.setOnClickListener {
                val curr = System.currentTimeMillis()
                if (curr - lastClickTime > 500) {
                    lastClickTime = curr
                    // The activity starts before the dialog is dismissed; both happen only when
                    // the debounce accepts the tap.
                    startActivity(Intent(context, BookPushActivity::class.java))
                    dialog.dismiss()
                }
            }

            menu.askText.setOnClickListener {
                val curr = System.currentTimeMillis()
                if (curr - lastClickTime > 500) {
                    lastClickTime = curr
                    startActivity(Intent(context, AskBookActivity::class.java))
                    dialog.dismiss()
                }
            }

            menu.cancelText.setOnClickListener {
                val curr = System.currentTimeMillis()
                if (curr - lastClickTime > 500) {
                    lastClickTime = curr
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDestroyView, so a view rebuilt from the back stack
        // registers again without a double registration.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, and since it writes to
     * views, posts must come from the main thread.
     */
    @Subscribe
    fun onEvent(event: RefreshUserInfoEvent) {
        refreshUserInfo()
    }

    @Subscribe
    fun onEvent(event: UserLoginEvent) {
        refreshUserInfo()
    }

    /**
     * Up navigation closes the whole hosting activity, not just this fragment.
     */
    override fun navigateUp() {
        activity?.finish()
    }

    override fun initWithArgs(arguments: Bundle?) {}

    override fun putArgs(bundle: Bundle) {}

    override fun handleArgs(arguments: Bundle?) {}

    /**
     * No app bar data, since the layout supplies its own toolbar.
     */
    override fun getAppBarData(): AppBarData?
        = null

    private fun refreshUserInfo() {
        // Placeholders are written first so a previous user's details don't linger while the fetch
        // is pending or when no user is present.
        withCurrentUser { user ->
            binding.header.nameText.text = "游客" + MemberPrefs.getString("sp_short_uuid")
            binding.nameText.text = "游客" + MemberPrefs.getString("sp_short_uuid")
            binding.header.ipText.text = ""
            binding.header.attentionNumText.text = "0"
            user?.let {
                // On success the fetched user replaces the stored login user, and the views are
                // then filled from it.
                viewModel.fetchUser(user.idValue) {
                    MemberPrefs.setLoginUser(it)
                    // The header avatar and the toolbar avatar get the same URL and default
                    // drawable.
                    BindingAdapters.loadImage(
                        binding.header.ivLogo,
                        MemberPrefs.buildIconUrl(it.iconValue),
                        R.drawable.ic_avatar_default,
                        true
                    )
                    BindingAdapters.loadImage(
                        binding.logoImage,
                        MemberPrefs.buildIconUrl(it.iconValue),
                        R.drawable.ic_avatar_default,
                        true
                    )
                    binding.header.nameText.text = it.userNameValue
                    binding.nameText.text = it.userNameValue
                    binding.header.aboutText.text = "关于我：" + it.descriptionValue
                    binding.header.ipText.text = "IP属地：" + it.ipaddr
                    // The count is numeric, so it is converted to text here, overwriting the
                    // placeholder 0.
                    binding.header.attentionNumText.text = it.myAttentionNum.toString()

                }
            }

            // The listener is replaced on every refresh, so it always captures the latest user:
            // null opens login, anything else opens the profile.
            binding.header.ivLogo.setOnClickListener {
                val curr = System.currentTimeMillis()
                if (curr - lastClickTime > 500) {
                    lastClickTime = curr
                    if (user == null) {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), MyProfileActivity::class.java))
                    }
                }
            }
        }

    }

    private fun preloadAvatar() {
        withCurrentUser { user ->
            user?.let {
                val cover = Glide.with(requireContext()).downloadOnly().load(user.iconValue)
                val future = cover.submit()
                val file = future.get()
            }
            refreshUserInfo()
        }
    }
}
