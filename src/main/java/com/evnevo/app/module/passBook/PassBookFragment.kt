/*
 * Hosts the pass book square list in a fragment that has no app bar and ignores its arguments.
 * setupContent creates a SquareAdapter and attaches it to the recycler view with a linear layout.
 * navigateUp closes the host activity instead of popping the fragment.
 */
package com.evnevo.app.module.passBook

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentPassBookBinding
import app.frame.BaseBindingFragment
import com.evnevo.app.module.passBook.adapter.SquareAdapter
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R

class PassBookFragment : BaseBindingFragment<FragmentPassBookBinding>() {
    /**
     * The JvmName keeps this property's getter from clashing with the getViewModel() override.
     */
    @get:JvmName("passBookViewModel") private val viewModel: PassBookViewModel by viewModels()

    /**
     * Assigned in setupContent, so reading it before then throws.
     */
    private lateinit var squareAdapter: SquareAdapter
    override fun getLayoutId()= R.layout.fragment_pass_book
    override fun getViewModel()= viewModel

    override fun setupContent() {
        squareAdapter = SquareAdapter(requireContext())
        binding.recyclerViewSquare.run {
            adapter = squareAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun putArgs(args: Bundle) {
    }

    override fun handleArgs(args: Bundle?) {

    }

    override fun getAppBarData(): AppBarData?{
        return null
    }

    override fun initWithArgs(args: Bundle?) {
    }

    override fun getLoadMode() = super.getLoadMode()

    /**
     * If the fragment is detached, activity is null and nothing happens.
     */
    override fun navigateUp() {
        activity?.finish()
    }

    override fun observeExtraData() {
        super.observeExtraData()
    }

}
