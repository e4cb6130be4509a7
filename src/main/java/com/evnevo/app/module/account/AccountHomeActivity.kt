/*
 * Shows another user's profile as a collapsing header above a tabbed pager whose four pages come
 * from UserTabsAdapter. The user arrives either from a pending value in StoragePaths or through
 * setUser, and is stored in the view model's user LiveData. The user observer fills the header and
 * then writes followState, whose own observer sets the follow button text. Follow, report and
 * block actions go back through the view model, and every click handler here shares one
 * lastClickTime debounce. The adapter reads the user id only once, when it is created in initData,
 * so the user must be set before then.
 */
package com.evnevo.app.module.account

import android.content.Intent

import androidx.activity.viewModels

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.User
import com.evnevo.app.model.enumbean.ReportType
import com.evnevo.app.view.AppTextView

import app.databinding.AccountHomeBinding
import app.databinding.DialogReportMenuBinding
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible
import app.helpers.DialogFactory
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.binding.loadImage
import app.pager.UserTabsAdapter
import app.settings.LoadableViewModel
import app.frame.StoragePaths
import app.viewmodel.OtherAccountViewModel

import kotlin.math.abs

class AccountHomeActivity : AppBaseActivity<AccountHomeBinding>() {

    /**
     * Holds user and followState; the observers and the click handlers read and write them.
     */
    private val viewModel by viewModels<OtherAccountViewModel>()

    /**
     * Built in initData with the id of whatever user is set at that moment; later user changes do
     * not reach it.
     */
    lateinit var adapter: UserTabsAdapter

    /**
     * One label per pager page; setupTabs indexes this list by tab position, so its size and order
     * must match the adapter's pages.
     */
    private val tabTitles = arrayListOf(
        "推荐",
        "求书",
        "评论",
        "回答"
    )

    override fun initViews() {
        super.initViews()
        // A user handed over before this screen was opened is taken once and then cleared
        if (StoragePaths.pendingUser != null) {
            // The cast throws if the pending value is not a User.
            viewModel.user.value = StoragePaths.pendingUser as User
            StoragePaths.pendingUser = null
        }
    }

