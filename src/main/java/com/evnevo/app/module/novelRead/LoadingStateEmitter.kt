/*
 * Passes true to the callback unless the status equals the chapter HTML exception message, in
 * which case it passes false.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.model.enumbean.LoadBookStatus
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.emitLoadingState(callback: (Boolean) -> Unit, status: String) {
    callback(status != LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION.msg)
}
