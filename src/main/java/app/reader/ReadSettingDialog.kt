/*
 * Bottom-anchored dialog where the reader changes text size, line height, convertType, page mode,
 * background style, brightness and page-turn switches. The constructor binds the layout, shapes
 * the window and copies stored values from ReadSettingManager. It then builds the style grid,
 * attaches listeners and finally checks the stored page-mode radio button. Handlers pass changes
 * to the shared PageLoader, mostly through updateReadSetting, which always takes size, line height
 * and convertType together; many also store them in ReadSettingManager or MemberPrefs. settingBean
 * mirrors the selected line height and convertType for the data-bound layout and is re-bound after
 * each change.
 */
package app.reader

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.reader.PageStyleAdapter
import app.databinding.LayoutSettingBinding
import app.helpers.DisplayUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.helpers.ReaderUtils
import app.helpers.SoftKeyboardWindowHelper
import app.reader.page.PageLoader
import app.view.util.getColorById
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.app.R
import com.evnevo.app.model.ReadSettingBean
import com.evnevo.app.view.page.model.PageMode
import com.evnevo.app.view.page.model.PageStyle
import androidx.core.content.ContextCompat as ContextUtil


class ReadSettingDialog(private var mActivity: Activity, private var mPageLoader: PageLoader) :
    Dialog(mActivity, R.style.ReadSettingDialog){

    /**
     * Read from the setting manager in loadSettings and used to pick the radio button that starts
     * checked.
     */
    var mPageMode: PageMode? = null
    /**
     * Must be non-null by the time setupPageStyles runs, which asserts it with !!.
     */
    var mPageStyle: PageStyle? = null
    var mBrightness = 0
    private var mTextSize = 0
    private var mIsBrightnessAuto = true
    /**
     * Holds the currently selected line height (1 to 3). The onTheme handlers return early when
     * the tapped value equals it.
     */
    private var niegtMode = 1
    private var useSystemBrightness = false

    private lateinit var mPageStyleAdapter: PageStyleAdapter

    private var mSettingManager: ReadSettingManager = ReadSettingManager.instance
    private var defTextsize = false
    /**
     * Holds the currently selected convertType (0 to 3). The onAnimation handlers return early
     * when the tapped value equals it, so a repeated tap causes no reload.
     */
    private var current = 0


    /**
     * Read by the data-bound layout. convertType and lineheight are set together with the manager
     * values so the selected option shows.
     */
    val settingBean: ReadSettingBean = ReadSettingBean()
    // UI 相关的控件
    private var binding: LayoutSettingBinding

    /**
     * Reassigning the same bean makes the binding evaluate its expressions again.
     */
    fun refreshBinding() { // 需要刷新的时候调用下
        binding.readSetting = settingBean
    }

    /** Night mode was switched: the page colours and the brightness range follow it. */
    fun refreshTheme() {
        mPageLoader.setNightMode(mSettingManager.isNightMode)
        // With automatic brightness on, the seek bar is left as it is. Otherwise setupBrightness
        // switches it to the night (0–60) or day (0–255) range.
        if (!mIsBrightnessAuto) setupBrightness()
    }

    /**
     * Order matters here. loadSettings fills mPageStyle before initView asserts it.
     * checkPageModeRadio runs after bindListeners, so checking the stored radio button also fires
     * onPageModeChecked and sets that same mode on the loader.
     */
    init {

        val view = LayoutInflater.from(context).inflate(R.layout.layout_setting, null)
        binding = DataBindingUtil.bind<LayoutSettingBinding>(view)!!
        binding.readSetting = settingBean
        setContentView(binding.root)
        setupWindow()
        loadSettings()
        initView()
        bindListeners()
        checkPageModeRadio()

    }

    /**
     * Derives the new size from mSettingManager.textSize rather than from the label, e.g. 30 gives
     * 29. At 0 the step would give -1, so the method returns with nothing changed. The new size is
     * not written to the manager here.
     */
    fun onFontSizeDown(view: View?) {
        val index = mSettingManager.textSize - 1
        if (index < 0) return
        mPageLoader.updateReadSetting(index, mSettingManager.textLineHeight, mSettingManager.convertType)
        binding.tvSize.text = index.toString()
    }

    // 增加字体大小
    fun onFontSizeUp(view: View?) {
        // Mirrors onFontSizeDown in the other direction, e.g. a stored 30 gives 31, and likewise
        // leaves the manager value untouched.
        val index = mSettingManager.textSize + 1
        mPageLoader.updateReadSetting(index, mSettingManager.textLineHeight, mSettingManager.convertType)
        binding.tvSize.text = index.toString()

    }

    // 重置默认字体大小
    fun onFontSizeDefault(view: View?) {
        // Unlike the step handlers, this one stores the size in the manager before updating the
        // loader and the label.
        val size = DisplayUtils.sp2px(16)
        mSettingManager.textSize = size
        mPageLoader.updateReadSetting(size, mSettingManager.textLineHeight, mSettingManager.convertType)
        binding.tvSize.text = size.toString()

    }


    /**
     * The manager is updated first because updateReadSetting is fed from
     * mSettingManager.convertType. onAnimationOne to onAnimationThree repeat this pattern for the
     * values 1 to 3.
     */
    fun onAnimationZero(view: View?) {
        if (current == 0) return
        mSettingManager.convertType = 0
        current = 0
        settingBean.convertType.setValue(0)
        refreshBinding()
        mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)
    }

    fun onAnimationOne(view: View?) {
        if (current == 1) return
        mSettingManager.convertType = 1
        current = 1
        settingBean.convertType.setValue(1)
        refreshBinding()
        mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)
    }

    fun onAnimationTwo(view: View?) {
        if (current == 2) return
        mSettingManager.convertType = 2
        current = 2
        settingBean.convertType.setValue(2)
        refreshBinding()
        mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)
    }

    fun onAnimationThree(view: View?) {
        if (current == 3) return
        mSettingManager.convertType = 3
        current = 3
        settingBean.convertType.setValue(3)
        refreshBinding()
        mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)
    }


    // 设置翻页效果
    fun onPageModeChecked(radioGroup: RadioGroup?, i: Int) {
        // Unknown ids fall back to SIMULATION. The mode is set on the loader only; nothing is
        // stored in the manager here.
        val pageMode = when (i) {
            R.id.read_setting_rb_simulation -> PageMode.SIMULATION
            R.id.read_setting_rb_cover -> PageMode.COVER
            R.id.read_setting_rb_none -> PageMode.NONE
            R.id.read_setting_rb_scroll -> PageMode.SCROLL
            else -> PageMode.SIMULATION
        }
        mPageLoader.mPageMode = pageMode
    }

    /**
     * Sets textLineHeight to 1 with the same guard and order as the onAnimation handlers.
     * onThemeTwo and onThemeThree do the same for 2 and 3.
     */
    fun onThemeOne(view: View?) {
        if (niegtMode == 1) return
        niegtMode = 1
        mSettingManager.textLineHeight = 1

        settingBean.lineheight.setValue(1)
        refreshBinding()
        mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)
    }

    fun onThemeTwo(view: View?) {
        if (niegtMode == 2) return
        niegtMode = 2
        mSettingManager.textLineHeight = 2
        settingBean.lineheight.setValue(2)
        refreshBinding()
        mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)
    }

    fun onThemeThree(view: View?) {
        if (niegtMode == 3) return
        niegtMode = 3
        mSettingManager.textLineHeight = 3
        settingBean.lineheight.setValue(3)
        refreshBinding()
        mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)
    }

    /**
     * Copies stored values into the fields and settingBean, then pushes size, line height and
     * convertType to the loader once. All four branches make the same call, so the outcome does
     * not depend on convertType.
     */
    private fun loadSettings() {
        mIsBrightnessAuto = mSettingManager.isBrightnessAuto
        mBrightness = mSettingManager.brightness
        mTextSize = mSettingManager.textSize
        defTextsize = mSettingManager.textDefault
        mPageMode = mSettingManager.readMode

        mPageStyle = mSettingManager.pageStyle
        niegtMode = mSettingManager.textLineHeight
        current = mSettingManager.convertType
        settingBean.convertType.setValue(current)
        settingBean.lineheight.setValue(niegtMode)
        if (current == 0) {
            mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)

        } else if (current == 1) {
            mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)

        } else if (current == 2) {
            mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)

        } else {
            mPageLoader.updateReadSetting(mSettingManager.textSize, mSettingManager.textLineHeight, mSettingManager.convertType)

        }

        // The label shows the stored size value as a plain number.
        binding.tvSize.text = mTextSize.toString()

    }


    /**
     * A null mode matches no branch and leaves every radio button unchecked.
     */
    private fun checkPageModeRadio() {
        when (mPageMode) {
            PageMode.SIMULATION -> binding.readSettingRbSimulation.isChecked = true

            PageMode.COVER -> binding.readSettingRbCover.isChecked = true

            PageMode.NONE -> binding.readSettingRbNone.isChecked = true

            PageMode.SCROLL -> binding.readSettingRbScroll.isChecked = true
            else -> {}

        }
    }


    /**
     * Night mode uses brightness2 on a 0–60 scale, and day mode uses brightness on 0–255. max is
     * set first, so the stored value is checked against the new range. A stored value above the
     * max is not applied. Dragging updates the screen live, and only releasing the thumb stores
     * the value. Each call replaces the previous listener, so repeated calls from refreshTheme do
     * not stack listeners.
     */
    private fun setupBrightness() {
        // 亮度调节
        if (mSettingManager.isNightMode) {
            binding.readSettingSbBrightness1.max = 60
            if (mSettingManager.brightness2 <= 60) {
                binding.readSettingSbBrightness1.progress = mSettingManager.brightness2
                updateBrightness(mSettingManager.brightness2)
            }
            binding.readSettingSbBrightness1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    updateBrightness(seekBar.progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    updateBrightness(seekBar.progress)
                    mSettingManager.brightness2 = seekBar.progress
                }
            })
        } else {
            binding.readSettingSbBrightness1.max = 255
            LogUtil.debugWithTag("aaa", "mSettingManager.brightness:${mSettingManager.brightness}")
            if (mSettingManager.brightness  <= 255) {
                binding.readSettingSbBrightness1.progress = mSettingManager.brightness
                updateBrightness(mSettingManager.brightness)
            }
            binding.readSettingSbBrightness1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    updateBrightness(seekBar.progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    LogUtil.debugWithTag("aaa", "progress:${seekBar.progress}")
                    updateBrightness(seekBar.progress)
                    mSettingManager.brightness = seekBar.progress
                }
            })
        }
    }


    /**
     * Six backgrounds in the order 0, 3, 1, 2, 4, 5 go into a six-column grid, so they fill one
     * row. The adapter also receives the loader, and selectStyle marks the stored style.
     */
    private fun setupPageStyles() {
        val values: List<Drawable> = listOf(
            loadDrawable(R.drawable.read_bg_0),
            loadDrawable(R.drawable.read_bg_3),
            loadDrawable(R.drawable.read_bg_1),
            loadDrawable(R.drawable.read_bg_2),
            loadDrawable(R.drawable.read_bg_4),
            loadDrawable(R.drawable.read_bg_5)
        ) as List<Drawable>

        mPageStyleAdapter = PageStyleAdapter(
            values, mPageLoader
        )

        binding.readSettingRvBg.layoutManager = GridLayoutManager(context, 6)
        binding.readSettingRvBg.adapter = mPageStyleAdapter
        mPageStyleAdapter.selectStyle(mPageStyle!!)
    }

    /**
     * Makes the dialog a full-width panel at the bottom of the screen. Returns early when the
     * dialog has no window.
     */
    private fun setupWindow() {
        setCanceledOnTouchOutside(true)
        val window = window ?: return

        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
        window.navigationBarColor = getColorById(R.color.white)

        window.run {
            val layoutParams = window.attributes.also { it.gravity = Gravity.BOTTOM }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            SoftKeyboardWindowHelper.attach(window)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // On API 28 and above, the window may extend into the short-edge display cutout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Clears and then sets both flags, so the result always contains
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and FLAG_LAYOUT_IN_SCREEN whatever was set before.
            // The infix and/or calls evaluate left to right.
            layoutParams.flags = layoutParams.flags and (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN).inv() or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30, drops the WindowInsetsCompat.Type.navigationBars() bits from the types the
                // window fits to.
                layoutParams.fitInsetsTypes = layoutParams.fitInsetsTypes and WindowInsetsCompat.Type.navigationBars().inv()
            }
            // The changed attributes only take effect once they are assigned back to the window.
            window.attributes = layoutParams
        }

    }

    /**
     * After the dialog closes, the activity's navigation bar is hidden again through ImmersionBar.
     */
    override fun dismiss() {
        super.dismiss()
        ImmersionBar.with(mActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
    }



    /**
     * While the default-brightness box is checked, slider changes leave the screen brightness
     * alone.
     */
    private fun updateBrightness(progress: Int) {
        if (!binding.cbDefault.isChecked) {
            ReaderUtils.updateScreenBrightness(mActivity, progress)
        }
    }

    /**
     * cbDefault is set before setupBrightness runs, so updateBrightness sees the stored auto
     * state. Each switch gets its stored value before its listener is attached, so that first
     * assignment writes nothing back. cbDefault gets its own listener last for the same reason.
     */
    private fun bindListeners() {

        binding.cbDefault.isChecked = mSettingManager.isBrightnessAuto


        binding.readSettingTvFontMinus.setOnClickListener {
            onFontSizeDown(it)
        }
        binding.readSettingTvFontPlus.setOnClickListener {
            onFontSizeUp(it)
        }

        binding.tvFontDefault.setOnClickListener {
            onFontSizeDefault(it)
        }
        binding.tvSimple.setOnClickListener {
            onAnimationZero(it)
        }
        binding.tvTrans.setOnClickListener {
            onAnimationOne(it)
        }

        binding.tvKai.setOnClickListener {
            onAnimationTwo(it)
        }

        binding.tvSong.setOnClickListener {
            onAnimationThree(it)
        }

        binding.readSettingRgPageMode.setOnCheckedChangeListener { radioGroup, i ->
            onPageModeChecked(radioGroup, i)
        }

        binding.tvSpac0.setOnClickListener {
            onThemeOne(it)
        }

        binding.tvSpac1.setOnClickListener {
            onThemeTwo(it)
        }

        binding.tvSpac2.setOnClickListener {
            onThemeThree(it)
        }

        useSystemBrightness = mSettingManager.isNightMode
        if (!mIsBrightnessAuto) setupBrightness()
        // The two page-turn switches are backed by the MemberPrefs keys single_turn_page and
        // volume_turn_page, which their handlers write on every change.
        binding.switchSingle.isChecked = MemberPrefs.getBoolean("single_turn_page")
        binding.switchSingle.setOnCheckedChangeListener { buttonView, isChecked ->
            onSingleTurnPageChanged(buttonView, isChecked)
        }
        binding.switchVolume.isChecked = MemberPrefs.getBoolean("volume_turn_page")
        binding.switchVolume.setOnCheckedChangeListener { buttonView, isChecked ->
            onVolumeTurnPageChanged(buttonView, isChecked)
        }

        binding.cbDefault.setOnCheckedChangeListener { buttonView, isChecked ->
            onAutoBrightnessChanged(buttonView, isChecked)
        }
    }

    private fun onSingleTurnPageChanged(buttonView: CompoundButton, isChecked: Boolean) {
        MemberPrefs.putBoolean("single_turn_page", isChecked)
    }

    private fun onVolumeTurnPageChanged(buttonView: CompoundButton, isChecked: Boolean) {
        MemberPrefs.putBoolean("volume_turn_page", isChecked)
    }

    /**
     * Turning auto on hands brightness back to the system. Turning it off re-applies the stored
     * manual level through setupBrightness, which now sees cbDefault unchecked and so updates the
     * screen.
     */
    private fun onAutoBrightnessChanged(buttonView: CompoundButton, isChecked: Boolean) {
        mSettingManager.isBrightnessAuto = isChecked
        mIsBrightnessAuto = isChecked


        if (isChecked) { // 开启自动调节
            ReaderUtils.enableSystemBrightness(mActivity)
        } else { // 关闭自动调节
            setupBrightness()
        }

    }



    private fun initView() { // UI初始化
        setupPageStyles()
    }


    private fun loadDrawable(drawRes: Int): Drawable? {
        return ContextUtil.getDrawable(context, drawRes)
    }


}
