/*
 * Shows a three-column grid of tags from the cached category JSON, lets the user toggle them, and
 * stores the chosen set. Every constructor runs init, which binds the layout and calls
 * setupRecycler. That method wires the adapter, spacing and click handlers, then finishes with
 * loadTags, which preselects either the saved tags or up to two random ones. On confirm, the
 * selection is written to "sp_choose_tag" as an id-to-name object, a RefreshChooseTagEvent is
 * posted and okClickCallback emits. The button's enabled state and count label follow the
 * selection size through updateButtonState after each change.
 */
package com.evnevo.app.module.home.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.TagEntity
import com.evnevo.app.module.book.BookDetailActivity
import com.evnevo.app.module.home.adapter.TagGridAdapter
import app.databinding.DialogChooseTagBinding
import app.ui.decor.ProportionalGridSpacingDecoration
import org.greenrobot.eventbus.EventBus
import app.event.RefreshChooseTagEvent
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import io.reactivex.subjects.PublishSubject
import java.util.Random

class ChooseTagView : RelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(attributeSet)
    }

    @RequiresApi(21)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    ) {
        init(attributeSet)
    }

    lateinit var binding: DialogChooseTagBinding
    var view: View? = null
    @DrawableRes
    var iconRes = R.drawable.icon_empty
    @DrawableRes
    var icArrowRes = R.drawable.ic_right_white
    private var enabled = true

    private lateinit var listAdapter: TagGridAdapter

    var showIcon = true
    /**
     * Emits an empty string once per accepted confirm tap, after the selection has been saved and
     * the event posted.
     */
    var okClickCallback: PublishSubject<String> = PublishSubject.create<String>()

    private lateinit var random: Random

    /**
     * Creates the Random on first use and returns the same instance afterwards.
     */
    private fun obtainRandom(): Random {
        if (!::random.isInitialized) {
            random = Random()
        }
        return random
    }

    fun init(set: AttributeSet? = null) {
        val inflated = View.inflate(context, R.layout.fragment_dialog_choose_tag, this) ?: return
        view = inflated
        binding = DialogChooseTagBinding.bind(inflated)
        setupRecycler()
    }


    /**
     * With three tags selected the button is enabled and its label ends in "（3）". With none
     * selected it is disabled.
     */
    private fun updateButtonState() {
        binding.nextButton.isEnabled = listAdapter.selectedTags.isNotEmpty()
        binding.nextButton.text = "选好了 （${listAdapter.selectedTags.size}）"
    }

    fun setupRecycler() {
        listAdapter = TagGridAdapter()
        val spanCount = 3
        val layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.layoutManager = layoutManager

        // The decoration is added only when none is present, so running setupRecycler again does
        // not stack extra spacing on the grid.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val itemSpacing = dpToPxInt(16)
            val rowSpacing = dpToPxInt(10)
            val recyclerDecoration = ProportionalGridSpacingDecoration(
                itemSpacing,
                rowSpacing
            ).apply {
                centerDividerWidth = dpToPxInt(12)
                hasHeader = false
                includeEdge = true
            }

            binding.recyclerView.addItemDecoration(recyclerDecoration)
        }

        binding.recyclerView.adapter = listAdapter

        // Each tap flips the selection state of that position, so a second tap on the same tag
        // deselects it.
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.toggleSelection(position)
            updateButtonState()
        }

        // 确认按钮
        binding.nextButton.setOnClickListener {
            val now = System.currentTimeMillis()
            // Uses the same 500 ms shared lastClickTime throttle as other views, so a quick repeat
            // tap does not save or emit twice.
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                // Keys are tag ids and values are names, so two selected tags with the same id
                // collapse into one entry.
                val selectedJson = JSONObject()
                listAdapter.selectedTags.forEach { tag ->
                    selectedJson[tag.id] = tag.name
                }
                // The preference is written before the event and the callback, so anything
                // reacting to either already reads the new selection.
                MemberPrefs.putString("sp_choose_tag", selectedJson.toJSONString())
                EventBus.getDefault().post(RefreshChooseTagEvent(""))
                okClickCallback.onNext("")
            }
        }
        // Runs last, because preselection and updateButtonState need the adapter that was assigned
        // at the top of this method.
        loadTags()
    }


    private fun loadTags() {
        // Each cached value is cast to String, so a value of any other type throws while the list
        // is being built.
        val json = JSON.parseObject(MemberPrefs.getString("sp_category_cache"))
        val tags = mutableListOf<TagEntity>()
        for ((key, value) in json) {
            LogUtil.debugWithTag("rrr", "key:" + key)
            tags.add(TagEntity(key, value as String, false))
        }
        listAdapter.setList(tags)
        val sp = MemberPrefs.getString("sp_choose_tag")
        if (sp.isNullOrEmpty()) {
            // Up to two distinct tags are picked at random from the whole list; fewer are
            // picked when the cache holds fewer tags.
            (0 until listAdapter.itemCount).shuffled(obtainRandom()).take(2).forEach { index ->
                listAdapter.toggleSelection(index)
            }
        } else {
            // Toggles on each listed tag whose id is a key in the saved object. Saved ids that are
            // no longer in the cache are ignored, and if none match, nothing is preselected.
            val tag = JSON.parseObject(sp)
            listAdapter.data.forEachIndexed { index, entity ->
                if (tag.containsKey(entity.id)) {
                    listAdapter.toggleSelection(index)
                }
            }
        }
        // Called once after preselection, because the toggles above do not refresh the button
        // themselves.
        updateButtonState()
    }

    private fun openBookDetail(entity: BookEntity) {
        context.startActivity(
            Intent(
                context,
                BookDetailActivity::class.java
            ).putExtra("isFromRecommend", 1)
                .putExtra("bookId", entity.id)
                .putExtra("title", entity.title)
                .putExtra("author", entity.author)
                .putExtra("type", "")
                .putExtra("desc", entity.description)
                .putExtra("img", entity.imgUrl)
        )
    }

    fun setTitle(title: String) {
        // binding is always set by the constructors, so this can be called as soon as the view
        // exists.
        binding.titleText.text = title
    }
}
