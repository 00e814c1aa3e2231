/*
 * Presents a tree of TreeData nodes for multi-selection, one level at a time, starting from a
 * synthetic root built in setLocationData. selectionStack holds the path of opened groups and
 * titleStack holds their titles in step, and the list always shows the children of the top node.
 * Tapping a group opens it through navigateInto, and the back button closes it through goBack.
 * Tapping a leaf toggles it, recomputes the marks of the opened ancestors, gathers every selected
 * leaf payload and passes that list to clickListener.
 */
@file:Suppress("INVISIBLE_SETTER")
package com.priratec.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratec.common.R
import com.priratec.common.databinding.MultiSelectPageBinding
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.StackList
import com.priratec.common.db.entities.TreeData
import kotlin.jvm.JvmOverloads

class MultiSelectPage<E> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, R.style.Theme_PropertyRaptor) {

    private lateinit var adapter: FaciltiesTreeAdapter<E>
    /**
     * Set through setClickListener; a leaf tap before that throws, because the property is still
     * uninitialized.
     */
    private lateinit var clickListener: SelectionListener<List<E>>
    /**
     * updateParents reads index size-2 as the parent of peek and index pos-1 as the parent of
     * index pos, so the root sits at index 0.
     */
    private var selectionStack: StackList<TreeData<E>> = StackList()
    /**
     * Pushed and popped together with selectionStack, so both stay the same depth; a depth of 1
     * means the root level.
     */
    private var titleStack = StackList<String>()
    /**
     * getSelectData clears and refills this same object and returns it, so the list given to the
     * listener changes on the next toggle.
     */
    private var selectedItems = mutableListOf<E>()

    lateinit var viewBinding: MultiSelectPageBinding

    /**
     * With the default of 0, the limit check blocks every unselected leaf until setLocationData
     * supplies a positive max.
     */
    var maxSelectCount: Int = 0
    /**
     * Shared scratch list filled by collectLeaves; navigateInto clears it before each child so the
     * counts don't mix.
     */
    private var leafList: MutableList<TreeData<E>>
    var defaulData: List<E>
    private var selectedTitles: MutableList<String>

    enum class SelectType(val code: Int) {
        ALL(3), PARTIAL(2), NONE(1)
    }

    /**
     * 界面初始化
     */
    private fun initView() {
        inflateBinding()
        bindBackButton()
        setupRecyclerView()
    }

    /**
     * 返回上一级
     */
    private fun goBack() {
        val data = selectionStack.peek().child
        // Example: children marked [ALL, NONE] give PARTIAL and [ALL, ALL] give ALL; an empty
        // child list makes both flags true and falls through to NONE.
        val hasNone = data.count {
            it.selectType == SelectType.NONE.code
        } == data.size
        val hasAll = data.count {
            it.selectType == SelectType.ALL.code
        } == data.size

        // 根据子级选择状态设置当前节点的选择类型
        if (!hasNone && !hasAll) {
            selectionStack.peek().selectType = SelectType.PARTIAL.code
        } else if (hasAll && !hasNone) {
            selectionStack.peek().selectType = SelectType.ALL.code
        }else{
            selectionStack.peek().selectType = SelectType.NONE.code
        }

        // 退出时移除这一级数据
        titleStack.pop()
        selectionStack.pop()

        // 获取上一级数据
        val previousLevelData = selectionStack.peek().child
        adapter.data = previousLevelData.toMutableList()
        adapter.notifyDataSetChanged()
        updateHeader()
    }

    /**
     * 进入下一级
     */
    private fun navigateInto(curSelectItem: TreeData<E>) {
        // 选中后的节点入栈
        selectionStack.push(curSelectItem)
        titleStack.push(curSelectItem.value.orEmpty())
        // 根据当前节点获取下一级数据设置标志
        curSelectItem.child.forEach { data ->
            leafList.clear()
            // Marks each child from all the leaves beneath it rather than from its direct
            // children; a leaf child counts as its own single leaf.
            collectLeaves(data, null)
            data.selectType = computeGroupSelectType(leafList)
        }

        val childData = curSelectItem.child
        adapter.data = childData.toMutableList()
        adapter.notifyDataSetChanged()
        updateHeader()
    }

