/*
 * Shows one level of the favorites tree. The folder id and title come from intent extras, and the
 * view model's children list fills a RecyclerView. Tapping a folder opens another instance of this
 * screen one level deeper, while tapping a link posts an open event with its URL and a close
 * event, then finishes. Each row's popup menu can select, delete, move up or down, or move the
 * item into a folder picked through the shared folder picker. Reordering changes sort values
 * locally and passes only the changed items to the view model.
 */
package com.evnevo.app.module.web

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.browser.FolderChooserDialog
import app.browser.WebsiteFavoritesViewModel
import app.databinding.ActivityWebsiteFavoritesBinding
import app.databinding.BrowserMenuBinding
import app.databinding.ViewDialogNewFolderBinding
import app.event.CloseBrowserEvent
import app.event.OpenBrowserEvent
import app.helpers.DialogFactory
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.history.ItemDragCallback
import app.history.WebsiteHistoryAdapter
import app.history.WebsiteHistoryAdapter.WebsiteAdapterListener
import app.history.WebsiteHistoryAdapter.WebsiteViewHolder
import app.settings.LoadableViewModel
import app.view.util.getColorById
import app.view.util.dpToPxInt
import app.view.util.setGone
import app.view.util.observe
import app.view.util.setDebouncedClickListener
import app.view.util.setVisible
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.WebsiteHistory
import org.greenrobot.eventbus.EventBus

/**
 * The add button and the app bar share one rule: if the adapter is in edit mode, they leave it and
 * restore the title; otherwise they finish the screen.
 */
class WebsiteFavoritesActivity : AppBaseActivity<ActivityWebsiteFavoritesBinding>() {

    private lateinit var adapter: WebsiteHistoryAdapter
    /**
     * Holds parentId for the current level and supplies the observed children list that drives the
     * adapter.
     */
    private val viewModel: WebsiteFavoritesViewModel by viewModels()

    /**
     * Defaults to the root label and is restored on the add button whenever edit mode ends.
     */
    private var title: String = "书签栏"

    /**
     * One picker instance serves both the new-folder dialog and the move action.
     */
    private val folderPicker = FolderChooserDialog()

    override fun getAppBarData(): AppBarData?
        = null

    override fun getLayoutId(): Int
        = R.layout.activity_website_favorites

    val showAppBar: Boolean
        get() = false


    override fun initViews() {
        super.initViews()
        // When no parentId extra is given, -1 is used, the same value the new-folder dialog uses
        // when no parent folder is chosen.
        viewModel.parentId =  intent.getLongExtra("parentId", -1L)
        // The non-null assertion requires every launch of this screen to carry extras, or it
        // throws.
        title=  intent.extras!!.getString("title", "书签栏")
        if (title==null||title.isBlank()){
            title="书签栏"
        }

    }

