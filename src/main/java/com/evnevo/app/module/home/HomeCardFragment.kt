/*
 * Shows recommended books as a swipeable card stack fed by the books LiveData of
 * HomeCardViewModel. reloadBooks resets the page to 1, empties the adapter and asks the view model
 * to load; onBooksLoaded then appends each delivered list to the adapter and toggles the empty
 * view. As the top card nears the end of the adapter data, more books are requested. Card actions
 * either open a book's detail or like the book, then advance the stack and post a
 * RefreshInterestDataEvent. A UserLoginEvent received over EventBus triggers a full reload; the
 * fragment registers in onActivityCreated and unregisters in onDestroy.
 */
package com.evnevo.app.module.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.account.login.LoginActivity
import app.frame.BaseBindingFragment
import app.databinding.FragmentHomeCardBinding
import app.event.RefreshInterestDataEvent
import app.event.UserLoginEvent
import app.helpers.CommonUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.home.adapter.HomeCardAdapter
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveDataInFragment
import app.view.util.lastClickTime
import app.view.util.setVisibleOrGone
import app.viewmodel2.HomeCardViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.yalantis.library.KolodaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeCardFragment: BaseBindingFragment<FragmentHomeCardBinding>() {
    val viewModel by viewModels<HomeCardViewModel>()
    lateinit var listAdapter: HomeCardAdapter
    val books = arrayListOf<RecommendBook>()

    private fun onRefresh(layout: RefreshLayout) {
        reloadBooks()
    }

    /**
     * The page is bumped before loading so the request asks for the next page rather than
     * repeating the current one.
     */
    private fun onLoadMore(layout: RefreshLayout) {
        viewModel.page += 1
        viewModel.loadRandomBooks()
    }

    fun clearBooks() {
        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Results are appended, not replaced, so a fresh start depends on reloadBooks clearing the
     * adapter first; the empty view appears only when the adapter is still empty after the append,
     * for example when the first load delivers zero books.
     */
    private fun onBooksLoaded(books: ArrayList<BookEntity>) {
        finishRefreshing()
        listAdapter.data.addAll(books)
        listAdapter.notifyDataSetChanged()
        binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
    }

    override fun observeExtraData() {
        super.observeExtraData()
        // Bound to this fragment's lifecycle helper, so every list the view model posts flows into
        // onBooksLoaded.
        observeLiveDataInFragment(this, viewModel.books, this::onBooksLoaded)
    }

    override fun setupContent() {
        binding.viewModel = viewModel
        setupCardStack()
    }

    fun finishRefreshing() {
        // Both are finished with a 200 ms delay because a delivered list ends whichever of the two
        // operations started the load.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }

    fun setupCardStack() {
        listAdapter = HomeCardAdapter()
        binding.cardView.setAdapter(listAdapter)
        listAdapter.itemClickListener = object : HomeCardAdapter.OnItemActionListener {
            override fun onAction(type: Int, position: Int, bookEntity: BookEntity) {
                // Action type 0 opens the detail screen; any other type likes the book.
                if (type == 0) {
                    CommonUtils.openBookDetail(requireContext(), bookEntity)
                } else {
                    // The callback passed to likeBook swipes the current card right and posts an
                    // interest refresh event.
                    viewModel.likeBook(bookEntity.idValue) {
                        binding.cardView.onClickRight()
                        EventBus.getDefault().post(RefreshInterestDataEvent(""))
                    }
                }
            }
        }

        binding.cardView.setKolodaListener(object: KolodaListener {
            var currentPosition = 0
            override fun onNewTopCard(position: Int) {
                LogUtil.debugWithTag("ttt", "onNewTopCard:position:$position")
                // Loading begins before the deck runs out: with 10 cards, size minus 3 is 7, so
                // positions 8 and 9 each call loadRandomBooks again.
                if (position > listAdapter.data.size - 3) {
                    viewModel.loadRandomBooks()
                }
            }

            override fun onCardSingleTap(position: Int) {
                val book = listAdapter.getItem(position + 1)
                CommonUtils.openBookDetail(requireContext(), book)
            }

            override fun onCardSwipedLeft(position: Int) {
                LogUtil.debugWithTag("ttt", "onCardSwipedLeft:position:$position")
            }

            override fun onCardSwipedRight(position: Int) {
                LogUtil.debugWithTag("ttt", "onCardSwipedRight:position:$position")
            }

            override fun onEmptyDeck() {
                LogUtil.debugWithTag("ttt", "onEmptyDeck")
            }
        })

        // Pull-to-refresh and load-more gestures are switched off here, while their listeners are
        // still attached.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)

        // Debounced click: without an access token the login screen opens, otherwise the deck reloads
        binding.emptyView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                val accessToken = MemberPrefs.instance.getAccessToken()
                // A blank token such as spaces only is treated as logged out, the same as null or
                // empty.
                if (accessToken.isNullOrEmpty() || accessToken.isBlank()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                } else {
                    reloadBooks()
                }
            }
        }
    }

    fun reloadBooks() {
        // The page is reset before clearing and loading so the first request starts again from
        // page 1.
        viewModel.page = 1
        clearBooks()
        viewModel.loadRandomBooks()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check avoids registering the same instance twice if this callback runs again, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in onActivityCreated, so no events reach a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: UserLoginEvent) {
        // After a login the deck is rebuilt from page 1 for the new session.
        reloadBooks()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLoadMode(): Int {
        return super.getLoadMode()
    }

    override fun getLoadableViewModel(): LoadableViewModel? {
        // Hands the view model to the base fragment as its loadable model.
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_card
    }

    override fun putArgs(bundle: Bundle) {
    }

    override fun disableAppBar(): AppBarData? {
        return null
    }

    override fun initWithArgs(arg: Bundle?) {

    }

    override fun restoreState(savedInstanceState: Bundle?) {

    }
}
