/*
 * Shows a bottom sheet where the user orders seven listing sort fields and picks a direction for
 * each, then hands the result to a listener. On each onStart, setupFilters builds the default rows
 * and drops those the session's system settings disable. When a saved order exists in SpUtils, it
 * replaces them, keeping only the allowed fields. Arrow and direction taps edit rows in place,
 * write the whole list to SpUtils as JSON and refresh the adapter. Confirm passes the list to the
 * listener and closes; reset shows fresh defaults and calls onCancel.
 */
package com.priratec.common.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SessionState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.business.listing.adapter.ListingFilterAdapter
import com.priratec.common.business.listing.bean.response.ListingFilterResp
import com.priratec.util.SpUtils

/**
 * The listener is kept only in memory; the empty constructor below gives a listener that ignores
 * every call.
 */
class ListingBottomSheet(private var listener: ListingFilterListener) : BaseBottomDialogFragment() {

    /**
     * Used by the fragment manager when it makes the sheet again (a turned phone, a restored app),
     * without the listener it was given; onCreate then closes it.
     */
    constructor() : this(object : ListingFilterListener {
        override fun onConfirm(listingFilter: MutableList<ListingFilterResp>) = Unit
        override fun onCancel() = Unit
    })

    /**
     * The seven default rows, each holding a display label and its starting position from 0 to 6;
     * the adapter shows them in list order.
     */
    var priceFilter = ListingFilterResp("Price", 0)
    var lastModifiedFilter = ListingFilterResp("Last Modified", 1)
    var createdFilter = ListingFilterResp("Created", 2)
    var landlordFilter = ListingFilterResp("Landlord", 3)
    var nameFilter = ListingFilterResp("Name", 4)
    var agentFilter = ListingFilterResp("Agent", 5)
    var statusFilter = ListingFilterResp("Status", 6)
    /**
     * The current ordered rows, replaced as a whole in setup and reset; the click handlers read
     * this property when clicked, so they always act on the latest list.
     */
    private var listingFilters = mutableListOf<ListingFilterResp>()

    private fun setupFilters(view: View) {

        // Set again on every onStart because setupFilters runs each time the sheet starts.
        view.findViewById<RecyclerView>(com.priratec.common.R.id.rv_filter_listing).layoutManager =
            LinearLayoutManager(this.context)

        listingFilters = mutableListOf()
        listingFilters.add(priceFilter)
        listingFilters.add(lastModifiedFilter)
        listingFilters.add(createdFilter)
        listingFilters.add(landlordFilter)
        listingFilters.add(nameFilter)
        listingFilters.add(agentFilter)
        listingFilters.add(statusFilter)


        // Drop the sort options that the system settings explicitly disable
        val listingSort = SessionState.systemInfo?.searchFieldsMappingC?.searchListingSort
        // With no system info, no mapping or no sort list, no row is removed; a row goes only when
        // its setting exists and enabled is exactly false, so a null setting or null enabled keeps
        // it.
        listingSort?.let { searchListings ->
            for (item in searchListings) {
                if (item.field == "Price") {
                    item.setting?.let {
                        if (it.enabled == false) {
                            listingFilters.remove(priceFilter)
                        }
                    }


                }
                // The settings name is "LastModified" while the row label is "Last Modified";
                // removal is by the row object, so the two spellings never need to match.
                if (item.field == "LastModified") {
                    item.setting?.let {
                        if (it.enabled == false) {
                            listingFilters.remove(lastModifiedFilter)
                        }
                    }


                }
                if (item.field == "Created") {
                    item.setting?.let {
                        if (it.enabled == false) {
                            listingFilters.remove(createdFilter)
                        }
                    }


                }
                if (item.field == "Landlord") {
                    item.setting?.let {
                        if (it.enabled == false) {
                            listingFilters.remove(landlordFilter)
                        }
                    }


                }
                if (item.field == "Name") {
                    item.setting?.let {
                        if (it.enabled == false) {
                            listingFilters.remove(nameFilter)
                        }
                    }


                }
                if (item.field == "Agent") {
                    item.setting?.let {
                        if (it.enabled == false) {
                            listingFilters.remove(agentFilter)
                        }
                    }


                }
                if (item.field == "Status") {
                    item.setting?.let {
                        if (it.enabled == false) {
                            listingFilters.remove(statusFilter)
                        }
                    }


                }

            }

        }

        // A non-empty saved list replaces the whole filtered list, keeping only the fields that
        // the system settings still allow.
        var listing = loadSavedFilters("KEY-LISTINGS-FILTER");
        // Example: if settings disable Agent, allowed holds six labels and a saved Agent entry is
        // dropped, while the other saved rows keep their saved order, value and direction flags.
        if (listing.isNotEmpty() == true) {
            val allowed = listingFilters.map { it.field }
            listingFilters = listing.filter { it.field in allowed }.toMutableList()
        }

        val filterAdapter = ListingFilterAdapter(listingFilters)
        view.findViewById<RecyclerView>(com.priratec.common.R.id.rv_filter_listing).adapter = filterAdapter


        // Every child tap, even on a view with no branch below, ends by saving the whole list and
        // rebinding the adapter.
        filterAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    // Moves a row up by swapping field, value and both direction flags with the
                    // row above, rather than swapping the objects; position must be at least 1.
                    // Example: rows [Price ASC, Name none] with up tapped at 1 become [Name none,
                    // Price ASC].
                    com.priratec.common.R.id.iv_up -> {
                        val field = listingFilters[position].field
                        val field1 = listingFilters[position - 1].field

                        val value = listingFilters[position].value
                        val value1 = listingFilters[position - 1].value

                        val asc = listingFilters[position].isAsc
                        val asc1 = listingFilters[position - 1].isAsc
                        val desc = listingFilters[position].isDesc
                        val desc1 = listingFilters[position - 1].isDesc


                        listingFilters[position].field = field1
                        listingFilters[position - 1].field = field


                        listingFilters[position].value = value1
                        listingFilters[position - 1].value = value

                        listingFilters[position].isAsc = asc1
                        listingFilters[position - 1].isAsc = asc

                        listingFilters[position].isDesc = desc1
                        listingFilters[position - 1].isDesc = desc

                        // Each index is reset to match its row's new position in the list.
                        listingFilters[position].index = position
                        listingFilters[position - 1].index = position - 1

                    }
                    // Mirror of the up case, using the row below, so position must be below the
                    // last index.
                    com.priratec.common.R.id.iv_down -> {

                        val field = listingFilters[position].field
                        val field1 = listingFilters[position + 1].field

                        val value = listingFilters[position].value
                        val value1 = listingFilters[position + 1].value

                        val asc = listingFilters[position].isAsc
                        val asc1 = listingFilters[position + 1].isAsc
                        val desc = listingFilters[position].isDesc
                        val desc1 = listingFilters[position + 1].isDesc


                        listingFilters[position].field = field1
                        listingFilters[position + 1].field = field


                        listingFilters[position].value = value1
                        listingFilters[position + 1].value = value

                        listingFilters[position].isAsc = asc1
                        listingFilters[position + 1].isAsc = asc

                        listingFilters[position].isDesc = desc1
                        listingFilters[position + 1].isDesc = desc

                        listingFilters[position].index = position
                        listingFilters[position + 1].index = position + 1

                    }
                    // Toggles ascending on this row; the !! means isAsc must be non-null. Turning
                    // it on clears descending and sets value "ASC". Turning it off leaves value
                    // null with both flags false.
                    com.priratec.common.R.id.cl_asc -> {
                        var item = adapter.getItem(position) as ListingFilterResp
                        item.isAsc = !item.isAsc!!
                        if (item.isAsc!!) {
                            item.isDesc = false
                            listingFilters[position].value = "ASC"
                        } else {
                            listingFilters[position].value = null
                        }

                    }
                    // Same toggle for descending, so a row never has both flags true after a tap;
                    // value holds "DESC" or null.
                    com.priratec.common.R.id.cl_desc -> {
                        var item = adapter.getItem(position) as ListingFilterResp
                        item.isDesc = !item.isDesc!!
                        if (item.isDesc!!) {
                            item.isAsc = false
                            listingFilters[position].value = "DESC"
                        } else {
                            listingFilters[position].value = null
                        }
                    }
                }

