/*
 * Values for the shared app bar; each part defaults to absent.
 */
package com.evnevo.android.booster.commons.model.databinding

data class AppBarData(
    val imgLeft: Int? = null,
    val title: String? = null,
    val textRight: String? = null,
    val imgRight: Int? = null
)
