/*
 * Bundles string-keyed books and one recommended article with a response code and message.
 */
package com.evnevo.app.model

data class UserInterestResponse
  (val books   : HashMap<String,BookEntity>,
   val article : RecommendArticle,
   val code    : Int,
   val msg     : String)
