/*
 * Holds a client host and its JSON rule text as a Room row that can also travel as a Parcelable,
 * and parses that text into a RuleBean when asked.
 */
package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.helpers.JsonUtils
import app.helpers.LogUtil
import kotlinx.android.parcel.Parcelize

/**
 * id defaults to 0, so Room assigns a new key on insert.
 */
@Parcelize
@Entity(tableName = "web_client")
data class WebClientModel(
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,
        var client: String = "",
        var ruleString: String = "",
        val weight: Int
): Parcelable {
    // Name the screens read the client host under
    val clientName: String get() = client

    @Ignore
    fun toRuleBean(): RuleBean{
        LogUtil.debugWithTag("aaa", "ruleString:" + ruleString)
        // ruleString is parsed again on every call, so a changed ruleString shows up in the next
        // RuleBean.
        return JsonUtils.fromJson<RuleBean>(ruleString, RuleBean::class.java)
    }
}