                // The whole ordered list, flags included, is stored under the key that
                // loadSavedFilters reads on the next onStart.
                var jsonFav = Gson().toJson(listingFilters)
                SpUtils.put("KEY-LISTINGS-FILTER", jsonFav)
                filterAdapter.setNewInstance(listingFilters)
                filterAdapter.notifyDataSetChanged()

            }

        })



        // First binding of the rows built above.
        filterAdapter.setNewInstance(listingFilters)

        filterAdapter.notifyDataSetChanged()

        view.findViewById<AppCompatTextView>(com.priratec.common.R.id.confirm_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The listener receives this fragment's list object itself, with rows in the
                    // user's order and value set to "ASC", "DESC" or null.
                    listener.onConfirm(listingFilters)
                    dismiss()
                }

            })
        view.findViewById<AppCompatTextView>(com.priratec.common.R.id.reset_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Builds seven new rows with no direction set, in default order. The sheet
                    // stays open after onCancel, and later taps act on these new rows.
                    listingFilters = mutableListOf(
                        ListingFilterResp("Price", 0),
                        ListingFilterResp("Last Modified", 1),
                        ListingFilterResp("Created", 2),
                        ListingFilterResp("Landlord", 3),
                        ListingFilterResp("Name", 4),
                        ListingFilterResp("Agent", 5),
                        ListingFilterResp("Status", 6)
                    )
                    filterAdapter.setNewInstance(listingFilters)
                    filterAdapter.notifyDataSetChanged()
                    listener.onCancel()
                }

            })


    }

    /**
     * The fragment manager calls this before onCreateView, so the dismiss below happens before any
     * filter setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the sheet holds no listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(
            com.priratec.common.R.layout.slice_contact_listing_filter,
            container,
            false
        )
    }

    /**
     * Setup runs on every onStart, so listingFilters is rebuilt each time.
     */
    override fun onStart() {
        super.onStart()
        // The view is null before onCreateView returns, and setup is skipped in that case.
        view?.let {
            setupFilters(it)
        }

    }

    /**
     * onConfirm carries the ordered rows; onCancel is called only by reset.
     */
    interface ListingFilterListener {
        fun onConfirm(listingFilter: MutableList<ListingFilterResp>)
        fun onCancel()
    }

    /**
     * The subclass keeps the generic List<ListingFilterResp> type at runtime, so Gson can build
     * ListingFilterResp objects rather than plain maps.
     */
    class ListingFilterListType : TypeToken<List<ListingFilterResp>>()


    /**
     * A missing or blank stored string gives an empty list, which setupFilters treats as nothing
     * saved. Stored text that is not valid JSON makes Gson throw.
     */
    fun loadSavedFilters(key: String): MutableList<ListingFilterResp> {
        val listStr = SpUtils.getString(key, "") ?: ""
        if (listStr.isNotBlank()) {
            val itemType = ListingFilterListType().type
            val list = ArrayList<ListingFilterResp>()
            list.addAll(Gson().fromJson(listStr, itemType) as List<ListingFilterResp>)
            return list.toMutableList()
        }

        return mutableListOf()
    }

}
