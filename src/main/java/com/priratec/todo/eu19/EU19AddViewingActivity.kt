package com.priratec.todo.eu19

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.CompanyData
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.common.widget.PickListSingleSelectDialog
import com.priratec.common.widget.SearchListingTypeDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.todo.R
import com.priratec.todo.databinding.ActivityEu19AddViewingBinding
import com.priratec.todo.model.AddTaskViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EU19AddViewingActivity : BaseEu21ViewingActivity() {

    private var leadId: String? = null
    private var contactId: String? = null
    private var leadName: String? = null
    private var contactName: String? = null
    private var whoType: String? = null
    private var recordType: String? = null
    private lateinit var viewingItem: ContactAgentListing
    private var listingTypes: MutableList<String> = mutableListOf()
    private var viewingTypes: MutableList<PickListData> = mutableListOf()
    private var subTypes: MutableList<PickListData> = mutableListOf()
    private var selectedListingsList: MutableList<FilterRow> = mutableListOf()
    var adapter: RecyclerView.Adapter<*>? = null
    private val addTaskViewModel by viewModel<AddTaskViewModel>()

    override val getLayoutId: Int
        get() {
            return R.layout.activity_eu19_add_viewing
        }

    override fun setupView() {
        //whatTypeText
        (this.viewDataBinding as ActivityEu19AddViewingBinding).whatTypeText.setOnClickListener(
            TypeSelectClickListener(
                this
            )
        )

        (this.viewDataBinding as ActivityEu19AddViewingBinding).viewTypeField.setOnClickListener(
            SubTypePickClickListener(
                this
            )
        )

        //whatViewingText
        (this.viewDataBinding as ActivityEu19AddViewingBinding).whatViewingText.setOnClickListener(
            ViewingPickClickListener(
                this
            )
        )
    }

    override fun setupViewModel() {
    }

    override fun startObserve() {
    }


    fun setContactId(contactId: String?) {
        this.contactId = contactId
    }

    fun setContactName(contactName: String?) {
        this.contactName = contactName
    }

    fun setLeadId(leadId: String?) {
        this.leadId = leadId
    }

    fun setLeadName(leadName: String?) {
        this.leadName = leadName
    }

    /**
     * This maps each search result to a CompanyData that keeps id, name and title, uses
     * modifiedTime as a string, and leaves the last field empty. An exception while mapping is
     * swallowed, so the caller gets whatever was added so far, possibly an empty list.
     */
    private fun convertAgents(agent: Array<AgentSearchResp>): MutableList<CompanyData> {
        var companys: MutableList<CompanyData> = mutableListOf()
        try {
            agent?.let {
                companys.addAll(it.map {
                    CompanyData(
                        it.id,
                        it.name,
                        it.title,
                        it.modifiedTime.toString(),
                        ""
                    )

                })
            }
        } catch (e: Exception) {
        }
        return companys
    }

    /**
     * These listener and callback classes hold a direct reference to the activity so the dialogs
     * can write results back into its fields and binding.
     */
    private class TypeSelectClickListener: View.OnClickListener{

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) {
            this.activity = activity;
        }

        override fun onClick(v: View?) {
            val dialog = BottomSelectSignDialog(
                activity.listingTypes.toTypedArray(), activity.recordType, TypeSelectCallback(this))
            dialog.show(activity.supportFragmentManager, "showBottomDialog")
        }

    }
    private class TypeSelectCallback : Function1<Int, Unit> {

        var listener: TypeSelectClickListener
        constructor(listener: TypeSelectClickListener) : super() {
            this.listener = listener
        }
        /**
         * index comes from the bottom dialog built from listingTypes, so it must stay within
         * listingTypes as it was when the dialog opened. Changing that list while the dialog is
         * open could shift or overflow the index.
         */
        override operator fun invoke(index: Int) {
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).tvWhatTypeValue.setText(listener.activity.listingTypes[index])
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).tvRelatedToWhat.setText("Listings (" + listener.activity.listingTypes[index] + ")")
            // Later listing searches branch on this value, and only "Residential" or "Commercial"
            // open a picker, so any other listing type silently shows no dialog.
            listener.activity.recordType = listener.activity.listingTypes[index]
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).relatedToWhatSearchEditText.setText("")
            // Picks made under the previous listing type are dropped so the list never mixes
            // types; the adapter is refreshed right after so the emptied list is drawn.
            listener.activity.selectedListingsList.clear()
            listener.activity.adapter?.notifyDataSetChanged()

        }
    }

    private class SubTypePickClickListener: View.OnClickListener{

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) {
            this.activity = activity;
        }

        override fun onClick(v: View?) {

            val dialog = PickListSingleSelectDialog(
                activity.subTypes, (activity.viewDataBinding as ActivityEu19AddViewingBinding).tvSubValue.text.toString(), SubTypePickCallback(this))
            dialog.show(activity.supportFragmentManager, "showPickListDialog")
        }

    }
    private class SubTypePickCallback : Function1<PickListData?, Unit> {

        var listener: SubTypePickClickListener
        constructor(listener: SubTypePickClickListener) : super() {
            this.listener = listener
        }
        override operator fun invoke(s: PickListData?) {
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).tvSubValue.setText(s?.valueC)

            // viewingItem is lateinit, so this throws if a sub-type is picked before viewingItem
            // is assigned. A null pick clears the shown text and stores a null id.
            listener.activity.viewingItem.setSub_Type__c(s?.id)

        }
    }

    private class ViewingPickClickListener: View.OnClickListener{

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) {
            this.activity = activity;
        }

        override fun onClick(v: View?) {

            val dialog = PickListSingleSelectDialog(
                activity.viewingTypes, (activity.viewDataBinding as ActivityEu19AddViewingBinding).tvWhatViewingValue.text.toString(), ViewingPickCallback(this))
            dialog.show(activity.supportFragmentManager, "showPickListDialog")
        }

    }
    private class ViewingPickCallback : Function1<PickListData?, Unit> {

        var listener: ViewingPickClickListener
        constructor(listener: ViewingPickClickListener) : super() {
            this.listener = listener
        }
        override operator fun invoke(s: PickListData?) {
            (listener.activity.viewDataBinding as ActivityEu19AddViewingBinding).tvWhatViewingValue.setText(s?.valueC)
            // This has the same lateinit rule as the sub-type pick. The label shows valueC while
            // the stored value is the pick's id.
            listener.activity.viewingItem.setType__c(s?.id)
        }
    }

    private class AgentSearchObserver<T> : Observer<BaseResp<Array<AgentSearchResp>>> {

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) : super() {
            this.activity = activity;
        }

        /**
         * Loading is dismissed first so the spinner closes on both success and failure.
         */
        override fun onChanged(response: BaseResp<Array<AgentSearchResp>>) {
            activity.dismissLoading()
            when (response.dataState) {
                DataState.STATE_SUCCESS -> {
                    var options: MutableList<FilterRow> = mutableListOf()
                    // A missing payload still opens the picker, just with no options.
                    response.data?.dataobj?.let {
                        activity.convertAgents(it).map {
                            // Agent rows show the agent's name; the listing search below uses the
                            // title instead.
                            options.add(FilterRow(id = it.id, name = it.name, columnName = "", data = it))
                        }
                    }

                    SearchSourceDialog(
                        options,
                        SourceSelectionCallback(this, options)
                    ).show(activity.supportFragmentManager, "showLookUpDialog")
                }
                else -> {
                    // Blank or null failure messages are not shown, so such a failure closes the
                    // spinner with no feedback.
                    response.msg?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        ToastUtil.showErrorUtil(activity, it)
                    }
                }
            }
        }

        private class SourceSelectionCallback : Function1<FilterRow?, Unit> {

            var observer: AgentSearchObserver<*>
            var options: MutableList<FilterRow>
            constructor(observer: AgentSearchObserver<*>, options: MutableList<FilterRow>) : super() {
                this.observer = observer
                this.options = options
            }
            override operator fun invoke(selectedSource: FilterRow?) {
                // Any whoType other than exactly "Contact", including null, is stored as a lead.
                if (observer.activity.whoType == "Contact"){
                    observer.activity.setContactId(selectedSource?.id)
                    observer.activity.setContactName(selectedSource?.displayedValue)
                }
                else{
                    observer.activity.setLeadId(selectedSource?.id)
                    observer.activity.setLeadName(selectedSource?.displayedValue)
                }
                // WhoId is set from the same pick whatever whoType is, so the viewing always
                // points at the last chosen person. A null pick clears the id and the shown name.
                observer.activity.viewingItem.setWhoId(selectedSource?.id)
                (observer.activity.viewDataBinding as ActivityEu19AddViewingBinding).relatedToWhoSearchEditText.setText(selectedSource?.displayedValue)



            }
        }
    }

    private class ListingTypeSearchObserver<T> : Observer<BaseResp<Array<AgentSearchResp>>> {

        var activity: EU19AddViewingActivity
        constructor(activity: EU19AddViewingActivity) : super() {
            this.activity = activity;
        }

        /**
         * This works the same way as the agent search, but each row's label is the result's title,
         * and an empty string is used when there is no title.
         */
        override fun onChanged(response: BaseResp<Array<AgentSearchResp>>) {
            activity.dismissLoading()
            when (response.dataState) {
                DataState.STATE_SUCCESS -> {
                    var options: MutableList<FilterRow> = mutableListOf()
                    response.data?.dataobj?.let {
                        activity.convertAgents(it).map {
                            options.add(FilterRow(id = it.id, name = it.title ?: "", columnName = "", data = it))
                        }
                    }
                    val s = activity.recordType
                    // The dialog tag differs per type, so the two pickers are tracked as separate
                    // fragments.
                    when (s) {
                        "Residential" -> {
                            SearchListingTypeDialog(
                                options,
                                ResidentialSelectionCallback(this, options)
                            ).show(activity.supportFragmentManager, "showLookUpDialog1")
                        }
                        "Commercial" -> {
                            SearchListingTypeDialog(
                                options,
                                CommercialSelectionCallback(this, options)
                            ).show(activity.supportFragmentManager, "showLookUpDialog5")
                        }
                    }
                }
                else -> {
                    response.msg?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        ToastUtil.showErrorUtil(activity, it)
                    }
                }
            }
        }

        private class ResidentialSelectionCallback : Function1<FilterRow?, Unit> {

            var observer: ListingTypeSearchObserver<*>
            var options: MutableList<FilterRow>
            constructor(observer: ListingTypeSearchObserver<*>, options: MutableList<FilterRow>) : super() {
                this.observer = observer
                this.options = options
            }

            /**
             * Each pick is appended without a duplicate check, so picking the same listing twice
             * lists it twice. A null pick changes nothing.
             */
            override operator fun invoke(p1: FilterRow?) {
                p1?.let {
                    observer.activity.selectedListingsList.add(it)
                    observer.activity.adapter?.notifyDataSetChanged()
                }
            }

        }

        private class CommercialSelectionCallback : Function1<FilterRow?, Unit> {

            var observer: ListingTypeSearchObserver<*>
            var options: MutableList<FilterRow>
            constructor(observer: ListingTypeSearchObserver<*>, options: MutableList<FilterRow>) : super() {
                this.observer = observer
                this.options = options
            }

            /**
             * This behaves the same as the residential pick. Both callbacks write into the one
             * selectedListingsList, which a later type change empties.
             */
            override operator fun invoke(p1: FilterRow?) {
                p1?.let {
                    observer.activity.selectedListingsList.add(it)
                    observer.activity.adapter?.notifyDataSetChanged()
                }
            }

        }

    }

}
