/*
 * Shows a screen whose bottom sheet logs its movement through the logging callback, and a button
 * switches the sheet between expanded and collapsed.
 */
package com.evnevo.app.module.book

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityBottomSheetsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetsActivity : AppCompatActivity() {
    lateinit var binding: ActivityBottomSheetsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBottomSheetsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The behavior is looked up once from the sheet view and captured by the click lambda, so
        // every click acts on the same instance.
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetLogCallback())
        binding.btnShow.setOnClickListener {
            toggleBottomSheet(bottomSheetBehavior, it)
        }
    }

    private fun toggleBottomSheet(bottomSheetBehavior: BottomSheetBehavior<View>, v: View?) {
        // Any state other than expanded, including hidden, dragging or settling, leads to
        // expanding.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }



}
