/*
 * Posts false to the view model's loading state and does nothing with the string argument.
 */
package com.evnevo.app.module.novelRead

internal class LoadingHideCallback(private val model: NovelReadViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        model.loadingState.postValue(false)
    }
}
