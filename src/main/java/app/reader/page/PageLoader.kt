/*
 * Turns cached chapter text into pages and draws them for a PageView. A subclass supplies the
 * chapter list and a reader for each chapter through the open hooks. openChapter and the turn
 * methods read the current chapter, splitPages breaks it into lines by measured width and visible
 * height, and layoutPage places every character so drawing, selection and copying share the same
 * positions. chapterPos, pageStatus, pageList and curPage are the shared state: a turn saves them
 * first so cancelPending can restore them, and every page or chapter change updates bookRecord and
 * tells the listener.
 */
package app.reader.page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.LayoutInflater
import app.helpers.LogUtil
import app.reader.ReadSettingManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ibq.reader.ui.widget.page.OnPageChangeListener
import com.ibq.reader.ui.widget.page.TextLine
import com.ibq.reader.ui.widget.page.model.TextPos
import com.ibq.reader.ui.widget.page.model.TxtPage
import com.ibq.reader.ui.widget.page.model.column.BaseColumn
import com.ibq.reader.ui.widget.page.model.column.TextColumn
import com.evnevo.app.R
import com.evnevo.app.model.ADModel
import app.ad.AdViewFactory
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.model.ReplaceBean
import com.evnevo.app.view.page.PageView
import com.evnevo.app.view.page.model.PageMode
import com.evnevo.app.view.page.model.PageStyle
import java.io.BufferedReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Page loader that handles image rendering in TXT pages.
 * Supports inline images loaded from URLs via Glide.
 */
open class PageLoader(protected val pageView: PageView, protected var collBook: BookModel) {

    private fun drawInlineImage(context: Context, src: String, canvas: Canvas) {
        try {
            if (!src.isBlank()) {
                Glide.with(context)
                    .asBitmap()
                    .load(src)
                    .thumbnail(0.1f)
                    .into(InlineImageTarget(canvas, src))
            }
        } catch (e: Exception) {
            LogUtil.errorWithTag("PageLoader", "加载插图失败,$e")
            canvas.save()
            drawMessage("插图加载失败。。。", canvas)
            canvas.restore()
        }
    }

    private fun applyPages(pages: List<TxtPage>) {
        pageList.clear()
        pageList.addAll(pages)
    }

    private inner class InlineImageTarget(
        private val canvas: Canvas,
        private val text: String
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            var photo = resource
            if (photo.width > viewWidth) {
                photo = fitBitmap(photo)
            }
            // center the bitmap on the page
            val x = (viewWidth - photo.width) shr 1
            val y = (viewHeight - photo.height) shr 1

            if (!text.isBlank()) {
                canvas.drawBitmap(photo, x.toFloat(), y.toFloat(), mTextPaint)
                pageView.invalidate()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            canvas.save()
            drawMessage(mContext.getString(R.string.pic_loading), canvas)
            canvas.restore()
        }
    }

    protected val mContext: Context = pageView.context
    /**
     * This is the shared reading settings object; the setters below write every change back to it
     * so it persists.
     */
    private val settings: ReadSettingManager = ReadSettingManager.instance

    // 页面状态
    var pageStatus = STATUS_LOADING

    /** 当前章节序号 */
    var chapterPos = 0

    /** 目录里当前章节的位置（与 chapterPos 相同） */
    val categoryPos: Int get() = chapterPos

    /** Chapter loading mode for ChapterPageLoader: 1 loads the current chapter, 2 a batch of 20. */
    var pageMode = 1

    /**
     * This is filled by the subclass's refreshChapters, and chapterPos indexes into it.
     */
    val chapterList = ArrayList<ChapterModel>()
    /**
     * This holds only the pages of the current chapter, and loadChapterPages clears and refills it
     * in place.
     */
    val pageList = ArrayList<TxtPage>()
    /**
     * When pageStatus is STATUS_FINISH this is one of pageList's pages; otherwise it is an empty
     * TxtPage placeholder. It is null after closeBook.
     */
    var curPage: TxtPage? = null
    /**
     * These are the rules whose text ChapterPageLoader removes from a cached chapter before
     * reading it.
     */
    val replaceList = ArrayList<ReplaceBean>()
    /** The in-page ad; every page it counts (AdViewFactory.isAdPage) carries it. */
    var adModel: ADModel? = null
        set(value) {
            field = value
            // Pages already laid out are flagged again, so a new ad takes effect without
            // re-paging; new pages get their flag in makePage.
            pageList.forEach { it.setAd(AdViewFactory.isAdPage(value, it.position)) }
        }
    protected var listener: OnPageChangeListener? = null
    /**
     * openChapter sets this and resetPageState clears it. It decides whether a size or
     * text-setting change re-pages the chapter or only redraws.
     */
    protected var isCurrentPageLoaded = false
    /**
     * Guards openChapter and page turns until a subclass reports the chapter list as loaded.
     */
    private var isChapterListPrepare = false
    /**
     * Once closeBook sets this, openChapter and turns stop. No member here clears it again.
     */
    private var isClose = false
    private var inflater: LayoutInflater? = null

