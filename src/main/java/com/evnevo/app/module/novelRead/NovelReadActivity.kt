/*
 * Runs the novel reading screen: a page view driven by a PageLoader, drawers for the chapter list
 * and for switching book sources, top and bottom menus, an ad panel, a timed pure-read reload, and
 * paragraph-by-paragraph read-aloud through TextToSpeech. initData wires views, receivers and
 * click handlers. When the view model publishes a book, onBookLoaded fills chapterCache and
 * initPageLoader builds the loader; the saved read record, delivered through bookRecordLive, then
 * opens the right chapter and page. Read-aloud starts in startListen: readText speaks one
 * paragraph and highlights its lines, and each finished utterance calls speakNextParagraph, which
 * moves through the page and onto the next one. speakState, pausedByCall and the line and
 * paragraph counters are shared by the touch, key, phone and Bluetooth handlers, which check or
 * reset them to pause, resume or stop speech.
 */
package com.evnevo.app.module.novelRead

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.os.PowerManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ibq.reader.ui.widget.page.model.TxtPage
import com.makeramen.roundedimageview.RoundedImageView
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.BookSource
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.model.ReplaceBean
import com.evnevo.app.model.enumbean.CacheSize
import com.evnevo.app.module.novelRead.adapter.BookSourceAdapter
import com.evnevo.app.module.novelRead.adapter.ChapterListAdapter
import com.evnevo.app.receiver.BluetoothReceiver
import com.evnevo.app.view.page.PageView
import app.frame.BookHolder
import app.databinding.CacheDialogBinding
import app.databinding.NovelReadBinding
import app.databinding.ReadMenuBinding
import app.databinding.DialogInputBinding
import app.databinding.ViewDialogNoteBinding
import app.databinding.ViewDialogReplaceBinding
import app.event.BluetoothStateEvent
import app.event.PhoneStateEvent
import app.event.PureReadEvent
import app.event.RefreshCategoryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.helpers.LogUtil
import app.helpers.DeviceUtils
import app.helpers.DialogFactory
import app.helpers.DisplayUtils
import app.helpers.JsonUtils
import app.helpers.MemberPrefs
import app.helpers.StatusBarUtils
import app.helpers.SystemUiUtils
import app.helpers.ThemeUtils
import app.helpers.ActivityHelper
import org.greenrobot.eventbus.Subscribe
import app.ad.AdViewFactory
import app.settings.BaseViewModel
import app.binding.loadImage
import com.ibq.reader.ui.widget.page.AdInterface
import app.view.util.dp
import app.view.util.setGone
import app.view.util.setInvisible
import app.view.util.lastClickTime
import app.view.util.observe
import app.view.util.setVisible
import com.ibq.reader.ui.widget.page.OnPageChangeListener
import com.ibq.reader.ui.widget.page.TouchListener
import app.reader.ReadSettingDialog
import app.reader.ReadSettingManager
import app.reader.TtsInitListener
import app.reader.page.PageLoader
import app.reader.select.SelectionController
import java.util.Locale

/**
 * The page view calls showAd on this activity because initData registers it with setAdListener.
 */
class NovelReadActivity : AppBaseActivity<NovelReadBinding>(), AdInterface {

    /**
     * The JvmName keeps the generated property getter from clashing on the JVM with the
     * getViewModel override below, which returns this same instance.
     */
    @get:JvmName("novelReadViewModel") private val viewModel: NovelReadViewModel by viewModels()

    /**获取绑定布局*/
    override fun getLayoutId(): Int {
        return R.layout.activity_novel_read
    }

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun isDataReady(): Boolean {
        return false
    }

    /** 获取ViewModel */
    override fun getViewModel(): NovelReadViewModel {
        return viewModel
    }

    // #### 动画定义区 ####
    private lateinit var mTopInAnim: Animation
    private lateinit var mTopOutAnim: Animation
    private lateinit var mBottomInAnim: Animation
    private lateinit var mBottomOutAnim: Animation
    private lateinit var mRightOutAnim: Animation
    private lateinit var mRightInAnim: Animation

    /**
     * initData passes viewModel.chapterCache to this adapter. Later code clears and refills that
     * list in place and then calls notify methods, rather than handing the adapter a new list.
     */
    private var chapterAdapter: ChapterListAdapter = ChapterListAdapter()

    /**
     * Holds the candidate sources shown in the end drawer; showSourceList replaces its data each
     * time that drawer opens.
     */
    var sourceAdapter: BookSourceAdapter = BookSourceAdapter()

    /**
     * Built in initPageLoader each time a book is published. Code that can run earlier, such as
     * the broadcast receiver, saveReadRecord and onDestroy, checks isInitialized first.
     */
    lateinit var mPageLoader: PageLoader
    lateinit var selectionController: SelectionController
    private lateinit var mSettingDialog: ReadSettingDialog
    /**
     * Scratch value for the previous and next chapter buttons, reloaded from
     * mPageLoader.chapterPos on each tap.
     */
    private var currentChapter = 0
    private lateinit var pageView: PageView
    private var isNight = false
    /**
     * Holds MODE_IDLE, MODE_LISTENING or MODE_PAUSED; literal 0, 1 and 2 comparisons elsewhere in
     * this class stand for the same constants. The touch listener, showAd, key handling and the
     * speech callbacks all branch on it.
     */
    private var speakState = MODE_IDLE
    // True while speech is paused because a phone call interrupted it.
    private var pausedByCall = false
    private lateinit var mSpeech: TextToSpeech //语音朗读对象
    /**
     * Text of the utterance in progress: the lines of one paragraph, plus any spill-over taken
     * from the next page.
     */
    private var listenString: String = ""// 朗读文本
    /**
     * First line of the paragraph now being spoken; resume, call recovery and rate or pitch
     * changes replay speech from here.
     */
    private var startLine = 0
    /**
     * While true, onPageChange and onChapterChange skip saving the read record, so applying a
     * stored position does not overwrite it.
     */
    private var isFirstLoad = true //判断是否是第一次点击小说
    /**
     * Counts requestChapters callbacks from the loader; the fifth one, for a book not yet on the
     * shelf, opens the join-shelf popup.
     */
    private var turnPageCount = 0
    private var currentPage = 0
    private var pageCount = 0

    var bookName: String = "" //小说书名
    var bookAuthor: String = "" //作者
    var brightness = 0f
    /**
     * Set to 1 when the reader declines the join-shelf popup; the toolbar back arrow then finishes
     * without showing the joinCache prompt.
     */
    var joinChoice = 0
    /**
     * Paragraph ends counted from the start line to the page end; readText counts them only when
     * it is handed 0.
     */
    var totalParagraph = 0 // 页面总段落数
    /**
     * Paragraphs already spoken on this page; readText adds one each time it reaches a paragraph
     * end.
     */
    var currentParagraph = 0 // 页面当前段落
    /**
     * Index of the last next-page line spoken as part of a paragraph that crosses the page break,
     * or -1 when there is none.
     */
    var secondLine = 0
    var isNeedRefresh = false
    /**
     * Guards the one-time shelf lookup in initPageLoader; later book updates rebuild the loader
     * but do not repeat that lookup.
     */
    var isFirstOpen = true

