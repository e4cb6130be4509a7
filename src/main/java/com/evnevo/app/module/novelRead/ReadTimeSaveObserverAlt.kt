/*
 * An RxJava observer of Response values that only logs the body of each response under the "www"
 * tag. onSubscribe, onError and onComplete have empty bodies.
 */
package com.evnevo.app.module.novelRead

import io.reactivex.Observer
import app.helpers.LogUtil
import io.reactivex.disposables.Disposable
import retrofit2.Response

class ReadTimeSaveObserverAlt : Observer<Response<Any>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(it: Response<Any>) {
        LogUtil.debugWithTag("www", "保存阅读时长：" + it.body())
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