    /**
     * The reading position. Setting a record moves the loader to its chapter; the loader keeps the
     * record up to date as pages turn.
     */
    var bookRecord: ReadRecordBean = ReadRecordBean()
        set(value) {
            field = value
            // Only the chapter moves here. The record's page is applied later, when openChapter
            // sees that the record and chapterPos agree.
            chapterPos = value.chapterPos
        }

    /** Page mode; setting it rebuilds the page animation and stores the choice. */
    var mPageMode: PageMode = settings.readMode
        set(value) {
            field = value
            settings.readMode = value
            pageView.setPageMode(value)
            drawCurPage(false)
        }

    private var pageStyle: PageStyle = settings.pageStyle

    // view size and the text area inside the margins
    protected var viewWidth = 0
    protected var viewHeight = 0
    /**
     * The visible width and height stay 0 until setViewSize runs. loadPages and reloadPages do
     * nothing while either is 0.
     */
    private var visibleWidth = 0
    private var visibleHeight = 0
    /**
     * The margin applies on each side. For example, at density 3 a 1080 px wide view gets 48 px
     * margins and a visibleWidth of 984.
     */
    private val marginWidth = dp(16)
    private val marginHeight = dp(30)

    private var textSize = settings.textSize
    private var textLineHeight = settings.textLineHeight
    private var convertType = settings.convertType
    /**
     * The intervals and paragraph gaps are derived in applyTextSizes and shared by splitPages and
     * layoutPage.
     */
    private var textInterval = 0
    private var titleInterval = 0
    private var textPara = 0
    private var titlePara = 0

    protected val mTextPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val tipPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val batteryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val highlightPaint = Paint()
    private val selectPaint = Paint()

    /**
     * The battery level is a percentage used to fill the battery icon in drawTips.
     */
    private var batteryLevel = 100
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    // 朗读中高亮的行
    private val listenLines = ArrayList<String>()

    // 文字选择
    private var isCopyMode = false
    /**
     * selectStart and selectEnd are only meaningful while this is true.
     */
    private var hasSelection = false
    /**
     * These positions are changed in place, so startPos and endPos hand out live objects rather
     * than snapshots.
     */
    private val selectStart = TextPos(0, 0, 0)
    private val selectEnd = TextPos(0, 0, 0)

    // 翻页前的状态，取消翻页时恢复
    private var cancelChapterPos = 0
    private var cancelPageList: List<TxtPage>? = null
    private var cancelPage: TxtPage? = null
    private var cancelStatus = STATUS_LOADING

    init {
        tipPaint.textSize = dp(12).toFloat()
        highlightPaint.color = 0x33FF8800
        selectPaint.color = 0x5533B5E5
        applyTextSizes()
        applyStyle()
    }

    /**
     * Rounds half up. For example, at density 2.75, dp(30) is 82.5 + 0.5 = 83 px.
     */
    private fun dp(value: Int): Int = (value * pageView.context.resources.displayMetrics.density + 0.5f).toInt()

    /** Text sizes and spacing from textSize and textLineHeight (1 to 3, wider line spacing). */
    private fun applyTextSizes() {
        // Example: with textSize 40 and textLineHeight 2 the factor is 0.75. The title size is 50,
        // textInterval 30, titleInterval 37, textPara 30 + 13 = 43 and titlePara 37 + 40 = 77.
        val factor = when (textLineHeight) { 2 -> 0.75f; 3 -> 1.0f; else -> 0.5f }
        mTextPaint.textSize = textSize.toFloat()
        titlePaint.textSize = textSize * 1.25f
        mTextPaint.typeface = typeface(convertType)
        titlePaint.typeface = mTextPaint.typeface
        titlePaint.isFakeBoldText = true
        textInterval = (textSize * factor).toInt()
        titleInterval = (titlePaint.textSize * factor).toInt()
        textPara = textInterval + textSize / 3
        titlePara = titleInterval + textSize
    }

    /**
     * The face of the font type (ReadSettingActivity's order): 0 the system font, 1 黑体 (bold
     * sans-serif), 2 楷体 (the script family), 3 宋体 (serif).
     */
    private fun typeface(type: Int): Typeface = when (type) {
        1 -> Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        2 -> Typeface.create("cursive", Typeface.NORMAL)
        3 -> Typeface.SERIF
        else -> Typeface.DEFAULT
    }

