// BaseQuickAdapter.data has an internal setter; the list is replaced through it directly.
@file:Suppress("INVISIBLE_SETTER")

package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.listing.filter.FilterPage
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.TreeAdapter
import com.priratec.common.databinding.ScreenListingLocationPageBinding
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.StackList
import com.priratec.common.db.entities.TreeData
import com.priratec.common.utils.DataUnit

/**
 * A drill-down filter page that shows one level of a `TreeData` tree at a time and keeps a
 * three-state check mark (all, partial or none) on every node. `setData` pushes a titleless root
 * holding the top-level nodes. Each next-arrow tap pushes a node onto `locationStack` and its
 * label onto `titleStack`, and back pops both, so the top of the stack always owns the rows shown
 * in the adapter. Taps on rows or on the header box write check marks down through a subtree, and
 * parent marks are recomputed from their children on push, pop and read. The getters walk the
 * whole tree from the stack's last element to gather the checked `t` values or readable `A>B`
 * paths.
 */
class TreeSelectPage<E>: ConstraintLayout, FilterPage {

    /**
     * The `Int` codes are what `TreeData.selectType` stores and compares; the enum itself is never
     * kept on a node.
     */
    enum class SelectType(val code: Int) {
        ALL(3), PARTIAL(2), NONE(1)
    }

    lateinit var binding: ScreenListingLocationPageBinding
    override var title:String = ""
        set(value) {
            field = value
            binding.title.visibility = View.VISIBLE
            binding.title.text = value
        }
    var allData:List<PickListData>? = null

    /**
     * When true, a node is checked on its own: taps don't cascade to children, parent marks are
     * not recomputed, and checked inner nodes are returned by `getSelectData`.
     */
    var isCheckParent:Boolean = false
        set(value) {
            field = value
            if (value) binding.ivParentSelect.visibility = View.GONE
        }

    private lateinit var listingFilterAdapter : TreeAdapter<E>
    private var locationStack: StackList<TreeData<E>> = StackList()
    private var titleStack : StackList<String?> = StackList()
    /**
     * Shared scratch buffer for `findAllLeafs`; every caller clears it before each walk and reads
     * it right after.
     */
    private var flatItems: ArrayList<TreeData<E>> = ArrayList()
    private var selectData : ArrayList<E> = ArrayList()
    private var selectTitles:ArrayList<String?> = ArrayList()
    private var allTitles:ArrayList<String?> = ArrayList()

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    /**
     * Works bottom-up, so each parent is set from children that are already up to date. Leaves
     * keep their own mark.
     */
    private fun refreshSelectTypes(data: TreeData<E>) {
        data.child.forEach { c ->
            refreshSelectTypes(c)
        }
        if (data.child.size > 0) {
            data.selectType = getDataSelectType(data.child)
        }
    }

    /**
     * Descent stops at the first matching node, which is cleared with `isCheck = false` along with
     * its subtree (or alone when `isCheckParent`). Non-matching siblings are still searched.
     */
    private fun selectByTag(data: TreeData<E>, tag: String) {
        if (data.tag == tag) {
            applySelect(data, isCheck = false)
            return
        } else {
            data.child.map { selectByTag(it, tag) }
        }
    }

    /**
     * With `isCheckParent` only this node changes, so a parent's mark can differ from its
     * children's marks.
     */
    private fun applySelect(data: TreeData<E>, isCheck: Boolean) {
        data.selectType = if (isCheck) SelectType.ALL.code else SelectType.NONE.code
        if (data.child.size == 0 || isCheckParent) {
            return
        }
        data.child.forEachIndexed({ _, v -> applySelect(v, isCheck) })
    }

    /**
     * Unlike `applySelect`, this always cascades to the whole subtree, whatever `isCheckParent`
     * is.
     */
    private fun applySelectAll(data: TreeData<E>, isCheck: Boolean) {
        data.selectType = if (isCheck) SelectType.ALL.code else SelectType.NONE.code
        if (data.child.size == 0) {
            return
        }
        data.child.forEachIndexed({ _, v -> applySelectAll(v, isCheck) })
    }

