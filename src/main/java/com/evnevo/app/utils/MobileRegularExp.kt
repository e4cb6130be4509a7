package com.evnevo.app.utils

/** Patterns of valid mobile numbers by region. */
enum class MobileRegularExp(val regularExp: String) {
    // Taiwan: 10 digits starting with 09
    TW("^09\\d{8}$")
}
