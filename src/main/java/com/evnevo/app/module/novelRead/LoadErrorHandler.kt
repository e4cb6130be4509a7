package com.evnevo.app.module.novelRead

internal class LoadErrorHandler(private val model: NovelReadViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        // The same error text goes to both read record and book source.
        model.loadingState.postValue(false)
        model.messageState.postValue(it)
        model.bookSource.postValue(it)
    }
}
