/*
 * Shows the open browser pages as an editable two-column grid that the user can reorder, open,
 * remove or add to. initViews passes the "pageId" extra to WebsitePageViewModel, and initData
 * builds the grid with WebsitePageAdapter, spacing and a drag helper. setupListeners replaces the
 * adapter data on each pageList emission and then sets the current id. Changes leave this screen
 * either as EventBus events (new page, choose page, delete page, close browser) or as view-model
 * calls for deletion and for the new order after a move.
 */
package com.evnevo.app.module.web

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.browser.WebsitePageViewModel
import app.databinding.ActivityWebsitePageListBinding
import app.event.ChooseWebsitePageEvent
import app.event.CloseBrowserEvent
import app.event.DeleteWebsitePageEvent
import app.event.NewWebsitePageEvent
import app.frame.BookStore
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.history.ItemDragCallback
import app.history.WebsitePageAdapter
import app.settings.LoadableViewModel
import app.ui.decor.GridSpacingDecoration
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.lastClickTime
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.WebsitePage
import com.evnevo.app.module.novelRead.NovelReadActivity
import org.greenrobot.eventbus.EventBus

class WebsitePageActivity : AppBaseActivity<ActivityWebsitePageListBinding>() {
    private val viewModel by viewModels<WebsitePageViewModel>()

    private lateinit var adapter: WebsitePageAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_website_page_list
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

        // Defaults to 0 when absent. It is read again after every pageList emission and passed to
        // the adapter as the current page.
        viewModel.currentId = intent.getLongExtra("pageId", 0)

    }

    inner class PageMenuClickListener: View.OnClickListener{

        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
            }
        }
    }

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

        // Posts a new-page request and then a close event, then finishes. It is debounced by the
        // shared 500 ms lastClickTime.
        binding.btnAdd.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis

                EventBus.getDefault().post(NewWebsitePageEvent("", true))
                EventBus.getDefault().post(CloseBrowserEvent(""))
                finish()
            }
        }

        // The menu button only records the click time through the shared debounce.
        binding.btnMenu.setOnClickListener(PageMenuClickListener())

        adapter = WebsitePageAdapter()
        // Puts the adapter in edit mode, so item removal can reach onItemUpdated.
        adapter.isEditable = true
        val gridLayoutManager = GridLayoutManager(context, 2)

        adapter.setListener(object: WebsitePageAdapter.Listener {
            override fun onMove(list: MutableList<WebsitePage>?, fromPosition: Int, toPosition: Int) {
                var pos = fromPosition
                var posTo = toPosition
                // pos becomes the lower index and posTo the upper, whatever the drag direction. So
                // moving 4 to 1 rewrites the same rows, 1 to 4, as moving 1 to 4.
                if (fromPosition < toPosition)  {
                    pos = fromPosition
                    posTo = toPosition
                }else{
                    pos = toPosition
                    posTo = fromPosition
                }
                val updateList = arrayListOf<WebsitePage>()
                // Rows from pos to posTo get sort = index + 1. Moving 1 to 4 rewrites rows 1, 2, 3
                // and 4 to sort 2, 3, 4 and 5. Only those rows go to
                // updatePageOrder.
                for (j in pos..posTo) {
                    // The list must be non-null here, because the !! throws on null before any
                    // sort value is written.
                    list!![j].sort = j + 1
                    updateList.add(list[j])
                }

                viewModel.updatePageOrder(updateList)
            }

            // A page with a blank URL is handed back through ChooseWebsitePageEvent and the
            // browser is closed. A page with a URL opens BrowserActivity with the URL and the page
            // as extras. A null item gives a null URL, takes the first branch, and throws at
            // item!!.
            override fun onItemClick(item: WebsitePage?) {
                val url = item?.url
                if (url.isNullOrBlank()){
                    EventBus.getDefault().post(ChooseWebsitePageEvent("", item!!))
                    EventBus.getDefault().post(CloseBrowserEvent(""))
                    finish()
                }else {
                    startActivity(
                        Intent(context, BrowserActivity::class.java)
                            .putExtra("url", url)
                            .putExtra("page", item)
                    )
                    finish()
                }
            }

            override fun onDragFinished() {
            }

            override fun onItemUpdated(item: WebsitePage?) {
                // Null items are ignored. The page is deleted and the list reloaded, then the same
                // item is posted.
                if (item != null) {
                    viewModel.deletePage(item)
                    adapter.updatePage(item)

                    EventBus.getDefault().post(DeleteWebsitePageEvent("", item))
                }

            }


        })

        // Uses 12 dp spacing both ways and between the two columns, with header handling turned
        // off.
        val huoguo = GridSpacingDecoration(
            dpToPxInt(12),
            dpToPxInt(12)
        )
        huoguo.setCenterDividerWidth(dpToPxInt(12))
        huoguo.setHasHeader(false)
        // The layout manager and decoration are set before the adapter, so the first layout pass
        // already uses two columns with spacing.
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(huoguo)
        binding.recyclerView.adapter = adapter

        val itemDragCallback = ItemDragCallback()
        //ItemTouchHelper 将 ItemTouchHelper.Callback 回调接口与 RecyclerView 绑定
        val itemTouchHelper = ItemTouchHelper(itemDragCallback)
        // The drag helper acts only once it is attached to this RecyclerView.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun setupListeners() {
        super.setupListeners()
        // updateData swaps in the new list, and setCurrentId runs after it so the current id
        // applies to the fresh rows. The whole list is logged as JSON.
        observeLiveData(viewModel.pageList) { pages ->
            adapter.updateData(pages)
            adapter.notifyDataSetChanged()
            adapter.setCurrentId(viewModel.currentId)

            LogUtil.debugWithTag("ggga", "pages:"+ JsonUtils.toJson(pages))
        }
    }
}
