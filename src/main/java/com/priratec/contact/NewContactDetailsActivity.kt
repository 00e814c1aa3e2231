/*
 * Shows one contact's record on a collapsing-header screen with nine tabbed sub-pages. The id
 * comes from the launching intent; initViews asks the view model for picklist labels and for the
 * contact details, and initData observes the results. A successful load fills the header (photo,
 * name, role chips, phone and email), builds the tabs once, and clears the cached action menu. The
 * action menu is built from the loaded access level, owner permission and roles, and its choices
 * open other screens or start a delete. Event-bus messages from other screens trigger reloads of
 * the same contact.
 */
package com.priratec.contact

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import app.contact.detail.displayEmail
import app.contact.detail.displayPhone
import coil.load
import coil.transform.CircleCropTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.CallPhoneAndEmileBottomSheet
import com.priratec.contact.adapter.NewContactsRolesAdapter
import com.priratec.contact.bean.ChangeOwnerResp
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.databinding.ActivityNewContactDetailsBinding
import com.priratec.contact.model.ContactsListViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.StringUtil
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

@Route(path = "/contact/NewContactDetailsActivity")
class NewContactDetailsActivity : BaseActivity<ActivityNewContactDetailsBinding>() {

    /**
     * Koin-supplied view model; initViews and the event-bus handlers issue its queries, and the
     * observers in initData receive its LiveData results.
     */
    val viewModel by viewModel<ContactsListViewModel>()
    /**
     * Read from the "id" extra in initBeforeViews; while it is null, initViews does nothing, so no
     * details load and no tabs are built.
     */
    private var contactId: String? = null
    /**
     * Last contact from a successful load; null until then. The menu actions, pickers and
     * setupTabs all read it.
     */
    private var contactDetail: ContactDetailResp? = null
    /**
     * Filled only by the first setupTabs call; a non-empty list tells later calls that the pager
     * already exists.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Assigned in setupTabs before the pager adapter and mediator read it; its order must match
     * the order of fragments.
     */
    private lateinit var tabNames: Array<String>
    /**
     * Popup cached by showActionMenu; each successful load sets it to null so the next tap
     * rebuilds it from fresh permissions.
     */
    private var actionMenu: PopupMenuBuilder? = null
    /**
     * Changed only when the loaded detail carries a non-null flag; otherwise it keeps its previous
     * value.
     */
    private var hasChangeOwnerPermission = false
    /**
     * True from the initViews query until the detail observer runs; while true, "contactSave"
     * events are ignored.
     */
    private var isLoading = false
    /**
     * Assigned in the first setupTabs call; later calls reach it only after fragments is
     * non-empty, which happens after this assignment.
     */
    lateinit var profileFragment: CDBuyProfileFragment
    /**
     * Last header state applied by the offset listener; starting at null means the first callback
     * always applies its state.
     */
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null

    /**
     * Appended on every picklist emission. bindContactDetail uses it to turn record-type ids and
     * role values into labels; if it is still empty at bind time, roles show their raw values and
     * no record-type chip is added.
     */
    private var pickListData = mutableListOf<MetaPickListData>()
    override fun getLayoutId(): Int {
        return R.layout.activity_new_contact_details
    }

    override fun initViews() {
        // Runs the picklist query for two field keys and the detail query for the current id. The
        // loading indicator stays up until the detail observer dismisses it. It is also called
        // again after an owner change.
        contactId?.let { id ->
            viewModel.queryMetaPickListFromDB(
                this,
                arrayOf("Contact,Contact_Roles__c", "Contact,RecordTypeId")
            )
            // Set before the query so that a "contactSave" event arriving mid-load does not start
            // a second query.
            isLoading = true
            showLoading()
            viewModel.queryContactDetails(this, id)
        }
    }


