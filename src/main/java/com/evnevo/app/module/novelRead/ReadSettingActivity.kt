/*
 * Builds the reader settings screen: initData reads each stored value from the ReadSettingManager
 * instance, marks the matching control as selected, then attaches listeners. Each handler
 * afterwards updates the selection states of its control group and writes the choice back to the
 * manager. The two page-turn switches are stored through MemberPrefs instead. The fields
 * backgroundIndex and lineSpacingIndex mirror the stored convertType and textLineHeight, so
 * handlers can ignore a tap on the option already chosen. Brightness is applied to the screen
 * while dragging but saved only when the drag ends.
 */
package com.evnevo.app.module.novelRead

import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import app.databinding.ReadSettingBinding2
import app.helpers.MemberPrefs
import app.helpers.ReaderUtils
import app.reader.ReadSettingManager
import app.settings.LoadableViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.view.page.model.PageMode
import com.evnevo.app.view.page.model.PageStyle

class ReadSettingActivity : AppBaseActivity<ReadSettingBinding2>() {

    /**
     * Settings instance read in initData and written by the handlers below.
     */
    private var readSettings: ReadSettingManager = ReadSettingManager.getInstance()
    /**
     * Copy of the stored read mode taken in initData; the mode handlers write the manager directly
     * and do not update this field.
     */
    private var pageMode: PageMode? = null
    /**
     * Mirrors the stored convertType, whose values 0 to 3 map to readSettingSystem,
     * readSettingBlackFont, readSettingKai and readSettingSong; the selectBackground handlers
     * compare against it to ignore repeat taps.
     */
    private var backgroundIndex: Int = 0
    /**
     * Mirrors textLineHeight, whose values 1, 2 and 3 map to tvTab0, tvTab1 and tvTab2.
     */
    private var lineSpacingIndex = 1

