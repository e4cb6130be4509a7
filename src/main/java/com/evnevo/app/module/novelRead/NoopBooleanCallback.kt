/*
 * Boolean callback that accepts a result and deliberately does nothing.
 */
package com.evnevo.app.module.novelRead

object NoopBooleanCallback : (Boolean) -> Unit {
    override fun invoke(access: Boolean) {

    }
}
