/*
 * Response holding an author profile, books keyed by string, a list of ask-book entries, a status
 * code and message, and an integer change flag.
 */
package com.evnevo.app.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

data class UserAskBookResponse(
    val authors:User,
    val book:HashMap<String,BookEntity>,
    val data:ArrayList<AskBookEntity>,
    val code:Int,
    val msg:String,
    @SerializedName("is_change")
    val isChange:Int
)
