/*
 * Kinds of content a report can target, each with a category number and a Chinese label.
 */
package com.evnevo.app.model.enumbean

enum class ReportType(val cate: Int, val type: String) {
    USER(1, "用户"),
    TUI_SHU(2, "推书"),
    QIU_SHU(3, "求书"),
    PING_LUN(4, "评论"),
    HUI_DA(5, "回答"),
    CHANG_PING(6, "长评"),
    DUAN_PING(7, "短评"),
    ;


}
