/*
 * Shows a paged list of leases for one property unit, fetched ten per page through the view model
 * and handed to setPageData. The unit id and commercial flag arrive as fragment arguments from
 * newInstance and are read in initViewEvent. They are then passed to the create screen, which both
 * the add layout and each row's edit button open. Tapping a row opens its detail screen by lease
 * id, and a "createLease" bus event calls onRefresh.
 */
package com.priratec.properties

import android.os.Bundle

import app.common.base.LiveEventBus

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.PropertyUnitLeaseAdapter
import com.priratec.properties.bean.request.PropertyUnitLeaseRequest
import com.priratec.properties.bean.response.UnitLeaseRsp
import com.priratec.properties.databinding.FragmentPropertyUnitLeaseBinding
import com.priratec.properties.model.PropertyUnitLeaseViewModel
import com.priratec.util.ARouterUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class PropertyUnitLeaseFragment :
    BaseListFragment<UnitLeaseRsp, PropertyUnitLeaseAdapter, FragmentPropertyUnitLeaseBinding>() {
    private val viewModel: PropertyUnitLeaseViewModel by viewModel()
    /**
     * This same instance is returned by registerAdapter and receives the click listeners in
     * initListener.
     */
    var adapter: PropertyUnitLeaseAdapter = PropertyUnitLeaseAdapter()
    private var unitId: String? = null
    /**
     * Holds only the latest page. It is replaced on each successful load, not appended to.
     */
    var leases: MutableList<UnitLeaseRsp> = mutableListOf()
    var isCommercial = false


    companion object {
        /**
         * The keys "id" and "isCommercial" must match the ones initViewEvent reads back.
         */
        fun newInstance(id: String, isCommercial: Boolean): PropertyUnitLeaseFragment {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putBoolean("isCommercial", isCommercial)
            val propertyLeaseFragment = PropertyUnitLeaseFragment()
            propertyLeaseFragment.arguments = bundle
            return propertyLeaseFragment
        }
    }

    override fun registerAdapter(): PropertyUnitLeaseAdapter {
        return adapter
    }

    override fun getContentView(): Int {
        return R.layout.fragment_property_unit_lease
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_edit -> {
                    val bundle = Bundle()
                    // Editing sends the whole row as a Serializable, together with the unit id and
                    // flag, to the same create screen the add layout opens without a lease.
                    bundle.putSerializable("leaseData", adapter.data[position] as UnitLeaseRsp)
                    bundle.putString("unitId", unitId)
                    bundle.putBoolean("isCommercial", isCommercial)
                    ARouterUtils.navigation("/properties/CreateUnitLeaseActivity", bundle)
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // Only the tapped row's Id goes to the detail screen.
            bundle.putString("leaseId", (this.adapter.data[position] as UnitLeaseRsp).Id)
            ARouterUtils.navigation("/properties/UnitLeaseDetailActivity", bundle)
        }
        viewBinding.editLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("unitId", unitId)
            bundle.putBoolean("isCommercial", isCommercial)
            ARouterUtils.navigation(
                "/properties/CreateUnitLeaseActivity", bundle
            )
        }
    }

    override fun loadPage(mCurrentPage: Int) {
        // The page size is fixed at 10, and mCurrentPage is supplied by the base list.
        val request = PropertyUnitLeaseRequest(unitId, mCurrentPage, 10)
        viewModel.queryUnitLease(request)
    }

    override fun initViewEvent() {
        // With swipe refresh turned off, the list reloads through code such as the createLease
        // observer below.
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        viewBinding.addTypeIcon.setSkinTintColor(com.priratec.common.R.color.main_color_1)
        arguments?.getString("id")?.let {
            unitId = it
        }
        // getBoolean returns false when the key is missing, so a fragment built without
        // newInstance is treated as non-commercial.
        arguments?.getBoolean("isCommercial")?.let {
            isCommercial = it
        }
        viewModel.leases.observe(this) {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // Round-tripping dataobj through JSON with a TypeToken rebuilds it as a list
                    // of UnitLeaseRsp. A null dataobj sets nothing.
                    it.data?.dataobj?.let {
                        val json = Gson().toJson(it)
                        val type = object : TypeToken<MutableList<UnitLeaseRsp?>?>() {}.getType()
                        leases = Gson().fromJson<MutableList<UnitLeaseRsp>>(json, type)
                        setPageData(leases)
                    }
                }

                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }

                else -> {
                    // A null or blank message skips the toast, but the error page still shows.
                    if (!it.msg.isNullOrBlank()) {
                        context?.let { it1 -> ToastUtil.showErrorUtil(it1, it.msg!!) }
                    }
                    loadPageError()
                }
            }
        }
        LiveEventBus.get().with("createLease").observe(this) {
            onRefresh()
        }
    }
}