    override fun initData() {
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(false)
        setDarkStatusBar(false)

        // verticalOffset is negative while collapsing, hence abs; the threshold is 354 dp × 0.45 ≈
        // 159 dp in pixels. Past it the toolbar shows and the layout stops drawing under the
        // status bar, and below it they revert.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val threshold = 354.dpToPxInt() * 0.45f
            if (abs(verticalOffset) > threshold) {
                binding.toolbar.alpha = 1f
                binding.backButton.isActivated = true
                binding.secondMenuButton.isActivated = true
                setStatusBarFitting(true)
            } else {
                binding.toolbar.alpha = 0f
                binding.backButton.isActivated = false
                binding.secondMenuButton.isActivated = false
                setStatusBarFitting(false)
            }
        })

        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // them.
        binding.pager.offscreenPageLimit = 4
        adapter = UserTabsAdapter(this)
        adapter.userId = viewModel.user.value?.id.orEmpty()
        adapter.titles = tabTitles
        binding.pager.adapter = adapter

        binding.pager.isUserInputEnabled = true

        // Clicks within 500 ms of the previous one are ignored
        binding.backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                finish()
            }
        }
        binding.secondBackButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                finish()
            }
        }
        binding.menuButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                showReportMenu()
            }
        }
        binding.secondMenuButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                showReportMenu()
            }
        }

        // When followState is 1 the tap passes 2, otherwise 1; the button text then changes only
        // when followState is updated.
        binding.header.tvWatch.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                if (viewModel.followState.value == 1) {
                    viewModel.watchUser(2, viewModel.user.value?.id.orEmpty())
                } else {
                    viewModel.watchUser(1, viewModel.user.value?.id.orEmpty())
                }
            }
        }
        binding.header.layoutWatch.setGone()
        binding.header.layoutWatchMe.setVisible()

        setupTabs(tabTitles)
    }

    /**
     * A label's enabled flag marks selection: disabled for the selected tab, enabled for the rest.
     */
    private fun setupTabs(tabs: ArrayList<String>) {
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setCustomView(R.layout.view_tab_restaurant)
            tab.customView!!.findViewById<AppTextView>(R.id.tvName).apply {
                text = tabTitles[position]
                // Page 0 is shown first, so its label starts in the selected look.
                if (position == 0) {
                    isEnabled = false
                }
            }
        }.attach()

        // This listener only flips the label states and moves the pager to the chosen page with
        // animation.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<AppTextView>(R.id.tvName).apply {
                    isEnabled = false
                }

                val position = tab.position
                binding.pager?.setCurrentItem(position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<AppTextView>(R.id.tvName).apply {
                    isEnabled = true
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // Shows page 0 without animation, matching the first label disabled above.
        binding.pager.setCurrentItem(0, false)
    }

    override fun setupListeners() {
        super.setupListeners()
        // Every new user value redraws the header, and through showUserInfo it also resets
        // followState.
        observeLiveData(viewModel.user) { user ->
            showUserInfo(user)
        }

        observeLiveData(viewModel.followState) {
            if (it == 1) {
                binding.header.tvWatch.text = getString(R.string.ask_book_detail_watch_user_ed)
            } else {
                binding.header.tvWatch.text = getString(R.string.ask_book_detail_watch_user)
            }
        }
    }

    /**
     * The avatar goes to both the large header image and the small toolbar image, with the default
     * avatar as the fallback.
     */
    private fun showUserInfo(user: User) {
        binding.header.ivLogo.loadImage(
            user.icon,
            R.drawable.ic_avatar_default,
            isCircleImage = true
        )
        binding.smallLogo.loadImage(
            user.icon,
            R.drawable.ic_avatar_default,
            isCircleImage = true
        )
        binding.header.nameText.text = user.userName
        binding.nameText.text = user.userName

        // isNullOrBlank treats null, "" and whitespace-only text alike, and each is replaced with
        // fixed placeholder text.
        val description = if (user.description.isNullOrBlank()) {
            "暂无介绍"
        } else {
            user.description
        }
        val ipAddress = if (user.ipaddr.isNullOrBlank()) {
            "暂无IP信息"
        } else {
            user.ipaddr
        }
        binding.header.aboutText.text = "关于我：${description}"
        binding.header.ipText.text = "IP属地：${ipAddress}"
        binding.header.attentionNumText.text = user.attentionNum
        binding.header.myAttentionNumText.text = user.attentionNum
        // This write triggers the followState observer, so loading a user also sets the follow
        // button text.
        viewModel.followState.value = user.attentioned
    }

    /**
     * A new dialog is built on every call. Its items share lastClickTime with the screen, so a tap
     * landing within 500 ms of the tap that opened the menu is ignored.
     */
    private fun showReportMenu() {
        val dialog = DialogFactory.DialogBuilder(context)
            .inflateLayout(R.layout.dialog_report_menu)
            .showAdjustResize(false)
        dialog.setCanceledOnTouchOutside(true)
        (dialog.getOrBindBinding() as DialogReportMenuBinding?)?.also {
            it.pushText.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    LogUtil.debugWithTag("aaa", "user:" + JsonUtils.toJson(viewModel.user.value))
                    // The report screen gets ReportType.USER's cate and the user id, which is
                    // empty when no user is set.
                    startActivity(
                        Intent(context, ReportActivity::class.java).putExtra(
                            "cate",
                            ReportType.USER.cate
                        )
                            .putExtra("targetId", viewModel.user.value?.id.orEmpty())
                    )
                    dialog.dismiss()
                }
            }
            it.askText.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    // Passes 1 with the user id and leaves the dialog open.
                    viewModel.updateBlackList(1, viewModel.user.value?.id.orEmpty())
                }
            }
            it.cancelText.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Lets outside code replace the user; the header updates through the observer, but the adapter
     * keeps the id it took in initData.
     */
    fun setUser(user: User) {
        viewModel.user.value = user
    }

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_home
    }

    override fun getLoadableViewModel(): LoadableViewModel? {
        return null
    }

    override fun isDataReady(): Boolean {
        return false
    }

}
