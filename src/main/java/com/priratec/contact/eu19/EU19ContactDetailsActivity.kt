/*
 * Shows one contact's details. The contact id comes from the launching intent, and
 * ContactsListViewModel loads both the pick-list metadata and the contact record. Each successful
 * load fills the header (photo, name, role chips, primary phone and email), resets the cached
 * action menu and then either builds the eight-tab pager or, if it already exists, refreshes only
 * the buy/rent profile tab. Observers on view-model LiveData and on LiveEventBus keys start
 * reloads, report deletion and close the screen. The header action menu, the phone and email
 * sheets and the delete flow all read the last loaded contactDetail, so each does nothing useful
 * until a load has succeeded.
 */
package com.priratec.contact.eu19

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.CallPhoneAndEmileBottomSheet
import com.priratec.contact.CDAdvanceMatchFragment
import com.priratec.contact.CDBuyProfileFragment
import com.priratec.contact.CDChangeLogFragment
import com.priratec.contact.CDInsightFragment
import com.priratec.contact.CDProspectMatchFragment
import com.priratec.contact.ContactRelationsFragment
import com.priratec.contact.NewContactListingFragment
import com.priratec.contact.R
import com.priratec.contact.adapter.NewContactsRolesAdapter
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.databinding.ActivityNewContactDetailsBinding
import com.priratec.contact.model.ContactsListViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.StringUtil
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.SnackbarUtils
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import skin.support.widget.SkinCompatLinearLayout

/**
 * ARouter path for this screen. The contact id is read from the "id" extra, so callers must put it
 * under that key.
 */
