package com.evnevo.app.module.novelRead

import g8.g0_2
import app.helpers.LogUtil
import k8.c_2
import retrofit2.Response

class ReadTimeSaveObserver : g0_2<Response<Any>> {
    override fun onSubscribe(d: c_2) {
    }

    override fun onNext(it: Response<Any>) {
        // body() is null for non-2xx responses, so the log then shows null.
        LogUtil.debugWithTag("www", "保存阅读时长：" + it.body())
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
