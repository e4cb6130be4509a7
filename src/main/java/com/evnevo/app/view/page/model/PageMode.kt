package com.evnevo.app.view.page.model

/**
 * Page-turn modes. Stored by ordinal in the reader settings, so the order is part of the format.
 */
enum class PageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
