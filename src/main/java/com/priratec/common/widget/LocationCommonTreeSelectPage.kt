/*
 * Shows one level of a selectable tree at a time in a RecyclerView and lets the user drill down,
 * go back and mark nodes in checkbox, radio or text mode. setData wraps the given nodes in an
 * unnamed root and pushes it onto locationStack; titleStack holds the matching level names for the
 * breadcrumb. pushLevel and popLevel keep both stacks in step and point the adapter at the current
 * level's children. Clicks change selectType on TreeData nodes in place, and the collect helpers
 * then walk the tree from the root to build the selected values and their "A>B" path titles for
 * the LocationListener. Call setData and setLocationListener before any click can happen, because
 * clicks read the current level from the stack and call the lateinit listener.
 */
@file:Suppress("INVISIBLE_SETTER")

package com.priratec.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.CommercialTreeAdapter
import com.priratec.common.databinding.ScreenListingLocationPageBinding
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.StackList
import com.priratec.common.db.entities.TreeData
import com.priratec.common.filter.TreeSelectPage
import com.priratec.util.LogUtils
import com.priratec.util.StringUtil

class LocationCommonTreeSelectPage<E> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val singleSelect: Boolean = true,
    var selectType: CommonLocationDialog.SelectMode,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, R.style.Theme_PropertyRaptor) {

    /**
     * Assigned in initBinding, which setupList runs first from init, so every later member can use
     * it.
     */
    lateinit var binding: ScreenListingLocationPageBinding

    /**
     * lateinit: a selection click before setLocationListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationListener: LocationListener<E>

    /**
     * The path of nodes from the synthetic root pushed by setData down to the level on screen. The
     * top is the level whose children the adapter shows.
     */
    private var locationStack: StackList<TreeData<E>> = StackList()

    /**
     * Created with an empty list in setupList; it gets real rows only when setData or a level
     * change assigns data.
     */
    private lateinit var filterAdapter: CommercialTreeAdapter<E>

    // 标题
    private var titleStack: StackList<String> = StackList()

    // 选中的数据
    private var selectedItems: MutableList<E> = mutableListOf()

    // 多级Radio 标题
    private var multipleRadioTitles: MutableList<String> = mutableListOf()

    // 全部标题
    private var allTitles: MutableList<String> = mutableListOf()

    // Radio 没有子目录 返回选中的父目录
    var checkParent = false

    /**
     * Overwritten on every setData call, which passes null unless a limit is given. So this
     * initial 1 applies only if selectItemAt runs before setData.
     */
    private var maxLimit: Int? = 1

    /**
     * The codes are compared against the raw Int stored in TreeData.selectType, not against the
     * enum itself.
     */
    enum class SelectState(val code: Int) {
        ALL(3),
        PARTIAL(2),
        NONE(1)
    }

    init {
        setupList()
    }

    private fun setupList() {
        initBinding()
        binding.ivParentSelect.visibility = View.INVISIBLE
        binding.rvFilterListing.layoutManager = LinearLayoutManager(context)
        filterAdapter = CommercialTreeAdapter(emptyArray<TreeData<E>>().toMutableList(), selectType)
        // Child clicks carry only the adapter position, so each branch resolves the row as
        // locationStack.peek().child[position]. This holds because the adapter data is always a
        // copy of that list.
        filterAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_select -> {
                    if (selectType == CommonLocationDialog.SelectMode.SELECT_CHECKBOX) {
                        // Tapping a row that is fully selected clears it. A row in NONE or PARTIAL
                        // becomes ALL, together with its whole subtree unless checkParent is set.
                        val isCheck = !(locationStack.peek().child[position].selectType == TreeSelectPage.SelectType.ALL.code)
                        val item = locationStack.peek().child[position]
                        setSubtreeState(item, isCheck, checkParent)
                        filterAdapter.notifyDataSetChanged()
                        // getSelectData first updates the ancestor states and then collects, so it
                        // must run after setSubtreeState and before updateParentView reads the
                        // titles.
                        locationListener.onLocationSelected(getSelectData(), getAllTitle())
                        updateParentView()
                    } else {
                        toggleItem(position)
                    }
                }

                R.id.tv_location_title -> {
                    if (selectType == CommonLocationDialog.SelectMode.SELECT_CHECKBOX) {
                        val isCheck = !(locationStack.peek().child[position].selectType == TreeSelectPage.SelectType.ALL.code)
                        val item = locationStack.peek().child[position]
                        setSubtreeState(item, isCheck, checkParent)
                        filterAdapter.notifyDataSetChanged()
                        selectedItems = getSelectData()
                        locationListener.onLocationSelected(selectedItems, getAllTitle())
                        updateParentView()
                    } else if (selectType == CommonLocationDialog.SelectMode.SELECT_TEXT)
                    {
                        // selectItemAt may only open the row's level instead of selecting it. The
                        // listener is still told about the current selection.
                        selectItemAt(position)
                        selectedItems = getSelectData()
                        locationListener.onLocationSelected(selectedItems, getAllTitle())
                    }else {
                        toggleItem(position)
                    }
                }

                R.id.iv_next -> {
                    // Opens the tapped row's children as the new current level.
                    pushLevel(locationStack.peek().child[position])
                }
            }
        }
        binding.rvFilterListing.adapter = filterAdapter
    }

    /**
     *@Description   Remove the list from the Stack into the higher level list
     *@Param
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun popLevel() {
        // Before leaving a level, the parent's tri-state is recomputed from its children, unless
        // checkParent is set or in radio mode. For example, children [ALL, NONE] give the parent
        // PARTIAL, so the row shows correctly once the parent list is back on screen.
        if (!checkParent) {
            val child = locationStack.peek().child
            val unCheckedNum = child.filter { it.selectType == TreeSelectPage.SelectType.NONE.code }.size
            val checkedNum = child.filter { it.selectType == TreeSelectPage.SelectType.ALL.code }.size
            if (selectType != CommonLocationDialog.SelectMode.SELECT_RADIO) {
                if (unCheckedNum == child.size) {
                    locationStack.peek().selectType = TreeSelectPage.SelectType.NONE.code
                } else if (checkedNum == child.size) {
                    locationStack.peek().selectType = TreeSelectPage.SelectType.ALL.code
                } else {
                    locationStack.peek().selectType = TreeSelectPage.SelectType.PARTIAL.code
                }
            }
        }
        // Both stacks are popped together so each title stays paired with its level.
        titleStack.pop()
        locationStack.pop()
        val child = locationStack.peek().child
        // The adapter gets a copy of the list, but the rows are the same TreeData objects.
        // Selection changes made through the adapter therefore reach the tree.
        filterAdapter.data = child.toMutableList()
        filterAdapter.notifyDataSetChanged()
        updateParentView()
    }

    /**
     *@Description Push the item onto the stack and show its children
     *@Param locationItem
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun pushLevel(locationItem: TreeData<E>) {
        // The node itself becomes the new top. Its value, or "" when it is null, becomes the
        // breadcrumb entry.
        locationStack.push(locationItem)
        titleStack.push(locationItem.value.orEmpty())

        val child = locationItem.child
        filterAdapter.data = child.toMutableList()
        filterAdapter.notifyDataSetChanged()
        updateParentView()
    }

    /**
     *@Description    用于 RadioButton selectType 是 NONE ALL 没有PARTIAL
     *@Param position position
     */
    private fun toggleItem(position: Int) {
        // Radio handling: a selected or partial item is cleared, and a cleared item becomes ALL.
        val item = locationStack.peek().child[position]
        when (item.selectType) {
            SelectState.ALL.code, SelectState.PARTIAL.code -> item?.selectType = SelectState.NONE.code
            SelectState.NONE.code -> {
                // In single-select mode, every node reachable from the stacked levels is cleared
                // first, so the item selected next is the only one in the tree.
                if (singleSelect) {
                    for (selectItem in locationStack.list) {
                        setSubtreeState(selectItem, false, false)
                    }
                    locationStack.peek().child[position].selectType = SelectState.ALL.code
                } else {
                    item.selectType = if (item.selectType == SelectState.ALL.code) SelectState.NONE.code else SelectState.ALL.code
                }
            }
        }
        filterAdapter.notifyDataSetChanged()
        if (singleSelect) {
            locationListener.onLocationSelected(
                getRadioSelectData(), if (item.selectType == SelectState.NONE.code) mutableListOf() else mutableListOf(if (getSelectTitle().isNotEmpty()) getSelectTitle() + ">" + item.value else item.value.toString())
            )
        } else {
            locationListener.onLocationSelected(
                getRadioSelectData(), getMultipleRadioTitle()
            )
        }
    }

    /**
     *@Description    选择树默认只显示一层，选择完之后再跳到下一层
     *@Param locationData  树结构
     *@Param maxLimit  最多可以选择的数量
     *@Param defaultId  默认选择，比如列表点击本身已有的数据，就无需再选择
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(locationData: Array<TreeData<E>>, defaultId: List<String>? = null, maxLimit: Int? = null) {
        // A null or missing limit hides the hint only if it is already hidden. updateMaxLimitHint
        // is skipped here, so the title keeps its layout visibility.
        this.maxLimit = maxLimit
        maxLimit?.let { updateMaxLimitHint() }
        // A nameless root holds the top-level nodes, so the top-level nodes have a parent on the
        // stack, as every other level does.
        TreeData<E>().let { item ->
            item.child = locationData.toMutableList()
            locationStack.push(item)
        }
        // The empty root title is skipped by getSelectTitle, so the breadcrumb starts at the first
        // real level.
        titleStack.push("")
        val child = locationStack.peek().child
        filterAdapter.data = child.toMutableList()
        filterAdapter.notifyDataSetChanged()
        // Default ids are matched against the tree after it has been pushed, because setDefault
        // starts at the current top.
        defaultId?.let { setDefault(it) }
    }


    private fun updateMaxLimitHint() {
        // The warning text is shown only for a positive limit. Zero, a negative limit or null hide
        // it.
        maxLimit?.let { limit ->
            if (limit > 0) {
                binding.title.visibility = View.VISIBLE
                binding.title.text = context.getString(R.string.maximum_limit_content, maxLimit.toString())
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.TipsWarningColor))
            } else {
                binding.title.visibility = View.GONE
            }
        } ?: run {
            binding.title.visibility = View.GONE
        }
    }

    /**
     * An empty child list counts as NONE, because 0 unchecked equals size 0. A mix of states, e.g.
     * [ALL, NONE], gives PARTIAL.
     */
    private fun computeSelectedState(child: List<TreeData<E>>): Int {
        val unCheckedNum = child.filter { it.selectType == SelectState.NONE.code }.size
        val checkedNum = child.filter { it.selectType == SelectState.ALL.code }.size
        return if (unCheckedNum == child.size) {
            SelectState.NONE.code
        } else if (checkedNum == child.size) {
            SelectState.ALL.code
        } else {
            SelectState.PARTIAL.code
        }
    }

    /**
     * Works upward one ancestor per call. Index 0 of locationStack.list is treated as the current
     * level and higher indices as its parents. The recomputed node replaces any sibling with the
     * same value in the parent's child list. The parent is then recomputed in turn, until the last
     * entry is reached.
     */
    private fun refreshParents(locationItem: TreeData<E>, index: Int) {
        locationItem.selectType = computeSelectedState(locationItem.child)
        for (i in 0 until locationStack.list[index].child.size) {
            if (locationStack.list[index].child[i].value == locationItem.value) {
                locationStack.list[index].child[i] = locationItem
            }
        }
        if (index < locationStack.list.size - 1) {
            refreshParents(locationStack.list[index], index + 1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectItemAt(position: Int) {
        val item = locationStack.peek().child[position]
        // In text mode, a branch row opens its level instead of being selected, unless checkParent
        // allows parent nodes to be picked.
        if (item.child.size > 0) {
            if (!checkParent) {
                pushLevel(item)
                return
            }
        }
        // selectedItems reflects the last getSelectData call. With a limit of 2 and two items
        // already chosen, tapping an unselected row does nothing, while a selected row can still
        // be cleared.
        maxLimit?.let { if (selectedItems.size >= it && item.selectType == SelectState.NONE.code) return }
        when (item.selectType) {
            SelectState.ALL.code, SelectState.PARTIAL.code -> {
                item?.selectType = SelectState.NONE.code
            }
            SelectState.NONE.code -> {
                if (singleSelect) {
                    // Same single-select reset as in toggleItem: every node on the stacked levels
                    // and their subtrees is cleared before this item is marked.
                    for (selectItem in locationStack.list) {
                        setSubtreeState(selectItem, false, false)
                    }
                    item.selectType = SelectState.ALL.code
                } else {
                    item.selectType = if (item.selectType == SelectState.ALL.code) SelectState.NONE.code else SelectState.ALL.code
                }
            }
        }
        filterAdapter.notifyDataSetChanged()
    }

    private fun initBinding() {
        // The layout is inflated straight into this ConstraintLayout (attach to root), so the view
        // itself is the container.
        binding = ScreenListingLocationPageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.ivBack.setOnClickListener { popLevel() }
    }

    private fun getSelectData(): MutableList<E> {
        // The returned list is this field's own instance. A list handed to the listener is
        // therefore cleared and refilled by the next call.
        selectedItems.clear()
        if (locationStack.list.size > 1) {
            if (!checkParent) {
                // Ancestor states are refreshed before collecting, so a partly chosen branch reads
                // as PARTIAL and a fully chosen one as ALL.
                refreshParents(locationStack.peek(), 1)
            }
        }
        if (locationStack.list.size > 0) {
            // Collection starts from the root's children, so choices made on levels that are no
            // longer open are included.
            val nodes = locationStack.list.last().child.toTypedArray()
            collectSelectedLeaves(nodes)
        }
        return selectedItems
    }

    private fun getRadioSelectData(): MutableList<E> {
        selectedItems.clear()
        // The radio variant collects every ALL or PARTIAL node, inner ones included, rather than
        // only leaves.
        val nodes = locationStack.list.last().child.toTypedArray()
        collectSelectedNodes(nodes)
        return selectedItems
    }

    private fun collectSelectedNodes(nodes: Array<TreeData<E>>) {
        for (node in nodes) {
            // The node's payload is added if it is marked, and its children are searched whatever
            // its own state is.
            if (node.selectType == TreeSelectPage.SelectType.ALL.code || node.selectType == TreeSelectPage.SelectType.PARTIAL.code) {
                node.t?.let {
                    selectedItems.add(it)
                }
            }
            if (node.child.size > 0) {
                collectSelectedNodes(node.child.toTypedArray())
            }
        }
    }

    private fun collectSelectedLeaves(nodes: Array<TreeData<E>>) {
        for (node in nodes) {
            // With checkParent, a fully selected node stands for its whole subtree: its payload is
            // added and its children are not visited. Otherwise only ALL leaves count.
            if (checkParent) {
                if (node.selectType == TreeSelectPage.SelectType.ALL.code) {
                    node.t?.let {
                        selectedItems.add(it)
                    }
                } else {
                    collectSelectedLeaves(node.child.toTypedArray())
                }
            } else {
                if (node.child.isEmpty()) {
                    if (node.selectType == TreeSelectPage.SelectType.ALL.code) {
                        node.t?.let {
                            selectedItems.add(it)
                        }
                    }
                } else {
                    collectSelectedLeaves(node.child.toTypedArray())
                }
            }
        }
    }

    private fun getSelectTitle(): String {
        var title = ""
        for (item in titleStack.list) {
            if (item.isNotEmpty()) {
                // Each entry is put before the text built so far, and empty entries are skipped.
                // For the stack root "", A, B this gives "A>B".
                title = if (title.isNotEmpty()) item + ">" + title else item
            }
        }
        return title
    }

    private fun updateParentView() {
        // The breadcrumb bar appears only below the root level, when titleStack holds more than
        // the root's empty title.
        if (titleStack.list.size > 1) {
            binding.llParent.visibility = View.VISIBLE
        } else {
            binding.llParent.visibility = View.GONE
        }
        binding.tvParentLocation.text = getSelectTitle()
    }

    /**
     *@Description Set the selected status of children to checked or unchecked
     *@Param isCheck  check state
     *@Param checkParent return  checked parent or not
     */
    private fun setSubtreeState(locationItem: TreeData<E>, isCheck: Boolean, checkParent: Boolean) {
        // A PARTIAL state is never set here, only ALL or NONE. With checkParent true only this
        // node changes and its descendants keep their states.
        locationItem.selectType = if (isCheck) TreeSelectPage.SelectType.ALL.code else TreeSelectPage.SelectType.NONE.code
        if (locationItem.child.size != 0 && !checkParent) {
            for (child in locationItem.child) {
                setSubtreeState(child, isCheck, checkParent)
            }
        }
    }

    private fun collectAllTitles(locationItem: TreeData<E>, parentTitle: String) {
        // Path titles follow the same rules as collectSelectedLeaves. For example, leaf C selected
        // under A>B yields "A>B>C".
        if (checkParent) {
            if (locationItem.selectType == TreeSelectPage.SelectType.ALL.code) {
                allTitles.add(parentTitle + locationItem.value)
            } else {
                val titleStack = "${parentTitle + locationItem.value}>"
                for (child in locationItem.child) {
                    collectAllTitles(child, titleStack)
                }
            }
        } else {
            if (locationItem.child.size == 0) {
                if (locationItem.selectType == TreeSelectPage.SelectType.ALL.code) {
                    allTitles.add(parentTitle + locationItem.value)
                }
            } else {
                // Only branches marked ALL or PARTIAL are descended into, so subtrees with nothing
                // selected are skipped.
                if (locationItem.selectType == TreeSelectPage.SelectType.PARTIAL.code || locationItem.selectType == TreeSelectPage.SelectType.ALL.code) {
                    val titleStack = "${parentTitle + locationItem.value}>"
                    for (child in locationItem.child) {
                        collectAllTitles(child, titleStack)
                    }
                }
            }
        }
    }

    // 多级Radio
    private fun collectMultipleTitles(locationItem: TreeData<E>, parentTitle: String) {
        // The path is built first so that every marked node at any depth gets its full "A>B"
        // title, while all children are still visited.
        val childTitle = if (!StringUtil.isEmpty(parentTitle)) {
            "$parentTitle>${locationItem.value}"
        } else {
            "${locationItem.value}"
        }
        if (locationItem.selectType == TreeSelectPage.SelectType.ALL.code || locationItem.selectType == TreeSelectPage.SelectType.PARTIAL.code) {
            multipleRadioTitles.add(childTitle)
        }
        for (child in locationItem.child) {
            collectMultipleTitles(child, childTitle)
        }
    }

    fun getMultipleRadioTitle(): List<String> {
        // Clears and returns the same list instance on every call, and starts from the root's
        // children.
        multipleRadioTitles.clear()
        val nodes = locationStack.list.last().child
        for (node in nodes) {
            collectMultipleTitles(node, "")
        }
        return multipleRadioTitles
    }

    fun getAllTitle(): List<String> {
        allTitles.clear()
        // Returns an empty list before setData has pushed a root.
        if (locationStack.list.size >= 1) {
            val list = locationStack.list.last().child
            for (locationItem in list) {
                collectAllTitles(locationItem, "")
            }
        }
        return allTitles
    }

    fun setDefault(default: List<String>) {
        if (default.size > 0) {
            for (id in default) {
                // Each id is searched over the whole current level and its descendants, so ids at
                // any depth can be preset.
                applyDefaultSelection(id, locationStack.peek().child)
            }
        }
    }

    fun setLocationListener(listener: LocationListener<E>) {
        locationListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyDefaultSelection(id: String, list: List<TreeData<E>>) {
        for (i in list.indices) {
            // Only LocationData and PickListData payloads are matched by id; nodes of other types
            // are never preset but are still searched.
            when (val item = list[i].t) {
                is LocationData -> {
                    if (id == item.id) {
                        LogUtils.e(item.id)
                        list[i].selectType = SelectState.ALL.code
                        filterAdapter.notifyDataSetChanged()
                        // A matched LocationData node skips its children, while a matched
                        // PickListData node goes on into its subtree.
                        continue
                    }
                }

                is PickListData -> {
                    if (id == item.id) {
                        list[i].selectType = SelectState.ALL.code
                        filterAdapter.notifyDataSetChanged()
                    }
                }
            }
            if (list[i].child.isNotEmpty()) {
                applyDefaultSelection(id, list[i].child)
                // Parents that were not matched directly take their state from their children. For
                // example, children [x, y] with default "x" make the parent PARTIAL. A parent
                // already set to ALL is left as it is.
                if (list[i].selectType != SelectState.ALL.code) {
                    list[i].selectType = computeSelectedState(list[i].child)
                }
            }
        }
    }

    interface LocationListener<E> {
        /**
         * item and title are built separately, and neither is matched to the other by index.
         */
        fun onLocationSelected(item: List<E>, title: List<String>)
    }
}