    private var settings: ReadSettingManager = ReadSettingManager.getInstance()

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.read_menu, menu)
        return true
    }

    /**
     * Forwards battery level and minute ticks to the loader. The battery broadcast is sticky and
     * can arrive as soon as initData registers this receiver, which is before any book has created
     * mPageLoader, hence the isInitialized checks.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action!!
            if (action == "android.intent.action.BATTERY_CHANGED") {
                val level = intent.getIntExtra("level", 0)
                if (::mPageLoader.isInitialized) {
                    mPageLoader.updateBattery(level) //设置电池电量
                }
            } else if (intent.action == "android.intent.action.TIME_TICK" && ::mPageLoader.isInitialized) {
                mPageLoader.updateTime() //设置时间更新
            }
        }
    }
    private val bluetoothReceiver = BluetoothReceiver()
    /**
     * A result code of 1 from the TTS settings screen rebuilds the engine through initTts, which
     * also reapplies the stored rate and pitch.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LogUtil.debugWithTag("rtrtrr", "result.resultCode:" + result.resultCode)
        if (result.resultCode == 1) {
            initTts()
        }
    }

    /**
     * Partial wake lock, created lazily in acquireWakeLock and kept by onPause while speech is
     * running or paused by a call.
     */
    private lateinit var wakeLock: PowerManager.WakeLock
    /**
     * Non-null once bindForegroundService has bound; this stops a second bind, and onDestroy
     * unbinds only in that case.
     */
    private var serviceConnection: ServiceConnection? = null
    /**
     * Set asynchronously when the binding connects; calls go through ?. so notifications requested
     * before then are dropped.
     */
    private var foregroundService: ForegroundService? = null
    /**
     * Last text posted to the notification, so the same chapter title is not posted again after
     * every paragraph.
     */
    private var lastNotifyText = ""

    /**
     * TextToSpeech reports progress on its own thread, so both callbacks hop to the UI thread
     * before touching views or the page loader. A completed utterance drives the read-aloud loop
     * by calling speakNextParagraph.
     */
    private val speechListener: UtteranceProgressListener = object : UtteranceProgressListener() {
        override fun onDone(utteranceId: String?) {
            runOnUiThread { this@NovelReadActivity.speakNextParagraph() }
        }

        override fun onError(utteranceId: String?) {
            runOnUiThread { Toast.makeText(baseContext, "播放失败", Toast.LENGTH_SHORT).show() }
        }

        override fun onStart(utteranceId: String?) {}
    }

    /**
     * Lines highlighted by drawListenText for the current utterance: the current page's lines
     * followed by any from secondList.
     */
    private val listenList = ArrayList<String>()// 朗读列表
    /**
     * Leading lines taken from the next page when the current paragraph runs past the page end;
     * secondString holds their joined text.
     */
    private val secondList = ArrayList<String>()
    var secondString = ""
    /**
     * Index on the current page of the last line spoken; speakNextParagraph starts the next
     * paragraph one line after it.
     */
    var lineIndex = 0
    /**
     * Line count of the page readText last read; speakNextParagraph turns the page once lineIndex
     * reaches it.
     */
    var pageLineCount = 0

    /**
     * Pure-read countdown, created by startReadTimer and cancelled on pause or before it is
     * replaced.
     */
    private lateinit var mTimer: CountDownTimer //辅助阅读计时器

    /**
     * 初始化数据
     */
    override fun initData() {
        binding.readPvPage.postDelayed({ logDebugMessage() }, 3000L)
        setStatusBarColor(R.color.transparent)
        setDarkStatusBar(false)
        setStatusBarFitting(false)
        setFullScreen(true)
        ImmersionBar.with(this).navigationBarColor(R.color.white).init()
        binding.setViewModel(viewModel)
        // The speech engine is created here, before any book arrives; initTts also writes the rate
        // and pitch labels in the listening panel.
        initTts()
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
        mRightOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_out)
        mRightInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_in)
        // Only the outgoing animations are shortened to 200 ms; the incoming ones keep the
        // durations set in their resources.
        mTopOutAnim.duration = 200L
        mBottomOutAnim.duration = 200L
        mRightOutAnim.duration = 200L

        StatusBarUtils.setStatusBarStyle(this, R.color.light_red, true)
        pageView = PageView(this)
        binding.readPvPage.setAdListener(this)
        // The shared chapter list starts empty and is bound to the adapter now; onBookLoaded fills
        // it when the first book is published.
        viewModel.chapterCache.clear()
        chapterAdapter.setChapters(viewModel.chapterCache)
        // A book handed over through BookHolder is published to the view model and the holder
        // cleared at once; the detail handlers below set it again before starting
        // BookDetailActivity.
        if (BookHolder.book != null) {
            viewModel.bookModelHolder.setValue(BookHolder.book as BookModel)
            BookHolder.book = null
        }
        val bundle = intent.extras
        if (bundle != null) {
            // With the needRefresh extra set, the catalog is refreshed through the view model
            // straight away; the empty callback ignores completion.
            isNeedRefresh = bundle.getBoolean("needRefresh")
            LogUtil.debugWithTag("NovelReadViewModel", "isNeedRefresh:$isNeedRefresh")
            if (isNeedRefresh) {
                viewModel.refreshCatalog { }
            }
        }
        refreshChapterList()
        binding.readDlSlide.setDrawerLockMode(1)
        binding.readDlSlide.isFocusableInTouchMode = false
        SystemUiUtils.setTransparentStatusBar(this)

        // Posted so the immersive flags are applied after the view is attached and laid out.
        binding.readPvPage.post {
            SystemUiUtils.setImmersiveStatusBar(this@NovelReadActivity, viewModel.navigationHidden)
        }

        // The top menu and the chapter drawer's title row are padded by the status bar height,
        // since the screen is set to full screen without status bar fitting.
        binding.readAblTopMenu.setPadding(0, DisplayUtils.statusBarHeight, 0, 0)
        (binding.tvTitle.parent as View).setPadding(
            0, DisplayUtils.statusBarHeight, 0, DisplayUtils.dp2px(15)
        )
        val lp = window.attributes
        val sdkInt = Build.VERSION.SDK_INT
        // On API 28 and later the window may extend into display cutouts on the short edges.
        if (sdkInt >= 28) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes = lp
        applyTheme()

        val statusIntentFilter = IntentFilter().apply {
            addAction("android.intent.action.BATTERY_CHANGED") // 电池电量变化广播
            addAction("android.intent.action.TIME_TICK") // 每分钟一次的时间广播
        }
        // Both receivers registered here are unregistered in onDestroy.
        registerReceiver(mReceiver, statusIntentFilter)

        val bluetoothIntentFilter = IntentFilter().apply {
            addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
            addAction("android.bluetooth.adapter.action.STATE_CHANGED")
            addAction("android.bluetooth.device.action.ACL_CONNECTED")
            addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
            addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
        }
        if (sdkInt >= 33) { // 安卓13及以上
            registerReceiver(bluetoothReceiver, bluetoothIntentFilter, 1)
        } else {
            registerReceiver(bluetoothReceiver, bluetoothIntentFilter)
        }
        // Leaving a book that is not on the shelf and whose prompt was not declined shows the
        // joinCache prompt instead of finishing; its shelfCancel and shelfConfire buttons then
        // finish. The background sync job is cancelled on each path that finishes.
        binding.toolbar.setNavigationOnClickListener {
            if (binding.bookJoin.visibility == View.VISIBLE) {
                if (!binding.joinShelf.isSelected && joinChoice != 1) {
                    binding.joinCache.visibility = View.VISIBLE
                } else {
                    viewModel.syncJob?.cancel()
                    finish()
                }
            } else {
                viewModel.syncJob?.cancel()
                finish()
            }
        }
        // A tap in the middle opens the reading menu when idle, or the listening panel when speech
        // is running or paused.
        binding.readPvPage.setTouchListener(object : TouchListener {
            /** 中间区域的点击事件 */
            override fun center() {
                if (speakState == 0) {
                    toggleReadMenu(true)
                } else if (speakState == 1 || speakState == 2) {
                    toggleListenBottom(true)
                }
            }

            /** 返回是否继续处理触摸事件 */
            override fun onTouch(): Boolean {
                // Returning false stops the page view from going on with the touch. While idle, a
                // tap that only closes an open menu does not also turn the page; while listening,
                // toggleListenMenu always returns true, so every touch toggles the panel and none
                // turns a page.
                if (speakState != 1 && speakState != 2) {
                    return !hideReadMenuIfShown()
                }
                return !toggleListenMenu()
            }

            override fun prePage() {}

            override fun cancel() {}

            override fun nextPage() {}

            override fun onSlideStart() {}

            override fun onSlideEnd() {}
        })
        // A long press on the page selects the touched text; its popup copies it.
        selectionController = SelectionController.Builder(binding.readPvPage).build()

        // lastClickTime is one value shared by every debounced handler in this class, so a second
        // debounced tap on any of these buttons within 500 ms is ignored. Books whose URL starts
        // with /storage are local files and cannot switch source.
        binding.changeSource.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                val book = viewModel.bookModelHolder.value
                if (book != null) {
                    if (book.bookUrl.startsWith("/storage")) { //判断书籍是否是本地
                        android.widget.Toast.makeText(this, getString(R.string.this_is_local_book), 1).show()
                    } else {
                        showLoading()
                        viewModel.loadBookSources(BookSourcesCallback(this), NoSourceToastCallback(this))
                    }
                }
            }
        }

        // The second change-source button starts hidden and carries the same handler as
        // changeSource.
        binding.btnChangeSource.setGone()
        binding.btnChangeSource.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                val book = viewModel.bookModelHolder.value
                if (book != null) {
                    if (book.bookUrl.startsWith("/storage")) { //判断书籍是否是本地
                        android.widget.Toast.makeText(this, getString(R.string.this_is_local_book), 1).show()
                    } else {
                        showLoading()
                        viewModel.loadBookSources(BookSourcesCallback(this), NoSourceToastCallback(this))
                    }
                }
            }
        }

        // The book travels to the detail screen through BookHolder, with its id as an extra.
        binding.tvDetail.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                BookHolder.book = viewModel.bookModelHolder.value
                startActivity(Intent(context2, BookDetailActivity::class.java).putExtra("bookId", viewModel.bookId.toString()))
            }
        }

        binding.btnRefresh.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                // The loading indicator is hidden when the catalog refresh calls back.
                showLoading()
                if (viewModel.isInShelf()) {
                    viewModel.refreshCatalog { hideLoading() }
                } else {
                    viewModel.refreshCatalog { hideLoading() }
                }
            }
        }

        binding.btnReverse.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                // The button's label records the current order: a label equal to chapter_reverse
                // means the list is in normal order, so the tap reverses it. The new order is set
                // on the shelf entry only when the book is on the shelf.
                if (binding.btnReverse.text == getString(R.string.chapter_reverse)) {
                    setReverseLayout(true)
                    val shelf = viewModel.bookShelfHolder.value
                    if (shelf != null) {
                        shelf.isReverse = 1
                    }
                    binding.btnReverse.text = getString(R.string.chapter_not_reverse)
                    binding.btnReverse.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_not_reverse, 0, 0, 0
                    )
                } else {
                    setReverseLayout(false)
                    binding.btnReverse.text = getString(R.string.chapter_reverse)
                    binding.btnReverse.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_reverse, 0, 0, 0
                    )
                    val shelf = viewModel.bookShelfHolder.value
                    if (shelf != null) {
                        shelf.isReverse = 0
                    }
                }
            }
        }

        initChapterList()
        binding.btnMenu.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                showMoreMenu()
            }
        }
        binding.btnReload.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                showLoading()
                // Reloads the chapter at the view model's current index, looked up in
                // chapterCache.
                viewModel.loadChapterFromNet(
                    viewModel.chapterCache[viewModel.getChapterIndex()]
                ) { hideLoading() }
            }
        }

        // The permission note appears at each opening while its stored flag is 0.
        showPhoneStateDialog()
    }

    private fun logDebugMessage() {
        org.greenrobot.eventbus.EventBus.getDefault().post("pppppppppppppp")
    }

    /**
     * A custom background takes priority and leaves the day/night label untouched; otherwise the
     * day or night color is applied and the toggle's label and selection follow
     * settings.isNightMode.
     */
    fun applyTheme() {
        if (settings.isCustomBg) {
            ThemeUtils.setCustomBackground(this)
        } else {
            val color = if (settings.isNightMode) settings.nightBgColor else settings.dayBgColor
            ThemeUtils.setReadBackground(this, color)
            isNight = settings.isNightMode
            if (isNight) {
                binding.tvLight.isSelected = true
                binding.tvLight.text = "夜间"
            } else {
                binding.tvLight.isSelected = false
                binding.tvLight.text = "白天"
            }
        }
    }

    /**
     * Builds a new TextToSpeech on each call. The language is set to Chinese inside the init
     * callback, once init succeeds, while rate and pitch are applied immediately from the stored
     * settings, and those helpers write the values back and update the panel labels. The listen
     * mode is set to the system engine.
     */
    fun initTts() {
        val rate = settings.speechRate
        val pitch = settings.speechPitch
        val initListener = TtsInitListener()
        mSpeech = TextToSpeech(this) { status ->
            initListener.onInit(status)
            if (status == TextToSpeech.SUCCESS) {
                mSpeech.setLanguage(Locale.CHINESE)
            }
        }
        mSpeech.setOnUtteranceProgressListener(speechListener)
        settings.listenMode = "listen_mode_system"
        applySpeechRate(rate)
        applySpeechPitch(pitch)
    }

    /**
     * Called from initPageLoader after each loader is built, since the listener belongs to the
     * loader instance.
     */
    fun setupPageCallbacks() {
        mPageLoader.setOnPageChangeListener(object : OnPageChangeListener {
            // The loader asks for chapters it needs; the view model loads them, and the call also
            // counts toward the join-shelf prompt.
            override fun requestChapters(requestChapters: List<ChapterModel>) {
                LogUtil.warnWithTag("aaa", "翻页的时候缓存章节：章节列表大小：" + requestChapters.size)
                viewModel.requestChapters(requestChapters)
                turnPageCount += 1
                // 翻页达到5次且未加入书架时，弹出加入书架提示
                if (turnPageCount == 5 && !binding.joinShelf.isSelected
                    && binding.bookJoin.visibility == View.VISIBLE
                ) {
                    // Full-screen focusable popup. Either button resets the counter. Declining
                    // sets joinChoice to 1, and because the book is still not on the shelf the
                    // prompt can return after five more requests; joining selects joinShelf, which
                    // stops it.
                    val popupWindow = PopupWindow()
                    popupWindow.contentView = layoutInflater.inflate(R.layout.whether_join, null)
                    popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                    popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
                    popupWindow.isFocusable = true
                    val cancelView =
                        popupWindow.contentView.findViewById<TextView>(R.id.shelf_cancel1)
                    val confirmView =
                        popupWindow.contentView.findViewById<TextView>(R.id.shelf_confire1)
                    cancelView.setOnClickListener {
                        joinChoice = 1
                        popupWindow.dismiss()
                        setFullScreen(true)
                        turnPageCount = 0
                    }
                    confirmView.setOnClickListener {
                        addToShelf()
                        popupWindow.dismiss()
                        setFullScreen(true)
                        turnPageCount = 0
                    }
                    popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
                }
            }

            override fun onPageChange(pos: Int) {
                // Page moves during the initial open are not saved; afterwards every page change
                // stores the loader's current record.
                if (!isFirstLoad) {
                    val readRecordBean = mPageLoader.bookRecord
                    viewModel.setReadRecord(readRecordBean)
                }
            }

            override fun onChapterChange(pos: Int) {
                // The reported chapter index is clamped to the adapter's last item, e.g. 120 with
                // 100 chapters selects 99, before it is selected in the list and set in the view
                // model.
                var position = pos
                val itemCount = chapterAdapter.itemCount
                if (position >= itemCount) {
                    position = itemCount - 1
                }
                chapterAdapter.selectChapter(position)
                viewModel.setCurrentChapter(position, chapterAdapter.getItem(position))
                // The seek bar and source URL follow the loader's own chapterPos rather than the
                // clamped value.
                binding.readSettingChapterSet.progress = mPageLoader.chapterPos
                binding.urlSource.text = viewModel.chapterCache[mPageLoader.chapterPos].chapterUrl
                if (!isFirstLoad) {
                    val readRecordBean = mPageLoader.bookRecord
                    viewModel.setReadRecord(readRecordBean)
                    // Once the first load is over, a chapter change saves the record and, with
                    // network available, caches chapters from the next one onward.
                    if (app.network.NetworkUtil.isNetworkConnected(context2)) { //网络可用时预加载后续章节
                        viewModel.cacheChapters(position + 1)
                    }
                }
            }

            override fun onPageCountChange(count: Int) {}

            override fun onCategoryFinish(chapters: List<ChapterModel>) {}
        })
    }

    /**
     * A new LinearLayoutManager with reverseLayout set flips the chapter list's order on screen
     * without changing the data.
     */
    private fun setReverseLayout(needReverse: Boolean) {
        binding.chapterRecyclerView.layoutManager =
            LinearLayoutManager(context2, RecyclerView.VERTICAL, needReverse)
    }

    /**
     * Shows the opposite action: a reversed list gets chapter_not_reverse, which the btnReverse
     * handler reads as the current state.
     */
    fun updateReverseButton(needReverse: Boolean) {
        if (needReverse) {
            binding.btnReverse.text = getString(R.string.chapter_not_reverse)
            binding.btnReverse.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_reverse, 0, 0, 0)
        } else {
            binding.btnReverse.text = getString(R.string.chapter_reverse)
            binding.btnReverse.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_reverse, 0, 0, 0)
        }
    }

    // 显示源列表
    fun showSourceList(bookSources: ArrayList<BookSource>) {
        // The reading position is saved before the drawer opens, since choosing a source reloads
        // the chapter.
        saveReadRecord()
        sourceAdapter.data.clear()
        sourceAdapter.data.addAll(bookSources)
        val layoutManager = LinearLayoutManager(context2)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL
        val itemDecoration = DividerItemDecoration(context2, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(context2, R.drawable.divider)!!)
        // The divider is added only while the list has no decoration; RecyclerView would otherwise
        // add one more on each opening.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(itemDecoration)
        }
        binding.recyclerView.adapter = sourceAdapter
        // Scrolls the selected source to the top when the adapter reports one; -1 means none is
        // selected.
        val currentSourceIndex: Int = sourceAdapter.getSelectedPosition()
        if (currentSourceIndex != -1) {
            layoutManager.scrollToPositionWithOffset(currentSourceIndex, 0)
        }
        // Picking a source refreshes the loader, then checks the URL. When checkSource reports
        // true, the matching web-client host is parsed first and the switch happens in its
        // callback; otherwise it happens at once. Both paths select the row, reload the current
        // chapter once changeSource completes, refresh the source list and close the drawer.
        sourceAdapter.setOnItemClickListener { _, _, position: Int ->
            mPageLoader.refreshChapter()
            val bookSource = sourceAdapter.getItem(position)
            runOnUiThread { showLoading() }
            viewModel.checkSource(bookSource.url) { canHtml: Boolean ->
                if (canHtml) {
                    // getSourceHost gives an empty host when no configured client matches the URL.
                    val host = getSourceHost(bookSource.url)
                    viewModel.parseSource(host, bookSource.url) {
                        sourceAdapter.selectItem(position)
                        viewModel.changeSource(bookSource) { mPageLoader.skipToChapter(mPageLoader.chapterPos) }
                        hideLoading()
                        refreshBookSources()
                        binding.readDlSlide.closeDrawer(GravityCompat.END)
                    }
                } else { //执行更换源事件
                    sourceAdapter.selectItem(position)
                    viewModel.changeSource(bookSource) { mPageLoader.skipToChapter(mPageLoader.chapterPos) }
                    hideLoading()
                    refreshBookSources()
                    binding.readDlSlide.closeDrawer(GravityCompat.END)
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                binding.readDlSlide.closeDrawer(GravityCompat.END)
            }
        }
        // Menus are hidden first, then the end drawer opens.
        hideReadMenu()
        binding.readDlSlide.openDrawer(GravityCompat.END)
    }

    fun refreshBookSources() {
        viewModel.refreshSources()
    }

    /**
     * Stores nothing before a loader exists or when its record has a null or blank book URL;
     * otherwise the record is set on the view model and the book updated.
     */
    fun saveReadRecord() {
        if (!::mPageLoader.isInitialized) return
        val record = mPageLoader.bookRecord
        val bookUrl = record.bookUrl
        if (bookUrl == null || bookUrl.isBlank()) return
        viewModel.setReadRecord(record)
        viewModel.updateBook()
    }

    /**
     * Connects view-model data to the page loader. Several observers read mPageLoader without
     * checking it, so chapter, page-turn and error data are expected only after onBookLoaded has
     * built the loader.
     */
    override fun setupListeners() {
        super.setupListeners()
        viewModel.bookRecordLive.observe(this) { mBookRecord: ReadRecordBean ->
            onReadRecordLoaded(mBookRecord)
        }
        // A chapter whose content arrived is redrawn in the list; when the loader's status is 3
        // the chapter is reopened to show it.
        viewModel.pageTurn.observe(this) { position: Int ->
            chapterAdapter.notifyItemChanged(position)
            if (mPageLoader.pageStatus == 3) {
                mPageLoader.openChapter()
            }
        }
        // When a chapter list arrives and the loader's status is 1, the chapter is opened; the
        // list and the seek bar position are refreshed in any case.
        viewModel.chapterListLive.observe(this) { _: ArrayList<*> ->
            LogUtil.debugWithTag("aaa", "获取章节内容后")
            if (mPageLoader.pageStatus == 1) {
                mPageLoader.openChapter()
            }
            chapterAdapter.notifyDataSetChanged()
            binding.readSettingChapterSet.progress = mPageLoader.chapterPos
        }
        // A failure message turns a loader in status 1 into its chapter-error state; at other
        // statuses it is only logged.
        viewModel.messageLiveData.observe(this) { _: String ->
            LogUtil.debugWithTag("aaa", "获取章节内容失败-----")
            if (mPageLoader.pageStatus == 1) {
                mPageLoader.chapterError()
            }
        }
        // The empty observer keeps the chapter content LiveData active; its value is not used
        // here.
        viewModel.chapterContentLive.observe(this) { _: String -> }
        // Observed so that each record set through setReadRecord is stored.
        viewModel.readRecordLiveData.observe(this) { _: String -> }
        // Each published book reruns onBookLoaded, which rebuilds the loader; each shelf value
        // updates the join controls and list order.
        observe(viewModel.bookModelHolder) { book: BookModel -> onBookLoaded(book) }
        observe(viewModel.bookShelfHolder) { shelf: BookShelfModel? -> onShelfStateChanged(shelf) }
    }

    private fun onReadRecordLoaded(mBookRecord: ReadRecordBean) {
        LogUtil.debugWithTag("aaa", "currentChapterPosition:${viewModel.getChapterIndex()}")
        LogUtil.debugWithTag("aaa", "readRecord:bookUrl:${mBookRecord.bookUrl}")
        LogUtil.debugWithTag("aaa", "readRecord:chapterPos:${mBookRecord.chapterPos}")
        LogUtil.debugWithTag("aaa", "readRecord:pagePos:${mBookRecord.pagePos}")
        // A non-zero chapter index already held by the view model overrides the saved record. The
        // record moves to that chapter, clamped to the last index when not less than the chapter
        // count, at page 0. Example: index 12 gives chapterPos 12 and pagePos 0.
        if (viewModel.getChapterIndex() != 0) {
            val chapterPos = viewModel.getChapterIndex()
            val adjustedPos = if (chapterPos >= viewModel.bookModelHolder.value!!.chapterList.size) {
                viewModel.bookModelHolder.value!!.chapterList.size - 1
            } else viewModel.getChapterIndex()
            mBookRecord.chapterPos = adjustedPos
            mBookRecord.pagePos = 0
        }
        // isFirstLoad is raised before the record is set and the chapter opened, so the page and
        // chapter callbacks fired by openChapter do not save over it; it drops to false straight
        // after.
        mPageLoader.resetPageState()
        isFirstLoad = true
        mPageLoader.bookRecord = mBookRecord
        // The view model's current chapter is set only when chapterPos is a valid index into a
        // non-empty chapterCache.
        if (viewModel.chapterCache.isNotEmpty() && mBookRecord.chapterPos < viewModel.chapterCache.size) {
            viewModel.setCurrentChapter(mBookRecord.chapterPos, viewModel.chapterCache[mBookRecord.chapterPos])
        }
        // Background caching starts according to the stored cache size before the chapter opens.
        applyCacheSetting()
        mPageLoader.openChapter()
        isFirstLoad = false
        // A record at page 0 also goes through skipToChapter with its chapter index.
        if (mBookRecord.pagePos == 0) {
            mPageLoader.skipToChapter(mBookRecord.chapterPos)
        }
        binding.readSettingChapterSet.progress = mPageLoader.chapterPos
        // The source URL label is filled only when chapterCache has entries.
        if (viewModel.chapterCache.isNotEmpty()) {
            binding.urlSource.text = viewModel.chapterCache[mPageLoader.chapterPos].chapterUrl
        }
    }

    /**
     * Any stored value other than the three codes starts no caching. showCacheDialog issues the
     * same three calls when the option changes, so the two places must stay in step.
     */
    fun applyCacheSetting() {
        val cacheSize = settings.cacheSize
        if (cacheSize == CacheSize.LIMIT.code) {
            viewModel.cacheChapters(-1, 20, true)
        } else if (cacheSize == CacheSize.REMAINING.code) {
            viewModel.cacheChapters(-1, 0, true)
        } else if (cacheSize == CacheSize.ALL.code) {
            viewModel.cacheChapters(0, 0, true)
        }
    }

    /**
     * Copies name and author, used for the drawer title and as the utterance id, marks a status of
     * "1" as finished and a /storage URL as local, and loads replace rules into the loader.
     */
    private fun onBookLoaded(updated: BookModel) {
        bookName = updated.name
        bookAuthor = updated.author
        viewModel.isFinished = updated.status == "1"
        viewModel.isLocalBook.setValue(updated.bookUrl.startsWith("/storage"))
        viewModel.loadReplaceRules { loaded: ArrayList<ReplaceBean> ->
            mPageLoader.replaceList.clear()
            mPageLoader.replaceList.addAll(loaded)
        }
        // Chapters from the book replace chapterCache, each checked against the local cache so the
        // drawer can mark downloaded ones; a book without a chapter list keeps the old cache.
        val chapters = updated.chapterList
        if (chapters != null) {
            LogUtil.debugWithTag("aaa", "书籍章节数量：${chapters.size}")
            viewModel.chapterCache.clear()
            viewModel.chapterCache.addAll(chapters)
            for (chapter in viewModel.chapterCache) {
                if (viewModel.isChapterCached(chapter)) {
                    chapter.isCached = true
                }
            }
            refreshChapterList()
        }
        // The loader is built from the value now held by bookModelHolder.
        initPageLoader(viewModel.bookModelHolder.value!!)
    }

    /**
     * The join-shelf bar is shown for every shelf value. A non-null entry means the book is on the
     * shelf: both join controls are selected and its isReverse (1 means reversed) sets the list
     * order and button.
     */
    private fun onShelfStateChanged(shelf: BookShelfModel?) {
        binding.bookJoin.setVisible()
        if (shelf != null) {
            binding.joinShelf.isSelected = true
            binding.whetherbookshelf.isSelected = true
            updateReverseButton(shelf.isReverse == 1)
            setReverseLayout(shelf.isReverse == 1)
        }
    }

    /**
     * Builds and connects the loader for a book: the view model keeps the book, the page view
     * supplies the loader, ads load into it, a chapter position past the end is clamped (a
     * 50-chapter book at chapterPos 60 moves to 49), and a new settings dialog is bound to it.
     */
    fun initPageLoader(noble: BookModel) {
        viewModel.setCollBook(noble)
        mPageLoader = binding.readPvPage.getPageLoader(viewModel.getCollBook())
        mPageLoader.setInflater(layoutInflater)
        AdViewFactory.loadAds { mPageLoader.adModel = AdViewFactory.getPageAd() }
        if (noble.chapterList.size <= mPageLoader.chapterPos) {
            mPageLoader.chapterPos = noble.chapterList.size - 1
        }
        mSettingDialog = ReadSettingDialog(this, mPageLoader)
        mPageLoader.setBook(noble)
        mPageLoader.refreshChapter()
        refreshBookSources()
        // Sources are loaded here only to mark loading finished: both outcomes call
        // loadSourceFinish and the list itself is discarded.
        viewModel.loadBookSources(
            { _: ArrayList<BookSource> -> viewModel.loadSourceFinish() },
            { _: String -> viewModel.loadSourceFinish() }
        )
        // Each new loader needs its own listener, so this follows every rebuild.
        setupPageCallbacks()
        // The read record is looked up once per opening, when the first book arrives.
        if (isFirstOpen) {
            isFirstOpen = false
            viewModel.refreshBookUrl()
            viewModel.loadBookShelf()
        }
    }

    /**
     * With both bounds 0, the default, the whole list is redrawn. Otherwise RecyclerView takes the
     * second argument as an item count, so endPosition is passed as a count starting at
     * beginPosition. The title, chapter total and seek bar range (size - 1 as the last index) are
     * refreshed either way.
     */
    fun refreshChapterList(beginPosition: Int? = 0, endPosition: Int? = 0) {
        if (beginPosition == 0 && endPosition == 0) {
            chapterAdapter.notifyDataSetChanged()
        } else {
            chapterAdapter.notifyItemRangeChanged(beginPosition!!, endPosition!!)
        }
        binding.tvBookName.text = bookName
        binding.categoryTvChapter.text = "共${viewModel.chapterCache.size}章"
        binding.readSettingChapterSet.max = viewModel.chapterCache.size - 1
    }

    /**
     * Sets up the chapter drawer and attaches most handlers of the reading menu and the listening
     * panel.
     */
    fun initChapterList() {
        val layoutManager = LinearLayoutManager(this)
        binding.chapterRecyclerView.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(baseContext, R.drawable.divider)!!)
        binding.chapterRecyclerView.addItemDecoration(itemDecoration)
        binding.chapterRecyclerView.adapter = chapterAdapter
        // Tapping a chapter closes the drawer and jumps to it; the seek bar follows.
        chapterAdapter.setOnItemClickListener { _, _, position: Int ->
            binding.readDlSlide.closeDrawer(GravityCompat.START)
            mPageLoader.skipToChapter(position)
            binding.readSettingChapterSet.progress = position
        }
        // The drawer is scrolled to the loader's categoryPos before opening, after toggleReadMenu
        // flips the menu.
        binding.readTvCategory.setOnClickListener {
            if (chapterAdapter.itemCount > 0) {
                val manager = binding.chapterRecyclerView.layoutManager as LinearLayoutManager
                manager.scrollToPositionWithOffset(mPageLoader.categoryPos, 0)
            }
            toggleReadMenu(true)
            binding.readDlSlide.openDrawer(GravityCompat.START)
        }
        // Flipping day and night also turns off follow-system, writes isNightMode, repaints the
        // background and refreshes the settings dialog's theme; that dialog exists only once a
        // loader was built.
        binding.tvLight.setOnClickListener {
            isNight = settings.isNightMode
            settings.isFollowSystem = false
            if (isNight) {
                settings.isNightMode = false
                ThemeUtils.setReadBackground(this, settings.dayBgColor)
                binding.tvLight.isSelected = false
                binding.tvLight.text = "白天"
                mSettingDialog.refreshTheme()
            } else {
                settings.isNightMode = true
                binding.tvLight.isSelected = true
                binding.tvLight.text = "夜间"
                ThemeUtils.setReadBackground(this, settings.nightBgColor)
                mSettingDialog.refreshTheme()
            }
        }
        binding.tvSetting.setOnClickListener {
            toggleReadMenu(false)
            SystemUiUtils.setImmersiveStatusBar(this, viewModel.navigationHidden)
            mSettingDialog.show()
        }
        binding.rlvList.setOnItemClickListener { _, _, position, _ ->
            binding.readDlSlide.closeDrawer(GravityCompat.START)
            mPageLoader.skipToChapter(position)
            binding.readSettingChapterSet.progress = position
        }
        binding.joinShelf.setOnClickListener {
            binding.joinShelf.isSelected = true
        }
        // Opens the current chapter's URL, looked up by the loader's chapterPos, in
        // WebActivityNovel.
        binding.urlGo.setOnClickListener {
            val intent = Intent(baseContext, WebActivityNovel::class.java)
            intent.putExtra("urlname", viewModel.chapterCache[mPageLoader.chapterPos].chapterUrl)
            startActivity(intent)
        }
        binding.urlSource.setOnClickListener {
            val clipboardManager = getSystemService("clipboard") as ClipboardManager
            clipboardManager.text = binding.urlSource.text
            Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_SHORT).show()
        }
        // The seek bar spans chapter indices 0 to size - 1 and jumps only when the drag ends, not
        // on each progress step.
        binding.readSettingChapterSet.max = viewModel.chapterCache.size - 1
        binding.readSettingChapterSet.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                mPageLoader.skipToChapter(progress)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
        })
        // Previous stops at chapter 0 and next at chapterCache.size - 1, each with a toast; both
        // resync the seek bar.
        binding.readPre.setOnClickListener {
            currentChapter = mPageLoader.chapterPos
            if (currentChapter == 0) {
                ActivityHelper.showToast("已经是第一章了")
                binding.readSettingChapterSet.progress = currentChapter
            } else {
                currentChapter--
                mPageLoader.skipToChapter(currentChapter)
                binding.readSettingChapterSet.progress = currentChapter
            }
        }
        binding.readNext.setOnClickListener {
            currentChapter = mPageLoader.chapterPos
            if (currentChapter == viewModel.chapterCache.size - 1) {
                ActivityHelper.showToast("已经是最后一章了")
                binding.readSettingChapterSet.progress = currentChapter
            } else {
                currentChapter++
                mPageLoader.skipToChapter(currentChapter)
                binding.readSettingChapterSet.progress = currentChapter
            }
        }
        // Both join controls add the book unless joinShelf is already selected.
        binding.bookJoin.setOnClickListener {
            if (binding.joinShelf.isSelected) {
                Toast.makeText(this, "已经在书架中了", Toast.LENGTH_SHORT).show()
            } else {
                addToShelf()
            }
        }
        binding.joinShelf.setOnClickListener {
            if (binding.joinShelf.isSelected) {
                Toast.makeText(this, "已经在书架中了", Toast.LENGTH_SHORT).show()
            } else {
                addToShelf()
            }
        }
        // Listening needs a signed-in user; otherwise checkLogin is given startListen to run.
        binding.readLlListen.setOnClickListener {
            if (isLogin()) {
                startListen()
            } else {
                checkLogin { startListen() }
            }
        }
        // A selected pausePlay marks a pause. Pausing sets MODE_PAUSED before stopping, and
        // speakNextParagraph ignores completions in that state. Resuming replays from startLine
        // with currentParagraph - 1, because readText adds one again at the paragraph end: paused
        // in paragraph 3, it resumes with 2 and ends back at 3.
        binding.layoutListen.pausePlay.setOnClickListener {
            if (!binding.layoutListen.pausePlay.isSelected) {
                speakState = MODE_PAUSED
                mSpeech.stop()
            } else {
                speakPage(MODE_PAUSED, startLine, totalParagraph, currentParagraph - 1)
            }
            binding.layoutListen.pausePlay.isSelected = !binding.layoutListen.pausePlay.isSelected
        }
        // Opens the system TTS settings; resultLauncher handles the result.
        binding.layoutListen.ibSetting.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                resultLauncher.launch(DeviceUtils.ttsSettingsIntent())
            }
        }
        // Quitting resets everything read-aloud uses: hides the panel, stops the engine, clears
        // the pause and call flags and removes the highlight by drawing an empty list with flag 0.
        binding.layoutListen.quitListen.setOnClickListener {
            toggleListenBottom(false)
            SystemUiUtils.setImmersiveStatusBar(this, viewModel.navigationHidden)
            mSpeech.stop()
            listenString = ""
            binding.layoutListen.pausePlay.isSelected = false
            speakState = MODE_IDLE
            pausedByCall = false
            mPageLoader.drawListenText(ArrayList(), 0)
        }
        // Rate steps run from 1 to 15 with default 5, pitch steps from 1 to 5 with default 3. Each
        // change is applied to the engine, then restartSpeak replays the current paragraph with
        // it.
        binding.layoutListen.tvSpeedMinus.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                if (settings.speechRate > 1) {
                    settings.speechRate = settings.speechRate - 1
                    applySpeechRate(settings.speechRate)
                    restartSpeak()
                }
            }
        }
        binding.layoutListen.tvSpeedPlus.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                if (settings.speechRate < 15) {
                    settings.speechRate = settings.speechRate + 1
                    applySpeechRate(settings.speechRate)
                    restartSpeak()
                }
            }
        }
        binding.layoutListen.tvSpeedDefault.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                settings.speechRate = 5
                applySpeechRate(settings.speechRate)
                restartSpeak()
            }
        }
        // Pitch buttons use the same debounce and replay as the rate buttons.
        binding.layoutListen.tvToneMinus.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                if (settings.speechPitch > 1) {
                    settings.speechPitch = settings.speechPitch - 1
                    applySpeechPitch(settings.speechPitch)
                    restartSpeak()
                }
            }
        }
        binding.layoutListen.tvTonePlus.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                if (settings.speechPitch < 5) {
                    settings.speechPitch = settings.speechPitch + 1
                    applySpeechPitch(settings.speechPitch)
                    restartSpeak()
                }
            }
        }
        binding.layoutListen.tvToneDefault.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                settings.speechPitch = 3
                applySpeechPitch(settings.speechPitch)
                restartSpeak()
            }
        }
        // Buttons of the joinCache prompt: both leave the screen, the confirm one after adding the
        // book.
        binding.shelfCancel.setOnClickListener {
            viewModel.syncJob?.cancel()
            finish()
        }
        binding.shelfConfire.setOnClickListener {
            addToShelf()
            viewModel.syncJob?.cancel()
            finish()
        }
        binding.tvCache.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                showCacheDialog()
            }
        }
    }

    /**
     * Returns the client string of the first configured web client found anywhere in the URL, or
     * an empty string; when two clients match, the one earlier in settings.webClients wins.
     */
    private fun getSourceHost(bookUrl: String): String {
        val source = settings.webClients.firstOrNull { bookUrl.indexOf(it.client) != -1 }
        if (source != null) {
            return source.client
        }
        return ""
    }

    /**
     * 显示广告
     */
    override fun showAd() {
        LogUtil.debug("显示广告============================================================")
        // No ad is shown while read-aloud is running or paused (speakState not 0), while pure-read
        // mode is on, or while the loader holds no ad model.
        if (speakState != 0) {
            return
        }
        if (AdViewFactory.isPureReadOpen()) {
            return
        }
        val adModel = mPageLoader.adModel
        if (adModel != null) {
            LogUtil.info("测试广告绘制2：" + adModel.title)
            // The panel is rebuilt on each call: old views are removed, the ad layout is added and
            // faded in. Its detail button hides the panel, and taps elsewhere on it go to
            // AdClickListener.
            val view = View.inflate(context2, R.layout.view_ad_insert, null)
            binding.adView.removeAllViews()
            binding.adView.addView(view)
            binding.adView.setVisible()
            binding.adView.startAnimation(AnimationUtils.loadAnimation(context2, R.anim.view_fade_in))
            val img = view.findViewById<RoundedImageView>(R.id.ivLogo)
            img.loadImage(adModel.imgurl, R.drawable.default_image, true)
            val btnDetail = view.findViewById<TextView>(R.id.btnDetail)
            btnDetail.setOnClickListener { hideAdView() }
            view.setOnClickListener(AdClickListener(adModel, this))
            view.findViewById<TextView>(R.id.tvTitle).text = adModel.title
            view.findViewById<TextView>(R.id.tvContent).text = adModel.content
        }
    }

    /**
     * Preselects the radio button for the stored cache size, the first one for unknown values.
     * Choosing one stores it, shows a toast, starts caching with the same arguments
     * applyCacheSetting uses and closes the dialog; full screen is restored on dismiss.
     */
    private fun showCacheDialog() {
        SystemUiUtils.setImmersiveStatusBar(this, viewModel.navigationHidden)
        val dialog = DialogFactory.DialogBuilder(this)
            .inflateLayout(R.layout.view_dialog_cache, false)
        val viewBind = dialog.getOrBindBinding() as CacheDialogBinding
        val index = when (settings.cacheSize) {
            CacheSize.LIMIT.code -> 0
            CacheSize.REMAINING.code -> 1
            CacheSize.ALL.code -> 2
            else -> 0
        }
        (viewBind.radioGroup.getChildAt(index) as RadioButton).isChecked = true
        viewBind.radioGroup.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rb1 -> {
                    settings.cacheSize = CacheSize.LIMIT.code
                    android.widget.Toast.makeText(this, getString(R.string.start_cache), 1).show()
                    viewModel.cacheChapters(-1, 20, true)
                }

                R.id.rb2 -> {
                    settings.cacheSize = CacheSize.REMAINING.code
                    android.widget.Toast.makeText(this, getString(R.string.start_cache), 1).show()
                    viewModel.cacheChapters(-1, 0, true)
                }

                R.id.rb3 -> {
                    settings.cacheSize = CacheSize.ALL.code
                    android.widget.Toast.makeText(this, getString(R.string.start_cache), 1).show()
                    viewModel.cacheChapters(0, 0, true)
                }
            }
            dialog.dismiss()
        }
        dialog.setCancelable(true).showWindowDefault()
            .setOnDismissListener { setFullScreen(true) }
    }

    /**显示更多选项*/
    private fun showMoreMenu() {
        // A 150 dp focusable popup anchored below btnMenu; each entry dismisses it after acting.
        val popupWindow = PopupWindow(this)
        val popBinding = ReadMenuBinding.inflate(layoutInflater)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.contentView = popBinding.root
        popupWindow.width = dp(150)
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popBinding.tvClear.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                showReplaceDialog()
                popupWindow.dismiss()
            }
        }
        popBinding.tvDetail.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                BookHolder.book = viewModel.bookModelHolder.value
                startActivity(Intent(context2, BookDetailActivity::class.java).putExtra("bookId", viewModel.bookId.toString()))
                popupWindow.dismiss()
            }
        }
        popBinding.tvChangeBookName.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                val dialog = DialogFactory.DialogBuilder(context2).inflateLayout(R.layout.view_dialog_input)
                val viewBinding = dialog.getOrBindBinding() as DialogInputBinding
                viewBinding.btnLeft.setOnClickListener { dialog.dismiss() }
                viewBinding.btnRight.setOnClickListener { dialog.dismiss() }
                dialog.showWindowDefault()
                popupWindow.dismiss()
            }
        }
        popupWindow.showAsDropDown(binding.btnMenu)
    }

    /**
     * Builds a dialog of replace rows: the first row's delete control is hidden so that row stays,
     * and each row added through ivAdd can remove itself.
     */
    private fun showReplaceDialog() {
        val builder = DialogFactory.DialogBuilder(context2)
        builder.inflateLayout(R.layout.view_dialog_replace)
        val viewBinding = builder.getOrBindBinding() as ViewDialogReplaceBinding
        viewBinding.container.removeAllViews()
        val replaceItemView = View.inflate(context2, R.layout.item_replace, null)
        viewBinding.container.addView(replaceItemView)
        val ivDelete = replaceItemView.findViewById<TextView>(R.id.ivDelete)
        ivDelete.setInvisible()
        viewBinding.ivAdd.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                LogUtil.debugWithTag("hhh", "添加输入=====")
                val addedView = View.inflate(context2, R.layout.item_replace, null)
                val ivAddedDelete = addedView.findViewById<TextView>(R.id.ivDelete)
                ivAddedDelete.setOnClickListener { viewBinding.container.removeView(addedView) }
                viewBinding.container.addView(addedView)
            }
        }
        viewBinding.btnLeft.setOnClickListener { builder.dismiss() }
        viewBinding.btnRight.setOnClickListener { builder.dismiss() }
        builder.showWindowDefault()
    }

    /**
     * Explains the phone and Bluetooth permissions while the stored flag is 0; confirming requests
     * READ_PHONE_STATE and BLUETOOTH_CONNECT.
     */
    fun showPhoneStateDialog() {
        if (MemberPrefs.getInt("sp_show_read_phone_and_bluetooth_state_dialog", 0) == 0) {
            val builder = DialogFactory.DialogBuilder(this)
                .inflateLayout(R.layout.view_dialog_note)
                .setText(R.id.tvTitle, getString(R.string.read_permission_title))
                .setText(R.id.tvContent, getString(R.string.read_permission_content))
                .setText(R.id.tvCancel, getString(R.string.read_permission_btn_cancel))
                .setText(R.id.tvOk, getString(R.string.read_permission_btn_ok))
            val dialogBinding = builder.getOrBindBinding() as ViewDialogNoteBinding
            dialogBinding.cancelText.setVisible()
            dialogBinding.checkBox.setVisible()
            dialogBinding.cancelText.setOnClickListener { builder.dismiss() }
            dialogBinding.okText.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    requestPhonePermissions()
                    builder.dismiss()
                }
            }
            builder.showWindowDefault()
        }
    }

    private fun requestPhonePermissions() {
        app.helpers.PermissionRequest.from(this)
            .permissions("android.permission.READ_PHONE_STATE", "android.permission.BLUETOOTH_CONNECT")
            .start()
    }

    /**
     * The lock is created once with reference counting off, so however many times onResume
     * acquires it, a single release frees it.
     */
    @SuppressLint("InvalidWakeLockTag")
    fun acquireWakeLock() {
        val powerManager = getSystemService("power") as PowerManager
        if (!::wakeLock.isInitialized) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TTS")
            // 每次onResume都会acquire，未朗读时在onPause释放
            wakeLock.setReferenceCounted(false)
        }
        LogUtil.debugWithTag("jjj", "enableWakeLock")
        wakeLock.acquire()
    }

    fun releaseWakeLock() {
        if (::wakeLock.isInitialized) {
            wakeLock.release()
        }
    }

    // 绑定前台服务
    fun bindForegroundService() {
        LogUtil.debugWithTag("jjj", "openJonIntentService==================================")
        // Binds at most once per activity; foregroundService stays null until onServiceConnected
        // delivers it.
        if (serviceConnection != null) {
            return
        }
        val intent = Intent(this, ForegroundService::class.java)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                if (binder != null) {
                    foregroundService = (binder as ForegroundService.ForegroundServiceBinder).getService()
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        serviceConnection = connection
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /** 挂断电话后，在暂停状态下恢复朗读 */
    fun delayedSpeakRestart() {
        // Acts only when a call stopped speech: stopSpeakOnInterrupt set MODE_IDLE and the phone
        // handler set pausedByCall. The flag is cleared at once so a repeated idle event does
        // nothing, and after 100 ms the paragraph is replayed from startLine with currentParagraph
        // - 1, since readText counts it again.
        if (speakState != MODE_IDLE || !pausedByCall) {
            return
        }
        pausedByCall = false
        val total = totalParagraph
        val current = currentParagraph - 1
        binding.root.postDelayed({
            speakPage(MODE_PAUSED, startLine, total, current)
        }, 100L)
    }

    /**
     * Replays the current paragraph after a rate or pitch change. MODE_PAUSED is set first so a
     * completion reported meanwhile does not advance; readText sets MODE_LISTENING again.
     */
    private fun restartSpeak() {
        val total = totalParagraph
        val current = currentParagraph - 1
        speakState = MODE_PAUSED
        binding.root.postDelayed({
            speakPage(MODE_PAUSED, startLine, total, current)
        }, 100L)
    }

    /**
     * readText always runs on the UI thread. Only MODE_LISTENING changes anything extra, toggling
     * the reading menu; readText sets speakState to MODE_LISTENING whatever mode is passed.
     */
    fun speakPage(mode: Int, line: Int, total: Int, current: Int) {
        runOnUiThread { readText(mode, line, total, current) }
    }

    /**
     * 朗读当前页从指定行开始的一个段落；当前段落是本页最后一段时，拼接下一页开头不完整的段落
     */
    private fun readText(mode: Int, line: Int, total: Int, current: Int) {
        if (mode == MODE_LISTENING) {
            toggleReadMenu(true)
        }
        // Resets per-utterance state: no spill-over line yet, the call flag cleared, and startLine
        // kept for later replays.
        secondLine = -1
        lineIndex = line
        listenString = ""
        secondString = ""
        totalParagraph = total
        currentParagraph = current
        speakState = MODE_LISTENING
        pausedByCall = false
        startLine = line
        // Without a current page the line count is 0 and nothing from this page is read.
        pageLineCount = mPageLoader.curPage?.lines?.size ?: 0
        val strList = ArrayList<String>()
        listenList.clear()
        secondList.clear()
        if (totalParagraph == 0) {
            for (i in lineIndex until pageLineCount) {
                val text = mPageLoader.curPage?.lines?.get(i) ?: ""
                if (text.indexOf("\n") > 0) {
                    totalParagraph++
                }
            }
        }
        if (currentParagraph == totalParagraph) {
            var nextIndex = (mPageLoader.curPage?.position ?: 0) + 1
            if (nextIndex >= mPageLoader.pageList.size) {
                nextIndex = mPageLoader.pageList.size - 1
            }
            val nextPage = mPageLoader.pageList[nextIndex] as TxtPage
            for (i in 0 until nextPage.lines.size) {
                val text = nextPage.lines[i] ?: ""
                secondList.add(text)
                secondString += text
                val index = text.indexOf("\n")
                secondLine = i
                if (index > 0) {
                    break
                }
            }
        }
        LogUtil.debugWithTag("bbb", "second_string:$secondString")
        for (i in lineIndex until pageLineCount) {
            val text = mPageLoader.curPage?.lines?.get(i) ?: ""
            listenString += text
            listenList.add(text)
            strList.add(text)
            lineIndex = i
            if (text.indexOf("\n") > 0) {
                currentParagraph++
                break
            }
        }
        if (secondList.size > 0) {
            listenList.addAll(secondList)
        }
        listenString += secondString
        LogUtil.infoWithTag("NovelReadViewModel", "readText: 页面当前段落:::$currentParagraph")
        LogUtil.infoWithTag("NovelReadViewModel", "readText: 页面总段落数:::$totalParagraph")
        LogUtil.infoWithTag("NovelReadViewModel", "readText: second_line:::$secondLine")
        LogUtil.infoWithTag("NovelReadViewModel", "readText: ListenString::$listenString")
        LogUtil.infoWithTag("NovelReadViewModel", "readText: strList::" + JsonUtils.toJson(strList))
        // Highlights the lines about to be spoken, then speaks the combined text, flushing
        // anything queued; bookName is the utterance id passed to the progress listener.
        mPageLoader.drawListenText(listenList, 1)
        lifecycleScope.launch(Dispatchers.Main) {
            mSpeech.speak(listenString, TextToSpeech.QUEUE_FLUSH, null, bookName)
        }
    }

    /*
     处理电话情况下要使用
     */
    fun stopSpeakOnInterrupt() {
        // Events can arrive before TTS exists, hence the check. Only active speech is stopped: the
        // state becomes MODE_IDLE, pausePlay is unselected and the highlight cleared. pausedByCall
        // is left as the caller set it.
        if (!::mSpeech.isInitialized) {
            return
        }
        if (speakState == MODE_LISTENING) {
            mSpeech.stop()
            speakState = MODE_IDLE
            listenString = ""
            binding.layoutListen.pausePlay.isSelected = false
            mPageLoader.drawListenText(ArrayList(), 0)
        }
    }

    /*
     处理退出页面情况下要使用
     */
    fun cancelReadTimer() {
        if (::mTimer.isInitialized) {
            mTimer.cancel()
        }
    }

    /**
     * Starts at the first line after the current page's title lines with fresh paragraph counts,
     * and binds the foreground service used for the chapter notification.
     */
    private fun startListen() {
        val position = mPageLoader.curPage?.titleLines ?: 0
        listenString = ""
        totalParagraph = 0
        currentParagraph = 0
        speakPage(MODE_LISTENING, position, 0, 0)
        bindForegroundService()
    }

    /**开始阅读计时*/
    fun startReadTimer() {
        // Runs only in pure-read mode with a non-zero duration, cancelling any earlier timer. On
        // finish reloadPage calls this again, so the countdown repeats while pure-read mode stays
        // on, until onPause cancels it.
        if (!AdViewFactory.isPureReadOpen()) return
        val pureReadTime = AdViewFactory.pureReadTime()
        LogUtil.debug("pureReadTime:$pureReadTime")
        if (pureReadTime == 0L) return
        cancelReadTimer()
        mTimer = object : CountDownTimer(pureReadTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                reloadPage()
            }
        }
        mTimer.start()
    }

    /**
     * Resets and reopens the current chapter, restarts the countdown and removes any ad panel; a
     * PureReadEvent runs it too.
     */
    private fun reloadPage() {
        mPageLoader.resetPageState()
        mPageLoader.openChapter()
        startReadTimer()
        hideAdView()
    }

    fun hideAdView() {
        binding.adView.removeAllViews()
        binding.adView.setGone()
    }

    /** 一段朗读完成后，继续朗读下一段，本页读完则翻到下一页 */
    fun speakNextParagraph() {
        val state = speakState
        // Advances only while speaking; a completion in the paused or idle state is ignored.
        // lineIndex is the last line spoken, so the next paragraph starts one line later.
        if (state != MODE_IDLE && state != MODE_PAUSED) {
            val samePage: Boolean
            lineIndex += 1
            if (lineIndex >= pageLineCount) {
                // Called from the speech listener on the UI thread, runOnUiThread runs the page
                // turn immediately, so the speakPage call below reads the new page.
                runOnUiThread { mPageLoader.skipToNextPage() }
                totalParagraph = 0
                currentParagraph = 0
                lineIndex = 0
                secondLine = if (secondLine == -1) 0 else secondLine + 1
                samePage = false
            } else {
                samePage = true
            }
            if (samePage) {
                speakPage(MODE_PAUSED, lineIndex, totalParagraph, currentParagraph)
            } else {
                speakPage(MODE_PAUSED, secondLine, totalParagraph, currentParagraph)
            }
            // The current page's title lines are joined into the notification text, posted only
            // when non-blank and different from the last one.
            val titleLines = mPageLoader.curPage?.titleLines ?: 0
            var title = ""
            for (i in 0 until titleLines) {
                title += mPageLoader.curPage?.lines?.get(i) ?: ""
            }
            if (title.trim().isNotEmpty() && lastNotifyText != title) {
                lastNotifyText = title
                foregroundService?.startForegroundNotification(title)
            }
        }
    }

    fun updateForegroundText(text: String) {
        foregroundService?.startForegroundNotification(text)
    }

    fun refreshPageLoader() {
        mPageLoader.refreshChapter()
    }

    /**
     * Returns true whether it opened or closed the panel, so the touch listener never lets a touch
     * continue while listening.
     */
    private fun toggleListenMenu(): Boolean {
        SystemUiUtils.setImmersiveStatusBar(this, viewModel.navigationHidden)
        if (binding.listenBottom.visibility == View.VISIBLE) {
            toggleListenBottom(false)
            return true
        }
        toggleListenBottom(true)
        return true
    }

    /**
     * Returns true only when it closed an open menu.
     */
    private fun hideReadMenuIfShown(): Boolean {
        SystemUiUtils.setImmersiveStatusBar(this, viewModel.navigationHidden)
        if (binding.readAblTopMenu.visibility == View.VISIBLE) {
            toggleReadMenu(true)
            return true
        }
        return false
    }

    /**
     * Unlike toggleReadMenu, hides whatever the current state and always restores immersive bars
     * and full screen.
     */
    fun hideReadMenu() {
        binding.readAblTopMenu.startAnimation(mTopOutAnim)
        binding.readLlBottomMenu.startAnimation(mBottomOutAnim)
        binding.readLlListen.startAnimation(mRightOutAnim)
        binding.readAblTopMenu.visibility = View.GONE
        binding.readLlBottomMenu.visibility = View.GONE
        binding.readLlListen.visibility = View.GONE
        SystemUiUtils.setImmersiveStatusBar(this, viewModel.navigationHidden)
        setFullScreen(true)
    }

    /**显示或隐藏朗读底部布局*/
    private fun toggleListenBottom(hideSystemUi: Boolean) {
        if (binding.listenBottom.visibility == View.VISIBLE) {
            binding.listenBottom.startAnimation(mBottomOutAnim)
            binding.listenBottom.visibility = View.GONE
            binding.bgCover.setGone()
            // Only the hiding direction honours hideSystemUi; showing clears the sticky immersive
            // flags so the system bars can appear with the panel.
            if (hideSystemUi) {
                SystemUiUtils.setImmersiveStatusBar(this, viewModel.navigationHidden)
            }
        } else {
            binding.listenBottom.visibility = View.VISIBLE
            binding.bgCover.setVisible()
            binding.listenBottom.startAnimation(mBottomInAnim)
            SystemUiUtils.clearImmersiveStickyFlags(this)
        }
    }

    /**显示或隐藏阅读菜单*/
    /**
     * Shows (true) or hides (false) the top and bottom reading menus.
     */
    fun showTopMenu(show: Boolean) {
        // Toggles only when the top menu's visibility differs from the request, so repeated calls
        // with the same value change nothing.
        if (show != (binding.readAblTopMenu.visibility == View.VISIBLE)) {
            toggleReadMenu(false)
        }
    }

    /**
     * Flips the top bar, bottom bar and listen button together, keyed on the top bar's visibility.
     * Hiding returns to full screen and, with hideSystemUi, to immersive bars; showing clears the
     * sticky flags.
     */
    private fun toggleReadMenu(hideSystemUi: Boolean) {
        if (binding.readAblTopMenu.visibility == View.VISIBLE) {
            binding.readAblTopMenu.startAnimation(mTopOutAnim)
            binding.readLlBottomMenu.startAnimation(mBottomOutAnim)
            binding.readLlListen.startAnimation(mRightOutAnim)
            binding.readAblTopMenu.visibility = View.GONE
            binding.readLlBottomMenu.visibility = View.GONE
            binding.readLlListen.visibility = View.GONE
            if (hideSystemUi) {
                SystemUiUtils.setImmersiveStatusBar(this, viewModel.navigationHidden)
            }
            setFullScreen(true)
        } else {
            binding.readAblTopMenu.visibility = View.VISIBLE
            binding.readLlBottomMenu.visibility = View.VISIBLE
            binding.readLlListen.visibility = View.VISIBLE
            binding.readAblTopMenu.startAnimation(mTopInAnim)
            binding.readLlBottomMenu.startAnimation(mBottomInAnim)
            binding.readLlListen.startAnimation(mRightInAnim)
            SystemUiUtils.clearImmersiveStickyFlags(this)
        }
    }

    /**
     * Both join controls are selected before the view model adds the book, so the join popup and
     * the back-arrow check treat it as shelved.
     */
    private fun addToShelf() {
        binding.joinShelf.isSelected = true
        binding.whetherbookshelf.isSelected = true
        viewModel.addToBookShelf()
        Toast.makeText(this, "加入历史成功", Toast.LENGTH_SHORT).show()
    }

    /**
     * The MODE_ constants are the values stored in speakState.
     */
    companion object {
        const val REQUEST_CODE = 100

        const val BATTERY_OPTIMIZATION_PERMISSION = "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"

        const val MODE_IDLE = 0
        const val MODE_LISTENING = 1
        const val MODE_PAUSED = 2
    }

    /**
     * The sync job is cancelled on the back key as on the toolbar arrow and the prompt buttons.
     */
    override fun onBackPressed() {
        viewModel.syncJob?.cancel()
        super.onBackPressed()
    }

    /**
     * Releases what this screen set up: dialog, loader, TTS engine, caching and sync jobs, both
     * receivers from initData, the EventBus subscription, the service binding if made, a final
     * read-time upload and the wake lock. speakState becomes MODE_PAUSED so a late completion does
     * not advance.
     */
    override fun onDestroy() {
        super.onDestroy()
        //关闭设置对话框
        if (::mSettingDialog.isInitialized) {
            mSettingDialog.dismiss()
        }
        if (::mPageLoader.isInitialized) {
            mPageLoader.closeBook()
        }
        mSpeech.shutdown() // 关闭朗读功能
        speakState = MODE_PAUSED
        viewModel.cacheJob?.cancel()
        viewModel.syncJob?.cancel()
        unregisterReceiver(mReceiver)
        unregisterReceiver(bluetoothReceiver)
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        val connection = serviceConnection
        if (connection != null) {
            unbindService(connection)
        }
        viewModel.uploadReadTime()
        releaseWakeLock()
    }

    /**
     * Redraws the given chapter range and refreshes the loader after the catalog changes.
     */
    @Subscribe
    fun onEvent(refreshCategoryEvent: RefreshCategoryEvent) {
        refreshChapterList(refreshCategoryEvent.beginPosition, refreshCategoryEvent.endPosition)
        refreshPageLoader()
    }

    /**
     * Volume keys turn pages only when the setting is on and nothing is being read; the loader's
     * result is returned as whether the key was handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 可以通过音量键翻页
        if (viewModel.isVolumeTurnPage() && speakState == 0) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                return mPageLoader.skipToPrePage()
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                return mPageLoader.skipToNextPage()
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BACKSLASH) {
            // Back or backslash clears the speech state before default handling.
            speakState = MODE_IDLE
            listenString = ""
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuDetail) {
            BookHolder.book = viewModel.bookModelHolder.value
            startActivity(Intent(context2, BookDetailActivity::class.java).putExtra("bookId", viewModel.bookId.toString()))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Saves the position and read time, stops the timer, and releases the wake lock when idle.
        saveReadRecord()
        cancelReadTimer()
        viewModel.uploadReadTime()
        // A pause caused by a call keeps the lock as well, so delayedSpeakRestart can resume.
        if (speakState == MODE_IDLE && !pausedByCall) {
            releaseWakeLock()
        }
    }

    /**
     * Refills chapterCache from the book still held by the view model and rechecks the saved book
     * URL; a missing URL becomes an empty string.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogUtil.warnWithTag("gggg", "进入onRestoreInstanceState流程========================")
        viewModel.chapterCache.clear()
        viewModel.bookModelHolder.value?.chapterList?.let { viewModel.chapterCache.addAll(it) }
        viewModel.checkSource(savedInstanceState.getString("bookUrl") ?: "") { }
    }

    /**
     * Each return to the screen restarts the pure-read countdown, marks the start of a read-time
     * span for uploadReadTime and takes the wake lock.
     */
    override fun onResume() {
        super.onResume()
        setFullScreen(true)
        startReadTimer()
        viewModel.readStartTime = System.currentTimeMillis()
        acquireWakeLock()
    }

    /**
     * Saves only the book URL; a book must be held when the state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtil.warnWithTag("gggg", "进入onSaveInstanceState流程========================")
        outState.putString("bookUrl", viewModel.bookModelHolder.value!!.bookUrl)
    }

    /**
     * 章节缓存后刷新目录
     */
    @Subscribe
    fun onEvent(chapterModel: ChapterModel) {
        LogUtil.warnWithTag("rtrt", "onEvent缓存后刷新章节:" + chapterModel.title)
        // Chapters are matched by URL: the flag is set in chapterCache, redrawing that row, and
        // also in the book's own chapter list, which onBookLoaded copies into chapterCache for the
        // next book value.
        val index = viewModel.chapterCache.indexOfFirst { it.chapterUrl == chapterModel.chapterUrl }
        LogUtil.debugWithTag("rtrt", "on event index:$index")
        if (index != -1 && index < viewModel.chapterCache.size) {
            viewModel.chapterCache[index].isCached = true
            chapterAdapter.notifyItemChanged(index)
        }
        val bookModel = viewModel.bookModelHolder.value
        bookModel?.chapterList?.find { it.chapterUrl == chapterModel.chapterUrl }?.isCached = true
    }

    @Subscribe
    fun onEvent(pureReadEvent: PureReadEvent) {
        reloadPage()
    }

    /*
     电话监听要使用的
     */
    @Subscribe
    fun onEvent(phoneStateEvent: PhoneStateEvent) {
        // Ringing and off-hook both stop speech. pausedByCall is set first because
        // stopSpeakOnInterrupt moves the state to MODE_IDLE, and delayedSpeakRestart on the idle
        // event needs both. A call while paused or idle leaves the flag false, so hanging up does
        // not start reading.
        val state = phoneStateEvent.state
        if (state == TelephonyManager.EXTRA_STATE_RINGING) {
            LogUtil.debugWithTag("rrr", "PhoneCallReceiver:电话进来时的操作")
            if (speakState == MODE_LISTENING) pausedByCall = true
            stopSpeakOnInterrupt() //当有电话进来时，停止朗读
        } else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
            LogUtil.debugWithTag("rrr", "PhoneCallReceiver:拨打电话时的操作")
            if (speakState == MODE_LISTENING) pausedByCall = true
            stopSpeakOnInterrupt()
        } else if (state == TelephonyManager.EXTRA_STATE_IDLE) {
            LogUtil.debugWithTag("rrr", "PhoneCallReceiver:挂断电话时的操作")
            delayedSpeakRestart()
        }
    }

    /*
     蓝牙监听要使用的
     */
    @Subscribe
    fun onEvent(bluetoothStateEvent: BluetoothStateEvent) {
        // Losing the headset connection or turning Bluetooth off stops speech as a call does, but
        // without setting pausedByCall, so it is not resumed on its own.
        when (bluetoothStateEvent.state) {
            BluetoothProfile.STATE_DISCONNECTED -> {
                LogUtil.debugWithTag("rrr", "bluetoothStateEvent:耳机已断开")
                stopSpeakOnInterrupt() //当耳机断开连接时，停止朗读
            }

            BluetoothProfile.STATE_CONNECTED -> LogUtil.debugWithTag("rrr", "bluetoothStateEvent:耳机已连接")

            BluetoothAdapter.STATE_OFF -> {
                LogUtil.debugWithTag("rrr", "bluetoothStateEvent:蓝牙已关闭")
                stopSpeakOnInterrupt() //当蓝牙关闭时，停止朗读
            }

            BluetoothAdapter.STATE_ON -> LogUtil.debugWithTag("rrr", "bluetoothStateEvent:蓝牙已打开")
        }
    }

    /**
     * Turns a step into a percentage, speed = (step - 1) * 10 + 60, and a rate of speed / 100:
     * step 1 gives 0.6, step 5 gives 1.0 and step 15 gives 2.0. One named engine gets three times
     * that rate. The step is saved, the label shows speed / 100 such as "1.0", and the percentage
     * is returned.
     */
    private fun applySpeechRate(progress: Int): Int {
        val speed = (progress - 1) * 10 + 60
        LogUtil.debugWithTag("aaattt", "progress:$progress")
        LogUtil.debugWithTag("aaattt", "speed:$speed")
        val rate = speed.toFloat() / 100.0f
        LogUtil.debugWithTag("aaattt", "speed2:$rate")
        LogUtil.debugWithTag("aaattt", "speed3:" + (speed.toFloat() - 100.0f))

        for (engine in mSpeech.engines) {
            LogUtil.debugWithTag("aaattt", "engineName:" + engine.name)
        }
        LogUtil.debugWithTag("aaattt", "defaultEngine:" + mSpeech.defaultEngine)
        when (mSpeech.defaultEngine) {
            "org.nobody.multitts" -> mSpeech.setSpeechRate(rate * 3.0f)
            "com.google.android.tts" -> mSpeech.setSpeechRate(rate)
            else -> mSpeech.setSpeechRate(rate)
        }

        settings.speechRate = progress
        binding.layoutListen.tvVoiceSpeed.text = (speed / 100.0).toString()
        return speed
    }

    /**
     * Maps steps 1 to 5 to values divided by 8000, so step 1 gives pitch 0.25, step 3 gives 1.0
     * and step 5 gives 2.0; any other step falls back to 1.0. The step is saved and the label
     * shows the same ratio.
     */
    private fun applySpeechPitch(progress: Int): Int {
        var pitch = 8000
        when (progress) {
            1 -> pitch = 2000
            2 -> pitch = 6000
            3 -> pitch = 8000
            4 -> pitch = 12000
            5 -> pitch = 16000
        }
        mSpeech.setPitch(pitch / 8000.0f)
        settings.speechPitch = progress
        binding.layoutListen.tvTone.text = (pitch / 8000.0).toString()
        return pitch
    }
}
