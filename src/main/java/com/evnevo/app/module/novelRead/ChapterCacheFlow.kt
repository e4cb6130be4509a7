/*
 * Loads the content of each given chapter in list order and emits the growing result list to a
 * flow collector. Every loaded chapter is appended to one list, and that same list object is
 * emitted after each chapter with one more element. Chapters with non-blank content also report
 * their index through onProgress and are posted on the EventBus from the main thread. Chapters are
 * spaced five seconds apart, and any exception ends the loop and reaches onError as its string.
 */
package com.evnevo.app.module.novelRead

import app.helpers.LogUtil
import com.evnevo.app.model.ChapterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ChapterCacheFlow(
    private val chapters: List<ChapterModel>,
    private val viewModel: NovelReadViewModel,
    private val onError: (e: String) -> Unit,
    private val onProgress: (index: Int) -> Unit,
    private val onMessage: (message: String) -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<java.util.ArrayList<ChapterModel>>) {
        try {
            LogUtil.warnWithTag("aaa", "开始缓存获取章节：章节大小：" + chapters.size)
            var lastVal = ArrayList<ChapterModel>()
            for (chapterModel in chapters) {
                LogUtil.warnWithTag("aaa", "开始缓存获取章节：${chapterModel.title}")
                val chapter = viewModel.loadChapterContent(chapterModel, onError)
                lastVal.add(chapter)
                // Blank chapters are still added and emitted, but they give no progress report and
                // no event.
                if (!chapter.content.isBlank()) {
                    onProgress.invoke(chapter.index)
                    withContext(Dispatchers.Main) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(chapter)
                    }
                }
                collector.emit(lastVal)
                onMessage.invoke("请求章节内容成功")
                // The delay also follows the last chapter, so the call returns five seconds after
                // the final emit.
                delay(5000L)
            }
        } catch (e: Exception) {
            onError.invoke(e.toString())
        }
    }
}
