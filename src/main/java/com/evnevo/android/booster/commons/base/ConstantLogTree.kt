/*
 * A log tree whose loggable answer is fixed when it is built, whatever the priority or tag.
 */
package com.evnevo.android.booster.commons.base

import logging.LogTree

class ConstantLogTree(private val loggable: Boolean) : LogTree() {
    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return loggable
    }
}
