/*
 * Lists browsing history in a date-grouped RecyclerView and lets the user reopen or delete
 * entries. initViews hands the "pageId" extra to WebsiteHistoryViewModel. initData builds the
 * list, its divider and the item listeners, and setupListeners appends each historyList emission
 * to the adapter. Opening an entry posts a close event and then an open event with the entry's URL
 * on EventBus before finishing, so subscribers on the browser screen act on the choice.
 */
package com.evnevo.app.module.web

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.browser.WebsiteHistoryViewModel
import app.databinding.WebsiteHistoryBinding
import app.event.CloseBrowserEvent
import app.event.OpenBrowserEvent
import app.frame.BookStore
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.history.DateGroupedAdapter
import app.history.ItemClickListener
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.lastClickTime
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.WebsiteHistory
import com.evnevo.app.module.novelRead.NovelReadActivity
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus

class WebsiteHistoryActivity : AppBaseActivity<WebsiteHistoryBinding>() {
    private val viewModel by viewModels<WebsiteHistoryViewModel>()

    private lateinit var adapter: DateGroupedAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_website_history
    }

    override fun getAppBarData(): AppBarData? {
        return null
    }
    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    override fun isDataReady(): Boolean {
        return false
    }

    override fun initViews() {
        super.initViews()

        // Defaults to 0 when the Intent has no "pageId" extra.
        viewModel.currentId = intent.getLongExtra("pageId", 0)

    }

    inner class HistoryItemClickListener: View.OnClickListener{
        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
            }
        }
    }

    /**
     * Clears the update flag and saves the book before starting the reader with needRefresh set.
     * It then posts the same model on EventBus for any subscriber.
     */
    fun openBook(model: BookModel){
        model.isUpdate = 0
        BookStore.saveBook(model)

        startActivity(Intent(context, NovelReadActivity::class.java).putExtra("needRefresh", true))

        EventBus.getDefault().post(model)
    }


    override fun initData() {
        setStatusBarColor(R.color.bg)
        setStatusBarFitting(true)
        setDarkStatusBar(true)

        // The add button only records the click time through the shared 500 ms debounce.
        binding.addButton.setOnClickListener(HistoryItemClickListener())
        // Finishes the screen, debounced by the same shared lastClickTime as every other listener
        // that uses it.
        binding.menuButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis

                finish()
            }
        }

        adapter = DateGroupedAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.historyList.layoutManager = linearLayoutManager

        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        // getDrawable returns null if the resource cannot be loaded, and the !! then throws before
        // the divider is added.
        val drawable = ContextCompat.getDrawable(baseContext, R.drawable.divider_8)
        dividerItemDecoration.setDrawable(drawable!!)
        binding.historyList.addItemDecoration(dividerItemDecoration)

        binding.historyList.adapter = adapter
        adapter.setListener(object : ItemClickListener<WebsiteHistory> {
            override fun onChildClick(clickChild: View, position: Int, item: WebsiteHistory) {
                // Delete the entry, then drop its row; every row is bound again, so the positions
                // and day headers stay right.
                viewModel.deleteHistory(item)
                adapter.getData().removeAt(position)
                adapter.notifyDataSetChanged()
            }

            // The close event is posted before the open event, and the screen finishes only after
            // both are posted.
            override fun onItemClick(position: Int, item: WebsiteHistory) {
                EventBus.getDefault().post(CloseBrowserEvent(""))
                EventBus.getDefault().post(OpenBrowserEvent(item.url))
                finish()
            }
        })

    }

    override fun setupListeners() {
        super.setupListeners()
        // Each emission is added after the rows already present rather than replacing them. Two
        // emissions of 3 entries each leave 6 rows. The batch is also logged as JSON.
        observeLiveData(viewModel.historyList) { pages ->
            adapter.getData().addAll(pages)
            adapter.notifyDataSetChanged()
            LogUtil.debugWithTag("ggga", "pages:"+ JsonUtils.toJson(pages))
        }
    }
}
