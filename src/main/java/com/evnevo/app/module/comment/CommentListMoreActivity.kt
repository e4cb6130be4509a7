/*
 * Shows one parent comment with its replies below it and lets the user post a reply to the parent
 * or to any listed reply. initViews reads the web id from the intent and the parent comment from
 * StoragePaths.pendingComment. initData wires the refresh layout, adapter and buttons, then fills
 * the parent header, and initState starts the first load. Loads and sends go through the view
 * model, using pvm.page as the page number. Results arrive through the LiveData observed in
 * setupListeners, and a reply picked from the list is kept in pvm.currentComment as the send
 * target.
 */
package com.evnevo.app.module.comment

import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.CommentEntity
import com.evnevo.app.module.comment.adapter.CommentListAdapter
import app.view.util.lastClickTime
import app.view.util.getStringById
import app.view.util.setGone
import app.view.util.observe
import app.view.util.lastClickTime
import app.view.util.setVisible
import app.comment.CommentViewModel
import app.settings.LoadableViewModel
import app.databinding.CommentListMoreBinding
import app.frame.StoragePaths
import app.helpers.DateUtils
import app.helpers.LogUtil
import app.helpers.SoftKeyboardActivityHelper
import app.binding.BindingAdapters
import android.widget.Toast as ToastUtil
import java.util.ArrayList

class CommentListMoreActivity : AppBaseActivity<CommentListMoreBinding>() {

    private val pvm: CommentViewModel by viewModels()
    private lateinit var adapter: CommentListAdapter


    /**
     * 添加评论
     */
    private fun onCommentAdded(commentEntity: CommentEntity?) {
        if (commentEntity != null) {
            // A new comment goes to the top of the list, and the input and subtitle count are
            // reset; a null result only shows the failure toast.
            adapter.addData(0,commentEntity)
            adapter.notifyDataSetChanged()
            binding.etContent.setText("")
            updateReplyCount()
        }else{
            ToastUtil.makeText(this, "发送失败，稍后重试",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 处理评论列表加载结果
     */
    private fun onCommentsLoaded(comments: ArrayList<CommentEntity>) {
        finishLoading()

        // The old size is taken before appending so that a later page is inserted at the old end,
        // e.g. 20 rows held and 10 arriving gives an insert at 20 covering 10 rows; page 1 clears
        // first, so the list is replaced.
        val currentSize = adapter.data.size
        if (pvm.page == 1) {
            clearComments()
        }
        adapter.data.addAll(comments)

        if (pvm.page == 1) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeInserted(currentSize, comments.size)
        }

        showEmptyView(adapter.data.isEmpty())
        updateReplyCount()
    }

    /**
     * 下拉刷新，重置页码并重新加载评论
     */
    private fun onRefresh() {
        pvm.page = 1
        loadComments()
    }

    /**
     * 上拉加载更多，页码加一并加载评论
     */
    private fun onLoadMore() {
        // The page is raised before the request, and onCommentsLoaded compares it with 1 to choose
        // between replacing and appending.
        pvm.page += 1
        loadComments()
    }


    private fun showParentComment() {
        val commentInfo = pvm.commentLiveData.value
        commentInfo?.let {
            binding.comment.apply {
                BindingAdapters.loadAvatar(ivLogo, commentInfo.uuidDataText?.iconValue)
                tvName.text = commentInfo.uuidDataText?.userNameValue
                tvContent.text = commentInfo.remarkText

                // addTimeText holds seconds, scaled to milliseconds here; toLong throws if the
                // text is not numeric.
                tvTime.text = DateUtils.formatRelativeTime(commentInfo.addTimeText.toLong() * 1000, true)

                // A count of 0 shows only the reply label, while 5 shows "5" directly followed by
                // the label.
                tvReply.text = commentInfo.remarkNum.takeIf { it != 0 }
                    ?.let { "$it${getStringById(R.string.comment_reply)}" }
                    ?: getStringById(R.string.comment_reply)
                tvZan.text = commentInfo.likeNum.toString()
                tvCai.text = commentInfo.unlikeNum.toString()
            }
        }
    }


    private fun onReplyClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {

        // The activity's adapter field is used, not the listener's parameter. Setting
        // currentComment makes the next send reply to this row instead of the parent.
        val commentInfo = this.adapter.getItem(position) as CommentEntity
        pvm.currentComment = commentInfo
        binding.etContent.hint = "回复 ${commentInfo.uuidDataText?.userNameValue}:"

    }

    /**
     * 加载完成，更新列表视图
     */
    private fun onLoadFinished(b: Boolean) {
        finishLoading()
        // b is passed on as the no-more-data flag, which stops the load-more footer when true.
        binding.refreshLayout.setNoMoreData(b)

        // 根据适配器数据空状态显示或隐藏空视图
        showEmptyView(adapter.data.isEmpty())
        updateReplyCount()
    }

    /**
     * 更新评论数量显示
     */
    private fun updateReplyCount() {
        // The count is the number of rows the adapter currently holds, so it grows as pages load.
        appBarBinding?.subtitleView?.text ="${adapter.itemCount}条回复"
    }

    override fun initViews() {
        super.initViews()

        // A missing extra stays null here and becomes "" when loading or sending.
        pvm.messageLiveData2.value = intent.getStringExtra("webId")

        // The holder is cleared after reading so the same comment is not picked up again.
        if (StoragePaths.pendingComment != null) {
            pvm.commentLiveData.value = StoragePaths.pendingComment as CommentEntity
            // 使用完后立即清理
            StoragePaths.pendingComment = null
        }
    }

    override fun initState() {
        super.initState()
        loadComments()
    }

    override fun initData() {

        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        SoftKeyboardActivityHelper.attach(this)


        // 设置刷新和加载更多的监听
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore()
        }

        adapter = CommentListAdapter()
        // The adapter gets the parent as it is at this moment; later changes to commentLiveData
        // are not passed on.
        adapter.replyTarget = pvm.commentLiveData.value


        // 设置 RecyclerView 的布局管理器和适配器
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL

        binding.recyclerView.adapter = adapter

        // 为回复按钮设置点击监听事件
        adapter.addChildClickViewIds(R.id.btnReply)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onReplyClick(
                adapter,
                view,
                position
            )
        }


        binding.ivDel.setOnClickListener {
            // 500 毫秒内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime is shared with btnNext, so a tap on either within 500 ms of the last
            // accepted tap is ignored.
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                binding.etContent.setText("")
            }

        }