    public override fun initData() {
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)
        binding.settingBack.setOnClickListener { view: View -> closeActivity(view) }
        // Progress is set before the listener is attached, so restoring the stored value fires no
        // change callback.
        binding.brightnessSeekBar.progress = readSettings.brightness
        binding.brightnessSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Applies brightness to the screen on every progress change, including changes made
            // from code, without saving it.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val brightness = seekBar.progress
                ReaderUtils.updateScreenBrightness(this@ReadSettingActivity, brightness)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Only releasing the thumb persists the value, so intermediate positions during a drag
            // are never stored.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val brightness = seekBar.progress
                ReaderUtils.updateScreenBrightness(this@ReadSettingActivity, brightness)
                ReadSettingManager.getInstance().brightness = brightness
            }
        })

        val textSize = readSettings.textSize
        binding.sizeNum.text = textSize.toString()
        binding.sizeDown.setOnClickListener { view: View -> decreaseFontSize(view) }
        binding.sizeUp.setOnClickListener { view: View -> increaseFontSize(view) }
        // Any stored value other than 0, 1 or 2 reaches the last branch and selects
        // readSettingSong, while backgroundIndex keeps the raw value; for example 5 selects Song,
        // and a later tap on Song still runs because 5 is not 3, and it writes 3.
        backgroundIndex = readSettings.convertType
        if (backgroundIndex == 0) {
            binding.readSettingSystem.isSelected = true
            binding.readSettingBlackFont.isSelected = false
            binding.readSettingKai.isSelected = false
            binding.readSettingSong.isSelected = false
        } else if (backgroundIndex == 1) {
            binding.readSettingSystem.isSelected = false
            binding.readSettingBlackFont.isSelected = true
            binding.readSettingKai.isSelected = false
            binding.readSettingSong.isSelected = false
        } else if (backgroundIndex == 2) {
            binding.readSettingSystem.isSelected = false
            binding.readSettingBlackFont.isSelected = false
            binding.readSettingKai.isSelected = true
            binding.readSettingSong.isSelected = false
        } else {
            binding.readSettingSystem.isSelected = false
            binding.readSettingBlackFont.isSelected = false
            binding.readSettingKai.isSelected = false
            binding.readSettingSong.isSelected = true
        }
        binding.readSettingSystem.setOnClickListener { view: View -> selectBackground0(view) }
        binding.readSettingBlackFont.setOnClickListener { view: View -> selectBackground1(view) }
        binding.readSettingKai.setOnClickListener { view: View -> selectBackground2(view) }
        binding.readSettingSong.setOnClickListener { view: View -> selectBackground3(view) }
        // A null or unlisted mode reaches the else branch and leaves all four mode buttons
        // unselected.
        pageMode = readSettings.readMode;
        when (pageMode) {
            PageMode.SIMULATION -> binding.readSettingReal.isSelected = true
            PageMode.COVER -> binding.readSettingCover.isSelected = true
            PageMode.NONE -> binding.readSettingNone.isSelected = true
            PageMode.SCROLL -> binding.readSettingScroll.isSelected = true
            else -> {
            }
        }

        binding.readSettingReal.setOnClickListener { view: View -> selectSimulationMode(view) }
        binding.readSettingCover.setOnClickListener { view: View -> selectCoverMode(view) }
        binding.readSettingNone.setOnClickListener { view: View -> selectNoneMode(view) }
        binding.readSettingScroll.setOnClickListener { view: View -> selectScrollMode(view) }

        // Selection follows PageStyle declaration order: ordinals 0 to 5 map to bgWhite, bgBrown,
        // bgBlue, bgGreen, bgGrey and bgBlack, and any other ordinal selects nothing.
        when (readSettings.pageStyle.ordinal) {
            0 -> binding.bgWhite.isSelected = true
            1 -> binding.bgBrown.isSelected = true
            2 -> binding.bgBlue.isSelected = true
            3 -> binding.bgGreen.isSelected = true
            4 -> binding.bgGrey.isSelected = true
            5 -> binding.bgBlack.isSelected = true
            else -> {
            }
        }

        binding.bgWhite.setOnClickListener { view: View -> selectPageStyle0(view) }
        binding.bgBrown.setOnClickListener { view: View -> selectPageStyle1(view) }
        binding.bgBlue.setOnClickListener { view: View -> selectPageStyle2(view) }
        binding.bgGreen.setOnClickListener { view: View -> selectPageStyle3(view) }
        binding.bgGrey.setOnClickListener { view: View -> selectPageStyle4(view) }
        binding.bgBlack.setOnClickListener { view: View -> selectPageStyle5(view) }

        // A stored value outside 1 to 3 selects no tab and stays in lineSpacingIndex, so a tap on
        // any tab then passes the repeat check and writes that tab's value.
        lineSpacingIndex = readSettings.textLineHeight
        if (lineSpacingIndex == 1) {
            binding.tvTab0.isSelected = true
            binding.tvTab1.isSelected = false
            binding.tvTab2.isSelected = false
            lineSpacingIndex = 1
            readSettings.textLineHeight = 1
        } else if (lineSpacingIndex == 2) {
            binding.tvTab0.isSelected = false
            binding.tvTab1.isSelected = true
            binding.tvTab2.isSelected = false
        } else if (lineSpacingIndex == 3) {
            binding.tvTab0.isSelected = false
            binding.tvTab1.isSelected = false
            binding.tvTab2.isSelected = true
        }
        binding.tvTab0.setOnClickListener { view: View -> selectLineSpacing1(view) }
        binding.tvTab1.setOnClickListener { view: View -> selectLineSpacing2(view) }
        binding.tvTab2.setOnClickListener { view: View -> selectLineSpacing3(view) }

        // Switch states are restored before their listeners are attached, so the restore does not
        // write the preference back.
        binding.switchSingle.isChecked = MemberPrefs.getBoolean("single_turn_page")
        binding.switchSingle.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onSingleTurnPageChanged(buttonView, isChecked)
        }

        binding.switchVolume.isChecked = MemberPrefs.getBoolean("volume_turn_page")
        binding.switchVolume.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onVolumeTurnPageChanged(buttonView, isChecked)
        }
    }

    /**
     * Reads the stored size, subtracts one and stops at zero: 1 becomes 0 and is saved, while 0
     * would become -1, so the tap is ignored and display and storage stay unchanged.
     */
    private fun decreaseFontSize(view: View) {
        val textSize = readSettings.textSize - 1
        if (textSize < 0)
            return
        binding.sizeNum.text = textSize.toString()
        readSettings.textSize = textSize
    }

    /**
     * The page mode handlers have no repeat check; each tap clears the other three buttons and
     * rewrites the mode even if it is unchanged.
     */
    private fun selectScrollMode(view: View) {
        binding.readSettingReal.isSelected = false
        binding.readSettingCover.isSelected = false
        binding.readSettingNone.isSelected = false
        binding.readSettingScroll.isSelected = true
        readSettings.readMode = PageMode.SCROLL
    }

    /**
     * Each style handler selects exactly one of the six swatches and stores the PageStyle at its
     * ordinal; ordinals 0 to 3 also clear night mode, and ordinals 4 and 5 set it.
     */
    private fun selectPageStyle0(view: View) {
        binding.bgWhite.isSelected = true
        binding.bgBrown.isSelected = false
        binding.bgGreen.isSelected = false
        binding.bgBlue.isSelected = false
        binding.bgGrey.isSelected = false
        binding.bgBlack.isSelected = false
        readSettings.pageStyle = PageStyle.values()[0]
        readSettings.isNightMode = false
    }

    private fun selectPageStyle1(view: View) {
        binding.bgWhite.isSelected = false
        binding.bgBrown.isSelected = true
        binding.bgGreen.isSelected = false
        binding.bgBlue.isSelected = false
        binding.bgGrey.isSelected = false
        binding.bgBlack.isSelected = false
        readSettings.pageStyle = PageStyle.values()[1]
        readSettings.isNightMode = false
    }

    /**
     * Ordinal 2 pairs with bgBlue and ordinal 3 with bgGreen, the same mapping initData uses to
     * restore the selection.
     */
    private fun selectPageStyle2(view: View) {
        binding.bgWhite.isSelected = false
        binding.bgBrown.isSelected = false
        binding.bgGreen.isSelected = false
        binding.bgBlue.isSelected = true
        binding.bgGrey.isSelected = false
        binding.bgBlack.isSelected = false
        readSettings.pageStyle = PageStyle.values()[2]
        readSettings.isNightMode = false
    }

    private fun selectPageStyle3(view: View) {
        binding.bgWhite.isSelected = false
        binding.bgBrown.isSelected = false
        binding.bgGreen.isSelected = true
        binding.bgBlue.isSelected = false
        binding.bgGrey.isSelected = false
        binding.bgBlack.isSelected = false
        readSettings.pageStyle = PageStyle.values()[3]
        readSettings.isNightMode = false
    }

    /**
     * Grey, at ordinal 4, is the first style that turns night mode on.
     */
    private fun selectPageStyle4(view: View) {
        binding.bgWhite.isSelected = false
        binding.bgBrown.isSelected = false
        binding.bgGreen.isSelected = false
        binding.bgBlue.isSelected = false
        binding.bgGrey.isSelected = true
        binding.bgBlack.isSelected = false
        readSettings.pageStyle = PageStyle.values()[4]
        readSettings.isNightMode = true
    }

    private fun selectPageStyle5(view: View) {
        binding.bgWhite.isSelected = false
        binding.bgBrown.isSelected = false
        binding.bgGreen.isSelected = false
        binding.bgBlue.isSelected = false
        binding.bgGrey.isSelected = false
        binding.bgBlack.isSelected = true
        readSettings.pageStyle = PageStyle.values()[5]
        readSettings.isNightMode = true
    }

    /**
     * Ignores the tap when 1 is already the current spacing; otherwise it updates the three tabs,
     * the mirror field and the stored value together so they stay in step.
     */
    private fun selectLineSpacing1(view: View) {
        if (lineSpacingIndex == 1) {
            return
        } else {
            binding.tvTab0.isSelected = true
            binding.tvTab1.isSelected = false
            binding.tvTab2.isSelected = false
            lineSpacingIndex = 1
            readSettings.textLineHeight = 1
        }
    }

    private fun selectLineSpacing2(view: View) {
        if (lineSpacingIndex == 2) {
            return
        } else {
            binding.tvTab0.isSelected = false
            binding.tvTab1.isSelected = true
            binding.tvTab2.isSelected = false
            lineSpacingIndex = 2
            readSettings.textLineHeight = 2
        }
    }

    private fun selectLineSpacing3(view: View) {
        if (lineSpacingIndex == 3) {
            return
        } else {
            binding.tvTab0.isSelected = false
            binding.tvTab1.isSelected = false
            binding.tvTab2.isSelected = true
            lineSpacingIndex = 3
            readSettings.textLineHeight = 3
        }
    }

    /**
     * Reads the stored size and adds one, so 14 becomes 15, then shows and stores the new value.
     */
    private fun increaseFontSize(view: View) {
        val textSize = readSettings.textSize + 1
        binding.sizeNum.text = textSize.toString()
        readSettings.textSize = textSize
    }

    /**
     * Returns early when option 0 is already current; otherwise it selects readSettingSystem,
     * clears the other three and records 0 in both the manager and backgroundIndex.
     */
    private fun selectBackground0(view: View) {
        if (backgroundIndex == 0)
            return
        else {
            binding.readSettingSystem.isSelected = true
            binding.readSettingBlackFont.isSelected = false
            binding.readSettingKai.isSelected = false
            binding.readSettingSong.isSelected = false
            readSettings.convertType = 0
            backgroundIndex = 0
            readSettings.convertType = 0
        }
    }

    private fun selectBackground1(view: View) {
        if (backgroundIndex == 1)
            return
        else {
            binding.readSettingSystem.isSelected = false
            binding.readSettingBlackFont.isSelected = true
            binding.readSettingKai.isSelected = false
            binding.readSettingSong.isSelected = false
            readSettings.convertType = 1
            backgroundIndex = 1
            readSettings.convertType = 1
        }
    }


    private fun selectBackground2(view: View) {
        if (backgroundIndex == 2)
            return
        else {
            binding.readSettingSystem.isSelected = false
            binding.readSettingBlackFont.isSelected = false
            binding.readSettingKai.isSelected = true
            binding.readSettingSong.isSelected = false
            readSettings.convertType = 2
            backgroundIndex = 2
            readSettings.convertType = 2
        }
    }

    /**
     * Handles option 3, which is also the option initData shows for any unrecognised stored value.
     */
    private fun selectBackground3(view: View) {
        if (backgroundIndex == 3)
            return
        else {
            binding.readSettingSystem.isSelected = false
            binding.readSettingBlackFont.isSelected = false
            binding.readSettingKai.isSelected = false
            binding.readSettingSong.isSelected = true
            readSettings.convertType = 3
            backgroundIndex = 3
            readSettings.convertType = 3
        }
    }

    /**
     * Selects the SIMULATION mode, which is shown by readSettingReal.
     */
    private fun selectSimulationMode(view: View) {
        binding.readSettingReal.isSelected = true
        binding.readSettingCover.isSelected = false
        binding.readSettingNone.isSelected = false
        binding.readSettingScroll.isSelected = false
        readSettings.readMode = PageMode.SIMULATION
    }

    private fun selectCoverMode(view: View) {
        binding.readSettingReal.isSelected = false
        binding.readSettingCover.isSelected = true
        binding.readSettingNone.isSelected = false
        binding.readSettingScroll.isSelected = false
        readSettings.readMode = PageMode.COVER
    }

    private fun selectNoneMode(view: View) {
        binding.readSettingReal.isSelected = false
        binding.readSettingCover.isSelected = false
        binding.readSettingNone.isSelected = true
        binding.readSettingScroll.isSelected = false
        readSettings.readMode = PageMode.NONE
    }

    /**
     * Ends the activity without saving anything further, because each handler has already stored
     * its value when it changed.
     */
    private fun closeActivity(view: View) {
        finish()
    }

    /**
     * Stores the switch state under the key single_turn_page, the same key initData reads to
     * restore it.
     */
    private fun onSingleTurnPageChanged(buttonView: CompoundButton, isChecked: Boolean) {
        MemberPrefs.putBoolean("single_turn_page", isChecked)
    }

    /**
     * Stores the switch state under volume_turn_page, the key read in initData.
     */
    private fun onVolumeTurnPageChanged(buttonView: CompoundButton, isChecked: Boolean) {
        MemberPrefs.putBoolean("volume_turn_page", isChecked)
    }

    /**
     * Returns null, so this screen provides no app bar data.
     */
    override fun getAppBarData(): AppBarData? {
        return null
    }

    /**
     * Supplies the layout resource for this screen through the base class override.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_read_setting
    }

    override fun getViewModel(): LoadableViewModel? {
        return null
    }

    /**
     * Reports that data is not ready; this screen also supplies no view model.
     */
    override fun isDataReady(): Boolean {
        return false
    }


}
