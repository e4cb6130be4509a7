/*
 * Shared singleton callback with no arguments and an empty body.
 */
package com.evnevo.app.module.novelRead

object NoopCallback : () -> Unit {
    override fun invoke() {

    }
}
