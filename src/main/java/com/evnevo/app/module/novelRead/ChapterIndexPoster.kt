/*
 * Posts each chapter index it receives to the view model's chapterIndexLive with postValue.
 */
package com.evnevo.app.module.novelRead

internal class ChapterIndexPoster(private val model: NovelReadViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        model.chapterIndexLive.postValue(p1)
    }
}
