/*
 * A bottom dialog that shows a flat list of PickListData as a tree and passes the user's picks to
 * the listener lambda. In onViewCreated, initPage turns items into TreeData with
 * DataUnit.toTreeData(titles). It then works out each parent's selection state from its children
 * and hands the trees to a LocationCommonTreeSelectPage, which it places in filterContent. The
 * page is built only once, from items, titles, multiSelect, defaultSelection and selectMode, so
 * set these before the view is created.
 */
package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.databinding.DialogCommonSelectLocationBinding
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.TreeData
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.common.utils.DataUnit

class FacilitiesDialog(var listener: (List<PickListData>) -> Unit) : BaseBottomDialogFragment() {

    private lateinit var binding: DialogCommonSelectLocationBinding
    var titles: List<String>? = null
    var defaultSelection: Int? = null
    var multiSelect: Boolean = true

    /**
     * Despite the name, this returns 40% of the display height, not 70%.
     */
    override fun getSeventyPercentHeight(): Int =
        (getDisplayHeight(requireContext()) * 0.4).toInt()

    var items: List<PickListData> = mutableListOf()
    var selectMode: CommonLocationDialog.SelectMode =
        CommonLocationDialog.SelectMode.SELECT_TEXT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates against container without attaching (attach false) and returns the root.
        binding = DialogCommonSelectLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPage()
    }

    private fun initPage() {
        val page: LocationCommonTreeSelectPage<PickListData>? =
            context?.let {
                // The page's singleSelect flag is the inverse of multiSelect, so the default of
                // true gives a multi-select page.
                LocationCommonTreeSelectPage(it, singleSelect = !multiSelect, selectType = selectMode)
            }
        val treeList = with(DataUnit) { items.toTreeData(titles) }
        treeList.forEach {
            updateSelectType(it)
        }
        // The titles are passed a second time as defaultId, and defaultSelection goes in as
        // maxLimit rather than as a starting pick.
        page?.setData(treeList, defaultId = titles, maxLimit = defaultSelection)
        page?.setLocationListener(object :
            LocationCommonTreeSelectPage.LocationListener<PickListData> {
            override fun onLocationSelected(items: List<PickListData>, title: List<String>) {
                listener.invoke(items)
            }
        })
        binding.filterContent.addView(page)
    }

    /**
     * Walks the tree children first, so each parent is judged on its children's final states;
     * leaves keep the selectType they already had.
     */
    private fun updateSelectType(treeData: TreeData<PickListData>) {
        treeData.child.forEach {
            updateSelectType(it)
        }
        if (treeData.child.size > 0) {
            treeData.selectType = computeSelectType(treeData.child)
        }
    }

    /**
     * For example, children NONE,NONE give NONE, ALL,ALL give ALL, and ALL,NONE or any PARTIAL
     * child give PARTIAL; callers pass only non-empty lists.
     */
    private fun computeSelectType(data: List<TreeData<PickListData>>): Int {
        return when {
            data.all { it.selectType == LocationCommonTreeSelectPage.SelectState.NONE.code } -> LocationCommonTreeSelectPage.SelectState.NONE.code
            data.all { it.selectType == LocationCommonTreeSelectPage.SelectState.ALL.code } -> LocationCommonTreeSelectPage.SelectState.ALL.code
            else -> LocationCommonTreeSelectPage.SelectState.PARTIAL.code
        }
    }
}
