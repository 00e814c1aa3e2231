/*
 * Bottom-sheet dialog that shows the session's location tree in a LocationCommonTreeSelectPage and
 * forwards the chosen locations and their titles to listener. Callers set selectedTitles,
 * selectedLevel, selectable and mode before the view is created, because initPage reads them once
 * from onViewCreated. Unless mode is SELECT_RADIO, each parent node's selectType is first
 * recomputed bottom-up from its children, so the page starts with consistent tri-state marks.
 */
package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.priratec.common.databinding.DialogCommonSelectLocationBinding
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.TreeData
import com.priratec.common.filter.BaseBottomDialogFragment
import app.common.base.SessionState
import com.priratec.util.LogUtils

class CommonLocationDialog(var listener: (List<LocationData>, List<String>) -> Unit) :
    BaseBottomDialogFragment() {
    private lateinit var binding: DialogCommonSelectLocationBinding
    var selectedTitles: List<String>? = null
    var selectedLevel: Int? = null
    var treeData: MutableList<TreeData<LocationData>> = mutableListOf()
    var selectable: Boolean = true
    var mode: SelectMode = SelectMode.SELECT_TEXT

    private fun initPage() {
        val page =
            context?.let {
                LocationCommonTreeSelectPage<LocationData>(it, singleSelect = selectable, selectType = mode)
            }
        // Parents can be selected only when the company's selectAnyLevelC setting is true; a null
        // anywhere in that chain gives false.
        page?.checkParent = (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.selectAnyLevelC == true)

        val dataSource = SessionState.locationTree.map { it.copy() }

        // treeData holds the same node objects as dataSource, so applySelectType below changes the
        // nodes that are later passed to setData.
        treeData = dataSource.toMutableList()

        if (mode != SelectMode.SELECT_RADIO) dataSource.forEach { applySelectType(it) }

        page?.setData(treeData.toTypedArray(), selectedTitles, selectedLevel)

        page?.setLocationListener(object :
            LocationCommonTreeSelectPage.LocationListener<LocationData> {
            override fun onLocationSelected(item: List<LocationData>, title: List<String>) {
                LogUtils.e("selectLocation${Gson().toJson(item)}")
                LogUtils.e("selectTitle${title.toString()}")
                listener.invoke(item, title)
            }
        })
        binding.filterContent.addView(page)


    }

    private fun computeSelectType(children: List<TreeData<LocationData>>): Int {
        // Children [ALL, ALL] give ALL and [NONE, NONE] give NONE. [ALL, NONE], or any PARTIAL
        // child, gives PARTIAL. An empty list would give NONE, but applySelectType calls this only
        // for nodes that have children.
        val isAllNone = children.count { it.selectType == LocationCommonTreeSelectPage.SelectState.NONE.code } == children.size
        val isAllAll = children.count { it.selectType == LocationCommonTreeSelectPage.SelectState.ALL.code } == children.size

        return when {
            isAllNone -> LocationCommonTreeSelectPage.SelectState.NONE.code
            isAllAll -> LocationCommonTreeSelectPage.SelectState.ALL.code
            else -> LocationCommonTreeSelectPage.SelectState.PARTIAL.code
        }
    }

    /**
     * Children are handled before their parent, so a change deep in the tree reaches the root in a
     * single pass.
     */
    private fun applySelectType(node: TreeData<LocationData>) {
        // 递归处理所有子节点
        node.child.forEach { applySelectType(it) }

        // 如果当前节点有子节点，则计算并更新其 selectType
        if (node.child.isNotEmpty()) {
            node.selectType = computeSelectType(node.child)
        }
    }

    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonSelectLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPage()
    }

    enum class SelectMode(val code: Int) {
        SELECT_TEXT(1001),
        SELECT_RADIO(1002),
        SELECT_CHECKBOX(1004)
    }
}
