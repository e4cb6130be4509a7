/*
 * Hosts the app's five main tabs as fragments inside one container, with a bottom navigation bar,
 * per-tab indicator views, a top search bar and a side drawer menu. initData builds or recovers
 * the fragments, wires every listener, then starts rules loading, a version check and a storage
 * permission check. Switching tabs always runs showFragment and then updateTabSelection, which
 * together set currentTab, fragment visibility, the indicator, the top bar and the status bar
 * mode. Position in the fragments and tabViews lists is the tab index, and the casts in the
 * listeners depend on that order. Most click handlers share one 500 ms throttle held in the
 * imported lastClickTime.
 */
package com.evnevo.app.module

import app.binding.BindingAdapters
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.baidu.mobstat.StatService
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import app.databinding.ActivityMainBinding
import app.databinding.EditMenuDialogBinding
import app.databinding.DialogInputBinding2
import app.databinding.DialogTestBinding
import app.databinding.NavHeaderMainBinding
import app.databinding.ViewDialogNoteBinding
import com.evnevo.app.model.enumbean.ThreeAppType
import com.evnevo.app.module.account.AccountHomeFragment
import com.evnevo.app.module.account.FeedbackActivity
import com.evnevo.app.module.account.MessageListActivity
import com.evnevo.app.module.account.MyPushBookListActivity
import com.evnevo.app.module.account.SettingActivity
import com.evnevo.app.module.account.SettingBatteryActivity
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.book.BookListFragment
import com.evnevo.app.module.book.BookSearchListActivity2
import app.shelf.ShelfFragment
import com.evnevo.app.module.home.AskBookActivity
import com.evnevo.app.module.home.BookPushActivity
import com.evnevo.app.module.home.HomePagerFragment
import com.evnevo.app.module.shop.ShopFragment
import app.event.GetJsRuleEvent
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible
import kotlin.system.exitProcess
import app.home.AppUpdater
import app.home.HomeViewModel
import org.greenrobot.eventbus.Subscribe
import permission.PermissionCallback
import permission.PermissionUtils
import android.widget.Toast as ToastUtil
import app.helpers.CommonUtils
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.MemberPrefs

class MainActivity : AppBaseActivity<ActivityMainBinding>() {

    /**
     * Time of the last back press that only showed the toast. Starting at 0 means the first press
     * never exits.
     */
    private var lastBackPressTime = 0L
    private lateinit var menuBinding: NavHeaderMainBinding
    /**
     * The JvmName keeps this property's JVM getter from clashing with the overridden
     * getViewModel() method further down, which would otherwise compile to the same signature.
     */
    @get:JvmName("homeViewModel") private val viewModel: HomeViewModel by viewModels()


