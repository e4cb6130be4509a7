/*
 * Sets the view model's loading state to false, then posts the received text as its message.
 */
package com.evnevo.app.module.novelRead

internal class ErrorDisplayCallback(private val model: NovelReadViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        model.loadingState.postValue(false)
        model.messageState.postValue(it)
    }
}
