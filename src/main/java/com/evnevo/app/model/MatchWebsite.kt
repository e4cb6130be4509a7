/*
 * Immutable website record with title, weight, domain and an optional URL.
 */
package com.evnevo.app.model

data class MatchWebsite(
    val title: String,
    val weight: Int,
    val domain: String,
    val url: String?
)