        binding.btnNext.setOnClickListener {
            // 500 毫秒内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                val replyContent = binding.etContent.text.toString().trim()
                if (replyContent.isNotEmpty()) {
                    // The target is the tapped reply, or the parent if none was picked. rid is the
                    // target's ridText unless it is null, blank or "0"; in those cases its idText
                    // or "" is used, e.g. ridText "0" with idText "42" gives rid "42".
                    val commentEntity =
                        if (null == pvm.currentComment) pvm.commentLiveData.value else pvm.currentComment
                    commentEntity?.let {
                        //父评论ID(回复多级评论时使用)
                        val rid = it.ridText.let { ridText ->
                            if (ridText == null || ridText == "0" || ridText.isBlank()) it.idText ?: "" else ridText
                        }
                        LogUtil.debugWithTag("aaatt", "rid:$rid")
                        val uuid: String = commentEntity.uuidDataText?.idValue ?: ""
                        LogUtil.debugWithTag("aaatt","commentEntity.uuidData?.id:$uuid")
                        // The arguments are the web id, the trimmed text, rid, the target's user
                        // id, the target's id and its text; the result comes back through
                        // updatedCommentLiveData to onCommentAdded.
                        pvm.sendComment((pvm.messageLiveData2.value as String?) ?: "",replyContent,
                            rid,
                            commentEntity.uuidDataText?.idValue ?: "",
                            commentEntity.idText,
                            commentEntity.remarkText
                        )
                    }
                }
            }
        }

        // Nothing is filled in when commentLiveData is null.
        showParentComment()

    }


    private fun clearComments() {
        // The caller notifies the adapter, because this only empties the backing list.
        adapter.data.clear()
    }

    /**
     * 结束刷新和加载更多操作
     */
    private fun finishLoading() {
        // Both are ended because the caller does not track whether a refresh or a load-more is
        // running.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * 加载评论列表
     */
    private fun loadComments() {
        // 如果没有的话 用最外层的
        val commentId = ((pvm.commentLiveData.value?.ridText)?.let {
            // This is the same rule as the send target: a non-blank, non-"0" ridText means the
            // parent is itself nested, so the thread root is loaded, e.g. ridText "7" loads
            // replies under 7.
            if (it == "0" || it.isBlank()) {
                pvm.commentLiveData.value?.idText
            } else it
        } ?: run {
            pvm.commentLiveData.value?.idText
        }) ?: ""
        // An empty commentId is sent as "" and not skipped.
        pvm.loadComments((pvm.messageLiveData2.value as String?) ?: "",1,commentId, pvm.page)
    }

    override fun setupListeners() {
        super.setupListeners()

        // 观察 LiveData 的变化，并根据结果更新 UI
        observe(pvm.commentListLiveData) {
            onCommentsLoaded(it)
        }

        // The value is used as the no-more-data flag in onLoadFinished.
        observe(pvm.needLoginLiveData) {
            onLoadFinished(it)
        }

        observe(pvm.updatedCommentLiveData) {
            onCommentAdded(it)

        }
    }

    /**
     * 根据数据是否为空显示或隐藏空视图
     */
    private fun showEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyView.setVisible()
        } else {
            binding.emptyView.setGone()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_comment_list_more

    override fun getViewModel(): LoadableViewModel? = pvm

    override fun isDataReady(): Boolean = false

    override fun getAppBarData(): AppBarData? {
       // The title stays empty because updateReplyCount writes the reply count into the subtitle.
       return AppBarData(imgLeft = R.drawable.baseline_close_24,title = "")
    }
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
    }
}
