package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so the content entries can be put into a Bundle or Intent.
 */
@Parcelize
data class ArticleTagEntity(
    val tag: String,
    val cont: String
) : Parcelable {
    // Name the screens read the text under
    val contText: String get() = cont
}