    private fun initView(attrs: AttributeSet?) {

        inflateBinding()

        if(isCheckParent) {
            binding.ivParentSelect.visibility = View.GONE
        }
        binding.rvFilterListing.layoutManager = LinearLayoutManager(context)

        // The adapter starts empty and gets rows from `setData`. Its list is a copy of the current
        // node's `child` list that holds the same node objects, so a row position indexes
        // `locationStack.peek().child`, and marks set on nodes show up after a notify.
        listingFilterAdapter = TreeAdapter(R.layout.adapter_location_listing, listOf<TreeData<E>>().toMutableList())
        listingFilterAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_select, R.id.tv_location_title ->{
                    // Toggle: a row that is not fully checked becomes fully checked, and a fully
                    // checked row is cleared.
                    applySelect(locationStack.peek().child[position], isCheck = locationStack.peek().child[position].selectType != SelectType.ALL.code)
                    listingFilterAdapter.notifyDataSetChanged()
                    updateHeaderViews()
                }
                R.id.iv_next -> pushLocation(locationStack.peek().child[position])
            }
        }
        binding.rvFilterListing.adapter = listingFilterAdapter
    }

    private fun popLocation() {
        // Before leaving a level, its node's mark is rebuilt from its direct children so the
        // parent list shows the current state.
        if(!isCheckParent){
            val listData = locationStack.peek()

            val children = listData.child

            var isNoneSelected = children.filter{
                it.selectType == SelectType.NONE.code
            }.size == children.size

            var isAllSelected = children.filter {
                it.selectType == SelectType.ALL.code
            }.size == children.size

            if (isNoneSelected) {
                locationStack.peek().selectType = SelectType.NONE.code
            } else if (isAllSelected) {
                locationStack.peek().selectType = SelectType.ALL.code
            } else {
                locationStack.peek().selectType = SelectType.PARTIAL.code
            }
        }

        titleStack.pop()
        locationStack.pop()
        val newChoices = locationStack.peek().child
        listingFilterAdapter.data = newChoices.toMutableList()
        listingFilterAdapter.notifyDataSetChanged()

        updateHeaderViews()
    }


    /**
     * Called from the next-arrow tap; the pushed node's children become the visible rows and its
     * `value` becomes the header label.
     */
    private fun pushLocation(locationItem: TreeData<E>) {
        locationStack.push(locationItem)
        titleStack.push(locationItem.value)

        if(!isCheckParent) {
            // Each child is marked from all the leaves below it, not only from its direct
            // children. A child with no children counts as its own single leaf, so its mark stays
            // as it is.
            locationItem.child.forEach {
                flatItems.clear()
                findAllLeafs(it, null)
                val type = getChildrenSelectType(flatItems)
                it.selectType = type
            }
        }

        val newChoices = locationItem.child
        listingFilterAdapter.data = newChoices.toMutableList()
        listingFilterAdapter.notifyDataSetChanged()
        updateHeaderViews()
    }

    /**
     * Collects leaf nodes depth-first into `flatItems`. A leaf whose `PickListData` or
     * `LocationData` id equals `idExcluded` is forced to NONE before it is added, which is how
     * `removeRow` unchecks one item.
     */
    private fun findAllLeafs(treeData: TreeData<E>, idExcluded: String?) {
        if (treeData.child.size == 0) {
            var item = treeData.t
            if (item is PickListData && idExcluded != null && item.id == idExcluded) {
                treeData.selectType = SelectType.NONE.code
            }

            if (item is LocationData && idExcluded != null && item.id == idExcluded) {
                treeData.selectType = SelectType.NONE.code
            }

            flatItems.add(treeData)
        }
        for (node in treeData.child) {
            findAllLeafs(node, idExcluded)
        }
    }

    /**
     * Empty input gives NONE, because the none-check (0 == 0) runs first. Example: child marks [3,
     * 1] are neither all 1 nor all 3, so the result is PARTIAL (2).
     */
    private fun getDataSelectType(data: List<TreeData<E>>): Int {
        val isNoneSelected = data.filter { it.selectType == SelectType.NONE.code }.size == data.size
        val isAllSelected = data.filter { it.selectType == SelectType.ALL.code }.size == data.size

        return if (isNoneSelected) {
            SelectType.NONE.code
        } else if (isAllSelected) {
            SelectType.ALL.code
        } else {
            SelectType.PARTIAL.code
        }
    }

    /**
     * Same rule as `getDataSelectType`; here it is applied to leaf lists from `findAllLeafs`.
     */
    private fun getChildrenSelectType(treeData: List<TreeData<E>>): Int {
        val isNoneSelected = treeData.filter { it.selectType == SelectType.NONE.code }.size == treeData.size
        val isAllSelected = treeData.filter { it.selectType == SelectType.ALL.code }.size == treeData.size

        return if (isNoneSelected) {
            SelectType.NONE.code
        } else if (isAllSelected) {
            SelectType.ALL.code
        } else {
            SelectType.PARTIAL.code
        }
    }

    private fun inflateBinding() {
        binding = ScreenListingLocationPageBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivBack.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                popLocation()
            }
        })

        binding.ivParentSelect.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val location = locationStack.peek()
                // In `isCheckParent` mode the node's own mark decides the toggle; otherwise the
                // derived mark of its children does, so a partly checked level becomes fully
                // checked.
                applySelect(location, isCheck = (if (isCheckParent) location.selectType else getDataSelectType(location.child)) != SelectType.ALL.code)
                listingFilterAdapter.notifyDataSetChanged()
                updateHeaderViews()
            }

        })

    }

    private fun updateHeaderViews() {
        // `titleStack` holds the root's empty label, so the parent row is shown only once the user
        // is below the top level.
        if (titleStack.list.size > 1) {
            binding.llParent.visibility = View.VISIBLE
        } else {
            binding.llParent.visibility = View.GONE
        }


        binding.tvParentLocation.text = titleStack.peek()

        // The header icon reflects the current level's direct children: all none, all checked, or
        // mixed.
        if(!isCheckParent) {
            val listData = locationStack.peek()

            val children = listData.child

            val isNoneSelected = children.filter {
                it.selectType == SelectType.NONE.code
            }.size == children.size

            val isAllSelected = children.filter {
                it.selectType == SelectType.ALL.code
            }.size == children.size

            if (isNoneSelected) {
                binding.ivParentSelect.setImageResource(R.mipmap.bt_checkbox)
            } else if (isAllSelected) {
                binding.ivParentSelect.setImageResource(R.mipmap.bt_checked)
            } else {
                binding.ivParentSelect.setImageResource(R.mipmap.ic_selected)
            }
        }
    }

    /**
     * Only subtrees under the current level are searched for the removed row's id, and each
     * visible node is then marked again from its leaves.
     */
    override fun removeRow(row: FilterRow) {

        locationStack.peek().child.map { locationItem ->
            flatItems.clear()
            findAllLeafs(locationItem, row.id)
            val type = getChildrenSelectType(flatItems)
            locationItem.selectType = type
            listingFilterAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Marks `data` from its children, writes it back into the stack entry at `pos` over any child
     * with an equal `value`, then repeats one entry lower until index 0.
     */
    private fun updateParentSelect(data: TreeData<E>, pos: Int) {
        data.selectType = getDataSelectType(data.child)

        for (index in 0 until locationStack.list[pos].child.size) {
            if (locationStack.list[pos].child[index].value == data.value) {
                locationStack.list[pos].child[index] = data
            }
        }

        if (pos > 0) {
            updateParentSelect(locationStack.list[pos], pos - 1)
        }
    }

    /**
     * Leaves count when fully checked. Inner nodes are searched first, and in `isCheckParent` mode
     * a fully checked inner node is added after its descendants. The parameter shadows the
     * property of the same name.
     */
    private fun collectSelectedData(dataList: Array<TreeData<E>>, isCheckParent: Boolean) {
        dataList.map {
            if (it.child.isEmpty()) {
                if (it.selectType == SelectType.ALL.code && it.t != null) {
                    selectData.add(it.t!!)
                }
            } else {
                collectSelectedData(dataList = it.child.toTypedArray(), isCheckParent)
                if (it.selectType == SelectType.ALL.code && isCheckParent && it.t != null) {
                    selectData.add(it.t!!)
                }
            }
        }
    }

    /**
     * A fully checked node adds its own path and stops, and a partial node passes `parent>` down.
     * Example: partial A with checked child B gives "A>B".
     */
    private fun collectSelectedTitles(listData: TreeData<E>, parentText: String) {

        if (listData.selectType == SelectType.ALL.code) {
            selectTitles.add("$parentText${listData.value}")
        } else if (listData.selectType == SelectType.PARTIAL.code) {
            var newParentText: String = "$parentText${listData.value}>"
            listData.child.map {
                collectSelectedTitles(it, newParentText)
            }
        }
    }
    /**
     * Lists only checked leaves, with their full path. Example: checked A with leaves B and C
     * gives "A>B" and "A>C".
     */
    private fun collectAllTitles(listData: TreeData<E>, parentText: String) {

        if(listData.child.size == 0 && listData.selectType == SelectType.ALL.code){
            allTitles.add("$parentText${listData.value}")
        } else if(listData.selectType == SelectType.PARTIAL.code || listData.selectType == SelectType.ALL.code) {
            var newParentText = "$parentText${listData.value}>"
            listData.child.map { collectAllTitles(it, newParentText) }
        }
    }

    fun setAllPickListData(data:List<PickListData>?) {
        allData = data
    }

    fun setData(locationData: Array<TreeData<E>>) {
        // The synthetic root has only children and an empty label, so it never shows as a row and
        // `updateHeaderViews` hides the parent box while it is on top.
        locationStack.push(TreeData<E>().apply {
            child = locationData.toMutableList()
        })
        titleStack.push("")
        val newChoices = locationStack.peek().child
        listingFilterAdapter.data = newChoices.toMutableList()
        listingFilterAdapter.notifyDataSetChanged()
    }

    /**
     * All stacked nodes are searched, then every subtree's marks are rebuilt bottom-up so
     * ancestors match the cleared leaves.
     */
    fun applyTagSelection(tag: String) {
        locationStack.list.map {
            selectByTag(it, tag)
        }

        locationStack.list.map {
            refreshSelectTypes(it)
        }
        listingFilterAdapter.notifyDataSetChanged()
    }

    fun getSelectData(): List<E> {
        selectData.clear()
        // The open level's changes are first folded upward into the stacked entries, so the walk
        // below sees derived marks for every ancestor.
        if (locationStack.list.size > 1 && !isCheckParent) {
            updateParentSelect(locationStack.peek(), locationStack.list.size - 2)
        }

        if (locationStack.list.size > 0) {
            collectSelectedData(dataList = locationStack.list.last().child.toTypedArray(), isCheckParent)
        }

        // This returns the shared `selectData` list, which the next call clears.
        return selectData
    }
    fun getAllTitle(): List<String?> {
        allTitles.clear()
        if (locationStack.list.size >= 1 ) {
            locationStack.list.last().child.forEach {
                collectAllTitles(it, "")
            }
        }
        return allTitles
    }
    fun getSelectTitle(): List<String?> {
        selectTitles.clear()
        locationStack.list.last().child.forEach {
            collectSelectedTitles(it, "")
        }
        return selectTitles
    }
    override fun getSelection(): Array<FilterRow> {
        val rows = ArrayList<FilterRow>()
        // `PickListData` gets its label from `DataUnit.getPickListTitle` against `allData`, and
        // `LocationData` uses its own `value`. Selected items of any other type produce no row.
        // Each row carries this page's `title`.
        getSelectData().forEach {
            when(it) {
                is PickListData -> rows.add(FilterRow(it.id, DataUnit.getPickListTitle(it.id, allData?.toMutableList()), title))
                is LocationData -> rows.add(FilterRow(it.id?:"", it.value?:"", title))
            }
        }
        return rows.toTypedArray()
    }

    override fun setSelection(selection: Array<FilterRow>) {}

    override fun reset() {
        // A `NoSuchElementException` from this block is swallowed, so `reset` then ends without
        // clearing the rest or redrawing.
        try {
            if (!isCheckParent){
                locationStack.list.map { applySelect(it, false) }
                listingFilterAdapter.notifyDataSetChanged()
                updateHeaderViews()
            }else{
                locationStack.list.map { applySelectAll(it, false) }
                listingFilterAdapter.notifyDataSetChanged()

            }
        }catch (e:java.util.NoSuchElementException){
        }
    }

    override fun addRows(rowData: Array<FilterRow>) {
    }
}
