/*
 * Feeds chapters into the caller's LiveData through a flow that passes its collector to a
 * ChapterCacheFlow. That flow is built from the list, the view model, and callbacks for errors,
 * chapter index and loading state.
 */
package com.evnevo.app.module.novelRead

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import com.evnevo.app.model.ChapterModel

private suspend fun LiveDataScope<ArrayList<ChapterModel>>.collectChapterList(
    model: NovelReadViewModel,
    list: List<ChapterModel>,
) {
    emitSource(
        flow<ArrayList<ChapterModel>> { ChapterCacheFlow(
            list,
            model,
            LoadErrorHandler(model),
            ChapterIndexPoster(model),
            LoadingHideCallback(model),
        )(this) }.asLiveData()
    )
}