    private fun applyStyle() {
        // Night mode overrides the style's font and background colours; bgColor repeats this rule
        // for drawing.
        val night = settings.isNightMode
        val fontColor = if (night) 0xFF7A7A7A.toInt() else pageStyle.fontColor
        mTextPaint.color = fontColor
        titlePaint.color = fontColor
        tipPaint.color = fontColor
        batteryPaint.color = fontColor
        pageView.setBgColor(if (night) Color.BLACK else pageStyle.bgColor)
    }

    private fun bgColor(): Int = if (settings.isNightMode) Color.BLACK else pageStyle.bgColor

    // ---------------------------------------------------------------- setup

    fun setViewSize(w: Int, h: Int) {
        viewWidth = w
        viewHeight = h
        visibleWidth = w - marginWidth * 2
        visibleHeight = h - marginHeight * 2
        // The current mode is handed to the view again after every size change.
        pageView.setPageMode(mPageMode)
        if (isCurrentPageLoaded && pageStatus == STATUS_FINISH) {
            // Lay the current chapter out again for the new size.
            reloadPages(curPage?.position ?: 0)
        } else if (isChapterListPrepare) {
            // Not laid out yet: open it at the read record's page.
            openChapter()
        } else {
            drawCurPage(false)
        }
    }

    /**
     * Only the book reference changes; the chapter list stays until refreshChapters runs.
     */
    open fun setBook(book: BookModel) {
        collBook = book
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        this.listener = listener
        // A listener set after the chapters are loaded still gets them.
        if (isChapterListPrepare) listener.onCategoryFinish(chapterList)
    }

    fun setInflater(inflater: LayoutInflater) {
        this.inflater = inflater
    }

    protected fun setChaptersLoaded(loaded: Boolean) {
        isChapterListPrepare = loaded
    }

    /** Reloads the chapter list from the book. */
    fun refreshChapter() {
        refreshChapters()
    }

    /**
     * The base loader has no chapters. With isChapterCached false and openChapterReader null it
     * never gets past STATUS_LOADING.
     */
    open fun refreshChapters() {}

    open fun isChapterCached(chapter: ChapterModel): Boolean = false

    @Throws(Exception::class)
    open fun openChapterReader(chapter: ChapterModel): BufferedReader? = null

    /** Called when the current chapter has no text yet. */
    open fun refreshCurrentPage() {}

    /** Called after a move to the next chapter. */
    open fun nextPage() {}

    /** Called after a move to the previous chapter. */
    open fun prevPage() {}

    /**
     * This hook is called from pageChanged with the new page index, before the listener hears of
     * it.
     */
    open fun onPageChanged(index: Int) {}

    protected fun loadCurrentPage() {
        openChapter()
    }

    // ---------------------------------------------------------------- settings

    fun updateReadSetting(textSize: Int, textLineHeight: Int, convertType: Int) {
        this.textSize = textSize
        this.textLineHeight = textLineHeight
        this.convertType = convertType
        settings.textSize = textSize
        settings.textLineHeight = textLineHeight
        settings.convertType = convertType
        applyTextSizes()
        // The page index is kept, so after re-paging the same index may show different text.
        if (isCurrentPageLoaded) reloadPages(curPage?.position ?: 0) else drawCurPage(false)
    }

    fun setPageStyle(style: PageStyle) {
        pageStyle = style
        settings.pageStyle = style
        applyStyle()
        drawCurPage(false)
    }

    fun setNightMode(night: Boolean) {
        settings.isNightMode = night
        applyStyle()
        drawCurPage(false)
    }

    fun updateBattery(level: Int) {
        batteryLevel = level
        // Status updates skip the redraw while a turn animation runs; the next redraw picks up the
        // new values.
        if (!pageView.isAnimRunning) drawCurPage(true)
    }

    fun updateTime() {
        if (!pageView.isAnimRunning) drawCurPage(true)
    }

    // ---------------------------------------------------------------- chapters

    /**
     * Opens the current chapter at the page of the read record (when the record is on this
     * chapter) or at its first page.
     */
    fun openChapter() {
        if (isClose || !isChapterListPrepare) return
        isCurrentPageLoaded = true
        // The target is computed before loadChapterPages, which may clamp chapterPos. For example,
        // a record at chapter 3, page 12 opens chapter 3 at page 12, or at page 7 if the chapter
        // now has 8 pages.
        val target = if (bookRecord.chapterPos == chapterPos) bookRecord.pagePos else 0
        loadChapterPages()
        // A chapter without text is asked for here; a turn into one asks through nextPage/prevPage.
        if (pageStatus == STATUS_LOADING) refreshCurrentPage()
        if (pageStatus == STATUS_FINISH) {
            curPage = pageList[target.coerceIn(0, pageList.size - 1)]
        } else {
            curPage = TxtPage()
        }
        // Until the text is there the record keeps the page it asks for.
        if (pageStatus == STATUS_FINISH) updateRecord() else bookRecord.bookUrl = collBook.bookUrl
        // The listener hears of the chapter and page count even when the text is still loading.
        listener?.onChapterChange(chapterPos)
        listener?.onPageCountChange(pageList.size)
        drawCurPage(false)
    }

