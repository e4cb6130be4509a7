/*
 * Runs saveReadRecordFlow for a bean inside a flow and sends its status strings into the caller's
 * LiveData. On success the loading state is cleared; on failure the error text is also posted as
 * the message.
 */
package com.evnevo.app.module.novelRead

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import com.evnevo.app.model.ReadRecordBean

private suspend fun LiveDataScope<String>.collectReadRecord(
    model: NovelReadViewModel,
    bean: ReadRecordBean,
) {
    emitSource(
        flow { saveReadRecordFlow(
            bean,
            LoadingHideCallback(model),
            ErrorShowCallback(model),
        ) }.asLiveData()
    )
}
