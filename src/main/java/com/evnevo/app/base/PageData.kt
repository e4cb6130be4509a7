/*
 * Serializable page holder pairing a total count with a generic items payload.
 */
package com.evnevo.app.base

import java.io.Serializable

data class PageData<Any> (
        /**
         * 总条数
         */
        var totalCount: Int = 0,

        /**
         * 返回数据
         */
        var items: Any? = null

):Serializable