    /** Shows the failure page for the current chapter. */
    fun chapterError() {
        pageStatus = STATUS_ERROR
        drawCurPage(false)
    }

    /** Marks the current chapter as not loaded, so the next openChapter reads it again. */
    fun resetPageState() {
        pageStatus = STATUS_LOADING
        isCurrentPageLoaded = false
    }

    fun skipToChapter(pos: Int) {
        if (chapterList.isEmpty()) return
        // For example, with 50 chapters a pos of 80 becomes 49. The record's page is reset to 0,
        // so openChapter opens the first page.
        chapterPos = pos.coerceIn(0, chapterList.size - 1)
        bookRecord.chapterPos = chapterPos
        bookRecord.pagePos = 0
        openChapter()
    }

    fun skipToPage(pos: Int): Boolean {
        // This is refused while no chapter text is shown. Otherwise the index is clamped to the
        // chapter's pages.
        if (pageStatus != STATUS_FINISH || pageList.isEmpty()) return false
        curPage = pageList[pos.coerceIn(0, pageList.size - 1)]
        pageChanged()
        drawCurPage(false)
        return true
    }

    fun skipToNextPage(): Boolean = pageView.goNext()

    fun skipToPrePage(): Boolean = pageView.goPrev()

    fun closeBook() {
        isClose = true
        isChapterListPrepare = false
        chapterList.clear()
        pageList.clear()
        curPage = null
        // Dropping the listener keeps late callbacks from reaching a closed reader; bookRecord is
        // kept.
        listener = null
    }

    /** Reads and pages the current chapter into pageList and sets pageStatus. */
    private fun loadChapterPages() {
        // Clearing first means an error, empty or missing chapter never shows the old chapter's
        // pages.
        pageList.clear()
        if (chapterList.isEmpty()) {
            pageStatus = STATUS_CATEGORY_EMPTY
            return
        }
        chapterPos = chapterPos.coerceIn(0, chapterList.size - 1)
        val chapter = chapterList[chapterPos]
        // A read failure becomes STATUS_ERROR. A null result (no reader or no size yet) becomes
        // STATUS_LOADING, and no pages becomes STATUS_EMPTY.
        val pages = try {
            loadPages(chapter)
        } catch (e: Exception) {
            LogUtil.errorWithTag("PageLoader", "读取章节失败,$e")
            pageStatus = STATUS_ERROR
            return
        }
        if (pages == null) {
            pageStatus = STATUS_LOADING
        } else if (pages.isEmpty()) {
            pageStatus = STATUS_EMPTY
        } else {
            pageList.addAll(pages)
            pageStatus = STATUS_FINISH
        }
    }

    /** Pages the current chapter again (new size or text settings) and keeps the page index. */
    private fun reloadPages(position: Int) {
        // Before the view has a size there is nothing to re-page, and the current page stays as it
        // was.
        if (visibleWidth <= 0 || visibleHeight <= 0) return
        loadChapterPages()
        curPage = if (pageStatus == STATUS_FINISH) pageList[position.coerceIn(0, pageList.size - 1)] else TxtPage()
        listener?.onPageCountChange(pageList.size)
        drawCurPage(false)
    }

    /** The chapter's pages, or null when its text is not cached yet. */
    @Throws(Exception::class)
    private fun loadPages(chapter: ChapterModel): List<TxtPage>? {
        if (visibleWidth <= 0 || visibleHeight <= 0) return null
        val reader = openChapterReader(chapter) ?: return null
        // use closes the reader whether splitPages returns or throws.
        reader.use { return splitPages(chapter.title, it) }
    }

