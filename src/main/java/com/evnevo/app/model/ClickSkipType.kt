package com.evnevo.app.model

/**
 * Where a click in a view model leads; passed to AppBaseViewModel.onClick.
 */
enum class ClickSkipType