    override fun initBeforeViews() {
        // initViews depends on this value, so the extra must be read first.
        contactId = intent.getStringExtra("id")
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun initData() {
        // Dismisses loading on every outcome. On success only the first element of dataobj is
        // used, and an empty or null list leaves the screen as it was. Binding happens before
        // setupTabs because setupTabs reads contactDetail for the buy-profile list.
        viewModel.getContactDetails().observe(this) {
            dismissLoading()
            isLoading = false
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.firstOrNull()?.let { detail ->
                    contactDetail = detail
                    actionMenu = null
                    bindContactDetail(detail)
                    setupTabs()
                }
            } else {
                // Failures show a toast only when the message is non-blank.
                val msg = it.msg
                if (!msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, msg)
                }
            }
        }
        // Each emission is added to the existing list rather than replacing it.
        viewModel.metaPickListData.observe(this) {
            pickListData.addAll(it)
        }
        // A delete counts as done only when the call succeeds and errorCode is null or empty. In
        // that case the screen toasts, broadcasts the change and closes. A successful call with an
        // errorCode shows dataobj.msg if present.
        viewModel.getDeleteResult().observe(this) { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val msg = resp.data?.dataobj?.errorCode
                if (msg.isNullOrEmpty()) {

                    ToastUtil.showSuccessUtil(
                        this,
                        getString(R.string.deleted_successfully)
                    )

                    // Published on deleteEventKey for any observers of that topic, before this
                    // screen finishes.
                    LiveEventBus.getInstance().with(deleteEventKey, String::class.java)
                        ?.postValue("Success")
                    finish()
                } else {
                    resp.data?.dataobj?.msg?.let { error ->
                        ToastUtil.showErrorUtil(this, error)
                    }
                }
            } else {
                val msg = resp.msg
                if (!msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(this, msg)
                }
            }
        }
        // Any non-null payload re-runs initViews, which queries the picklist and the details again
        // with the loading indicator.
        LiveEventBus.getInstance().with("contactChangeOwner", ChangeOwnerResp::class.java)?.observe(this) {
            if (it != null) {
                initViews()
            }
        }

        // A save reported while the details are still loading needs no reload
        LiveEventBus.getInstance().with("contactSave", String::class.java)?.observe(this) { id ->
            if (id != null && !isLoading && id == contactId) {
                // Unlike initViews, this reload does not show loading, set isLoading or query the
                // picklist again.
                viewModel.queryContactDetails(this, id)
            }
        }
        // Reloads for any non-null id, with no check against contactId or isLoading.
        LiveEventBus.getInstance().with("contactProfileSave", String::class.java)?.observe(this) { id ->
            id?.let { viewModel.queryContactDetails(this, it) }
        }
    }

    /**
     * Event-bus topic that the delete observer posts to.
     */
    private var deleteEventKey = "contactDelete"
    /**
     * On confirm, dismisses any snackbar and, for a non-null id, shows loading and requests the
     * delete. The delete observer in initData dismisses loading and handles the outcome; cancel
     * only dismisses the snackbar.
     */
    private fun showDeleteDialog(id: String?) {


        val message = getString(R.string.contact_delete_record)

        DialogUtils.showTipsDialog(
            this@NewContactDetailsActivity, "",
            message, null, null,
            object : OnConfirmListener {
                override fun onConfirm() {
                    SnackbarUtils.dismiss()
                    id?.let {
                        showLoading()
                        viewModel.deleteContact(it)
                    }
                }
            }, DialogCancelListener
        )


    }

    /**
     * Defaults to "All" until a detail supplies userAccessLevelC; showActionMenu uses it to decide
     * which items appear.
     */
    private var accessLevel = "All"
    private fun bindContactDetail(detail: ContactDetailResp) {
        detail.hasChangeOwnerPermissionC?.let {
            hasChangeOwnerPermission = it
        }

        // Only "All" and "Edit" make the two action icons visible and wire them; any other level
        // leaves them as the layout defines. The value is still stored either way.
        detail.userAccessLevelC?.let {
            accessLevel = it
            when (it) {
                "All", "Edit" -> {
                    viewDataBinding.ivAction.visibility = View.VISIBLE
                    viewDataBinding.ivAction2.visibility = View.VISIBLE
                    SystemUtil.setDebounceClickListener(viewDataBinding.ivAction) {
                        showActionMenu()
                    }
                    SystemUtil.setDebounceClickListener(viewDataBinding.ivAction2) {
                        showActionMenu()
                    }
                }
            }
        }

        // A non-empty photo path is resolved through SessionState.buildApiUrl and loaded
        // circle-cropped into all three avatar views, with the default image as placeholder and
        // error. Without a path, the default image is loaded.
        val imageUrl = detail.photoURLC
        if (!StringUtil.isEmpty(imageUrl)) {
            viewDataBinding.ivSculpture.load(SessionState.buildApiUrl(imageUrl!!)) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
            viewDataBinding.ivSculpture2.load(SessionState.buildApiUrl(imageUrl)) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
            viewDataBinding.ivContact.load(SessionState.buildApiUrl(imageUrl)) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
        } else {
            viewDataBinding.ivSculpture.load(
                R.mipmap.img_user_default
            )
            viewDataBinding.ivSculpture2.load(
                R.mipmap.img_user_default
            )
            viewDataBinding.ivContact.load(
                R.mipmap.img_user_default
            )
        }
        // Chips list: the record-type label comes first, taken from the first picklist entry whose
        // value equals the record-type id and has a label, followed by one chip per role.
        val rolesDataList = mutableListOf<String>()
        detail.recordType?.let {
            if (it.id != null) {
                for (data in pickListData) if (data.value == it.id) {
                    if (data.customLabel != null) {
                        rolesDataList.add(data.customLabel!!)
                        break
                    }
                }
            }
        }
        // Roles are split on ";". For example, "Client;Vendor" yields two chips, each the label of
        // a matching picklist entry or else the raw text. The list and adapter are attached only
        // when contactRolesC is non-null.
        detail.contactRolesC?.let {
            val arrayList = it.split(";").toTypedArray()
            arrayList.forEach {
                var value = it
                // This loop has no break, so when several entries match, the label of the last one
                // wins.
                for (data in pickListData) if (data.value == it) {
                    if (data.customLabel != null) {
                        value = data.customLabel!!
                    }
                }
                rolesDataList.add(value)
            }
            val newLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            viewDataBinding.contactFlex.layoutManager = newLayoutManager
            val contactsRolesAdapter = NewContactsRolesAdapter()
            contactsRolesAdapter.setNewInstance(rolesDataList.toMutableList())
            viewDataBinding.contactFlex.adapter = contactsRolesAdapter
        }
        // An empty or null name shows "-". Otherwise the salutation is prefixed only when the
        // record type's developerName is "individual" in any case; for example, salutation "Mr"
        // and name "Lee" give "Mr.Lee".
        if (detail.name.isNullOrEmpty()) {
            viewDataBinding.ivContactName.text = "-"
            viewDataBinding.ivContactName2.text = "-"
            viewDataBinding.tvName.text = "-"
        } else {
            if (!detail.salutation.isNullOrEmpty() && detail.recordType?.developerName?.lowercase() == "individual") {
                viewDataBinding.ivContactName.text = detail.salutation + "." + detail.name
                viewDataBinding.ivContactName2.text = detail.salutation + "." + detail.name
                viewDataBinding.tvName.text = detail.salutation + "." + detail.name
            } else {
                viewDataBinding.ivContactName.text = detail.name
                viewDataBinding.ivContactName2.text = detail.name
                viewDataBinding.tvName.text = detail.name
            }

        }
        viewDataBinding.contactNumber.text = displayPhone(detail)
        viewDataBinding.contactEmail.text = displayEmail(detail)
    }

    /**
     * The first call builds the fragments, tabs and pager. Every later call only pushes a fresh
     * buy-profile list to profileFragment and returns.
     */
    private fun setupTabs() {

        if (fragments.size > 0) {
            // Each profile becomes "segment type"; for example, segment "Residential" and type
            // "Buy" give "Residential Buy". A null field appears as "null" through the string
            // template.
            val profileList = if (contactDetail?.contactProfileR != null) contactDetail?.contactProfileR!!.map {
                "${it.profileSegmentC} ${it.profileTypeC}"
            } else emptyList()
            val tabBuyList = ArrayList<String>()
            tabBuyList.addAll(profileList)
            profileFragment.updateBuyList(tabBuyList)
            return
        }
        // Nine names, matched by index to the nine fragments added below.
        tabNames = arrayOf(
            "Detail",
            "Insight",
            "Listing",
            "Relationships",
            "Buy/Rent Profile",
            "Prospect Match",
            "Advanced Match",
            "Change Logs",
            "Activities"
        )
        // Fragments are added in tab order. The Insight page receives originalLeadC instead of
        // contactId.
        fragments.add(NewContactBaseInfoFragment.newInstance(contactId))
        fragments.add(CDInsightFragment.newInstance(contactDetail?.originalLeadC))
        fragments.add(NewContactListingFragment.newInstance(contactId))
        fragments.add(ContactRelationsFragment.newInstance(contactId, "Contact"))

        val tabBuyList = ArrayList<String>()
        val profileList = if (contactDetail?.contactProfileR != null) contactDetail?.contactProfileR!!.map {
            "${it.profileSegmentC} ${it.profileTypeC}"
        } else emptyList()

        tabBuyList.addAll(profileList)

        // Kept in a field so that later loads can call updateBuyList on it.
        profileFragment = CDBuyProfileFragment.newInstance(contactId, tabBuyList)
        fragments.add(profileFragment)
        fragments.add(CDProspectMatchFragment.newInstance(contactId))
        fragments.add(CDAdvanceMatchFragment.newInstance(contactId))
        fragments.add(CDChangeLogFragment.newInstance(contactId))
        fragments.add(CDActivityFragment.newInstance(contactId))
        // Scrollable mode lets the nine tabs fit by scrolling sideways.
        viewDataBinding.contactDetailsTab.apply {
            tabMode = TabLayout.MODE_SCROLLABLE
            addTab(newTab().setText(tabNames[0]))
            addTab(newTab().setText(tabNames[1]))
            addTab(newTab().setText(tabNames[2]))
            addTab(newTab().setText(tabNames[3]))
            addTab(newTab().setText(tabNames[4]))
            addTab(newTab().setText(tabNames[5]))
            addTab(newTab().setText(tabNames[6]))
            addTab(newTab().setText(tabNames[7]))
            addTab(newTab().setText(tabNames[8]))
        }

        viewDataBinding.contactDetailsPager.apply {

            // Returns the pre-built instances by position; the item count comes from tabNames, so
            // both lists must stay the same length.
            adapter = object : FragmentStateAdapter(this@NewContactDetailsActivity) {
                override fun getItemCount(): Int = tabNames.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            // A limit of nine keeps every page created and kept alive. With swiping disabled,
            // pages change only through the tabs.
            offscreenPageLimit = tabNames.size
            isUserInputEnabled = false

        }

        // Attaching the mediator sets each tab's text from tabNames by position and keeps the tabs
        // and pager selection in sync.
        TabLayoutMediator(viewDataBinding.contactDetailsTab, viewDataBinding.contactDetailsPager) { tab, position ->
            tab.text = tabNames[position]
        }.attach()
        // Only the value 1 is honoured, opening the Insight page; any other value, including the
        // default 0, stays on Detail.
        val currentItem = intent.getIntExtra("fragmentCurrentItem", 0)
        if (currentItem == 1) {
            viewDataBinding.contactDetailsPager.setCurrentItem(1, true)
        }
    }

    private fun showActionMenu() {
        // Once built, the menu is reused until the next detail load. Its items reflect the access
        // level, owner permission and roles held when it was built.
        if (actionMenu != null) {
            actionMenu?.show()
            return
        }

        // Items are collected in display order. "All" and "Edit" give Edit plus four profile
        // edits, and owner permission adds Change Owner. With "All", create-opportunity appears
        // when the roles contain "Client" or "External Agent", and delete appears when roles exist
        // without "Internal Agent". Example: "All" with "Client;Internal Agent" gives the five
        // edits and create-opportunity, but no delete.
        val itemList = arrayListOf<String>()
        if (accessLevel == "All" || accessLevel == "Edit") {
            val editText = getString(R.string.pop_edit)
            itemList.add(editText)

            val editBuyProfile = getString(R.string.pop_edit_buy_profile)
            itemList.add(editBuyProfile)
            val editRentProfile = getString(R.string.pop_edit_rent_profile)
            itemList.add(editRentProfile)
            val editCommercialBuyProfile = getString(R.string.pop_edit_commercial_buy_profile)
            itemList.add(editCommercialBuyProfile)
            val editCommercialRentProfile = getString(R.string.pop_edit_commercial_rent_profile)
            itemList.add(editCommercialRentProfile)
        }
        if (hasChangeOwnerPermission) {
            val transferText = getString(R.string.pop_change_owner)
            itemList.add(transferText)
        }

        val contactRoles = contactDetail?.contactRolesC
        if (!StringUtil.isEmpty(contactRoles) && (
                    contactRoles!!.contains("Client") || contactRoles.contains(
                        "External Agent"
                    ))
        ) {
            if (accessLevel == "All") {
                itemList.add(getString(R.string.create_oppo))
            }
        }
        if (accessLevel == "All") {
            // When roles are null the expression yields null rather than false, so delete stays
            // hidden.
            if (contactDetail?.contactRolesC?.contains("Internal Agent") == false) {
                val delText = getString(R.string.pop_delete)
                itemList.add(delText)
            }
        }
        // A tapped position is mapped back to its label and passed to handleDealType.
        actionMenu = PopupMenuBuilder(this)
        actionMenu?.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
            ?.setItems(itemList) { pos ->

                handleDealType(itemList[pos])

            }
            ?.create()
        actionMenu?.show()
    }

    /**
     * Dispatches on the localized label text, so these menu strings must stay distinct from one
     * another. Every branch does nothing when contactDetail or its id is null.
     */
    private fun handleDealType(dealType: String) {
        when (dealType) {
            getString(R.string.pop_edit) -> {
                contactDetail?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    // The elvis operator binds tighter than ==, so a missing developerName becomes
                    // "" and yields false.
                    val isIndividual =
                        contactDetail?.recordType?.developerName?.lowercase() ?: "" == "individual"
                    // The receiving screen reads these keys exactly as spelled here.
                    bundle.putBoolean("Lead", false)
                    bundle.putBoolean("isInidividual", isIndividual)
                    ARouterUtils.navigation("/contact/NewContactAddInfoActivity", bundle)
                }
            }

            getString(R.string.pop_edit_buy_profile) -> {
                contactDetail?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    bundle.putString("PROFILE_TYPE", "Buy")
                    ARouterUtils.navigation("/contact/ContactEditBuyAndRentProfileActivity", bundle)
                }
            }

            getString(R.string.pop_edit_rent_profile) -> {
                contactDetail?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    bundle.putString("PROFILE_TYPE", "Rent")
                    ARouterUtils.navigation("/contact/ContactEditBuyAndRentProfileActivity", bundle)
                }
            }

            // Passes the id under "CHANGE_OWNER_ID" rather than "id".
            getString(R.string.pop_change_owner) -> {
                contactDetail?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("CHANGE_OWNER_ID", id)
                    ARouterUtils.navigation("/contact/ContactChangeOwnerActivity", bundle)
                }
            }

            getString(R.string.create_oppo) -> {
                contactDetail?.id?.let {
                    val bundle = Bundle()
                    bundle.putString("contactId", it)
                    ARouterUtils.navigation("/opportunities/AddOpportunityActivity", bundle)
                }
            }

            getString(R.string.pop_delete) -> {
                contactDetail?.id?.let {
                    showDeleteDialog(it)
                }
            }

            // The commercial profile screens take the id under "ContactId", not "id" as the
            // residential ones do.
            getString(R.string.pop_edit_commercial_buy_profile) -> {
                contactDetail?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("ContactId", id)
                    bundle.putString("PROFILE_TYPE", "Buy")
                    ARouterUtils.navigation(
                        "/contact/ContactEditCommercialBuyAndRentProfileActivity",
                        bundle
                    )
                }
            }

            getString(R.string.pop_edit_commercial_rent_profile) -> {
                contactDetail?.id?.let { id ->
                    val bundle = Bundle()
                    bundle.putString("ContactId", id)
                    bundle.putString("PROFILE_TYPE", "Rent")
                    ARouterUtils.navigation(
                        "/contact/ContactEditCommercialBuyAndRentProfileActivity",
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Stateless singleton shared by every delete dialog; cancelling only dismisses any snackbar.
     */
    object DialogCancelListener : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }

    /**
     * Collects the primary email, then the secondary one. Each label is the custom label
     * configured for that field in SessionState.systemInfo, or a fixed fallback. Emails are
     * skipped only when null, not when empty. With no entries a toast is shown; otherwise a bottom
     * sheet opens, titled with the header name.
     */
    private fun showEmailPicker() {
        val emails = mutableListOf<String>()
        val emailsLabel = mutableListOf<String>()
        contactDetail?.email?.let {
            val label = SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Email" }?.firstOrNull()?.settingC?.customLabel
                ?: "Primary Email"
            emailsLabel.add(label)
            emails.add(it)
        }
        contactDetail?.addEmail1C?.let {
            val label = SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Add_Email_1__c" }?.firstOrNull()?.settingC?.customLabel
                ?: "Secondary Email"
            emailsLabel.add(label)
            emails.add(it)
        }
        if (emails.isEmpty()) {
            Toast.makeText(
                this@NewContactDetailsActivity,
                getString(R.string.msg_no_email),
                Toast.LENGTH_LONG
            ).show()
        } else {
            val bottomSheet = CallPhoneAndEmileBottomSheet(
                CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.EMAIL,
                viewDataBinding.ivContactName.text.toString(),
                emails.toTypedArray(),
                emailsLabel.toTypedArray()
            )
            bottomSheet.show(supportFragmentManager, "bottom_sheet_email")
        }
    }

    /**
     * Checks Phone, then Add_Phone_1 to 3, skipping null or empty values. Numbers and labels are
     * appended in pairs so their indexes match in the bottom sheet.
     */
    private fun showPhonePicker() {

        val phoneNumbers = mutableListOf<String>()
        val phoneNumbersLabel = mutableListOf<String>()
        contactDetail?.phone?.takeIf { it.isNotEmpty() }?.let {
            val label = SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Phone" }?.firstOrNull()?.settingC?.customLabel
                ?: "Mobile"
            phoneNumbersLabel.add(label)
            phoneNumbers.add(it)
        }
        contactDetail?.addPhone1C?.takeIf { it.isNotEmpty() }?.let {
            val label = SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Add_Phone_1__c" }?.firstOrNull()?.settingC?.customLabel
                ?: "Business Phone"
            phoneNumbersLabel.add(label)
            phoneNumbers.add(it)
        }
        contactDetail?.addPhone2C?.takeIf { it.isNotEmpty() }?.let {
            val label = SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Add_Phone_2__c" }?.firstOrNull()?.settingC?.customLabel
                ?: "Home Phone"
            phoneNumbersLabel.add(label)

            phoneNumbers.add(it)
        }
        contactDetail?.addPhone3C?.takeIf { it.isNotEmpty() }?.let {
            val label = SessionState.systemInfo?.contactObjectField?.filter { it.fieldC == "Add_Phone_3__c" }?.firstOrNull()?.settingC?.customLabel
                ?: "Other Phone"
            phoneNumbersLabel.add(label)
            phoneNumbers.add(it)
        }
        if (phoneNumbers.isEmpty()) {
            Toast.makeText(
                this@NewContactDetailsActivity,
                getString(R.string.msg_no_phone),
                Toast.LENGTH_LONG
            ).show()
        } else {
            val bottomSheet = CallPhoneAndEmileBottomSheet(
                CallPhoneAndEmileBottomSheet.CBSAdapter.ContactType.PHONE,
                viewDataBinding.ivContactName.text.toString(),
                phoneNumbers.toTypedArray(),
                phoneNumbersLabel.toTypedArray()
            )
            bottomSheet.show(supportFragmentManager, "bottom_sheet_phone")
        }
    }

    /**
     * The offset i is 0 when fully expanded and grows more negative while collapsing. The expanded
     * and collapsed branches apply their fixed alphas once per state change, while the middle
     * branch recalculates on every callback. Example: with totalScrollRange 300 and i = -120,
     * llTop2 becomes 0.4 and clTop and imageview become 0.6.
     */
    override fun initListeners() {
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            when {
                i == 0 -> {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                        viewDataBinding.llTop2.alpha = 0f
                        viewDataBinding.clTop.alpha = 1f
                        viewDataBinding.imageview.alpha = 1f
                        viewDataBinding.llTop2.setBackgroundColor(
                            ContextCompat.getColor(this, R.color.transparent_easy_photos)
                        )
                    }
                }

                abs(i) >= appBarLayout.totalScrollRange -> {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        viewDataBinding.llTop2.alpha = 1f
                        collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                        viewDataBinding.clTop.alpha = 0f
                        viewDataBinding.imageview.alpha = 0f
                        viewDataBinding.llTop2.setBackgroundColor(
                            ContextCompat.getColor(this, R.color.white)
                        )
                    }
                }

                else -> {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (collapsingState == Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                    viewDataBinding.llTop2.alpha =
                        abs(i).toFloat() / appBarLayout.totalScrollRange
                    viewDataBinding.clTop.alpha =
                        1f - abs(i).toFloat() / appBarLayout.totalScrollRange
                    viewDataBinding.imageview.alpha =
                        1f - abs(i).toFloat() / appBarLayout.totalScrollRange
                    viewDataBinding.llTop2.setBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.transparent_easy_photos
                        )
                    )
                }
            }
        })
        // Three views open the phone picker and three open the email picker; debounce guards
        // against double taps.
        SystemUtil.setDebounceClickListener(viewDataBinding.contactNumber) {

            showPhonePicker()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.llMobile) {

            showPhonePicker()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.llCall) {

            showPhonePicker()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.bottomEmail) {

            showEmailPicker()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.contactEmail) {

            showEmailPicker()
        }
        SystemUtil.setDebounceClickListener(viewDataBinding.llEmail) {

            showEmailPicker()
        }
        // Both the back icon and the collapsed-header avatar close the screen.
        SystemUtil.setDebounceClickListener(viewDataBinding.ivBack2) { finish() }
        SystemUtil.setDebounceClickListener(viewDataBinding.ivSculpture2) { finish() }
    }
}