    /**
     * Splits the chapter into pages. The title comes first; each paragraph starts with two
     * ideographic spaces and its last line ends with "\n".
     */
    private fun splitPages(title: String, reader: BufferedReader): List<TxtPage> {
        // remaining counts the pixels left on the page: each line costs its text size plus an
        // interval. For example, with visibleHeight 1000, textSize 40 and textInterval 30, 14 body
        // lines leave 20. The 15th line drives it to -20 and starts a new page.
        val pages = ArrayList<TxtPage>()
        val lines = ArrayList<String>()
        var remaining = visibleHeight
        var titleLines = 0
        var showTitle = true
        var paragraph: String? = title
        while (true) {
            if (!showTitle) {
                // Blank lines are skipped, so empty paragraphs take no space.
                paragraph = reader.readLine() ?: break
                // Non-breaking spaces become plain spaces before trimming, so every paragraph gets
                // the same indent.
                paragraph = paragraph.replace("\u00A0", " ").trim()
                if (paragraph.isEmpty()) continue
                // The trailing newline marks the paragraph end, which layoutPage and copyText rely
                // on.
                paragraph = "\u3000\u3000" + paragraph + "\n"
            } else {
                // The title is paged first with titlePaint; after it, showTitle turns false and
                // the reader is used.
                paragraph = paragraph!!.trim() + "\n"
            }
            var text: String = paragraph
            while (text.isNotEmpty()) {
                val paint = if (showTitle) titlePaint else mTextPaint
                remaining -= paint.textSize.toInt()
                // A full page starts the next one; an empty page takes the line however small.
                if (remaining <= 0 && lines.isNotEmpty()) {
                    pages.add(makePage(pages.size, title, titleLines, lines))
                    lines.clear()
                    titleLines = 0
                    remaining = visibleHeight
                    // The same text is tried again on the fresh page, whose full height replaces
                    // the line cost already subtracted.
                    continue
                }
                // breakText counts the characters that fit the width. Forcing at least 1 lets a
                // character wider than the line still advance, so the loop ends.
                var count = paint.breakText(text, true, visibleWidth.toFloat(), null)
                if (count <= 0) count = 1
                // The paragraph end stays on the line it ends.
                if (count == text.length - 1 && text.endsWith("\n")) count = text.length
                val sub = text.substring(0, count)
                // A lone newline takes no line: it marks the previous line as a paragraph end, and
                // its height is given back.
                if (sub == "\n") {
                    if (lines.isNotEmpty() && !lines[lines.size - 1].endsWith("\n")) {
                        lines[lines.size - 1] = lines[lines.size - 1] + "\n"
                    }
                    remaining += paint.textSize.toInt()
                } else {
                    lines.add(sub)
                    if (showTitle) {
                        titleLines++
                        remaining -= titleInterval
                    } else {
                        remaining -= textInterval
                    }
                }
                text = text.substring(count)
            }
            if (showTitle) {
                // The title's paragraph gap replaces its last line interval.
                remaining = remaining - titlePara + titleInterval
                showTitle = false
            } else if (lines.isNotEmpty()) {
                remaining = remaining - textPara + textInterval
            }
        }
        // The last partial page is kept.
        if (lines.isNotEmpty()) pages.add(makePage(pages.size, title, titleLines, lines))
        return pages
    }

    private fun makePage(position: Int, title: String, titleLines: Int, lines: List<String>): TxtPage {
        // The lines are copied because splitPages clears and reuses its list. position is
        // pages.size, so page indexes run 0, 1, 2 in order.
        val page = TxtPage(position, title, titleLines, ArrayList(lines))
        page.setAd(AdViewFactory.isAdPage(adModel, position))
        layoutPage(page)
        return page
    }

    /** Places each line of the page and each character of each line. */
    private fun layoutPage(page: TxtPage) {
        val textLines = ArrayList<TextLine>()
        var top = marginHeight.toFloat()
        for (i in page.lines.indices) {
            val isTitle = i < page.titleLines
            val paint = if (isTitle) titlePaint else mTextPaint
            val text = page.lines[i].removeSuffix("\n")
            val fm = paint.fontMetrics
            val height = paint.textSize
            // The font metrics are scaled to a line of textSize height; ascent is negative. For
            // example, ascent -37, descent 10 and size 40 put the baseline about 31.5 px below
            // top.
            val base = top - fm.ascent * height / (fm.descent - fm.ascent)
            val columns = ArrayList<BaseColumn>()
            var x = marginWidth.toFloat()
            for (ch in text) {
                val w = paint.measureText(ch.toString())
                columns.add(TextColumn(x, x + w, ch.toString()))
                x += w
            }
            // The raw line with its newline is stored, so copyText and drawLines can tell
            // paragraph ends.
            textLines.add(TextLine(page.lines[i], columns, top, base, top + height, isTitle))
            top += height
            top += if (isTitle) titleInterval else textInterval
            if (page.lines[i].endsWith("\n")) {
                // The gaps mirror splitPages: a body paragraph end adds textPara - textInterval,
                // while the title adds its gap only after its last line.
                top += if (isTitle) (if (i == page.titleLines - 1) titlePara - titleInterval else 0) else textPara - textInterval
            }
        }
        page.textLines = textLines
    }

    // ---------------------------------------------------------------- page turning

    private fun saveCancelState() {
        cancelChapterPos = chapterPos
        // The list is copied because loadChapterPages clears pageList in place during a chapter
        // turn.
        cancelPageList = ArrayList(pageList)
        cancelPage = curPage
        cancelStatus = pageStatus
    }

    private fun canTurnPage(): Boolean {
        if (!isChapterListPrepare || isClose) return false
        // No turns are allowed while a chapter is in STATUS_PARING.
        return pageStatus != STATUS_PARING
    }