@Route(path = "/contact/eu19/EU19ContactDetailsActivity")
class EU19ContactDetailsActivity :
    BaseActivity<ActivityNewContactDetailsBinding>() {

    /**
     * Null when the intent carries no "id". In that case initViews requests nothing and the screen
     * stays empty. The field is also compared with the id in "contactSave" events.
     */
    private var contactId: String? = null
    /**
     * Last contact record taken from a successful response. It stays null until the first success
     * and keeps its old value when a response has an empty dataobj list.
     */
    private var contactDetail: ContactDetailResp? = null
    /**
     * Assigned only on the first setupTabs pass. The pager adapter, the tab mediator and the tab
     * count all read it afterwards.
     */
    private lateinit var tabNames: Array<String>
    /**
     * Cached action menu. The detail observer sets it to null after every successful load, so the
     * next open rebuilds the items from the new access level and roles.
     */
    private var actionSheet: PopupMenuBuilder? = null

    /**
     * Copied from the response only when the field is present; otherwise it keeps its previous
     * value.
     */
    private var hasChangeOwnerPermission: Boolean = false
    /**
     * True from the moment initViews sends its detail request until the detail observer fires.
     * While it is true, "contactSave" events are ignored. Reloads started by events do not set it.
     */
    private var isLoading: Boolean = false

    /**
     * Created on the first setupTabs pass. Later passes call updateBuyList on it, which is safe
     * because they run only when fragments is non-empty.
     */
    lateinit var profileFragment: CDBuyProfileFragment


    /**
     * Last header state that was applied. It starts as null, so the first offset callback always
     * applies one of the three states.
     */
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null

    val contactsViewModel: ContactsListViewModel by viewModel()
    /**
     * Page fragments in tab order. A non-empty list tells setupTabs the pager is already built.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Grows on every metadata emission because addAll appends. Repeated queries therefore leave
     * duplicate entries. Record-type lookup uses the first match and role lookup uses the last.
     */
    private var pickListData =  mutableListOf<MetaPickListData>()
    /**
     * Defaults to "All" until a response carries userAccessLevelC. showMoreMenu and the delete
     * rule read it.
     */
    private var userAccessLevel = "All"
    /**
     * LiveEventBus key that receives "Success" just before the screen finishes after a deletion.
     */
    private var deleteEventKey: String = "contactDelete"

    override fun initBeforeViews() {
        // Must run before initViews, which decides from this value whether to load anything.
        contactId = intent.getStringExtra("id")
    }

    override fun getLayoutId(): Int = R.layout.activity_new_contact_details

    /**
     * Called at start-up and again on each "contactChangeOwner" event. Each call requests pick
     * lists again, which appends duplicates to pickListData, and then reloads the detail.
     */
    override fun initViews() {
        if (contactId != null) {
            // Requests pick lists for contact roles and record types. The results arrive through
            // the metaPickListData observer and are used later to turn raw values into labels.
            contactsViewModel.queryMetaPickListFromDB(this, arrayOf("Contact,Contact_Roles__c", "Contact,RecordTypeId"))
            // Set before the request so that a "contactSave" event arriving meanwhile does not
            // start a second load.
            isLoading = true
            showLoading()
            contactsViewModel.queryContactDetails(this, contactId!!)
        }
    }

    /**
     * Registers every observer. The detail observer drives the rest of the screen: it binds the
     * header, then builds or refreshes the tabs.
     */
    override fun initData() {
        // Observe contact detail
        contactsViewModel.getContactDetails().observe(this, Observer { resp ->
            dismissLoading()
            // Cleared for both success and failure, so a failed load does not block later
            // "contactSave" reloads.
            isLoading = false

            // On success only the first element of dataobj is used. A null or empty list leaves
            // the screen and contactDetail as they were.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val data = resp.data
                val dataobj = data?.dataobj
                if (dataobj != null) {
                    val contactDetailResp = dataobj.firstOrNull()
                    if (contactDetailResp != null) {
                        contactDetail = contactDetailResp
                        // Drops the cached menu so it is rebuilt for the newly loaded access level
                        // and roles.
                        actionSheet = null
                        bindContactDetail(contactDetailResp)
                        // Runs after bindContactDetail, so setupTabs sees the new contactDetail
                        // when it builds the profile labels.
                        setupTabs()
                    }
                }
            } else {
                // handle error msg
                if (!resp.msg.isNullOrBlank()) {
                    // An error with a null or blank message is dropped silently after the loading
                    // indicator is dismissed.
                    resp.msg?.let {
                        ToastUtil.showErrorUtil(this@EU19ContactDetailsActivity, it)
                    }
                }
            }
        })

        // Observe metadata
        contactsViewModel.metaPickListData.observe(this, Observer { result ->
            pickListData.addAll(result)
        })

        // Observe delete result
        contactsViewModel.getDeleteResult().observe(this, Observer { deleteResp ->
            dismissLoading()

            // A successful transport can still carry a server error. The record counts as deleted
            // only when errorCode is null or empty.
            if (deleteResp.dataState == DataState.STATE_SUCCESS) {
                val err = deleteResp.data?.dataobj?.errorCode
                if (err.isNullOrEmpty()) {
                    ToastUtil.showSuccessUtil(this@EU19ContactDetailsActivity, getString(R.string.deleted_successfully))
                    // notify that the contact was deleted
                    LiveEventBus.getInstance().with(deleteEventKey, String::class.java)?.postValue("Success")
                    // Finishes after posting the event, so listeners on deleteEventKey learn of
                    // the deletion before this screen closes.
                    finish()
                } else {
                    // When the error object has no msg, nothing is shown.
                    deleteResp.data?.dataobj?.msg?.let {
                        ToastUtil.showErrorUtil(this@EU19ContactDetailsActivity, it)
                    }
                }
            } else {
                // A failed request with a blank message shows nothing.
                if (!deleteResp.msg.isNullOrBlank()) {
                    deleteResp.msg?.let {
                        ToastUtil.showErrorUtil(this@EU19ContactDetailsActivity, it)
                    }
                }
            }
        })

        // Live events
        LiveEventBus.getInstance().with("contactChangeOwner", ChangeOwnerResp::class.java)?.observe(this, Observer { changeOwnerResp ->
            if (changeOwnerResp != null) {
                // refresh
                initViews()
            }
        })

    // Reloads only when the saved id matches this screen's contact and no initViews load is
    // pending. The lambda parameter hides the field, so the field is reached through
    // this@EU19ContactDetailsActivity.
    LiveEventBus.getInstance().with("contactSave", String::class.java)
        ?.observe(this, androidx.lifecycle.Observer { contactId ->
            if (contactId != null && !isLoading && contactId == this@EU19ContactDetailsActivity.contactId) {
                contactsViewModel.queryContactDetails(this, contactId)
            }
        })

    // Unlike "contactSave", this reload runs for any non-null id the event carries. It checks
    // neither the id nor isLoading.
    LiveEventBus.getInstance().with("contactProfileSave", String::class.java)
        ?.observe(this, androidx.lifecycle.Observer { contactId ->
            if (contactId != null) {
                contactsViewModel.queryContactDetails(this, contactId)
            }
        })
    }

    /**
     * Header listeners first, then debounced click handlers for the phone sheet, the email sheet
     * and the two views that close the screen.
     */
    override fun initListeners() {
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Offset 0 means the app bar is fully expanded. Alphas are written only when the
                // state changes, not on every callback.
                if (verticalOffset == 0) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                        viewDataBinding.llTop2.setAlpha(0f)
                        viewDataBinding.clTop.setAlpha(1f)
                        viewDataBinding.imageview.setAlpha(1f)
                        viewDataBinding.llTop2.setBackgroundColor(ContextCompat.getColor(this@EU19ContactDetailsActivity, R.color.transparent_easy_photos))
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        viewDataBinding.llTop2.setAlpha(1f)
                        collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                        viewDataBinding.clTop.setAlpha(0f)
                        viewDataBinding.imageview.setAlpha(0f)
                        viewDataBinding.llTop2.setBackgroundColor(ContextCompat.getColor(this@EU19ContactDetailsActivity, R.color.white))
                    }
                } else {
                    // Between the two ends the alphas are recomputed on every callback. Example:
                    // range 300 and offset -75 give a fraction of 0.25, so llTop2 gets alpha 0.25
                    // and clTop and the image get 0.75.
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (collapsingState == Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                    viewDataBinding.llTop2.setAlpha(Math.abs(verticalOffset).toFloat() / appBarLayout.getTotalScrollRange())
                    viewDataBinding.clTop.setAlpha(1.0f - Math.abs(verticalOffset).toFloat() / appBarLayout.getTotalScrollRange())
                    viewDataBinding.imageview.setAlpha(1.0f - Math.abs(verticalOffset).toFloat() / appBarLayout.getTotalScrollRange())

                    // The compact bar stays transparent until the fully collapsed branch makes it
                    // white.
                    viewDataBinding.llTop2.setBackgroundColor(ContextCompat.getColor(this@EU19ContactDetailsActivity, R.color.transparent_easy_photos))
                }
            }
        })

        // call phone sheet
        SystemUtil.setDebounceClickListener(viewDataBinding.contactNumber) {
            showPhoneSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.llMobile) {
            showPhoneSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.llCall) {
            showPhoneSheet()
        }
        // email sheet
        SystemUtil.setDebounceClickListener(viewDataBinding.bottomEmail) {
            showEmailSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.contactEmail) {
            showEmailSheet()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.llEmail) {
            showEmailSheet()
        }
        // Both the back icon and the small avatar in the compact bar close the screen.
        SystemUtil.setDebounceClickListener(viewDataBinding.ivBack2) {
            finish()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.ivSculpture2) {
            finish()
        }
    }

    /**
     * Shared cancel listener for the delete dialog; it only dismisses any visible snackbar.
     */
    private object CancelCallback : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }

    /**
     * Picks the action by comparing the tapped label with localized strings. The labels built in
     * showMoreMenu must therefore come from the same resource ids. Every branch needs
     * contactDetail and its id to be non-null; otherwise the tap does nothing. Extra keys differ
     * between target screens ("id", "ContactId", "CHANGE_OWNER_ID", "contactId"), so each must
     * match what its receiver reads.
     */
    private fun handleDealAction(dealType: String) {
        if (dealType == getString(R.string.pop_edit)) {
            contactDetail?.let {
                it.id?.let {
                    val b = Bundle()
                    b.putString("id",it)
                    b.putBoolean("Lead", false)
                    // The comparison ignores case: a developerName of "Individual" gives true, and
                    // a missing record type gives false.
                    b.putBoolean("isInidividual",contactDetail?.recordType?.developerName?.lowercase() == "individual")
                    ARouterUtils.navigation("/contact/eu19/EU19ContactAddInfoActivity", b)
                }
            }
        } else if (dealType == getString(R.string.pop_edit_buy_profile)) {
            contactDetail?.let {
                it.id?.let {
                    val b = Bundle()
                    b.putString("id",it)
                    // The same screen serves both buy and rent profiles; PROFILE_TYPE tells it
                    // which one ("Buy" here, "Rent" below).
                    b.putString("PROFILE_TYPE","Buy")
                    ARouterUtils.navigation("/contact/eu19/EU19ContactEditBuyAndRentProfileActivity", b)
                }
            }
        } else if (dealType == getString(R.string.pop_edit_rent_profile)) {
            contactDetail?.let {
                it.id?.let {
                    val b = Bundle()
                    b.putString("id",it)
                    b.putString("PROFILE_TYPE","Rent")
                    ARouterUtils.navigation("/contact/eu19/EU19ContactEditBuyAndRentProfileActivity", b)
                }
            }
        } else if (dealType == getString(R.string.pop_change_owner)) {
            contactDetail?.let {
                it.id?.let {
                    val b = Bundle()
                    b.putString("CHANGE_OWNER_ID",it)
                    // The change-owner screen's result is heard through the "contactChangeOwner"
                    // event, which calls initViews and reloads this contact.
                    ARouterUtils.navigation("/contact/ContactChangeOwnerActivity", b)
                }
            }
        } else if (dealType == getString(R.string.create_oppo)) {
            contactDetail?.let {
                it.id?.let {
                    val b = Bundle()
                    b.putString("contactId",it)
                    ARouterUtils.navigation("/opportunities/AddOpportunityActivity", b)
                }
            }
        } else if (dealType == getString(R.string.pop_delete)) {
            contactDetail?.let {
                it.id?.let {
                    // Deletion always passes through the confirmation dialog first.
                    confirmDelete(it)
                }
            }
        }else if (dealType == getString(R.string.pop_edit_commercial_buy_profile)) {
            contactDetail?.let {
                it.id?.let {
                    val b = Bundle()
                    b.putString("ContactId",it)
                    b.putString("PROFILE_TYPE","Buy")
                    ARouterUtils.navigation("/contact/eu19/EU19ContactEditCommercialBuyAndRentProfileActivity", b)
                }
            }
        }else if (dealType == getString(R.string.pop_edit_commercial_rent_profile)) {
            contactDetail?.let {
                it.id?.let {
                    val b = Bundle()
                    b.putString("ContactId",it)
                    b.putString("PROFILE_TYPE","Rent")
                    ARouterUtils.navigation("/contact/eu19/EU19ContactEditCommercialBuyAndRentProfileActivity", b)
                }
            }
        }
    }

    /**
     * The argument carries the contact id. The loading indicator shown on confirm is dismissed by
     * the delete-result observer, and the result also decides whether the screen closes.
     */
    private fun confirmDelete(leadId: String?) {
        DialogUtils.showTipsDialog(this, "", getString(R.string.contact_delete_record), confirmListener = object : OnConfirmListener {
            override fun onConfirm() {
                SnackbarUtils.dismiss()

                if (leadId != null) {
                    showLoading()
                    contactsViewModel.deleteContact(leadId)
                }
            }
        }, cancelListener = CancelCallback)
    }

    /**
     * Fills the header views from one response. Role labels depend on whatever pick-list entries
     * have arrived by this point; any value without a match is shown raw.
     */
    private fun bindContactDetail(data: ContactDetailResp) {
        // permission / userAccessLevel / image fetch / tag list / name/email/phone etc.
        data.hasChangeOwnerPermissionC?.let { hasChangeOwnerPermission = it }
        data.userAccessLevelC?.let { uac ->
            userAccessLevel = uac
            // The action icons are made visible, and given click listeners, only here and only for
            // the "All" or "Edit" levels. That is the only shown way to open showMoreMenu.
            if (uac == "All" || uac == "Edit") {
                viewDataBinding.ivAction.visibility = View.VISIBLE
                viewDataBinding.ivAction2.visibility = View.VISIBLE
                SystemUtil.setDebounceClickListener(viewDataBinding.ivAction) { showMoreMenu() }
                SystemUtil.setDebounceClickListener(viewDataBinding.ivAction2) { showMoreMenu() }
            }
        }

        // photo
        if (!StringUtil.isEmpty(data.photoURLC)) {
            // Loads the same photo into three image views. Each uses the default avatar as
            // placeholder and on error, and is cropped to a circle.
            viewDataBinding.ivSculpture.load(SessionState.buildApiUrl(data.photoURLC!!)) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
            viewDataBinding.ivSculpture2.load(SessionState.buildApiUrl(data.photoURLC!!)) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
            viewDataBinding.ivContact.load(SessionState.buildApiUrl(data.photoURLC!!)) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
        } else {
            viewDataBinding.ivSculpture.load(R.mipmap.img_user_default)
            viewDataBinding.ivSculpture2.load(R.mipmap.img_user_default)
            viewDataBinding.ivContact.load(R.mipmap.img_user_default)
        }

        // contact roles (ContactRolesC )
        val list = mutableListOf<String>()

        // add record type
        data.recordType?.let { recordType ->
            if (recordType.id != null) {
                // Adds the label of the first pick-list entry whose value equals the record type
                // id and whose label is not null. It becomes the first chip. With no match, no
                // record-type chip is added.
                for (contactRecord in pickListData) {
                    if (contactRecord.value == recordType.id && contactRecord.customLabel != null) {
                        contactRecord.customLabel?.let { list.add(it) }
                        break
                    }
                }
            }
        }
        // add role
        data.contactRolesC?.let { roles ->
            val arr = roles.split(";")
            for (r in arr) {
                var rName = r
                // The loop has no break, so the last matching entry wins. This matters once
                // duplicates build up in pickListData.
                for (d in pickListData) {
                    if (d.value == r && d.customLabel != null) {
                        rName = d.customLabel!!
                    }
                }
                list.add(rName)
            }

            // The chip list, including the record-type chip, is attached only when contactRolesC
            // is non-null. Otherwise the previous adapter, if any, stays.
            val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            viewDataBinding.contactFlex.layoutManager = layoutManager
            val mAdapter = NewContactsRolesAdapter()
            mAdapter.setNewInstance(list.toMutableList())
            viewDataBinding.contactFlex.adapter = mAdapter
        }

        // name
        data.name.let { nm ->
            if (nm.isNullOrEmpty()) {
                // A null or empty name shows "-" in all three name views.
                viewDataBinding.ivContactName.text = "-"
                viewDataBinding.ivContactName2.text = "-"
                viewDataBinding.tvName.text = "-"
            } else {
                //判断个人还是公司
                if (!data.salutation.isNullOrEmpty() && data.recordType?.developerName?.lowercase() == "individual") {
                    // The salutation is joined directly with no separator, so "Mr." and "Smith"
                    // give "Mr.Smith". This happens only for the individual record type.
                    viewDataBinding.ivContactName.text = "${data.salutation ?: ""}${data.name}"
                    viewDataBinding.ivContactName2.text = "${data.salutation ?: ""}${data.name}"
                    viewDataBinding.tvName.text = "${data.salutation ?: ""}${data.name}"
                }else{
                    viewDataBinding.ivContactName.text = "${data.name}"
                    viewDataBinding.ivContactName2.text = "${data.name}"
                    viewDataBinding.tvName.text = "${data.name}"
                }
            }
        }
        // Both lines show the first non-empty value, or "-" when there is none.
        viewDataBinding.contactNumber.text = resolvePhone(data)
        viewDataBinding.contactEmail.text = resolveEmail(data)
    }

    /**
     * Tries email, then addEmail1C, skipping null or empty values. It returns "-" instead of null.
     */
    private fun resolveEmail(data: ContactDetailResp): String? {
        data.email?.let { if (it.isNotEmpty()) return data.email }
        data.addEmail1C?.let { if (it.isNotEmpty()) return data.addEmail1C }
        return "-"
    }

    /**
     * Tries phone, then addPhone1C, addPhone2C and addPhone3C in that order. For example, phone ""
     * and addPhone1C "123" return "123".
     */
    private fun resolvePhone(data: ContactDetailResp): String? {
        data.phone?.let { if (it.isNotEmpty()) return data.phone }
        data.addPhone1C?.let { if (it.isNotEmpty()) return data.addPhone1C }
        data.addPhone2C?.let { if (it.isNotEmpty()) return data.addPhone2C }
        data.addPhone3C?.let { if (it.isNotEmpty()) return data.addPhone3C }
        return "-"
    }

    private fun setupTabs() {
        // On later loads only the profile tab is refreshed. Each label is segment and type joined
        // by a space.
        if (fragments.size > 0) {
            val list = ArrayList<String>()
            contactDetail?.contactProfileR?.let { profiles ->
                for (cpr in profiles) {
                    list.add(cpr.profileSegmentC + " " + cpr.profileTypeC)
                }
            }
            profileFragment.updateBuyList(list)
        } else {
            // These eight names must stay in the same order as the fragments added below. Their
            // count is also the adapter's page count.
            tabNames = arrayOf("Detail", "Insight", "Listing", "Relationships", "Buy/Rent Profile", "Prospect Match", "Advanced Match", "Change Logs")

            // Detail
            fragments.add(EU19ContactBaseInfoFragment.newInstance(contactId))

            // Insight
            fragments.add(CDInsightFragment.newInstance(contactDetail?.originalLeadC))

            // Listing
            fragments.add(NewContactListingFragment.newInstance(contactId))

            // Relationships
            fragments.add(ContactRelationsFragment.newInstance(contactId, "Contact"))

            val buyList = ArrayList<String>()
            contactDetail?.contactProfileR?.let { profiles ->
                for (cpr in profiles) {
                    buyList.add(cpr.profileSegmentC + " " + cpr.profileTypeC)
                }
            }

            // Kept in a field so later loads can push new profile labels into it without
            // rebuilding the pager.
            profileFragment = CDBuyProfileFragment.newInstance(contactId, buyList)
            fragments.add(profileFragment)
            fragments.add(CDProspectMatchFragment.newInstance(contactId))
            fragments.add(CDAdvanceMatchFragment.newInstance(contactId))
            fragments.add(CDChangeLogFragment.newInstance(contactId))

            viewDataBinding.contactDetailsTab.setTabMode(TabLayout.MODE_SCROLLABLE)
            viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[0]))
            viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[1]))
            viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[2]))
            viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[3]))
            viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[4]))
            viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[5]))
            viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[6]))
            viewDataBinding.contactDetailsTab.addTab(viewDataBinding.contactDetailsTab.newTab().setText(tabNames[7]))

            // Returns the instances built above instead of creating new ones. The fragment list
            // and tabNames must both hold eight entries, or createFragment will index past the
            // list.
            viewDataBinding.contactDetailsPager.setAdapter(object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return tabNames.size
                }
            })
            // Keeps every page alive once it has been created.
            viewDataBinding.contactDetailsPager.setOffscreenPageLimit(tabNames.size)
            // Swiping is disabled, so pages change only through tab taps.
            viewDataBinding.contactDetailsPager.setUserInputEnabled(false)
            // When attached, the mediator fills the tab strip from the adapter and labels each tab
            // from tabNames by position.
            TabLayoutMediator(
                viewDataBinding.contactDetailsTab,
                viewDataBinding.contactDetailsPager,
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        tab.setText(tabNames[position])
                    }
                }).attach()
            val intent = intent
            // Only the value 1 (Insight) is acted on. Any other value stays on the first page, and
            // the extra is read only when the tabs are first built.
            val fragmentCurrentItem = intent.getIntExtra("fragmentCurrentItem", 0)
            if (fragmentCurrentItem == 1) {
                viewDataBinding.contactDetailsPager.setCurrentItem(1, true)
            }
        }
    }

    private fun showMoreMenu() {
        // The menu is built on the first open after each detail load, from the access level and
        // roles known then. Later opens reuse it until the contact is reloaded.
        if (actionSheet != null) {
            actionSheet!!.show()
            return
        }

        // Item order is the order shown: edit entries, change owner, create opportunity, then
        // delete.
        val strings = mutableListOf<String>()
        if (userAccessLevel == "All" || userAccessLevel == "Edit") {
            strings.add(getString(R.string.pop_edit))
            strings.add(getString(R.string.pop_edit_buy_profile))
            strings.add(getString(R.string.pop_edit_rent_profile))
            strings.add(getString(R.string.pop_edit_commercial_buy_profile))
            strings.add(getString(R.string.pop_edit_commercial_rent_profile))
        }

        // Change owner depends only on the session role name, not on the contact's access level.
        if (SessionState.rolesParm.roleName() == "System Admin" || SessionState.rolesParm.roleName() == "Company Admin"
        ) strings.add(getString(R.string.pop_change_owner))
        // contains matches substrings, so a roles value such as "Client;Buyer" qualifies. Creating
        // an opportunity also needs access level "All".
        if (!StringUtil.isEmpty(contactDetail?.contactRolesC) &&
            ((contactDetail?.contactRolesC!!.contains("Client")) || (contactDetail?.contactRolesC!!.contains("External Agent")))) {
            if (userAccessLevel == "All") {
                strings.add(getString(R.string.create_oppo))
            }
        }
        // Delete at the bottom, hidden for internal agents
        if (userAccessLevel == "All" && contactDetail?.contactRolesC != null &&
                !contactDetail?.contactRolesC!!.contains("Internal Agent")
        ) strings.add(getString(R.string.pop_delete))

        actionSheet = PopupMenuBuilder(this)
        // The tapped index is turned back into its label, and handleDealAction dispatches on that
        // text.
        actionSheet?.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)?.setItems(strings) { index -> handleDealAction(strings[index]) }?.create()
        actionSheet?.show()
    }

    /**
     * Builds parallel lists of labels and addresses, one pair per present email field. Unlike the
     * phone sheet, an empty string is not skipped here. Each label comes from the first
     * contactObjectField entry with the same field name and falls back to a default.
     */
    private fun showEmailSheet() {
        val emailList = mutableListOf<String>()
        val labels = mutableListOf<String>()
        contactDetail?.let {
            it.email?.let { e ->
                val info = SessionState.systemInfo
                val list = info?.contactObjectField?.filter { it.fieldC == "Email" }
                var labelPrimary = "Primary Email"
                if (list == null || list.isEmpty()) {
                    labels.add(labelPrimary)
                } else {
                    // The first matching field setting's custom label replaces the default. A null
                    // label keeps "Primary Email".
                    labelPrimary = list.get(0).settingC?.customLabel ?: "Primary Email"
                    labels.add(labelPrimary)
                }
                emailList.add(e)
            }
            it.addEmail1C?.let { add ->
                val info = SessionState.systemInfo
                val list = info?.contactObjectField?.filter { it.fieldC == "Add_Email_1__c" }
                var labelSecondary = "Secondary Email"
                if (list == null || list.isEmpty()) {
                    labels.add(labelSecondary)
                } else {
                    labelSecondary = list.get(0).settingC?.customLabel ?: "Secondary Email"
                    labels.add(labelSecondary)
                }
                emailList.add(add)
            }
        }
        // With no email fields at all, a toast is shown instead of the sheet.
        if (emailList.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_no_email), Toast.LENGTH_LONG).show()
        } else {
            // The sheet takes its title from the name currently shown in the header, so it
            // reflects the last bound detail.
            val sheet = CallPhoneAndEmileBottomSheet(
                CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.EMAIL,
                viewDataBinding.ivContactName.text.toString(),
                emailList.toTypedArray<String>(),
                labels.toTypedArray<String>())
            sheet.show(supportFragmentManager, "bottom_sheet_email")
        }
    }

    /**
     * Collects up to four phone numbers in field order, each paired with a label looked up from
     * the session's field settings.
     */
    private fun showPhoneSheet() {
        val phoneList = mutableListOf<String>()
        val labels = mutableListOf<String>()

        contactDetail?.let {
            // The same parallel rule applies here: each non-empty phone field adds exactly one
            // label and one number, in field order.
            it.phone?.takeIf { it.isNotEmpty() }?.let { p ->
                val info = SessionState.systemInfo
                // Only the first entry whose fieldC equals "Phone" is used. With no entry, or a
                // null custom label, the label is "Mobile".
                val list = info?.contactObjectField?.filter { it.fieldC == "Phone" }
                var labelPrimary = "Mobile"
                if (list == null || list.isEmpty()) {
                    labels.add(labelPrimary)
                } else {
                    labelPrimary = list.get(0).settingC?.customLabel ?: "Mobile"
                    labels.add(labelPrimary)
                }
                phoneList.add(p)
            }
            it.addPhone1C?.takeIf { it.isNotEmpty() }?.let { add1 ->
                val info = SessionState.systemInfo
                val list = info?.contactObjectField?.filter { it.fieldC == "Add_Phone_1__c" }
                var labelPrimary = "Business Phone"
                if (list == null || list.isEmpty()) {
                    labels.add(labelPrimary)
                } else {
                    labelPrimary = list.get(0).settingC?.customLabel ?: "Business Phone"
                    labels.add(labelPrimary)
                }
                phoneList.add(add1)
            }
            it.addPhone2C?.takeIf { it.isNotEmpty() }?.let { add2 ->
                val info = SessionState.systemInfo
                val list = info?.contactObjectField?.filter { it.fieldC == "Add_Phone_2__c" }
                var labelPrimary = "Home Phone"
                if (list == null || list.isEmpty()) {
                    labels.add(labelPrimary)
                } else {
                    labelPrimary = list.get(0).settingC?.customLabel ?: "Home Phone"
                    labels.add(labelPrimary)
                }
                phoneList.add(add2)
            }
            it.addPhone3C?.takeIf { it.isNotEmpty() }?.let { add3 ->
                val info = SessionState.systemInfo
                val list = info?.contactObjectField?.filter { it.fieldC == "Add_Phone_3__c" }
                var labelPrimary = "Other Phone"
                if (list == null || list.isEmpty()) {
                    labels.add(labelPrimary)
                } else {
                    labelPrimary = list.get(0).settingC?.customLabel ?: "Other Phone"
                    labels.add(labelPrimary)
                }
                phoneList.add(add3)
            }
        }

        // A contact with no non-empty phone field gets a toast instead of the sheet.
        if (phoneList.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_no_phone), Toast.LENGTH_LONG).show()
        } else {
            val sheet = CallPhoneAndEmileBottomSheet(
                CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.PHONE,viewDataBinding.ivContactName.text.toString(),    phoneList.toTypedArray<String>(), labels.toTypedArray<String>())
            sheet.show(supportFragmentManager, "bottom_sheet_phone")
        }
    }

    /**
     * Tells BaseActivity that this screen uses a full-screen layout.
     */
    override fun isFullScreenLayout(): Boolean {
        return true
    }
}
