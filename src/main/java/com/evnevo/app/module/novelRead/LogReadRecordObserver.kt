/*
 * Observes the result of logging a read record and only writes debug log lines for success, other
 * data, or an error code and message.
 */
package com.evnevo.app.module.novelRead

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.helpers.LogUtil

class LogReadRecordObserver(liveData: MutableLiveData<Boolean>) : LoadingViewModel<Any>(liveData) {
    override fun onSuccess(result: Any?) {
        LogUtil.debugWithTag("www", "logReadRecord:succeed:")
    }
    override fun onResult(data: Any) {
        LogUtil.debugWithTag("aaa", "logReadRecord:succeed other data:")
    }
    override fun showError(code: Int, msg: String) {
        LogUtil.debugWithTag("www", "logReadRecord:succeed failed:code:$code----msg:$msg")
    }
}
