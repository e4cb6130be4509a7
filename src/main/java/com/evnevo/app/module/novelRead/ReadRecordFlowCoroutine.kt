/*
 * Builds a cold flow that emits the reading record for a book, keyed by the MD5 digest of its
 * name. When no record is stored, it emits a fresh one at chapter 0, page 0.
 */
package com.evnevo.app.module.novelRead

import app.util.CodecUtils
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.flow.flow

fun readRecordFlowCoroutine(
    name: String,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) = flow {
    val bean = try {
        val nameMd5 = CodecUtils.digestMd5(name)
        // A null or blank digest ends the flow without emitting or calling either callback.
        if (nameMd5 == null || nameMd5.isBlank()) return@flow
        AppDataBase.getInstance()
            .readRecordDao.findByBookMd5(nameMd5)
            ?: ReadRecordBean().apply {
                bookUrl = name
                chapterPos = 0
                pagePos = 0
                bookMd5 = nameMd5
            }
    } catch (e: Exception) {
        onError(e.toString())
        return@flow
    }
    emit(bean)
    onSuccess("获取阅读记录成功")
}
