/*
 * Builds the account screen: a greeting picked from the current hour, rows that open other
 * activities or share a link, a switch for turning pages with the volume keys, and a cache-size
 * label with two ways to clear the cache. setupContent wires every listener and then calls
 * onDataReady, which restores the switch from MemberPrefs and fills the cache label. The cache
 * size is measured on an IO coroutine and written back on the lifecycle scope's context. Both
 * clear paths delete the cache directory and set the label straight to "0kb" instead of measuring
 * again.
 */
package com.evnevo.app.module.account

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentAccountBinding
import app.frame.BaseBindingFragment
import app.frame.StoragePaths
import app.helpers.MemberPrefs
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.viewmodel.AccountViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.module.history.HistoryActivity
import com.evnevo.app.module.novelRead.ReadSettingActivity
import com.evnevo.app.utils.FileUtil
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountFragment : BaseBindingFragment<FragmentAccountBinding>() {
    /**
     * Created lazily and scoped to this fragment; getViewModel hands the same instance to the base
     * class.
     */
    val viewModel: AccountViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    /**
     * Returning null means the base class gets no app bar data for this screen.
     */
    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun initWithArgs(args: Bundle?) {
    }

    override fun putArgs(args: Bundle) {
    }

    override fun handleArgs(args: Bundle?) {
    }

    override fun setupContent() {
        binding.viewModel = viewModel
        // The "HH" pattern gives a two-digit 24-hour value from 00 to 23, so toInt yields 0..23.
        // If parsing fails, hour stays 0 and the evening text is chosen.
        val format = SimpleDateFormat("HH")
        val time = format.format(System.currentTimeMillis())
        var hour = 0
        try {
            hour = time.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Hour ranges map to greetings: 18 and later or 0..5 is evening, 6..11 is morning, 12 is
        // noon and 13..17 is afternoon. At 14:30, time is "14", hour is 14 and the afternoon text
        // is shown.
        if (hour in 18..24 || hour in 0..5) {
            binding.timeChangeText.text = "晚上好"
        } else if (hour in 6..11) {
            binding.timeChangeText.text = "早上好"
        } else if (hour == 12) {
            binding.timeChangeText.text = "中午好"
        } else if (hour in 13..17) {
            binding.timeChangeText.text = "下午好"
        } else {
            binding.timeChangeText.text = "你好啊"
        }

        binding.readingHistoryLayout.setOnClickListener {
            this.startActivity(Intent(requireContext(), HistoryActivity::class.java))
        }
        binding.readingSettingLayout.setOnClickListener {
            this.startActivity(Intent(requireContext(), ReadSettingActivity::class.java))
        }
        binding.messageRebackLayout.setOnClickListener {
            this.startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
        binding.clearCacheLayout.setOnClickListener {
            showClearCachePopup()
        }
        binding.aboutUs.setOnClickListener {
            this.startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }

        // The "volume_turn_page" key is the one onDataReady reads. Setting isChecked there fires
        // this listener whenever the value changes, which writes the same value back.
        binding.volumeSwitch.setOnCheckedChangeListener { _, isChecked ->
            MemberPrefs.instance.putBoolean("volume_turn_page", isChecked)
        }

        // Only the positive button clears anything; the negative button passes a null listener, so
        // it just closes the dialog.
        binding.clearCacheButton.setOnClickListener {
            AlertDialog.Builder(activity)
                .setMessage("确定要清除缓存么(将会删除所有已缓存章节)？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ -> clearCacheAndRefresh() }
                .show()
        }
        binding.aboutText.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://github.com/example/reader")
                )
            )
        }
        // ACTION_SEND with type text/plain offers the link to any app that accepts shared plain
        // text.
        binding.shareUsLayout.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, "https://www.bookapp.example/")
            intent.type = "text/plain"
            startActivity(intent)
        }
        // Runs after the switch listener is attached, so restoring the switch goes through that
        // listener.
        onDataReady()
        binding.testLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                // This ignores taps less than 500 ms apart. With taps at 1000 ms and 1300 ms, the
                // gap is 300, which is not over 500, so the second tap is dropped. lastClickTime
                // is an imported top-level value, not a field of this fragment.
                if (curTime - lastClickTime > 500) {
                    lastClickTime = curTime
                    startActivity(Intent(requireContext(), TestActivity::class.java))
                }
            }
        })
    }

    override fun onDataReady() {
        binding.volumeSwitch.isChecked = MemberPrefs.instance.getBoolean("volume_turn_page", false)
        val mainCoroutineDispatcher = lifecycleScope
        // The cache directory is walked on the IO dispatcher. The view is then updated inside
        // lifecycleScope's context, which runs on the main thread.
        mainCoroutineDispatcher.launch(Dispatchers.IO) {
            val byteSize =
                FileUtil.instance.getTotalSize(File(StoragePaths.CACHE_PATH))
            val cacheSize = FileUtil.instance.formatFileSize(byteSize)
            withContext(lifecycleScope.coroutineContext) {
                binding.cacheText.text = cacheSize.toString()
            }
        }
    }

    /**
     * 清除缓存并且刷新缓存大小
     */
    private fun clearCacheAndRefresh() {
        // Deletes the whole cache directory, then sets the label directly instead of measuring the
        // size again.
        FileUtil.instance.deleteRecursively(StoragePaths.CACHE_PATH)
        binding.cacheText.text = "0kb"
    }

    /**
     * 清空缓存的弹窗显示
     */
    private fun showClearCachePopup() {
        val popupWindow = PopupWindow()
        popupWindow.contentView = this.layoutInflater.inflate(R.layout.clear_cache, null)
        // A width and height of -1 equal MATCH_PARENT, so the popup fills the window.
        popupWindow.width = -1
        popupWindow.height = -1
        popupWindow.isFocusable = false
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = false
        val shelf_cancel = popupWindow.contentView.findViewById<TextView>(R.id.shelf_cancel111)
        val shelf_confire =
            popupWindow.contentView.findViewById<TextView>(R.id.shelf_confire111)
        val clear_cache = popupWindow.contentView.findViewById<ConstraintLayout>(
            R.id.clear_cache111
        )
        // Does the same work as clearCacheAndRefresh and then closes the popup.
        shelf_confire.setOnClickListener {
            FileUtil.instance.deleteRecursively(StoragePaths.CACHE_PATH)
            binding.cacheText.text = "0kb"
            popupWindow.dismiss()
        }
        shelf_cancel.setOnClickListener { popupWindow.dismiss() }
        popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
    }

    override fun navigateUp() {
        // If the fragment is not attached, activity is null and nothing happens.
        activity?.finish()
    }
}
