package com.evnevo.app.module.novelRead

import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.flow.FlowCollector
import app.util.CodecUtils

/**
 * Failures go to onError and return normally; nothing is emitted then.
 */
suspend fun FlowCollector<String>.saveReadRecordFlow(bean: ReadRecordBean, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
    try {
        // The record is only saved when its md5 digest can be computed
        val md5 = CodecUtils.digestMd5(bean.bookUrl)
        if (md5.isNullOrBlank()) {
            onError("计算md5码错误")
            return
        } else {
            AppDataBase.getInstance().readRecordDao.update(bean)
        }
    } catch (e: Exception) {
        onError(e.toString())
        return
    }
    // If emit throws, the exception reaches the collector and onSuccess is skipped.
    emit("保存阅读记录成功")
    onSuccess("保存阅读记录成功")
}
