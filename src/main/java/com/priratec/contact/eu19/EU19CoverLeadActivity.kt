package com.priratec.contact.eu19

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.contact.R
import androidx.lifecycle.Observer
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.PickListData
import app.listing.filter.CompanyData
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchCompanyDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.model.eu19.EU19ContactsAddViewModel
import com.priratec.contact.model.eu19.EU19EmptyContactViewModel
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import java.util.Comparator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Covers (converts) a lead as a contact under the EU19 skin: the contact form of the add screen,
 * filled from the lead "id" its callers hand it; the contact is saved naming the lead it came from
 * (Original_Lead__c), and its duplicates go to the conversion's duplicate choice.
 */
@Route(path = "/contact/eu9/EU19CoverLeadActivity")
class EU19CoverLeadActivity : EU19ContactAddInfoActivity() {

    private val contactViewModel: EU19EmptyContactViewModel by viewModel()

    private val addViewModel: EU19ContactsAddViewModel by viewModel()

    /**
     * Orders rows by label in natural string order; a null label on either row throws, because
     * both are forced non-null.
     */
    private class FilterRowLabelComparator : Comparator<DefaultFilterRow> {
        override fun compare(o1: DefaultFilterRow, o2: DefaultFilterRow): Int {
            return o1.label!!.compareTo(o2.label!!)
        }
    }

    /**
     * Orders pick-list entries by valueC the same way, throwing when either valueC is null.
     */
    private class PickListValueComparator : Comparator<PickListData> {
        override fun compare(o1: PickListData, o2: PickListData): Int {
            return o1.valueC!!.compareTo(o2.valueC!!)
        }
    }

    /**
     * Answers the related-company lookup by opening a company search dialog. The activity is held
     * so that both this observer and its selection listener can reach the form.
     */
    private class RelatedCompanyObserver<T>(val activity: EU19CoverLeadActivity)
        : Observer<BaseResp<Array<RelatedCompResp>>> {
        override fun onChanged(resp: BaseResp<Array<RelatedCompResp>>?) {
            // Loading is hidden before the state is checked, so the spinner clears on success and
            // on error alike. A null response throws at the forced dereference below.
            activity.hideLoading()
            if (resp!!.dataState == DataState.STATE_SUCCESS) {
                // This is null when either data or dataobj is null, and the dialog then gets null
                // instead of a list. Each company becomes a row with its id, its name, an empty
                // third value and the company itself as data.
                val array =
                        resp.data?.dataobj?.let {
                            activity.convertToCompanyData(it)
                                    .map { FilterRow(it.id, it.name, "", it) }
                                    .toMutableList()
                        }
                val searchCompanyDialog =
                        SearchCompanyDialog(array, RelatedCompanySelectListener(this))
                searchCompanyDialog.show(activity.supportFragmentManager, "showLookUpDialog")
            } else {
                // An error shows a toast only when its message is present and not blank. Otherwise
                // the failure passes silently.
                resp.msg?.let {
                    if (it.isNotBlank()) {
                        ToastUtil.showErrorUtil(activity, it)
                    }
                }
            }
        }
    }

    private class RelatedCompanySelectListener(
            private val observer: RelatedCompanyObserver<*>
    ) : (FilterRow?) -> Unit {
        override fun invoke(row: FilterRow?) {
            applySelectedRow(row)
        }

        private fun applySelectedRow(row: FilterRow?) {
            // The field of the item being edited picks which id/name pair is written. Any other
            // field writes nothing.
            when (observer.activity.mCurrentItem?.key?.field) {
                "Related_Company__c" -> {
                    val data = row?.data
                    // A null row, or a row whose data is not CompanyData, leaves the bean
                    // unchanged, but the view is still refreshed below.
                    if (data is CompanyData) {
                        observer.activity.mContactBean.relatedCompanyC = data.id
                        observer.activity.mContactBean.showRelatedCompanyC = data.name
                    }
                }
                "Related_Representative__c" -> {
                    val data = row?.data
                    if (data is CompanyData) {
                        observer.activity.mContactBean.relatedRepresentativeC = data.id
                        observer.activity.mContactBean.showRelatedRepresentativeC = data.name
                    }
                }
            }
            observer.activity.updateView()
        }
    }

