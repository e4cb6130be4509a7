/*
 * Pairs a list of articles with a map of books keyed by string.
 */
package com.evnevo.app.model

data class RecommendArticle(
        val article: ArrayList<ArticleEntity>,
        val books: HashMap<String,BookEntity>
)
