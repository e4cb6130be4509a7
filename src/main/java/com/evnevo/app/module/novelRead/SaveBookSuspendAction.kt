/*
 * Stores the book in the view model's holder, posts the holder's current value on the default
 * EventBus, then runs the callback.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.model.BookModel
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.saveBookSuspend(model: NovelReadViewModel, book: BookModel, callback: () -> Unit) {
    model.bookModelHolder.value = book
    EventBus.getDefault().post(model.bookModelHolder.value)
    callback()
}