    fun hasPrev(): Boolean {
        if (!canTurnPage()) return false
        val page = curPage
        // Within the chapter the turn only moves curPage; the chapter's first page falls through
        // to the previous chapter.
        if (pageStatus == STATUS_FINISH && page != null && page.position > 0) {
            saveCancelState()
            curPage = pageList[page.position - 1]
            pageChanged()
            pageView.updateHorizonBitmap()
            return true
        }
        // On the first chapter's first page nothing is saved and the turn is refused.
        if (chapterPos <= 0) return false
        saveCancelState()
        chapterPos -= 1
        loadChapterPages()
        // The previous chapter opens at its last page, or at an empty placeholder when its text is
        // missing. The turn still succeeds, and prevPage lets the subclass request it.
        curPage = if (pageStatus == STATUS_FINISH) pageList[pageList.size - 1] else TxtPage()
        chapterChanged()
        prevPage()
        pageView.updateHorizonBitmap()
        return true
    }

    fun hasNext(): Boolean {
        if (!canTurnPage()) return false
        val page = curPage
        if (pageStatus == STATUS_FINISH && page != null && page.position < pageList.size - 1) {
            saveCancelState()
            curPage = pageList[page.position + 1]
            pageChanged()
            pageView.updateHorizonBitmap()
            return true
        }
        // On the last chapter's last page the turn is refused; otherwise the next chapter opens at
        // its first page.
        if (chapterPos >= chapterList.size - 1) return false
        saveCancelState()
        chapterPos += 1
        loadChapterPages()
        curPage = if (pageStatus == STATUS_FINISH) pageList[0] else TxtPage()
        chapterChanged()
        nextPage()
        pageView.updateHorizonBitmap()
        return true
    }

    /** The turn was taken back: returns to the page it left. */
    fun cancelPending() {
        // Without a pending turn nothing happens. cancelPage is cleared below, so a second cancel
        // does nothing.
        val page = cancelPage ?: return
        val chapterMoved = cancelChapterPos != chapterPos
        chapterPos = cancelChapterPos
        pageList.clear()
        cancelPageList?.let { pageList.addAll(it) }
        pageStatus = cancelStatus
        curPage = page
        cancelPage = null
        // The listener hears of a chapter change only when the cancelled turn crossed chapters.
        if (chapterMoved) chapterChanged() else pageChanged()
    }

    private fun pageChanged() {
        val pos = curPage?.position ?: 0
        // The selection is dropped because its line and column indexes belong to the old page.
        clearSelectionState()
        updateRecord()
        onPageChanged(pos)
        listener?.onPageChange(pos)
    }

    private fun chapterChanged() {
        clearSelectionState()
        updateRecord()
        listener?.onChapterChange(chapterPos)
        listener?.onPageCountChange(pageList.size)
    }

    private fun updateRecord() {
        bookRecord.bookUrl = collBook.bookUrl
        bookRecord.chapterPos = chapterPos
        bookRecord.pagePos = curPage?.position ?: 0
    }

    // ---------------------------------------------------------------- drawing

    /** Redraws the current page into the page view's bitmap. */
    fun drawCurPage(isUpdate: Boolean) {
        // Nothing is drawn before setViewSize or before the view is ready.
        if (viewWidth == 0 || !pageView.isInited) return
        pageView.updateNextBitmap(isUpdate)
        pageView.invalidate()
    }

    /** Draws the current page into [bitmap]. */
    fun updateBitmap(bitmap: Bitmap, isUpdate: Boolean) {
        if (bitmap.isRecycled) return
        val canvas = Canvas(bitmap)
        // The background and tips are drawn first, then either the status message or the page
        // text.
        canvas.drawColor(bgColor())
        drawTips(canvas)
        val page = curPage
        if (pageStatus != STATUS_FINISH || page == null) {
            drawMessage(statusMessage(), canvas)
        } else {
            drawLines(page, canvas)
            // No ad while the ad-free time (a clicked ad or a watched video) lasts; a page without
            // one takes the last ad page's picture away.
            if (page.hasAd() && !AdViewFactory.isPureReadOpen()) pageView.onBitmapLoaded(bitmap) else pageView.clearViews()
        }
    }

    private fun statusMessage(): String = when (pageStatus) {
        STATUS_LOADING -> "正在拼命加载中..."
        STATUS_ERROR -> "加载失败(点击边缘重试)"
        STATUS_EMPTY -> "文章内容为空"
        STATUS_PARING -> "正在排版请等待..."
        STATUS_PARSE_ERROR -> "文件解析错误"
        STATUS_CATEGORY_EMPTY -> "目录列表为空"
        else -> ""
    }

