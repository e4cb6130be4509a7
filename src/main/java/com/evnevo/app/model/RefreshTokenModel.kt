/*
 * Carries an id and name with an access and refresh token pair, as a parcelable value.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RefreshTokenModel(
        val id: String,
        val name: String,
        val accessToken: String,
        val refreshToken: String
) : Parcelable
