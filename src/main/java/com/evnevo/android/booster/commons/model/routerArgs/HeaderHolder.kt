/*
 * Keeps the headers as one flat list of strings, alternating names and values, which is a form
 * Parcel.writeStringList can carry. add appends one name and one value and returns the holder so
 * calls can be chained. headerPairs reads the list back two entries at a time, and a parcel round
 * trip restores the same list.
 */
package com.evnevo.android.booster.commons.model.routerArgs

import android.os.Parcel
import android.os.Parcelable

/**
 * HTTP headers handed to a web page through navigation arguments, kept in insertion order.
 */
class HeaderHolder(val headers: ArrayList<String> = arrayListOf()) : Parcelable {

    constructor(vararg pairs: Pair<String, String>) : this() {
        pairs.forEach { add(it.first, it.second) }
    }

    fun add(key: String, value: String): HeaderHolder {
        headers.add(key)
        headers.add(value)
        return this
    }

    /**
     * A list with an odd size drops its last entry, so five strings give two pairs.
     */
    fun headerPairs(): List<Pair<String, String>> =
        (0 until headers.size / 2).map { headers[it * 2] to headers[it * 2 + 1] }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(headers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HeaderHolder> {
        override fun createFromParcel(source: Parcel): HeaderHolder =
            HeaderHolder(arrayListOf<String>().also { source.readStringList(it) })

        override fun newArray(size: Int): Array<HeaderHolder?> = arrayOfNulls(size)
    }
}
