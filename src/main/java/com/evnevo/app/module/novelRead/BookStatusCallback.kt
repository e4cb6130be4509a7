/*
 * A private singleton callback that takes a load status and optional book data, and ignores both.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus

private object BookStatusCallback : (LoadBookStatus, WebBookData?) -> Unit {
    override fun invoke(p1: LoadBookStatus, p2: WebBookData?) {
    }
}