    private fun drawTips(canvas: Canvas) {
        val tipTop = marginHeight / 2f + tipPaint.textSize / 2
        // The chapter title is drawn in the top margin. Its baseline is half the margin plus half
        // the tip size, for example 45 + 18 = 63 px.
        val title = if (chapterList.isNotEmpty() && chapterPos in chapterList.indices) chapterList[chapterPos].title else ""
        canvas.drawText(TextUtilsEllipsize(title), marginWidth.toFloat(), tipTop, tipPaint)
        val bottom = viewHeight - marginHeight / 2f + tipPaint.textSize / 2
        if (pageStatus == STATUS_FINISH && curPage != null) {
            // The page number is 1-based, for example "3/12".
            canvas.drawText("${curPage!!.position + 1}/${pageList.size}", marginWidth.toFloat(), bottom, tipPaint)
        }
        // battery outline with its charge, then the time left of it
        val batteryWidth = dp(22).toFloat()
        val batteryHeight = dp(10).toFloat()
        val right = (viewWidth - marginWidth).toFloat()
        val left = right - batteryWidth
        val top = bottom - batteryHeight
        batteryPaint.style = Paint.Style.STROKE
        batteryPaint.strokeWidth = 1.5f
        canvas.drawRect(RectF(left, top, right - dp(2), bottom), batteryPaint)
        batteryPaint.style = Paint.Style.FILL
        canvas.drawRect(RectF(right - dp(2), top + batteryHeight / 4, right, bottom - batteryHeight / 4), batteryPaint)
        // The fill spans the inside of the outline, less 2 px padding on each side, times the
        // level. For example, a 56 px inner width at 50 percent gives 28 px.
        val inner = (right - dp(2) - left - 4) * batteryLevel / 100f
        canvas.drawRect(RectF(left + 2, top + 2, left + 2 + inner, bottom - 2), batteryPaint)
        val time = timeFormat.format(Date())
        canvas.drawText(time, left - dp(6) - tipPaint.measureText(time), bottom, tipPaint)
    }

    private fun TextUtilsEllipsize(text: String): String {
        val count = tipPaint.breakText(text, true, visibleWidth.toFloat(), null)
        // When the title doesn't fit, one more character is dropped so the ellipsis has room.
        return if (count < text.length) text.substring(0, Math.max(0, count - 1)) + "…" else text
    }

    private fun drawLines(page: TxtPage, canvas: Canvas) {
        for ((i, line) in page.textLines.withIndex()) {
            // Highlighting matches by whole line text against the raw lines, newline included.
            if (listenLines.isNotEmpty() && listenLines.contains(page.lines[i])) {
                canvas.drawRect(marginWidth.toFloat(), line.lineTop, (viewWidth - marginWidth).toFloat(), line.lineBottom, highlightPaint)
            }
            if (hasSelection) {
                for ((j, column) in line.columns.withIndex()) {
                    if (isSelected(i, j)) canvas.drawRect(column.start, line.lineTop, column.end, line.lineBottom, selectPaint)
                }
            }
            val paint = if (line.isTitle) titlePaint else mTextPaint
            canvas.drawText(line.text.removeSuffix("\n"), marginWidth.toFloat(), line.lineBase, paint)
        }
    }

    protected fun drawMessage(message: String, canvas: Canvas) {
        val width = mTextPaint.measureText(message)
        // The message is centred horizontally, with its baseline at the vertical middle.
        canvas.drawText(message, (viewWidth - width) / 2, viewHeight / 2f, mTextPaint)
    }

    /** Scales a bitmap down to the view width, keeping its ratio. */
    protected fun fitBitmap(bitmap: Bitmap): Bitmap {
        // The math is integer. For example, a 2000x1000 bitmap at viewWidth 1000 becomes 1000x500;
        // the minimum of 1 keeps the height from reaching 0.
        val height = bitmap.height * viewWidth / bitmap.width
        return Bitmap.createScaledBitmap(bitmap, viewWidth, Math.max(1, height), true)
    }

    /**
     * Highlights the lines being read aloud (mode 1) or clears the highlight (mode 0).
     */
    fun drawListenText(lines: List<String>, mode: Int) {
        listenLines.clear()
        if (mode == 1) listenLines.addAll(lines)
        drawCurPage(true)
    }

    // ---------------------------------------------------------------- selection

    fun currentPage(): TxtPage? = curPage

    fun startPos(): TextPos = selectStart

    fun endPos(): TextPos = selectEnd

    fun setCopyMode(isCopy: Boolean) {
        isCopyMode = isCopy
        // Leaving copy mode with a selection clears it and redraws; entering it changes nothing
        // until refresh.
        if (!isCopy && hasSelection) {
            clearSelectionState()
            drawCurPage(true)
        }
    }

