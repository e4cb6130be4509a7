/*
 * Maps banner kinds to integer codes: restaurant banners are 1, news banners are 2.
 */
package com.evnevo.app.model.enumbean

enum class BannerType(val code: Int) {
    Restaurant(1),
    News(2),
    ;


}
