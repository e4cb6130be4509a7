/*
 * Caches chapter contents through the view model's repository and posts each chapter reported by
 * onNext on the default EventBus.
 */
package com.evnevo.app.module.novelRead

import androidx.lifecycle.viewModelScope
import app.helpers.LogUtil
import com.evnevo.app.model.ChapterModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

suspend fun loadChaptersCoroutine(
    list: ArrayList<ChapterModel>,
    viewModel: NovelReadViewModel
) {
    LogUtil.debugWithTag("aaa", "缓存章节内容 列表大小：${list.size}: ")
    // Without a repository, nothing is cached and the function returns at once.
    val repository = viewModel.novelRepository ?: return
    // Paging counts only when isHavePaging equals 1. The returned flow, if there is one, is
    // collected here, so this call suspends until it completes.
    repository.cacheChapterContents(
        isHavePaging = viewModel.bookModelHolder.value?.isHavePaging == 1,
        bookModel = viewModel.bookModelHolder.value,
        chapters = list,
        onNext = { _, chapterModel ->
            LogUtil.debugWithTag("aaa", "缓存章节内容 chapterCacheJob?.isActive：${viewModel.cacheJob?.isActive}: ")
            LogUtil.debugWithTag("aaa", "缓存章节内容 当前章节：${chapterModel.title}: ")
            viewModel.viewModelScope.launch { EventBus.getDefault().post(chapterModel) }
        },
        onSuccess = {
        },
        onError = {
        },
        chapterCacheJob = viewModel.cacheJob
    )?.collect()

}
