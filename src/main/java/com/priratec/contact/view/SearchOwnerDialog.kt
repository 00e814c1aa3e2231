/*
 * Shows owner search results in a bottom dialog and returns the tapped entry to the caller.
 * onCreateView inflates the binding, and onViewCreated then calls initViews, which builds the
 * adapter from a copy of the list, wires the click callback and shows the empty layout. A tap
 * passes the list item at that position to selectClick and then dismisses the dialog.
 */
package com.priratec.contact.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.contact.adapter.SearchOwnerAdapter
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.contact.databinding.DialogSelectRolesBinding

class SearchOwnerDialog(val listData: List<OwnerSearchResp>?, val selectClick: ((OwnerSearchResp?) -> Unit)) :
    BaseBottomDialogFragment() {

    private lateinit var binding: DialogSelectRolesBinding
    private lateinit var adapter: SearchOwnerAdapter

    private fun initViews() {
        adapter = SearchOwnerAdapter(listData?.toMutableList())
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position indexes the constructor's list, whose order matches the adapter's
                // copy.
                selectClick.invoke(listData?.get(position))
                dismiss()
            }
        })
        binding.rvBase.adapter = adapter
        // Only a non-null empty list shows the empty layout; a null list leaves it hidden.
        if (listData != null && listData.isEmpty()) {
            binding.layoutEmpty.root.visibility = View.VISIBLE
        }
    }

    /**
     * Returns 40% of the display height, so a 2000 px display gives 800.
     */
    override fun getSeventyPercentHeight(): Int =
        (getDisplayHeight(requireContext()) * 0.4).toInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSelectRolesBinding.inflateLayoutWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
