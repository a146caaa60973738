/*
 * Shows a monster list through a DexAdapter whose images load through a Glide request manager tied
 * to this fragment, and wires pull-to-refresh to the view model. Each view creation builds a fresh
 * adapter, and view destruction tears it down.
 */
package com.lornetec.pocketquest.view.fragment.dex

import android.os.Bundle
import android.view.View
import app.dex.DexAdapter
import app.fragment.BindingFragment
import com.bumptech.glide.Glide
import app.ui.binding.FragmentDexBinding
import observer.DexListObserver
import observer.DexStatusObserver
import app.common.DexRefreshListener
import dex.viewmodel.DexViewModel

class DexFragment: BindingFragment<FragmentDexBinding, DexViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var adapter: DexAdapter? = null

    override fun onDestroyView() {
        adapter?.let { currentAdapter ->
            // Release the adapter's Glide requests; a failure here is ignored
            runCatching {
                currentAdapter.requestManager.onDestroy()
            }
        }

        binding?.list?.adapter = null
        // Dropping both references lets the old adapter and its request manager be collected; a
        // new pair is made on the next view.
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val requestManager = Glide.with(this)
        adapter = DexAdapter(requestManager).also {
            binding?.list?.adapter = it
        }

        // Both observers hold this fragment and are bound to viewLifecycleOwner, so updates stop
        // once the view is destroyed.
        viewModel.isUpdating.observe(viewLifecycleOwner, DexListObserver(this))
        viewModel.monsters.observe(viewLifecycleOwner, DexStatusObserver(this))

        binding?.refreshLayout?.setOnRefreshListener(DexRefreshListener(viewModel))
    }

}