    /** Redraws the page; in copy mode with no single choice made yet the whole page is selected. */
    fun refresh() {
        val page = curPage
        if (isCopyMode && !hasSelection && page != null && page.textLines.isNotEmpty()) {
            selectStart.pageIndex = page.position; selectStart.lineIndex = 0; selectStart.columnIndex = 0
            val last = page.textLines.size - 1
            selectEnd.pageIndex = page.position; selectEnd.lineIndex = last
            selectEnd.columnIndex = Math.max(0, page.textLines[last].columns.size - 1)
            hasSelection = true
        }
        drawCurPage(true)
    }

    fun clearSelection() {
        clearSelectionState()
        drawCurPage(true)
    }

    private fun clearSelectionState() {
        hasSelection = false
    }

    private fun isSelected(line: Int, column: Int): Boolean {
        // Positions are compared on the selection's page only, so the check is by line and column
        // within the current page.
        val pos = TextPos(selectStart.pageIndex, line, column)
        return pos.compare(selectStart) >= 0 && pos.compare(selectEnd) <= 0
    }

    /** The line and column under (x, y) on the current page, or null. */
    private fun posAt(x: Int, y: Int): TextPos? {
        val page = curPage ?: return null
        if (pageStatus != STATUS_FINISH || page.textLines.isEmpty()) return null
        var lineIndex = page.textLines.indexOfFirst { it.isTouch(y.toFloat()) }
        if (lineIndex < 0) {
            lineIndex = if (y < page.textLines[0].lineTop) 0 else page.textLines.size - 1
        }
        val column = page.textLines[lineIndex].columnAt(x.toFloat())
        // A point outside every column of the line selects nothing.
        if (column < 0) return null
        return TextPos(page.position, lineIndex, column)
    }

    /** Selects the character under (x, y). */
    fun selectChar(x: Int, y: Int, updateStatus: (TextPos) -> Unit) {
        val pos = posAt(x, y) ?: return
        selectStart.pageIndex = pos.pageIndex; selectStart.lineIndex = pos.lineIndex; selectStart.columnIndex = pos.columnIndex
        selectEnd.pageIndex = pos.pageIndex; selectEnd.lineIndex = pos.lineIndex; selectEnd.columnIndex = pos.columnIndex
        hasSelection = true
        drawCurPage(true)
        updateStatus(pos)
    }

    /** Moves the selection start to (x, y); reports the new start point (left, line bottom). */
    fun selectByPoint(x: Int, y: Int, updateStatus: (Float, Float) -> Unit) {
        val pos = posAt(x, y) ?: return
        // The start may not move past the end; such a touch is ignored.
        if (pos.compare(selectEnd) > 0) return
        selectStart.lineIndex = pos.lineIndex; selectStart.columnIndex = pos.columnIndex
        hasSelection = true
        drawCurPage(true)
        val line = curPage!!.textLines[pos.lineIndex]
        updateStatus(line.columns[pos.columnIndex].start, line.lineBottom)
    }

    /** Moves the selection end to (x, y); reports the new end point (right, line bottom). */
    fun selectRange(x: Int, y: Int, updateStatus: (Float, Float) -> Unit) {
        val pos = posAt(x, y) ?: return
        // The end may not move before the start; such a touch is ignored.
        if (pos.compare(selectStart) < 0) return
        selectEnd.lineIndex = pos.lineIndex; selectEnd.columnIndex = pos.columnIndex
        hasSelection = true
        drawCurPage(true)
        val line = curPage!!.textLines[pos.lineIndex]
        updateStatus(line.columns[pos.columnIndex].end, line.lineBottom)
    }

    /** The selected text of the current page. */
    fun copyText(): String {
        val page = curPage ?: return ""
        if (!hasSelection) return ""
        val builder = StringBuilder()
        for (i in selectStart.lineIndex..selectEnd.lineIndex) {
            val line = page.textLines.getOrNull(i) ?: continue
            for ((j, column) in line.columns.withIndex()) {
                // The cast holds for pages laid out by layoutPage, which builds only TextColumns.
                if (isSelected(i, j)) builder.append((column as TextColumn).charData)
            }
            // A newline is added between paragraphs, never after the last selected line.
            if (line.text.endsWith("\n") && i < selectEnd.lineIndex) builder.append("\n")
        }
        return builder.toString()
    }

    companion object {
        const val STATUS_LOADING = 1 // 正在加载
        const val STATUS_FINISH = 2 // 加载完成
        const val STATUS_ERROR = 3 // 加载错误 (一般是网络加载情况)
        const val STATUS_EMPTY = 4 // 空数据
        const val STATUS_PARING = 5 // 正在解析 (装载本地数据)
        const val STATUS_PARSE_ERROR = 6 // 本地文件解析错误(暂未被使用)
        const val STATUS_CATEGORY_EMPTY = 7 // 获取到的目录为空
    }
}