    /**
     * Answers the source lookup much as the company observer does. Here the dialog always receives
     * a list, which stays empty when data or dataobj is null.
     */
    private class SourceLeadObserver<T>(val activity: EU19CoverLeadActivity)
        : Observer<BaseResp<Array<RelatedCompResp>>> {
        override fun onChanged(resp: BaseResp<Array<RelatedCompResp>>?) {
            activity.hideLoading()
            if (resp!!.dataState == DataState.STATE_SUCCESS) {

                val list = ArrayList<FilterRow>()

                resp.data?.let {
                    it.dataobj?.let {
                        // map is run only for its side effect of appending each converted company
                        // to list, and its result is dropped.
                        activity.convertToCompanyData(it)
                                .map { list.add(FilterRow(it.id, it.name, "", it)) }
                    }
                }
                val searchSourceDialog =
                        SearchSourceDialog(list, SourceSelectListener(this))
                searchSourceDialog.show(activity.supportFragmentManager, "showLookUpDialog")
            } else {
                resp.msg?.let {
                    if (it.isNotBlank()) {
                        ToastUtil.showErrorUtil(activity, it)
                    }
                }
            }
        }
    }

    private class SourceSelectListener(
        private val observer: SourceLeadObserver<*>
    ) : (FilterRow?) -> Unit {
        override fun invoke(row: FilterRow?) {
            applySelectedSourceRow(row)
        }

        // Only one source reference is kept: choosing one clears the other two.
        private fun applySelectedSourceRow(row: FilterRow?) {

            // The three source fields share one dialog. The current item's field decides which
            // reference is set; other fields change nothing but still refresh.
            when (observer.activity.mCurrentItem?.key?.field) {
                "Source_Lead__c" -> {
                    val data = row?.data
                    if (data is CompanyData) {
                        observer.activity.mContactBean.sourceLeadC = data.id
                        observer.activity.mContactBean.sourceLeadName = data.name
                        // Only the id of each other source is cleared; its display name field is
                        // left as it was.
                        observer.activity.mContactBean.sourceContactC = null
                        observer.activity.mContactBean.sourceCampaignC = null
                    }
                }
                "Source_Contact__c" -> {
                    val data = row?.data
                    if (data is CompanyData) {
                        observer.activity.mContactBean.sourceContactC = data.id
                        observer.activity.mContactBean.sourceContactName = data.name
                        observer.activity.mContactBean.sourceLeadC = null
                        observer.activity.mContactBean.sourceCampaignC = null
                    }
                }
                "Source_Campaign__c" -> {
                    val data = row?.data
                    if (data is CompanyData) {
                        observer.activity.mContactBean.sourceCampaignC = data.id
                        observer.activity.mContactBean.sourceCampaignName = data.name
                        observer.activity.mContactBean.sourceLeadC = null
                        observer.activity.mContactBean.sourceContactC = null
                    }
                }
            }
            observer.activity.updateView()
        }
    }

    /**
     * Read from the intent on every access, and null when the extra is absent.
     */
    private val leadId get() = intent.getStringExtra("id")
    /**
     * These getters re-run their helper on each access rather than caching. The nested observers
     * and listeners reach the form only through them.
     */
    val mCurrentItem get() = getItemBean(this)
    val mContactBean get() = getContactRequest(this)
    fun updateView() = refreshFields()
    fun convertToCompanyData(data: Array<RelatedCompResp>) = toCompanyData(this, data)

    override fun titleId() = R.string.pop_convert

    /**
     * The observer is registered before the query is sent. Each delivery hides loading, and only a
     * response carrying dataobj fills the form.
     */
    override fun load(id: String) {
        addViewModel.leadDetailsLiveData.observe(this) { resp ->
            hideLoading()
            resp.data?.dataobj?.let { lead ->
                fill(lead)
                // Runs after fill, so any id that fill set is dropped. The contact is linked to
                // its lead only through originalLeadC, which takes the intent's "id" rather than
                // the id argument.
                mContactBean.id = null
                mContactBean.originalLeadC = leadId
            }
        }
        addViewModel.queryLeadDetails(id)
    }

    /**
     * The two lookups feed separate dialogs: company fields and source fields. Both are bound to
     * this activity's lifecycle.
     */
    override fun observeLookups() {
        addViewModel.relatedCompLiveData.observe(this, RelatedCompanyObserver<Any>(this))
        addViewModel.relatedCompSourceLiveData.observe(this, SourceLeadObserver<Any>(this))
    }

    // An opportunity's entries ("Oppo", "NewDev") save it on the success screen, for the new contact.
    override fun opened(id: String) =
        if (intent.getStringExtra("comeInType") !in listOf("Oppo", "NewDev")) super.opened(id)
        else ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", Bundle(intent.extras)
            .apply { putString("id", id); putString("duplicateType", "contactCovert") })

    // The entry's comeInType and its opportunity's oppoName, keyPropertyType and listingId go along.
    override fun duplicateExtras(bundle: Bundle) {
        // All of the entry's extras are copied first, so the two puts that follow replace any keys
        // with the same name. For example, an incoming DUPLICATE_TYPE becomes "contactCovert".
        intent.extras?.let { bundle.putAll(it) }
        bundle.putString("DUPLICATE_TYPE", "contactCovert")
        bundle.putString("LeadId", leadId)
    }
}
