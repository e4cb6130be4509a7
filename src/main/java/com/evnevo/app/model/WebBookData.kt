package com.evnevo.app.model

data class WebBookData(
    var bookId: String = "",
    var rule: String = "",
    var bookName: String = "",
    var clientUrl: String = "",
    var bookUrl: String = "",
    var realBookUrl: String? = "",
    var replaceRule2: String = "",
    var chapterUrl: String? = "",
    var chapterUrlList: ArrayList<String> = ArrayList(),
    var chapterFullUrlList: ArrayList<String> = ArrayList(),
    var chapterTitleList: ArrayList<String> = ArrayList(),
    var author: String = "",
    var desc: String = "",
    var type: String = "",
    var status: String = "",
    var cover: String = "",
    var catalogHtml: String = "",
    var isHavePaging: Int = 0,
    var latestPageUrl: String = ""
) {
    /**
     * Rebuilt on every call, so each call yields a new model with a fresh chapter list and
     * updateTime.
     */
    fun toBookModel(): BookModel
        {
            val chapterList = ArrayList<ChapterModel>()
            var position = 0
            // Titles are read by the same index as URLs, so chapterTitleList must hold at least as
            // many entries as chapterFullUrlList.
            for (chapterPageUrl in chapterFullUrlList) {
                chapterList.add(
                    ChapterModel(
                        title = chapterTitleList[position],
                        chapterUrl = chapterPageUrl,
                        key = position,
                        content = ""
                    ).also {
                        // the first chapter is flagged
                        if(position == 0) it.isSelected = true
                    }
                )

                position++
            }

            // The latestChapter field takes the last chapter's name, so an empty chapterFullUrlList
            // makes this call throw. A null realBookUrl is stored as an empty string.
            val bookModel = BookModel(
                bookId = bookId,
                name = bookName,
                rule = rule,
                replaceRule = replaceRule2,
                bookUrl = bookUrl,
                realBookUrl = realBookUrl ?: "",
                clientUrl = clientUrl,
                cover = cover,
                author = author,
                desc = desc,
                status = status,
                type = type,
                updateTime = System.currentTimeMillis(),
                chapterCount = chapterList.size,
                // name of the last chapter in the list
                latestChapter = chapterList.last().title,
                isHavePaging = isHavePaging,
                latestPageUrl = latestPageUrl
            )

            bookModel.chaptersArray = chapterList
            bookModel.catalogHtml = catalogHtml
            return bookModel
        }
}