    /**
     * Collects leaves depth-first into leafList; an inner node is never added itself, only its
     * leaf descendants.
     */
    private fun collectLeaves(treeData: TreeData<E>, name: String?) {
        if (treeData.child.isEmpty()) {
            // 是设施时根据节点是否选中设置type
            if (name != null && treeData.value == name) {
                treeData.selectType = SelectType.NONE.code
            }
            leafList.add(treeData)
        }
        for (data in treeData.child) {
            collectLeaves(data, name)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectById(locationList: MutableList<TreeData<E>>, locationId: String?) {
        locationList.forEach {
            if (it.child.isEmpty()) {
                // Requires each leaf's t to be a PickListData, or the cast throws. Every leaf with
                // a matching id is marked ALL, so duplicate ids are all selected.
                if (locationId == (it.t as PickListData).id) {
                    it.selectType = SelectType.ALL.code
                    adapter.notifyDataSetChanged()
                }
            }
            if (it.child.isNotEmpty()) {
                selectById(it.child, locationId)
            }
        }
    }

    private fun updateHeader() {
        // The header bar shows only below the root, where titleStack holds more than the root's
        // empty title.
        viewBinding.rlTop.visibility =
            if (titleStack.list.size > 1) View.VISIBLE else View.GONE
        viewBinding.tvTopTitle.text = titleStack.peek()
        val data = selectionStack.peek().child
        // The top checkbox shows as checked when every child is ALL; an empty level also counts as
        // checked, because 0 equals 0.
        val hasAll = data.count {
            it.selectType == SelectType.ALL.code
        } == data.size
        if (hasAll) {
            viewBinding.topSelectImage.setImageResource(R.mipmap.bt_checked)
        } else {
            viewBinding.topSelectImage.setImageResource(R.mipmap.bt_checkbox)
        }
    }

    /**
     * 获取组的选择类型
     */
    private fun computeGroupSelectType(treeData: MutableList<TreeData<E>>): Int {
        val hasNone = treeData.count {
            it.selectType == SelectType.NONE.code
        } == treeData.size

        val hasAll = treeData.count {
            it.selectType == SelectType.ALL.code
        } == treeData.size

        // NONE is tested first, so an empty list returns NONE even though the ALL count also
        // matches.
        return if (hasNone) {
            SelectType.NONE.code
        } else if (hasAll) {
            SelectType.ALL.code
        } else {
            SelectType.PARTIAL.code
        }
    }

    /**
     * 当前选中的是设施时，将根据子级是否全选设置父级的选择状态，递归往上直到根节点
     */
    private fun updateParents(data: TreeData<E>, pos: Int) {
        // Example: with a stack of root, A, B, the call updateParents(B, 1) derives B's mark from
        // its children, then A's mark from its children including B. The recursion stops at pos 0,
        // so the root's own mark is never recomputed.
        data.selectType = computeListSelectType(data.child)
        // 更新当前父节点
        repeat(selectionStack.list[pos].child.size) { i ->
            if (selectionStack.list[pos].child[i] === data) {
                // Children are matched by identity, so only this node's own slot is written.
                selectionStack.list[pos].child[i] = data
            }
        }
        // 更新父级数据
        if (pos > 0) {
            updateParents(selectionStack.list[pos], pos - 1)
        }
    }

    /**
     * 从栈顶开始遍历，找到所有选中的数据，递归往上更新父级
     */
    private fun getSelectData(): MutableList<E> {
        selectedItems.clear()
        if (selectionStack.list.size > 1) {
            val data = selectionStack.peek()
            updateParents(data, selectionStack.list.size - 2)
        }

        //遍历找到所有选中的返回
        if (selectionStack.list.isNotEmpty()) {
            // Gathers from the children of selectionStack.list.last() downward, whatever marks
            // their groups carry.
            collectSelected(selectionStack.list.last().child.toTypedArray())
        }
        return selectedItems
    }

    /**
     * 当前选中的节点继续往下递归赋值父级选中类型
     */
    private fun applySelectTypeRecursive(curSelectItem: TreeData<E>, selectType: Int) {
        curSelectItem.selectType = selectType
        if (curSelectItem.child.isEmpty()) return
        curSelectItem.child.forEach { child ->
            applySelectTypeRecursive(child, selectType)
        }
    }


    private fun selectRecursive(locationItem: TreeData<E>, isCheck: Boolean) {
        locationItem.selectType = if (!isCheck) SelectType.ALL.code else SelectType.NONE.code
        if (locationItem.child.isEmpty()) return
        locationItem.child.forEach { child ->
            selectRecursive(child, isCheck)
        }
    }

    /**
     * 从栈顶都找到底判断是否选中
     */
    private fun collectSelected(dataList: Array<TreeData<E>>) {
        dataList.forEach {
            if (it.child.isEmpty()) {
                // Only leaves marked ALL that have a non-null payload are added; groups are always
                // descended, whatever their own mark.
                if (it.selectType == SelectType.ALL.code) {
                    it.t?.let { item -> selectedItems.add(item) }
                }
            } else {
                collectSelected(it.child.toTypedArray())
            }
        }
    }

    /**
     * 计算列表选择类型
     */
    private fun computeListSelectType(data: MutableList<TreeData<E>>): Int {
        val hasNone = data.count {
            it.selectType == SelectType.NONE.code
        } == data.size
        val hasAll = data.count {
            it.selectType == SelectType.ALL.code
        } == data.size
        return if (hasNone) {
            SelectType.NONE.code
        } else if (hasAll) {
            SelectType.ALL.code
        } else {
            SelectType.PARTIAL.code
        }
    }

    /**
     * 获取选中的标题
     */
    private fun collectTitles(listData: TreeData<E>, parentText: String) {
        // Example: a PARTIAL group Building with one ALL child Floor1 yields Building>Floor1. A
        // group marked ALL yields only its own value and its children are skipped, and NONE nodes
        // add nothing.
        if (listData.selectType == SelectType.ALL.code) {
            selectedTitles.add(parentText + listData.value)
        } else {
            if (listData.selectType == SelectType.PARTIAL.code) {
                val curText = parentText + listData.value + ">"
                for (child in listData.child) {
                    collectTitles(child, curText)
                }
            }
        }
    }

    private fun bindBackButton() {
        viewBinding.backImage.setOnClickListener { goBack() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        adapter = FaciltiesTreeAdapter(R.layout.adapter_facilities, mutableListOf())
        // position indexes peek's children; this lines up because the adapter data is always a
        // copy of that same list in the same order. Example of the limit: with max 2 and two
        // leaves selected, tapping a third unselected leaf does nothing, while tapping a selected
        // leaf still clears it.
        adapter.setOnItemClickListener { _, _, position ->
            val data = selectionStack.peek().child[position]
            // 当前是设施
            if (data.child.isEmpty()) {
                // 达到最多选择时不能再选中
                if (data.selectType == SelectType.NONE.code && selectedItems.size >= maxSelectCount) return@setOnItemClickListener

                // 根据操作切换选择状态
                data.selectType = if (data.selectType == SelectType.NONE.code) {
                    SelectType.ALL.code
                } else {
                    SelectType.NONE.code
                }
                applySelectTypeRecursive(data, data.selectType)
                adapter.notifyDataSetChanged()
                updateHeader()
                // Refreshes the ancestor marks and recounts selectedItems, so the limit check on
                // the next tap sees the new count.
                selectedItems = getSelectData()
                clickListener.onSelected(selectedItems)
            } else {
                navigateInto(data)
            }
        }

        viewBinding.rvMultiSelect.layoutManager = LinearLayoutManager(context)
        viewBinding.rvMultiSelect.adapter = adapter
    }

    private fun inflateBinding() {
        this.viewBinding = MultiSelectPageBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setLocationData(
        locationData: Array<TreeData<E>>, list: MutableList<E>?, max: Int
    ) {
        this.maxSelectCount = max
        // A fresh root with no value wraps the given array, and the empty title pushed below
        // stands for this root level.
        val rootData = TreeData<E>()
        rootData.child = locationData.toMutableList()
        selectionStack = StackList()
        titleStack = StackList()
        selectionStack.push(rootData)
        titleStack.push("")
        updateHeader()
        val data = selectionStack.peek().child
        // The root children are pushed as-is with no selectType computation, so their marks stay
        // as supplied unless defaults are applied.
        adapter.data = data.toMutableList()
        adapter.notifyDataSetChanged()
        list?.let { setDefault(it) }
    }

    fun getSelectTitle(): MutableList<String> {
        selectedTitles.clear()
        selectionStack.list.last().child.forEach { collectTitles(it, "") }
        return selectedTitles
    }

    fun getSelection(): Array<String> {
        val selectedLocation = mutableListOf<String>()
        val items = getSelectData()
        items.forEach {
            if (it is PickListData) {
                // Each entry is valueC and id joined by a semicolon; payloads that are not
                // PickListData are dropped.
                selectedLocation.add("${it.valueC};${it.id}")
            }
        }
        return selectedLocation.toTypedArray()
    }

    init {
        // initView runs before these three lists are assigned; this works because it only inflates
        // views and registers listeners, without reading the lists.
        initView()
        defaulData = mutableListOf()
        leafList = mutableListOf()
        selectedTitles = mutableListOf()
    }

    interface SelectionListener<E> {
        fun onSelected(filter: E)
    }

    fun setClickListener(listener: SelectionListener<List<E>>) {
        this.clickListener = listener
    }

    fun setDefault(default: MutableList<E>) {
        // An empty list returns early and leaves the earlier marks and selectedItems untouched;
        // defaults are not counted against maxSelectCount.
        if(default.isEmpty()) return
        default.forEach {
            selectById(selectionStack.peek().child, (it as PickListData).id)
        }
        // Group marks are rebuilt bottom-up after all leaves are marked, so each group sees its
        // final children.
        selectionStack.peek().child.forEach { refreshSelectType(it) }
        adapter.notifyDataSetChanged()
        selectedItems = getSelectData()
    }

    private fun refreshSelectType(node: TreeData<E>) {
        if (node.child.isEmpty()) return
        // Children are refreshed first, so this node's mark reflects their updated marks; leaves
        // keep their own mark.
        node.child.forEach { refreshSelectType(it) }
        node.selectType = computeListSelectType(node.child)
    }
}
