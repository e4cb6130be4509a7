/*
 * Holds release data (upgrade text, a URL, version strings, an id and 0/1 flags for forced and
 * needed updates) that Parcelize makes parcelable.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigInteger

@Parcelize
open class VersionInfo(
    open var upgradeText: String = "",
    open var url: String = "",
    open var minimumVersion: String = "",
    open var version: String = "",
    open var id: BigInteger? = null,

    //是否要強制更新 0 不強制, 1 強制更新
    open var isForce: Int? = 0,

    //是否需要更新 0 目前APP版本比較高不需要更新, 1 需要更新
    open var isUpgrade: Int? = 0,
) : Parcelable
