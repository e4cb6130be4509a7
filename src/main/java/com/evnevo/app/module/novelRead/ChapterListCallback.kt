/*
 * Merges one batch of a paged chapter-list fetch into the shared chapters list and the view
 * model's chapterCache. The shared chapterIndex supplies each new chapter's key, so keys keep
 * counting from one batch to the next. After the merge, the book's latest page URL, chapter count
 * and latest title are updated, and a RefreshCategoryEvent with the range of new keys is posted on
 * the main thread.
 */
package com.evnevo.app.module.novelRead

import androidx.lifecycle.viewModelScope
import app.event.RefreshCategoryEvent
import app.helpers.LogUtil
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ChapterModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChapterListCallback(private val viewModel: NovelReadViewModel, private val bookModel: BookModel, private val chapterIndex: Ref.IntRef, private val chapters: java.util.ArrayList<ChapterModel>, private val onDone: () -> Unit):
    Function3<java.util.ArrayList<ChapterModel>, String, Boolean, Unit> {
    override fun invoke(innerChapters: java.util.ArrayList<ChapterModel>, url: String, hasNext: Boolean) {
        if (!hasNext) {
            // onDone is only scheduled here and runs later on the main thread, apart from the
            // merge below.
            viewModel.viewModelScope.launch(Dispatchers.Main) { onDone.invoke() }
        }
        bookModel.latestPageUrl = url
        val oldStart: Int = chapterIndex.element
        var oldEnd: Int = chapterIndex.element
        for (innerChapter in innerChapters) {
            // Merging stops once syncJob is no longer active; syncJob must be non-null at this
            // point.
            if (!viewModel.syncJob!!.isActive) break
            // Chapters whose chapterUrl is already in the list are skipped and use up no key.
            if (chapters.none { it.chapterUrl == innerChapter.chapterUrl }) {
                innerChapter.key = chapterIndex.element
                chapters.add(innerChapter)
                viewModel.chapterCache.add(innerChapter)
                // If chapterIndex is 10 and three new chapters arrive, they get keys 10, 11 and
                // 12, oldStart is 10, oldEnd is 12 and chapterIndex ends at 13; with no new
                // chapters, both stay 10.
                oldEnd = chapterIndex.element
                chapterIndex.element++
            }
        }
        LogUtil.warnWithTag("YUYUGG", "NEW LIST SIZE:" + chapters.size)
        chapters.let {
            if (it.isNotEmpty()) {
                bookModel.chapterCount = it.size
                bookModel.latestChapter = it.last().title
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // The event is posted for any non-empty batch, even when every chapter in it was a
            // duplicate.
            if (innerChapters.isNotEmpty()) {
                if (oldEnd < chapters.size) {
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(RefreshCategoryEvent("刷新阅读界面章节列表", oldStart, oldEnd))
                }
            }
        }
    }
}
