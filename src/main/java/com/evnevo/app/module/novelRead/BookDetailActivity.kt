/*
 * Shows one book's detail screen. The book id from the launching intent goes into
 * BookDetailViewModel, and observers on its book and book-list LiveData fill a header view and a
 * recommendation view. Both views sit as header views of an OtherBookAdapter list, so initData
 * must build headerBinding, recommendBookView and adapter before the observers use them. The
 * header gets one tappable row per known source app plus a final web-search row, and
 * AppOpenClickListener handles each row. Click handlers here and in AppOpenClickListener share the
 * imported lastClickTime, so when two such clicks land less than 500 ms apart, only the first one
 * acts.
 */
package com.evnevo.app.module.novelRead

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.enumbean.ThreeAppType
import com.evnevo.app.module.book.BookScoreActivity
import com.evnevo.app.module.book.view.RecommendBookView
import com.evnevo.app.module.novelRead.adapter.OtherBookAdapter
import com.evnevo.app.view.AppTextView
import app.databinding.ActivityBookDetailBinding3
import app.databinding.ItemOpenAppBinding
import app.databinding.ViewHeaderBookDetailBinding
import app.binding.loadImage
import app.pager.UserTabsAdapter
import app.reader.BookDetailViewModel
import app.settings.LoadableViewModel
import app.helpers.CommonUtils
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setInvisible
import app.view.util.setVisible

class BookDetailActivity : AppBaseActivity<ActivityBookDetailBinding3>() {
    private val viewModel by viewModels<BookDetailViewModel>()
    /**
     * The book title is appended to this prefix as is, to build the url of the last row in the
     * open-app list.
     */
    val baiduSearchUrl = "https://m.baidu.com/s?wd="

    lateinit var adapter: OtherBookAdapter

    lateinit var headerBinding: ViewHeaderBookDetailBinding

    lateinit var recommendBookView: RecommendBookView

    lateinit var commentAdapter: UserTabsAdapter

    var selectedTabIndex = 0

    /**
     * These are the tab labels in display order. createTab looks titles up by position in this
     * list, so the tab count and order follow it.
     */
    private val tabTitles = arrayListOf("推荐", "求书", "评论", "回答")

    override fun initViews() {
        super.initViews()
        // getStringExtra gives null when the launching intent has no bookId extra, and that null
        // is posted unchanged.
        viewModel.bookIdLiveData.setValue(intent.getStringExtra("bookId"))

    }

    /**
     * Reads the ViewModel's current book value rather than an emitted one, and does nothing when
     * it is null. It is called from the bookLiveData observer.
     */
    fun bindBookEntity() {
        val book = viewModel.bookLiveData.value
        book?.let {
            appBarBinding?.subtitleView?.text = it.title
            // Every tag is followed by a separator and the count comes last. Tags [A, B] with nums
            // 12 give "A | B | 12", and no tags give just "12".
            var typeTxt = ""
            it.tagsValue.forEach { name ->
                typeTxt += "$name | "
            }
            typeTxt += it.nums

            var authorTxt = it.authorValue
            // Only status values "1" and "2" add a suffix. Any other status leaves the author text
            // unchanged.
            if (it.status == "1") {
                authorTxt += " | 连载"
            } else if (it.status == "2") {
                authorTxt += " | 完结"
            }
            headerBinding.tvName.text = it.title
            headerBinding.tvType.text = typeTxt
            headerBinding.tvAuthor.text = authorTxt
            headerBinding.tvDesc.text = it.descriptionValue
            headerBinding.ivLogo.loadImage(it.imgUrlValue, placeHolder = R.drawable.ic_book0_img0)
            val map = it.source
            // Only source keys that match a ThreeAppType code get a row, because getTypeMessage
            // returns an empty string for unknown keys. The map value becomes that row's url.
            map.forEach {
                val txt = getTypeMessage(it.key)
                if (txt.isNotEmpty()) {
                    headerBinding.layoutOpenApp.addView(createActionRow(it.key, it.value))
                }
            }
            // The web-search row is always added last. It is the only row built with addBottom
            // false, so no divider shows under the final row.
            headerBinding.layoutOpenApp.addView(
                createActionRow(
                    ThreeAppType.BROWSER.code,
                    "$baiduSearchUrl${it.title}",
                    false
                )
            )
        }
    }

    /**
     * Builds one tappable row for an app type. The label and icon come from ThreeAppType lookups,
     * and a click goes to AppOpenClickListener with this url. addBottom is nullable and only an
     * explicit true shows the divider; false or null make it invisible while it keeps its space.
     */
    fun createActionRow(type: String, url: String, addBottom: Boolean? = true): View {
        val itemBinding = ItemOpenAppBinding.inflate(layoutInflater)
        itemBinding.tvName.text = getTypeMessage(type)
        itemBinding.ivCover.setImageResource(getTypeIcon(type))
        itemBinding.root.setOnClickListener(
            AppOpenClickListener(type, this, url)
        )
        if (addBottom == true) {
            itemBinding.divider.setVisible()
        } else {
            itemBinding.divider.setInvisible()
        }
        return itemBinding.root
    }

