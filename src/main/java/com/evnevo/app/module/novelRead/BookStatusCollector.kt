/*
 * Hands the caller's LiveData the read record flow for a name, with callbacks that clear the view
 * model's loading state and post error text as its message.
 */
package com.evnevo.app.module.novelRead

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import com.evnevo.app.model.ReadRecordBean

private suspend fun LiveDataScope<ReadRecordBean>.collectBookStatus(
    model: NovelReadViewModel,
    name: String,
) {
    emitSource(
        readRecordFlowCoroutine(
            name,
            LoadingHideCallback(model),
            ErrorShowCallback(model),
        ).asLiveData()
    )
}
