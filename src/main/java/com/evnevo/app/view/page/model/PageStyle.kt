package com.evnevo.app.view.page.model

/**
 * Reading backgrounds with their text colour, in ReadSettingActivity's order (white, brown, blue,
 * green, grey, black); ReadSettingDialog's swatches read_bg_0, 3, 1, 2, 4, 5 show them in this
 * order. Stored by ordinal in the reader settings.
 */
enum class PageStyle(val fontColor: Int, val bgColor: Int) {
    BG_0(0xFF3A3125.toInt(), 0xFFFFFFFF.toInt()),
    BG_1(0xFF2F2B22.toInt(), 0xFFE2D3B4.toInt()),
    BG_2(0xFF22313F.toInt(), 0xFFD6E5F1.toInt()),
    BG_3(0xFF213324.toInt(), 0xFFCCE4CF.toInt()),
    BG_4(0xFF333333.toInt(), 0xFFE5E5E5.toInt()),
    BG_5(0xFF8A8A8A.toInt(), 0xFF1E1E1E.toInt()),
}