    /**
     * Exits only when two presses fall within 2000 ms. For example, a press at 10,000 ms stores
     * that time; a press at 11,500 ms gives 12,000 > 11,500 and exits, while a press at 12,500 ms
     * shows the toast again and restarts the window.
     */
    override fun onBackPressed() {
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // exitProcess ends the whole process rather than just finishing this activity.
            exitProcess(0)
        } else {
            ToastUtil.makeText(this, getString(R.string.common_back_press_again), Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.debugWithTag("RecommendFragment","MainActivity ------ onDestroy")
    }

    /**
     * Index (0 to 4) of the visible tab. showFragment sets it, and the navigation listener reads
     * it before switching to tell a reselection from a change.
     */
    private var currentTab = 0
    /**
     * Tags under which the fragments are added, so the restore branch of initData can find the
     * same instances again by tag.
     */
    companion object {
        const val TAB0_TAG = "tab0"
        const val TAB1_TAG = "tab1"
        const val TAB2_TAG = "tab2"
        const val TAB3_TAG = "tab3"
        const val TAB4_TAG = "tab4"
    }

    /**
     * Restores the saved tab only if the key exists. selectTab ignores the index when the
     * fragments list is shorter than it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.containsKey("currentTab")) {
            val tab = savedInstanceState.getInt("currentTab")
            currentTab = tab
            selectTab(currentTab)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same "currentTab" key that onRestoreInstanceState reads.
        outState.putInt("currentTab", currentTab)
    }

    override fun initData() {
        // menuBinding is lateinit, so it must be bound here before setupMenuListeners and
        // showUserMenu touch it.
        menuBinding = NavHeaderMainBinding.bind(binding.menuLayout)
        // Clearing first keeps the list at exactly five entries, so indices still match tabs if
        // initData runs again.
        fragments.clear()
        LogUtil.debugWithTag("gkgk", "********************isReload:${restoredFlag}")

        // restoredFlag != true treats both null and false as a fresh start.
        if (restoredFlag != true) {
            fragments.apply {
                add(HomePagerFragment())
                add(BookListFragment())
                add(ShelfFragment())
                add(ShopFragment())
                add(AccountHomeFragment())
            }

            // 清理FragmentManager中已有的Fragment
            val existingFragments: List<Fragment>? = supportFragmentManager.fragments
            // Each removal is its own commit. Because commits run in order, they all run before
            // the add transaction below, so the container ends up holding only the five new
            // fragments.
            if (existingFragments != null) {
                for (fragment in existingFragments) {
                    supportFragmentManager.beginTransaction().remove(fragment).commit()
                }
            }

            // All five fragments are added in one transaction and all start visible until
            // showFragment hides four of them.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragments[0], TAB0_TAG)
                .add(R.id.fragment_container, fragments[1], TAB1_TAG)
                .add(R.id.fragment_container, fragments[2], TAB2_TAG)
                .add(R.id.fragment_container, fragments[3], TAB3_TAG)
                .add(R.id.fragment_container, fragments[4], TAB4_TAG)
                .commit()
        } else {
            LogUtil.debugWithTag("gkgk", "到这里来了******************************")

            // After recreation, each fragment is looked up by its tag. A missing one is replaced
            // by a new instance of the same type, so the list still has five entries in tab order.
            val fragment1 = supportFragmentManager.findFragmentByTag(TAB0_TAG) as HomePagerFragment? ?: HomePagerFragment()
            val fragment2 = supportFragmentManager.findFragmentByTag(TAB1_TAG) as BookListFragment? ?: BookListFragment()
            val fragment3 = supportFragmentManager.findFragmentByTag(TAB2_TAG) as ShelfFragment? ?: ShelfFragment()
            val fragment4 = supportFragmentManager.findFragmentByTag(TAB3_TAG) as ShopFragment? ?: ShopFragment()
            val fragment5 = supportFragmentManager.findFragmentByTag(TAB4_TAG) as AccountHomeFragment? ?: AccountHomeFragment()
            fragments.apply {
                add(fragment1)
                add(fragment2)
                add(fragment3)
                add(fragment4)
                add(fragment5)
            }
        }

        // Rules loading, the status bar setup and the version check run on every initData,
        // whichever branch built the fragments.
        viewModel.loadDefaultRules()
        applyTransparentBar()

        val appUpdater = AppUpdater(context, this)
        appUpdater.checkVersion()

        // The StatService statistics session starts only when MemberPrefs.isAgentStatus is true.
        if (MemberPrefs.isAgentStatus) {
            StatService.start(this)
        }

        // 初始化tab views
        tabViews.clear()
        // Indicator order must match fragment order: tabIndicator1 belongs to index 0, up to
        // tabIndicator5 at index 4.
        tabViews.apply {
            add(binding.tabIndicator1)
            add(binding.tabIndicator2)
            add(binding.tabIndicator3)
            add(binding.tabIndicator4)
            add(binding.tabIndicator5)
        }

        // Shows the first tab on every initData. A tab saved in the state bundle is reapplied
        // later by onRestoreInstanceState.
        selectTab(0)

        // Setting selectedItemId before the listener is attached means this selection does not run
        // the listener code below.
        binding.bottomNavBar.selectedItemId = R.id.tab0
        // A null tint list lets the menu icons keep their own colours instead of being tinted by
        // the navigation bar.
        binding.bottomNavBar.itemIconTintList = null
        // Each menu id maps to the fragment index with the same digit.
        binding.bottomNavBar.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tab0 -> {
                    // currentTab still holds the previous tab here, so this is true only when the
                    // user taps the tab already shown, and then the page scrolls to the top.
                    if (currentTab == 0) {
                        (fragments[0] as HomePagerFragment).scrollToTop()
                    }
                    showFragment(0)
                    updateTabSelection(0)
                }

                R.id.tab1 -> {
                    if (currentTab == 1) {
                        (fragments[1] as BookListFragment).scrollToTop()
                    }
                    showFragment(1)
                    updateTabSelection(1)
                }

                R.id.tab2 -> {
                    if (currentTab == 2) {
                        (fragments[2] as ShelfFragment).scrollToTop()
                    }
                    showFragment(2)
                    updateTabSelection(2)
                }

                // Tabs 3 and 4 have no scroll-to-top on reselection.
                R.id.tab3 -> {
                    showFragment(3)
                    updateTabSelection(3)
                }

                R.id.tab4 -> {
                    showFragment(4)
                    updateTabSelection(4)
                    // Called on every selection of tab 4. The dialog itself appears only while the
                    // preference checked in showBatteryDialog is still true.
                    showBatteryDialog()
                }
            }
            // Returning true marks the tapped item as selected, including ids not handled above.
            true
        }

        // 设置菜单功能
        setupMenuListeners()
        setupSearchBar()

        // 检查存储权限
        checkStoragePermission()
    }

    /**
     * Filled by initData with exactly five fragments in tab order; every index-based cast in this
     * class relies on that order.
     */
    private val fragments = arrayListOf<Fragment>()
    private val tabViews = arrayListOf<View>()

    /**
     * Shows only the indicator at selectedIndex. An index of 5 or more hides them all.
     */
    private fun updateTabSelection(selectedIndex: Int) {
        tabViews.forEachIndexed { index, view ->
            if (index == selectedIndex) {
                view.setVisible()
            } else {
                view.setGone()
            }
        }

        // 根据页面更新topBar可见性
        updateTopBarVisibility(selectedIndex)

        // 根据页面调整状态栏样式
        applyStatusBarStyle(selectedIndex)
    }

    private fun selectTab(index: Int) {
        // Guards the restore path, where the index may arrive before initData has filled the list.
        if (index >= fragments.size) return

        showFragment(index)
        updateTabSelection(index)
    }

    /**
     * Shows the chosen fragment in one transaction and hides each other fragment in its own
     * transaction. For index 2, fragment 2 is shown and fragments 0, 1, 3 and 4 are hidden.
     */
    private fun showFragment(index: Int) {
        currentTab = index
        val fragment = fragments[index]
        supportFragmentManager.beginTransaction()
            .show(fragment)
            .commit()

        // 隐藏其他Fragment
        for (i in fragments.indices) {
            if (i != index) {
                supportFragmentManager.beginTransaction()
                    .hide(fragments[i])
                    .commit()
            }
        }
    }

    /**
     * Tabs 0 to 3 use status bar fitting; tab 4 and any other index turn it off.
     */
    private fun applyStatusBarStyle(selectedIndex: Int) {
        when (selectedIndex) {
            0, 1, 2, 3 -> {
                setStatusBarFitting(true)
            }

            4 -> {
                setStatusBarFitting(false)
            }

            else -> {
                setStatusBarFitting(false)
            }
        }
    }

    /**
     * Tabs 0, 1 and 3 show the top bar with the search bar; tabs 2 and 4 hide it.
     */
    private fun updateTopBarVisibility(selectedIndex: Int) {
        when (selectedIndex) {
            0, 1, 3 -> {
                // 这些页面显示topBar
                binding.topBarLayout.setVisible()
            }

            else -> {
                // 其他页面隐藏topBar
                binding.topBarLayout.setGone()
            }
        }
    }

    private fun showBatteryDialog() {
        // The preference defaults to true, so the dialog appears on each visit to tab 4 until the
        // user taps either button.
        if (MemberPrefs.getBoolean("sp_show_battery_setting_dialog", true)) {
            val dialog = DialogFactory.DialogBuilder(this)
                .inflateLayout(R.layout.view_dialog_note)
            (dialog.getOrBindBinding() as ViewDialogNoteBinding).cancelText.setVisible()
            dialog
                .setText(
                    R.id.tvTitle, getString(R.string.common_dialog_battery_title)
                )
                .setText(
                    R.id.tvContent, getString(R.string.common_dialog_battery_content)
                )
                .setText(
                    R.id.tvCancel, getString(R.string.common_dialog_battery_cancel)
                )
                .setText(
                    R.id.tvOk, getString(R.string.common_dialog_battery_ok)
                )
                .setOnClick(R.id.tvCancel, {
                    // Both buttons clear the flag, so either choice stops the dialog from
                    // appearing again.
                    MemberPrefs.putBoolean("sp_show_battery_setting_dialog", false)
                }, true)
                .setOnClick(R.id.tvOk, {
                    MemberPrefs.putBoolean("sp_show_battery_setting_dialog", false)

                    // The OK button also opens the battery settings screen after clearing the
                    // flag.
                    startActivity(Intent(context, SettingBatteryActivity::class.java))
                }, true)
                .showWindowDefault()
        }
    }

    /**
     * Opened from the search bar's add button only when a user is logged in. Each item opens its
     * screen and dismisses the dialog, and all items go through the shared 500 ms throttle.
     */
    private fun showEditMenuDialog() {
        val dialog =
            DialogFactory.DialogBuilder(context)
                .inflateLayout(R.layout.dialog_edit_menu)
                .showAdjustResize(false)
        dialog.setCanceledOnTouchOutside(true)
        (dialog.getOrBindBinding() as EditMenuDialogBinding?)?.apply {
            pushText.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                // lastClickTime is shared with the other handlers, so a tap at 1,000 ms blocks any
                // throttled tap, on any button, up to 1,500 ms.
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    startActivity(Intent(context, BookPushActivity::class.java))
                    dialog.dismiss()
                }
            }
            askText.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    startActivity(Intent(context, AskBookActivity::class.java))
                    dialog.dismiss()
                }
            }
            cancelText.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * The Next button stretches the bottom view to full height, asks for a new layout pass, then
     * posts a redraw of the decor view.
     */
    private fun showInputDialog() {
        val dialog =
            DialogFactory.DialogBuilder(context)
                .inflateLayout(R.layout.dialog_input)
                .showAdjustResize(true)
        dialog.setCanceledOnTouchOutside(true)
        (dialog.getOrBindBinding() as DialogInputBinding2?)?.apply {
            btnNext.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    bottom.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottom.requestLayout()
                    window.decorView.postInvalidate()
                }

            }
        }
    }

    /**
     * Each of the six options opens the scheme of a different ThreeAppType entry through
     * CommonUtils.openLink, throttled like the other clicks. The dialog stays open afterwards.
     */
    private fun showTestDialog() {
        val dialog =
            DialogFactory.DialogBuilder(context)
                .inflateLayout(R.layout.dialog_test)
                .showAdjustResize()
        dialog.setCanceledOnTouchOutside(true)
        (dialog.getOrBindBinding() as DialogTestBinding?)?.apply {
            optionOne.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    CommonUtils.openLink(context, ThreeAppType.QI_DIAN.scheme)
                }
            }
            optionTwo.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    CommonUtils.openLink(context, ThreeAppType.QI_MAO.scheme)
                }
            }
            optionThree.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    CommonUtils.openLink(context, ThreeAppType.FAN_QIE.scheme)
                }
            }
            optionFour.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    CommonUtils.openLink(context, ThreeAppType.JIN_JIANG.scheme)
                }
            }
            optionFive.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    CommonUtils.openLink(context, ThreeAppType.FEI_LU.scheme)
                }
            }
            optionSix.setOnClickListener {
                val currentTime: Long = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    CommonUtils.openLink(context, ThreeAppType.ZONG_HENG.scheme)
                }
            }
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE. If it is granted, web client rules are downloaded at
     * once. If the user declined before, no dialog is shown. Otherwise the user sees an
     * explanation dialog first.
     */
    private fun checkStoragePermission() {
        val hasPermission =
            PermissionUtils.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val userRejectedBefore =
            MemberPrefs.getBoolean("sp_user_reject_storage_permission", false)
        if (hasPermission) {
            // 有权限，下载规则
            viewModel.downloadWebClientRules(context)
        } else if (userRejectedBefore) {
            // 之前拒绝过
            resetPermissionState()
        } else {
            // 显示询问弹窗
            showStoragePermissionDialog()
        }
    }

    /**
     * Explains the request before the system prompt appears. Cancel records the refusal so later
     * launches skip this dialog, and OK starts the system request.
     */
    private fun showStoragePermissionDialog() {
        val permissions =
            arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        DialogFactory.DialogBuilder(this)
            .inflateLayout(R.layout.view_dialog_note)
            .setText(R.id.tvTitle, getString(R.string.common_permission_storage_dialog_title))
            .setText(
                R.id.tvContent,
                getString(R.string.common_permission_storage_dialog_content)
            )
            .setText(R.id.tvCancel, getString(R.string.common_permission_dialog_note_cancel))
            .setVisible(R.id.tvCancel, true)
            .setText(R.id.tvOk, getString(R.string.common_permission_dialog_note_ok))
            .setOnClick(R.id.tvCancel, {
                // The same preference is read by checkStoragePermission, so one refusal here stops
                // the dialog on later launches.
                MemberPrefs.putBoolean("sp_user_reject_storage_permission", true)
            }, true)
            .setOnClick(R.id.tvOk, {
                requestStoragePermission(
                    permissions
                )
            }, true)
            .showWindowDefault()

    }

    private fun resetPermissionState() {
    }

    /**
     * The request made here names only WRITE_EXTERNAL_STORAGE.
     */
    private fun requestStoragePermission(permissions: ArrayList<String>) {
        PermissionUtils.with(this)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .callback(object : PermissionCallback {

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // When the system will no longer prompt, the user is sent to the settings
                    // screen instead of having the refusal recorded.
                    if (doNotAskAgain) {
                        ToastUtil.makeText(this@MainActivity, "被永久拒绝授权，请手动授予储存权限", Toast.LENGTH_SHORT).show()
                        PermissionUtils.goToSettings(context, permissions)
                    } else {
                        // A plain denial records the refusal, with the same effect as Cancel in
                        // the explanation dialog.
                        MemberPrefs.putBoolean("sp_user_reject_storage_permission", true)

                        ToastUtil.makeText(this@MainActivity, "获取储存权限失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // Rules are downloaded only when every requested permission was granted; a
                    // partial grant only shows a toast.
                    if (allGranted) {
                        ToastUtil.makeText(
                            this@MainActivity, getString(R.string.common_permission_had_storage), Toast.LENGTH_SHORT
                        ).show()
                        viewModel.downloadWebClientRules(context)
                    } else {
                        ToastUtil.makeText(this@MainActivity, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_SHORT).show()
                    }
                }


            })

    }


    /**
     * Wires the search bar's menu button and the drawer header entries. Each entry is throttled,
     * opens its screen and then closes the drawer.
     */
    private fun setupMenuListeners() {
        // 菜单按钮点击事件
        binding.searchBar.btnMenu.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                showUserMenu()
            }
        }

        // 用户登录/信息点击事件
        menuBinding.tvNotLogin.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                startActivity(Intent(context, LoginActivity::class.java))
                binding.drawerLayout.closeDrawers()
            }
        }

        menuBinding.ivLogo.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                startActivity(Intent(context, LoginActivity::class.java))
                binding.drawerLayout.closeDrawers()
            }
        }

        menuBinding.tvTagSetting.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                startActivity(Intent(context, SettingActivity::class.java))
                binding.drawerLayout.closeDrawers()
            }
        }

        menuBinding.tvMyBookPush.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                startActivity(Intent(context, MyPushBookListActivity::class.java))
                binding.drawerLayout.closeDrawers()
            }
        }

        menuBinding.tvSendFeedback.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                startActivity(Intent(context, FeedbackActivity::class.java))
                binding.drawerLayout.closeDrawers()
            }
        }

        // The switch starts from the stored preference, which defaults to true.
        val isRec = MemberPrefs.getBoolean("sp_user_recommend", true)
        menuBinding.switchButton.isChecked = isRec
        // Every change is saved and the home tab reloads, which relies on fragments[0] being the
        // HomePagerFragment.
        menuBinding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            MemberPrefs.putBoolean(
                "sp_user_recommend", isChecked
            )
            (fragments[0] as HomePagerFragment).refresh()
        }
    }

    /**
     * The add button checks the current user first. With no user it shows a login prompt whose
     * action opens LoginActivity; with a user it opens the edit menu dialog.
     */
    private fun setupSearchBar() {
        // 添加按钮
        binding.searchBar.btnAdd.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                withCurrentUser {
                    if (it == null) {
                        showMessageDialog(getString(R.string.login_please)) {
                            startActivity(Intent(context, LoginActivity::class.java))
                        }
                    } else {
                        showEditMenuDialog()
                    }
                }
            }
        }

        // 搜索框点击
        binding.searchBar.etContent.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                startActivity(Intent(context, BookSearchListActivity2::class.java))
            }
        }

        // 消息按钮
        binding.searchBar.btnMessage.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                startActivity(Intent(context, MessageListActivity::class.java))
            }
        }
    }

    /**
     * Fills the drawer header from the current user: avatar, name and IP for a logged-in user, or
     * the login prompt alone when there is none. The drawer opens in both cases.
     */
    fun showUserMenu() {
        withCurrentUser {
            if (it != null) {
                menuBinding.tvNotLogin.setGone()
                menuBinding.tvName.setVisible()
                menuBinding.tvIp.setVisible()
                // 加载头像
                BindingAdapters.loadImage(
                    menuBinding.ivLogo,
                    MemberPrefs.buildIconUrl(it.iconValue),
                    R.drawable.ic_avatar_default,
                    true
                )

                menuBinding.tvName.text = it.userNameValue
                menuBinding.tvIp.text = it.ipaddr
            } else {
                menuBinding.tvNotLogin.setVisible()
                menuBinding.tvName.setGone()
                menuBinding.tvIp.setGone()
            }
        }
        binding.drawerLayout.openDrawer(android.view.Gravity.START)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun hideLoading() {
    }

    override fun showLoading() {

    }


    /**
     * Returns the same HomeViewModel instance that the viewModels() delegate provides to this
     * activity.
     */
    override fun getViewModel() = viewModel

    override fun initState() {
        super.initState()
    }

    /**
     * Any GetJsRuleEvent posted on EventBus makes the view model fetch rules again, with true as
     * the argument.
     */
    @Subscribe
    fun onEvent(event: GetJsRuleEvent) {
        viewModel.fetchRules(true)
    }

    /**
     * Returning true opts this activity into EventBus registration, which onEvent needs in order
     * to receive events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()

    }

}