    override fun initData() {
        setStatusBarColor(R.color.bg)
        setStatusBarFitting(true)
        setDarkStatusBar(true)

        binding.addButton.text = title

        // 添加按钮的点击事件
        binding.addButton.setDebouncedClickListener {
            if (adapter.isEditMode()){
                adapter.setEditMode(false)
                binding.deleteButton.setGone()
                binding.addButton.text = title
            }else{
                finish()
            }
        }


        // 菜单按钮的点击事件：新建文件夹
        binding.menuButton.setDebouncedClickListener {
            showNewFolderDialog()
        }

        // 删除按钮的点击事件
        binding.deleteButton.setDebouncedClickListener {
            // The view model gets the selection first, and only then are the same items taken out
            // of the adapter's own list before the selection is cleared.
            viewModel.deleteFavorites(adapter.getSelectedItems())
            val list= adapter.getItems()
            list.removeAll(adapter.getSelectedItems().toList())

            adapter.getSelectedItems().clear()
            adapter.setEditMode(false)

            binding.deleteButton.setGone()
            binding.addButton.text = title
        }


        adapter = WebsiteHistoryAdapter()

        // 设置LayoutManager
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager

        // 设置垂直布局（默认就是垂直，但这里明确指定）
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        // 添加分割线
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // 设置自定义分割线
        val dividerDrawable =  ContextCompat.getDrawable(baseContext, R.drawable.divider_20)
        dividerItemDecoration.setDrawable(dividerDrawable!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        // 设置适配器
        binding.recyclerView.adapter = adapter

        // 创建拖拽回调
        val itemTouchHelperCallback = ItemDragCallback()
        // 创建ItemTouchHelper并附加到RecyclerView
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)


        // Clicks, menu requests, drag reorders and drag starts all come back through this one
        // listener.
        adapter.setListener(object : WebsiteAdapterListener {
            override fun onItemClick(website: WebsiteHistory) {
                // In edit mode, a tap is only used to refresh the header from the selection count;
                // if the count reaches zero, edit mode ends.
                if (adapter.isEditMode()){
                    if (adapter.getSelectedItems().size>0){
                        binding.addButton.text = "已选择 ${adapter.getSelectedItems().size} 项"
                        binding.deleteButton.setVisible()
                    }else{
                        binding.addButton.text =title
                        adapter.setEditMode(false)
                        binding.deleteButton.setGone()
                    }
                }else{
                    if (website.isGroup==1){//文件夹类型
                        // The folder's id becomes the child screen's parentId, and its name
                        // becomes the title.
                        context.startActivity(Intent(context, WebsiteFavoritesActivity::class.java)
                            .putExtra("parentId",website.id)
                            .putExtra("title",website.name))
                    }else{

                        // The open event is posted before the close event and before this screen
                        // finishes, so the URL is handed off first.
                        EventBus.getDefault().post(OpenBrowserEvent(website.url))
                        EventBus.getDefault().post(CloseBrowserEvent(""))
                        finish()

                    }

                }

            }

            override fun onItemLongClick(website: WebsiteHistory) {

            }

            // The row's menu button reports its position and anchor view, which are used to place
            // the popup.
            override fun onDeleteClick(i: Int, website: WebsiteHistory, view: View) {

                showItemMenu(i,website,view)
            }

            // Only rows between the drag's start and end positions change order. Each row gets
            // sort = index + 1. For example, dragging from 4 to 1 gives range 1..4, so those rows
            // get sort 2, 3, 4, 5.
            override fun onDataChanged(source: List<WebsiteHistory>, from: Int, to: Int) {
                //更新排序
                val range=if(from<to) from..to else to..from

                val historyList= ArrayList<WebsiteHistory>()
                for (i in range){
                    source[i].sort=i+1
                    historyList.add(source[i])
                }
                LogUtil.debugWithTag("ggga","更新收藏顺序:${JsonUtils.toJson(historyList)}")
                viewModel.removeFavorites(historyList)
            }

            override fun onDragStart(viewHolder: WebsiteViewHolder) {
                // Drags begin from the adapter's request rather than from a long press, so the
                // touch helper is started by hand.
                itemTouchHelper.startDrag(viewHolder)
            }

        })
    }

    private fun showNewFolderDialog() {
        val binder=DialogFactory.DialogBuilder(context)
            .inflateLayout(R.layout.view_dialog_new_folder,true)
        // The cast relies on the builder having inflated view_dialog_new_folder just above.
        val dialogBinding = binder.getOrBindBinding() as ViewDialogNewFolderBinding

        // Stays null until a folder is picked, which makes the new folder a root-level entry.
        var page: WebsiteHistory ?=null
        //取消按钮的点击事件
        dialogBinding.btnBack.setDebouncedClickListener {
            binder.dismiss()
        }

        //确定按钮的点击事件
        dialogBinding.btnConfirm.setDebouncedClickListener {
            val name = dialogBinding.etContent.text.toString().trim()

            val parentId=page?.id?:-1L
            // A folder picked at level 1 gives parentId equal to that folder's id and level 2;
            // with no pick, the result is parentId -1 and level 0.
            val level=if (page==null) 0 else page!!.level+1
            LogUtil.debugWithTag("ggga","parentId:$parentId----level:$level")
            viewModel.addFavorite(name,parentId,level)
            binder.dismiss()
        }

        //打开文件夹选择器
        dialogBinding.tvChoose.setDebouncedClickListener {
            // Folders are loaded fresh each time the chooser opens, so the picker reflects the
            // current tree.
            viewModel.loadFavorites{history->
                folderPicker.show(context,history){
                    page=it
                    dialogBinding.tvChoose.text=it.name
                }
            }
        }

        binder.showKeyboardAware()


    }

