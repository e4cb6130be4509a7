/*
 * Shows a shop screen as a three-column grid with four header views above the product cells, fed
 * by three LiveData streams from the view model. setupContent builds the adapter, headers, grid
 * spacing and refresh layout, and observeExtraData routes each stream to a handler. Each handler
 * first stops the refresh indicator, then pushes its data into either the grid list or one header
 * view. The handlers use the lateinit adapter and header fields, so setupContent must run before
 * any stream delivers a value.
 */
package com.evnevo.app.module.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.shop.adapter.ProductAdapter
import com.evnevo.app.module.shop.view.HeaderBookView
import com.evnevo.app.module.shop.view.HeaderPeopleView
import app.frame.BaseBindingFragment
import app.databinding.FragmentShopBinding
import app.shop.ShopViewModel
import app.settings.LoadableViewModel
import app.ui.decor.GridSpacingDecoration
import app.view.util.dpToPxInt
import app.view.util.observeLiveDataInFragment
import app.view.util.runDebounced
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ShopFragment : BaseBindingFragment<FragmentShopBinding>() {

	private val vm: ShopViewModel by viewModels()

	private lateinit var adapter: ProductAdapter
	private lateinit var headerViewMenu: View
	private lateinit var headerShopPeople: HeaderPeopleView
	private lateinit var headerShopBook: HeaderBookView
	private lateinit var headerViewProductTitle: View

	/**
	 * Replaced wholesale by updateRecommendBooks; it is a separate list from the books handed to
	 * headerShopBook.
	 */
	private val recommendBooks = arrayListOf<RecommendBook>()

	override fun setupContent() {
		binding.vm = vm
		setupShopViews()
	}

	private fun setupShopViews() {
		adapter = ProductAdapter()

		// Inflated with a null parent, so the header's root layout params from XML are not
		// resolved against a parent here.
		headerViewMenu = View.inflate(context, R.layout.view_header_shop_menu, null)
		// Headers appear in the order they are added: menu, people, books, then the product title,
		// with product cells below.
		adapter.addHeaderView(headerViewMenu)

		headerShopPeople = HeaderPeopleView(requireContext())
		adapter.addHeaderView(headerShopPeople)

		headerShopBook = HeaderBookView(requireContext())
		adapter.addHeaderView(headerShopBook)

		headerViewProductTitle = View.inflate(context, R.layout.view_header_shop_product_title, null)
		adapter.addHeaderView(headerViewProductTitle)

		val layoutManager = GridLayoutManager(context, 3)
		binding.recyclerView.layoutManager = layoutManager

		val edgeSpacing = 16.dpToPxInt()
		val centerSpacing = 10.dpToPxInt()

		val itemDecoration = GridSpacingDecoration(spaceX = edgeSpacing, spaceY = centerSpacing).apply {
			centerDividerWidth = 10.dpToPxInt()
			hasHeader = true
			includeEdge = true
		}

		binding.recyclerView.addItemDecoration(itemDecoration)
		binding.recyclerView.adapter = adapter

		adapter.setOnItemChildClickListener { _, _, position -> onChildClick(position) }
		adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }

		binding.refreshLayout.apply {
			// Load-more is switched off, so the load-more listener registered below fires only if
			// it is enabled again elsewhere.
			setEnableLoadMore(false)
			setEnableAutoLoadMore(false)
			setOnRefreshListener { onRefresh(it) }
			setOnLoadMoreListener { onLoadMore(it) }
		}
	}

	private fun onProductsLoaded(products: ArrayList<String>) {
		// Any stream arriving ends a pending pull-to-refresh, even if the other two streams have
		// not yet delivered.
		finishRefresh()
		adapter.setList(products)
		adapter.notifyDataSetChanged()
	}

	private fun onBooksLoaded(books: ArrayList<RecommendBook>) {
		finishRefresh()
		// Books go to a header view rather than the grid list.
		headerShopBook.setData(books)
	}

	private fun onPeopleLoaded(people: ArrayList<String>) {
		finishRefresh()
		headerShopPeople.setData(people)
	}

	fun updateRecommendBooks(books: ArrayList<RecommendBook>) {
		// Clears before adding, so the list holds only the latest call's books instead of
		// accumulating them.
		recommendBooks.clear()
		recommendBooks.addAll(books)
	}

	override fun observeExtraData() {
		super.observeExtraData()

		observeLiveDataInFragment(vm.hotWords) {
			onProductsLoaded(it)
		}

		observeLiveDataInFragment(vm.altBookList) {
			onBooksLoaded(it)
		}

		observeLiveDataInFragment(vm.searchHints) {
			onPeopleLoaded(it)
		}
	}

	private fun onChildClick(pos: Int) {
		// Throws ClassCastException if the item at this position is not a String.
		val item = adapter.getItem(pos) as String

		runDebounced {
		}
	}

	private fun onItemClick(pos: Int) {
		val item = adapter.getItem(pos) as String

		runDebounced {

		}
	}

	private fun onRefresh(refreshLayout: RefreshLayout) {
	}

	private fun onLoadMore(refreshLayout: RefreshLayout) {
	}

	private fun finishRefresh() {
		// Both are finished, with a 200 ms delay, because the caller does not track which gesture
		// started the load.
		binding.refreshLayout.finishLoadMore(200)
		binding.refreshLayout.finishRefresh(200)
	}

	override fun initWithArgs(args: Bundle?) {

	}

	override fun handleArgs(args: Bundle?) {
	}

	override fun putArgs(bundle: Bundle) {
	}

	override fun getAppBarData(): AppBarData? {
		return null
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_shop
	}

	override fun getViewModel(): LoadableViewModel? {
		// Hands the fragment's view model to the base class as its LoadableViewModel.
		return vm
	}

	fun refresh() {
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
	}

	override fun getThemeId(): Int {
		return super.getThemeId()
	}
}