    override fun initData() {
        // Hands the ViewModel to the data-binding layout before the list and header are built.
        binding.setBookDetailVm(viewModel)

        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        ImmersionBar.with(this@BookDetailActivity).navigationBarColor("#ffffff")
            .init()

        // Inflated without a parent so it can be handed to the adapter as a header view below.
        headerBinding = ViewHeaderBookDetailBinding.bind(View.inflate(context, R.layout.view_header_book_detail, null))

        adapter = OtherBookAdapter()
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        manager.orientation = LinearLayoutManager.VERTICAL

        val dividerItem = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        val divider = ContextCompat.getDrawable(baseContext, R.drawable.divider)!!
        dividerItem.setDrawable(divider)
        binding.recyclerView.addItemDecoration(dividerItem)
        recommendBookView = RecommendBookView(context)
        recommendBookView.setTitle(getString(R.string.book_hot2))

        // Header order matters: the book header sits above the recommendation view, which the
        // bookListLiveData observer may later remove.
        adapter.addHeaderView(headerBinding.root)
        adapter.addHeaderView(recommendBookView)

        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        adapter.notifyDataSetChanged()
        // The three rating buttons open BookScoreActivity with the same bookId and differ only in
        // the action extra, 1, 2 or 3. Each one is debounced through the shared lastClickTime.
        headerBinding.tvWantRead.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                startActivity(
                    Intent(context, BookScoreActivity::class.java)
                        .putExtra("bookId", viewModel.bookIdLiveData.value)
                        .putExtra("action", 1)
                )
            }
        }
        headerBinding.tvReading.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                startActivity(
                    Intent(context, BookScoreActivity::class.java)
                        .putExtra("bookId", viewModel.bookIdLiveData.value)
                        .putExtra("action", 2)
                )
            }
        }
        headerBinding.tvReaded.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                startActivity(
                    Intent(context, BookScoreActivity::class.java)
                        .putExtra("bookId", viewModel.bookIdLiveData.value)
                        .putExtra("action", 3)
                )
            }
        }
        setupTabs(tabTitles)
    }

    /**
     * Tab 0 is disabled here because TabLayout selects the first tab added on its own.
     * TabSelectedListener is attached only after all tabs exist, so its onTabSelected never runs
     * for that first selection. The !! relies on setCustomView having inflated view_tab_home.
     */
    fun createTab(position: Int): TabLayout.Tab {
        val tab = binding.tabs.newTab()
        tab.setCustomView(R.layout.view_tab_home)
        val tabLayout = tab.customView
        val tvName = tabLayout!!.findViewById<AppTextView>(R.id.tvName)
        tvName.text = tabTitles[position]
        if (position==0)
            tvName.isEnabled = false
        return tab
    }

    /**
     * Falls back to the ic_chrome drawable when no ThreeAppType has this code, so every row gets
     * an icon.
     */
    fun getTypeIcon(type: String): Int {
        var value = ThreeAppType.values().find { it.code == type }?.icon
        if (value == null) {
            value = R.drawable.ic_chrome
        }
        return value
    }

    /**
     * An empty result marks an unknown type, and bindBookEntity uses it to skip source entries.
     */
    fun getTypeMessage(type: String): String {
        val value = ThreeAppType.values().find { it.code == type }?.msg
        return value ?: ""
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(viewModel.bookLiveData) {
            bindBookEntity()
        }
        observeLiveData(viewModel.bookListLiveData) {
            // A null or empty list removes the recommendation header. A later non-empty list only
            // calls setData and does not add the header back.
            if (it.isNullOrEmpty()) {
                adapter.removeHeaderView(recommendBookView)
            } else {
                recommendBookView.setData(it)
            }
        }
    }

    /**
     * createTab reads the tabTitles field, not this parameter. Passing a different list would
     * leave labels out of step with positions.
     */
    fun setupTabs(tabTitles: ArrayList<String>) {
        for (i in tabTitles.indices) {
            binding.tabs.addTab(createTab(i))
        }
        binding.tabs.addOnTabSelectedListener(TabSelectedListener())
    }

    /**
     * Gives a back icon and an empty title; bindBookEntity later writes the book title into the
     * app bar subtitle.
     */
    override fun getAppBarData(): AppBarData? {
        return AppBarData(
            imgLeft = R.drawable.ic_back,
            title = ""
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_book_detail

    override fun getViewModel(): LoadableViewModel? = viewModel

    override fun enableDefaultBehavior(): Boolean = false

    // Opens the matching reader app, or the browser with the given url
    class AppOpenClickListener(
        private val type: String,
        private val activity: BookDetailActivity,
        private val url: String
    ) : View.OnClickListener {
        /**
         * Named reader types ignore url and open a fixed target. Only BROWSER and unknown types
         * use url, and those two branches do the same thing.
         */
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                when (type) {
                    ThreeAppType.QI_DIAN.code -> {
                        CommonUtils.openQidianReader(activity.context)
                    }
                    ThreeAppType.QI_MAO.code -> {
                        CommonUtils.openLink(activity.context, "com.kmxs.reader")
                    }
                    ThreeAppType.JIN_JIANG.code -> {
                        CommonUtils.openJjwxcReader(activity.context)
                    }
                    ThreeAppType.FEI_LU.code -> {
                        CommonUtils.openLink(activity.context, "com.faloo.BookReader4Android")
                    }
                    ThreeAppType.ZONG_HENG.code -> {
                        CommonUtils.openLink(activity.context, "com.zongheng.reader")
                    }
                    ThreeAppType.FAN_QIE.code -> {
                        CommonUtils.openLink(activity.context, "com.dragon.read")
                    }
                    ThreeAppType.BROWSER.code -> {
                        CommonUtils.openLink(activity.context, url)
                    }
                    else -> {
                        CommonUtils.openLink(activity.context, url)
                    }
                }
            }
        }
    }

}