    override fun setupListeners() {
        super.setupListeners()
        // 观察当前目录下的收藏
        observe(viewModel.children){
            // The whole list is replaced and redrawn on every emission, which also discards any
            // local reorder not yet reloaded.
            adapter.replaceItems(it)
            adapter.notifyDataSetChanged()
            LogUtil.debugWithTag("ggga","pages:${JsonUtils.toJson(it)}")
        }

    }


    /**
     * The position is captured when the menu opens, and every action below indexes the adapter's
     * list with it.
     */
    private fun showItemMenu(position: Int,k: WebsiteHistory, view: View){
        val popupWindow = PopupWindow(context)
        val popBinding =BrowserMenuBinding.inflate(layoutInflater)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.contentView=popBinding.root
        popupWindow.width=dpToPxInt(110)
        popupWindow.height=ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(getColorById(R.color.transparent)))

        popBinding.chooseText.setDebouncedClickListener {
            //点击 选择按钮
            adapter.toggleSelection(position,k)
            // The tapped row is toggled into the selection before edit mode is switched on.
            adapter.setEditMode(true)
            popupWindow.dismiss()
        }

        popBinding.deleteText.setDebouncedClickListener {
            //点击 删除按钮
            popupWindow.dismiss()
            viewModel.deleteFavorite(k)
            adapter.removeAt(position)
        }

        popBinding.upText.setDebouncedClickListener {
            //点击 上移按钮
            popupWindow.dismiss()
            // Swaps sort values with the previous row, then moves k one index up. For example, at
            // position 2 with k.sort 3 and the previous sort 2, k becomes 2 and the neighbour
            // becomes 3.
            if (position!=0){
                val n= adapter.getItems()[position-1]//前一个元素
                val t=k.sort
                k.sort=n.sort
                n.sort=t
                //交换位置
                adapter.getItems().remove(k)
                adapter.getItems().add(position-1, k)
                adapter.notifyDataSetChanged()

                val list= arrayListOf(k,n)
                // Both changed rows are handed to the view model, just as drag reordering does.
                viewModel.removeFavorites(list)
            }
        }

        popBinding.downText.setDebouncedClickListener {
            //点击 下移按钮
            popupWindow.dismiss()
            // Skips the last row, since it has no successor to swap with.
            if (position!=adapter.itemCount-1){
                val p= adapter.getItems()[position+1]
                val t=k.sort
                k.sort=p.sort
                p.sort=t
                //交换位置
                adapter.getItems().remove(k)
                adapter.getItems().add(position+1, k)
                adapter.notifyDataSetChanged()

                val list= arrayListOf(k,p)
                viewModel.removeFavorites(list)
            }
        }

        popBinding.moveText.setDebouncedClickListener {
            //点击 移动至按钮
            popupWindow.dismiss()
            viewModel.loadFavorites{history->
                folderPicker.show(context,history){
                    // 目标文件夹与原文件夹相同时不从当前列表移除
                    val isChange=k.parentId==it.id
                    k.parentId=it.id
                    // The item is passed with its new parentId already set.
                    viewModel.deleteItem(k)
                    if (!isChange){
                        adapter.removeAt(position)
                    }


                }
            }
        }

        // Anchors the menu just below the row's menu button.
        popupWindow.showAsDropDown(view)

    }

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    /**
     * Mirrors the add button's handler, so both back paths treat edit mode the same way.
     */
    override fun onAppBarClick() {
        if (adapter.isEditMode()){
            adapter.setEditMode(false)
            binding.deleteButton.setGone()
            binding.addButton.text = title
        }else{
            finish()
        }
    }
}
