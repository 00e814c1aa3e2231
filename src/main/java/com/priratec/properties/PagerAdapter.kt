package com.priratec.properties

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.adapter.CreateHouseAdapter
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.properties.model.PhaseHouseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The pages of the single-dwelling form (AddPropertyForSingleActivity) under their tab names; the
 * two lists shrink together when the rent contract page is dropped. The form's callbacks are kept
 * here for its pages; [mLookupFields] holds the look-up answer that the form's check needs.
 */
class PagerAdapter(
    fm: FragmentManager,
    private val names: ArrayList<String>,
    private val fragments: ArrayList<Fragment>,
) : FragmentPagerAdapter(fm) {

    var mPartyRecordB: (() -> Unit)? = null
    var mLookupFieldB: ((OppoFilterData, kotlin.Unit?) -> kotlin.Unit)? = null
    var invalidAddressB: ((LookupSearchAddressResponse) -> kotlin.Unit)? = null
    var showAddHouseTypeDialogS: (() -> kotlin.Unit)? = null
    var mLookupFields: LiveData<BaseResp<Array<LookupFieldResp>>>? = null

    /** The fields of the details page, which the form's check goes through. */
    val mUiFieldsList: List<OppoFilterData> get() = fragments.filterIsInstance<PropertyDetailsFragment>().flatMap { it.fields }

    /** The rent contract page, unless the unit keeps no rentals. */
    val rentContractFragment: RentContractFragment? get() = fragments.filterIsInstance<RentContractFragment>().firstOrNull()

    override fun getCount() = names.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = names[position]

    /** The pages' rows are drawn again, with what was picked into the unit. */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        fragments.forEach { (it as? UnitFormPageFragment)?.refresh() }
    }
}

/** A page of the single-dwelling form: the rows of the bundled [form] over the form's unit. */
open class UnitFormPageFragment(private val form: String) : Fragment() {

    private val viewModel: PhaseHouseViewModel by sharedViewModel()
    private val adapter = CreateHouseAdapter { _, _ -> }
    val fields = mutableListOf<OppoFilterData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@UnitFormPageFragment.adapter
            fields.clear()
            fields.addAll(GetGsonDataUtil.getOppoFilterData(form, inflater.context).filter { it.enable })
            viewModel.fieldsList.putAll(fields.associateBy { it.field })
            refresh()
        }

    fun refresh() = adapter.setNewInstance(fields.map { ItemUnitBean(it, viewModel.mItemUnitBean?.value) }.toMutableList())
}

class PropertyDetailsFragment : UnitFormPageFragment("form-property-add-property-single.json")

class RentContractFragment : UnitFormPageFragment("form-property-rent-contract.json")
