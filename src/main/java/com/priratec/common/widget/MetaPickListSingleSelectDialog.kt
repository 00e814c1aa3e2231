/*
 * Shows a bottom dialog that lists DefaultFilterRow entries, passes the tapped row to listener,
 * then dismisses itself. onCreateView inflates the binding first, and onViewCreated then builds
 * the adapter, so binding already exists when rvBase receives the adapter.
 */
package com.priratec.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.databinding.DialogCommonSelectBinding
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.filter.BaseBottomDialogFragment

class MetaPickListSingleSelectDialog(
    var data: List<DefaultFilterRow>,
    var initialSelection: String?,
    var listener: (value: DefaultFilterRow) -> Unit
) : BaseBottomDialogFragment() {
    private lateinit var binding: DialogCommonSelectBinding
    private lateinit var adapter: MetaPickListSingleSelectAdapter
    /**
     * Starts empty and takes initialSelection only when that is non-null; the adapter receives it
     * as the current choice.
     */
    var selectedValue: String = ""

    private fun initAdapter() {
        initialSelection?.let {
            selectedValue = it
        }
        adapter = MetaPickListSingleSelectAdapter(data, selectedValue)
        // position indexes data directly, so the adapter must show data in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            listener(data[position])
            dismiss()
        }
        binding.rvBase.adapter = adapter
    }

    /**
     * 根据屏幕高度的40%设置显示高度
     * 参数根据项目实际情况自行配置
     */
    override fun getSeventyPercentHeight(): Int {
        // Example: a 2000-pixel display height gives 800.
        return (getDisplayHeight(requireContext()) * .40).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with attachToParent false against the given container.
        binding = DialogCommonSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }
}
