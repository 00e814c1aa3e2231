/*
 * Builds a tree from a flat pick list and turns an item id into its full path of values.
 * toTreeData starts from the entries whose level is First and recursively attaches each entry
 * whose parentConfigC equals a node's id. It marks nodes whose id is in defaultSelect as fully
 * selected, then keeps only the top-level nodes that reach a third tier. getPickListTitle rebuilds
 * that tree, searches it depth-first for the id and joins the values along the path with SYMBOL.
 */
package com.priratec.common.utils

import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.TreeData
import com.priratec.common.filter.TreeSelectPage
import com.priratec.util.StringUtil

object DataUnit {
    private const val SYMBOL = ">"
    /**
     * pickList 列表转树形数据
     * @param pickList 全部目的地数据
     * @param firstlevel 第一级数据
     */
    private fun fillTreeDataListFromPickList(treeList: MutableList<TreeData<PickListData>>, pickList: Array<PickListData>, firstlevel: Array<PickListData>, defaultSelect: List<String>?) {
        // Each node scans the whole pickList for its children, so building costs about nodes times
        // list size comparisons.
        for (temp in firstlevel) {
            // 获取子数据
            var childArr = ArrayList<PickListData>()
            for (temp2 in pickList) {
                if (temp2.parentConfigC == temp.id) {
                    childArr.add(temp2)
                }
            }
            // A node with children is added and then recursed into, with those children as the
            // next level. A childless node is kept only if its level is Third, so a First or
            // Second entry without children is dropped.
            if (childArr.isNotEmpty()) {
                val treeData = TreeData<PickListData>()
                treeData.value = temp.valueC
                treeData.t = temp
                if (defaultSelect != null) {
                    for (obj in defaultSelect) {
                        if (obj == temp.id) {
                            treeData.selectType = TreeSelectPage.SelectType.ALL.code
                        }
                    }
                }

                treeList.add(treeData)
                fillTreeDataListFromPickList(treeData.child, pickList, childArr.toTypedArray(), defaultSelect)
            } else {
                // 特殊处理没有下级区域的情况,层级为Third
                if (temp.levelC == "Third") {
                    val treeData = TreeData<PickListData>()
                    treeData.value = temp.valueC
                    treeData.t = temp
                    if (defaultSelect != null) {
                        for (obj in defaultSelect) {
                            if (obj == temp.id) {
                                treeData.selectType = TreeSelectPage.SelectType.ALL.code
                            }
                        }
                    }
                    treeList.add(treeData)
                }
            }
        }
    }

    /**
     * 筛选层级
     */
    private fun filterData(treeList: List<TreeData<PickListData>>): Array<TreeData<PickListData>> {
        var treeData = ArrayList<TreeData<PickListData>>()
        treeList.forEach { goalItem ->
            var flag = false;
            // Keeps a top-level node only if at least one of its children has children of its own.
            // For example, First→Second→Third stays, while a First whose children are all leaves
            // is dropped. Deeper levels are not filtered.
            if (goalItem.child.size > 0) {
                goalItem.child.forEach { goalItem2 ->
                    if (goalItem2.child.size > 0) {
                        flag = true
                    }
                }
            }
            if (flag) {
                treeData.add(goalItem)
            }
        }
        return treeData.toTypedArray()
    }

    fun List<PickListData>.toTreeData(defaultSelect: List<String>? = null): Array<TreeData<PickListData>> {
        var treeList = mutableListOf<TreeData<PickListData>>()
        val firstArr = mutableListOf<PickListData>()
        // Only First entries start the tree; the other levels are reached only through parent
        // links.
        for (temp in this) {
            if (temp.levelC == "First") {
                firstArr.add(temp)
            }
        }

        fillTreeDataListFromPickList(treeList, this.toTypedArray(), firstArr.toTypedArray(), defaultSelect)
        return filterData(treeList);
    }

    /**
     * 根据id和list 获取值
     */
    private fun getValueByList(list: List<TreeData<PickListData>>, locationId: String, originContent: String): String {
        // Depth-first search: the first node that matches the id, or has it somewhere below,
        // returns originContent, then SYMBOL, then the found path. For example, with A(id 1)→B(id
        // 2)→C(id 3), searching for 3 gives "B>C" at B's level, "A>B>C" at A's level and ">A>B>C"
        // from the top call. A miss, or an empty list, returns "".
        var content: String = ""
        list.forEach { data ->
            content = if (data.t?.id == locationId) {
                data.value.toString()
            } else {
                getValueByList(data.child, locationId, data.value.toString())
            }
            if (!StringUtil.isEmpty(content)) {
                return originContent + SYMBOL + content
            }
        }
        return content
    }

    /**
     * 根据id和list 获取完整的值
     */
    fun getPickListTitle(locationId: String?, allDataList: MutableList<PickListData>?): String {
        // Returns "" when the list is null, the id is empty, or the id is not found. Ids in
        // branches that filterData dropped can never be found.
        if (allDataList != null && !StringUtil.isEmpty(locationId)) {
            var treeDataArr = allDataList.toTreeData()
            var content = getValueByList(treeDataArr.toList(), locationId!!, "");
            // The top call passes an empty originContent, so a found path starts with SYMBOL;
            // substring(1) removes that single character.
            if (content.startsWith(SYMBOL)) {
                return content.substring(1, content.length)
            }
            return content
        }
        return "";
    }
}
