/*
 * Shows a search box and a flow layout of past search keywords, and opens SearchNoDialogActivity
 * with the chosen keyword under the "EditKeyword" extra. Searches submitted from the keyboard
 * action, a tap on the title view or a tapped history chip go through HomeViewModel first, to save
 * the keyword or refresh its time. The history chips are rebuilt from the view model's
 * searchHistory LiveData on each emission. Long-pressing a chip deletes it, and the delete button
 * asks for confirmation before clearing all history. Keywords posted as SaveKeywordEvent on the
 * default EventBus are saved while the fragment is registered, between onCreate and onDestroy.
 */
package com.evnevo.app.module.home

import app.settings.LoadableViewModel
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.databinding.FragmentHomeBinding
import app.event.SaveKeywordEvent
import app.frame.BaseBindingFragment
import app.helpers.LogUtil
import app.view.util.addEditTextChangedCallback
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.observeLiveDataInFragment
import app.view.util.setGone
import app.view.util.lastClickTime
import app.viewmodel2.HomeViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.SearchHistoryModel
import com.evnevo.android.booster.commons.base.CommonApplication
import android.widget.Toast as ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The view model is created lazily by viewModels(), is scoped to this fragment and is also
 * returned to the base class as its LoadableViewModel.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    override fun getLayoutId() = R.layout.fragment_home
    val viewModel: HomeViewModel by viewModels()
    override fun getBaseViewModel(): LoadableViewModel? = viewModel

    override fun handleArgs(args: Bundle?) {}
    override fun putArgs(args: Bundle) {}

    override fun setupContent() {
        binding.viewModel = viewModel
        binding.backButton.setOnClickListener {
            // Ignore clicks that come within 500 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime is imported shared state, so a tap on a history chip also restarts
            // this 500 ms window.
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                activity?.finish()
            }
        }
        binding.backButton.setGone()
        // The title layout gets a fixed 15 dp left margin, converted to pixels, while the back
        // button is hidden.
        val titleLayoutParams = binding.firstLayout.layoutParams as RelativeLayout.LayoutParams
        titleLayoutParams.leftMargin = dpToPxInt(15)
        binding.firstLayout.layoutParams = titleLayoutParams
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Both actions have to be handled here because a hardware Enter key usually
                // reports IME_ACTION_UNSPECIFIED rather than the search action.
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    // Trimming means input such as "   " counts as empty and only shows the toast.
                    var keyword: String = binding.searchInput.text.toString().trim()
                    if (keyword.isEmpty()) {
                        Toast.makeText(context, "输入的内容不得为空", Toast.LENGTH_SHORT).show()
                    } else {
                        viewModel.saveKeyword(keyword)
                        val intent = Intent(context, SearchNoDialogActivity::class.java)
                        intent.putExtra("EditKeyword", keyword)
                        startActivity(intent)
                        // Clearing happens after the launch, and it fires the text-changed
                        // callback, which turns the title text black again.
                        binding.searchInput.text.clear()
                    }
                    // Returning true consumes the action, so the keyboard does not run its default
                    // behaviour; any other action falls through and returns false.
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        binding.titleView.setOnClickListener {
            val kw = binding.searchInput.text.toString().trim()
            if(kw.isEmpty()) {
                Toast.makeText(context, "输入的内容不得为空", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.saveKeyword(kw)
                val intent = Intent(context, SearchNoDialogActivity::class.java)
                intent.putExtra("EditKeyword", kw)
                startActivity(intent)
                binding.searchInput.text.clear()
            }
        }
        binding.searchInput.addEditTextChangedCallback{
            // The title turns green only for non-blank input; for example "  a " has trimmed
            // length 1 and gives green, while "   " gives black.
            when (binding.searchInput.text.toString().trim().length > 0) {
                true -> {
                    binding.titleView.setTextColor(Color.parseColor("#51a87d"))
                }
                false -> {
                    binding.titleView.setTextColor(Color.BLACK)
                }
            }
        }
        binding.deleteBtn.setOnClickListener {
            // A new full-screen popup is built on every click. It is not focusable, so it does not
            // take keyboard focus from the window.
            val popupMenu = PopupWindow()
            popupMenu.contentView = this.layoutInflater.inflate(R.layout.dialog_activity, null)
            popupMenu.width = ViewGroup.LayoutParams.MATCH_PARENT
            popupMenu.height = ViewGroup.LayoutParams.MATCH_PARENT
            popupMenu.isFocusable = false
            popupMenu.isTouchable = true
            popupMenu.isOutsideTouchable = false
            val cancel = popupMenu.contentView.findViewById<TextView>(R.id.cancel)
            val confire = popupMenu.contentView.findViewById<TextView>(R.id.confire)
            confire.setOnClickListener {
                viewModel.clearHistory()
                popupMenu.dismiss()
            }
            cancel.setOnClickListener {
                popupMenu.dismiss()
            }
            popupMenu.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Removes every existing chip before adding new ones, so an empty list leaves the layout
     * blank. All chips share one params object with 10-pixel margins, which are raw pixels rather
     * than dp.
     */
    fun showSearchHistory(listTags: ArrayList<SearchHistoryModel>) {
        val mlp = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        mlp.setMargins(10, 10, 10, 10)
        binding.historyLayout.removeAllViews()
        // 给流式布局中添加元素(TextView)
        for (value in listTags) {
            val tv = View.inflate(context, R.layout.tv_neiron, null)
            binding.historyLayout.addView(tv, mlp)
            val textView = tv.findViewById<TextView>(R.id.tv_content)
            textView.text = value.keyword
            // The model is kept in the tag so the click and long-click listeners can get it back
            // without holding the list.
            textView.tag = value
            textView.setOnClickListener(HistoryItemClickListener(textView))
            // Passing true makes a long press consume the event, so the normal click does not also
            // fire and start a search.
            textView.setOnLongClickListener(HistoryItemLongClickListener(true, textView))
        }
    }

    override fun getLoadMode(): Int
        = super.getLoadMode()

    override fun getAppBarData(): AppBarData? = null

    override fun navigateUp() {
        activity?.finish()
    }

    /**
     * Uses EventBus's default thread mode, so this runs on whichever thread posts the event.
     */
    @Subscribe
    fun onEvent(event: SaveKeywordEvent) {
        LogUtil.logWarn("vvv", "save key word:" + event.message)
        viewModel.saveKeyword(event.message)
    }

    override fun observeExtraData() {
        super.observeExtraData()
        observeLiveDataInFragment(this, viewModel.searchHistory) {
            showSearchHistory(it)
        }
    }

    override fun initWithArgs(args: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    inner class HistoryItemClickListener(private val textView: TextView): View.OnClickListener {
        override fun onClick(v: View) {
            // Ignore clicks that come within 500 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            // A tapped chip refreshes the existing entry's time through updateHistoryTime instead
            // of saving the keyword as new.
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                val kw = textView.text.toString()
                if(kw.isBlank()) {
                    // Falls back to the application context when the fragment is already detached
                    // and context is null.
                    ToastUtil.makeText(context ?: CommonApplication.application, R.string.content_empty_note, Toast.LENGTH_SHORT).show()
                } else {
                    val model = textView.tag as SearchHistoryModel
                    viewModel.updateHistoryTime(model)
                    val intent = Intent(context, SearchNoDialogActivity::class.java)
                    intent.putExtra("EditKeyword", kw)
                    startActivity(intent)
                }
            }
        }
    }

    inner class HistoryItemLongClickListener(private val consumeEvent: Boolean, private val textView: TextView): View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            val model = textView.tag as SearchHistoryModel
            viewModel.deleteHistory(model)
            return consumeEvent
        }
    }
}
