package com.evnevo.app.module.novelRead

internal class LoadErrorHandler(private val model: NovelReadViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        // The error text is posted as the view model's message.
        model.loadingState.postValue(false)
        model.messageState.postValue(it)
        model.messageState.postValue(it)
    }
}
