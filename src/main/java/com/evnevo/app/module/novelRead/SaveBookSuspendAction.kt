package com.evnevo.app.module.novelRead

import com.evnevo.app.model.BookModel
import ee.c_2
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.saveBookSuspend(model: NovelReadViewModel, book: BookModel, callback: () -> Unit) {
    // Holder is set first; its value, not book, is passed on next.
    model.getBookModelHolder().value = book
    c_2.f().q(model.getBookModelHolder().value)
    callback()
}
