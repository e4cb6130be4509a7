/*
 * Three cache size choices with codes 1 to 3: limit, remaining and all.
 */
package com.evnevo.app.model.enumbean

enum class CacheSize(val code: Int) {
    LIMIT(1),
    REMAINING(2),
    ALL(3),;


}
