/*
 * Pairs a search keyword with a mutable list of matched websites.
 */
package com.evnevo.app.model

data class SearchResult(val keyword: String, val matchUrl: ArrayList<MatchWebsite>)
