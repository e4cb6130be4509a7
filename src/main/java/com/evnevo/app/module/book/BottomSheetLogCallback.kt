/*
 * Logs each bottom sheet state change and slide offset at info level under one shared tag, so
 * sheet movement can be traced in logcat.
 */
package com.evnevo.app.module.book

import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

private const val BOTTOM_SHEET_TAG = "BottomSheetBehavior"

class BottomSheetLogCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Log.i(BOTTOM_SHEET_TAG, "newState: $newState")
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        Log.i(BOTTOM_SHEET_TAG, "slideOffset: $slideOffset")
    }
}
