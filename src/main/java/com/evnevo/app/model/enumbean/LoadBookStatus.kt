/*
 * Outcomes of loading a book, each with a code from 1 to 10 and a Chinese message for the user.
 * Only code 1 means success. Every other code names a failure to fetch or parse the catalog or a
 * chapter, or a site that is unknown or closed.
 */
package com.evnevo.app.model.enumbean

enum class LoadBookStatus( val code: Int, val msg: String) {
    STATUS_SUCCEED(1, "解析书籍成功，进入阅读页"),
    GET_CATALOG_HTML_EXCEPTION(2, "获取章节列表失败"),
    ANALYSIS_CATALOG_HTML_EXCEPTION(3, "解析章节列表错误，规则不匹配"),
    CATALOG_NO_DATA(4, "章节列表没有数据"),
    GET_CHAPTER_HTML_EXCEPTION(5, "获取章节内容失败"),
    ANALYSIS_CHAPTER_HTML_EXCEPTION(6, "解析章节内容错误， 规则不匹配"),
    CHAPTER_NO_DATA(7, "本章暂无内容，请阅读下一章"),
    CLIENT_NOT_EXIST(8, "系统没有该站点记录，找不到解析规则"),
    WEB_CLIENT_CLOSE(9, "网站已经关闭或者书籍已下架，返回404页面"),
    CATALOG_PAGE_NOT_FOUND(10, "找不到目录页"),;


}
