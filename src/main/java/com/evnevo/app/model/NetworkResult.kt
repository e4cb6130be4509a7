/*
 * Holds a request outcome: a fixed success flag plus changeable, nullable code and message.
 */
package com.evnevo.app.model

data class NetworkResult(val isSucceed: Boolean, var code: String?, var msg: String?)
