/*
 * A bottom sheet that hosts a MultiSelectPage built from listData, with items pre-selected from
 * defaultList and the number of choices limited by maxSelection. Each selection the page reports
 * is passed to the listener lambda. onCreateView inflates the binding first, then onViewCreated
 * builds the page into filterContent, so setupPage relies on that order.
 */
package com.priratec.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.databinding.DialogCommonSelectLocationBinding
import com.priratec.common.db.entities.PickListData
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.common.utils.DataUnit
import com.priratec.common.widget.MultiSelectPage

class MultiSelectDialog(val listData: MutableList<PickListData>,private val defaultList: MutableList<PickListData>?,
                        val maxSelection: Int, var listener: (selectList: List<PickListData>) -> Unit) :
    BaseBottomDialogFragment() {
    private lateinit var binding: DialogCommonSelectLocationBinding
    override fun getSeventyPercentHeight(): Int {
        // Returns 40% of the display height; for example, a 2000 px display gives 800.
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }
    private fun setupPage() {

        // The page is created only while the fragment has a context.
        val page = context?.let { MultiSelectPage<PickListData>(it) };
        page?.setLocationData(
            DataUnit.run { listData.toTreeData() },defaultList,maxSelection
        );
        page?.setClickListener(object : MultiSelectPage.SelectionListener<List<PickListData>> {

            override fun onSelected(filter: List<PickListData>) {
               listener(filter)
            }

        });
        binding.filterContent.addView(page)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflating with attachToParent false leaves adding the root to the fragment manager.
        binding = DialogCommonSelectLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPage()
    }
}
