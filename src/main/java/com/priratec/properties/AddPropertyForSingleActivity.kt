/*
 * Runs a two-tab screen for creating or editing one property unit, then saves it as a draft or
 * submits it for approval. A unit check request fills mItemUnitBean and builds the pager; this
 * request is made at start and again from the party record dialog. The draft and submit buttons
 * first reload lookup fields and let the user pick one item, then hand PostDraftS or
 * PostSubmittedS to a validation call. A successful save asks whether the unit has a submitted
 * record, and SubmitResultObserver then sets the buttons and may close the screen.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.common.base.RouterPaths
import app.common.base.LiveEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import common.ui.dialog.approval.ApprovalDialogHelper
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.properties.bean.request.GetDraftReq
import com.priratec.properties.bean.request.SaveUnitReq
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.properties.databinding.ActivityCreateUnitBinding
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import com.priratec.properties.model.PhaseHouseViewModel
import com.priratec.properties.model.PropertyUnitDetailViewModel
import com.priratec.util.StringUtil
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(extras = 1, path = RouterPaths.addPropertyForSinglePath)
class AddPropertyForSingleActivity :
    BaseActivity<ActivityCreateUnitBinding>() {

    private lateinit var mAdapter: PagerAdapter

    private val mUiViewModel by viewModel<PhaseHouseViewModel>()

    private val mUnitCompleteRateViewModel by viewModel<PhaseHouseEmptyViewModel>()

    /**
     * Runs in step with tabsFragment: entry n names page n. Both lists are handed to the adapter,
     * and removals at the rental-config check touch both lists.
     */
    private val tabsName: ArrayList<String> = arrayListOf(
        StringUtil.getString(R.string.property_details), StringUtil.getString(R.string.rent_contract)
    )

    private val tabsFragment: ArrayList<Fragment> = arrayListOf(PropertyDetailsFragment(), RentContractFragment())

    override fun getLayoutId() = R.layout.activity_create_unit

    /**
     * mAdapter is lateinit and is created here, so every other use of it in this class has to run
     * after this method.
     */
    override fun initBeforeViews() {

        viewDataBinding.title.text = (StringUtil.getString(R.string.create_unit))

        mAdapter = PagerAdapter(supportFragmentManager, tabsName, tabsFragment)

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {

        // Every unit check answer arrives here, both the first one and each reload made from the
        // party record dialog, so the pager is wired again each time.
        mUnitCompleteRateViewModel.getMycheckunitdataResp().observe(this, {

            dismissLoading()

            // On failure only one list changes: property_details is added back to tabsName if it
            // is missing, and tabsFragment is left as it is.
            if (checkResponse(it)) {

                mItemUnitBean = it.data?.dataobj?.itemUnit

                mAdapter.run {

                    viewDataBinding.run {

                        val unit = it.data?.dataobj?.itemUnit

                        // Both buttons depend on the rent contract. With rentContractC null or "",
                        // draft and submit stay disabled; with any non-empty value they are
                        // enabled.
                        tvDraft.isEnabled = !unit?.rentContractC.isNullOrEmpty()

                        tvSubmit.isEnabled = !unit?.rentContractC.isNullOrEmpty()

                        mAdapter.mPartyRecordB = { showPartyRecord() }
                        mAdapter.mLookupFieldB = { key, value ->
                            loadLookupResp(
                                key.field, value
                            )
                        }
                        mAdapter.invalidAddressB = { setInvalidAddress(it) }

                        // Only an explicit false drops the rent contract tab; null keeps it.
                        // Running this on a later reload removes nothing more, because
                        // ArrayList.remove on an absent name just returns false.
                        if (it.data?.dataobj?.itemUnit?.rentContractRentalConfig == false) {
                            tabsName.remove(StringUtil.getString(R.string.rent_contract))
                            tabsFragment.removeAll { fragment -> fragment is RentContractFragment }
                        }
                        mUiViewModel.tabsNameList.set(tabsName)

                        // Keeps every tab's page alive: two tabs give a limit of 2, and one tab
                        // gives 1.
                        pager.offscreenPageLimit = tabsName.size
                        pager.adapter = mAdapter.apply { notifyDataSetChanged() }
                        tab.setupWithViewPager(pager)
                        tab.visibility = View.VISIBLE
                        pager.visibility = View.VISIBLE
                        // The unit form's tip on its property info: this form shows no property info.
                        avInfo.visibility = View.GONE

                    }

                }

            } else if (!tabsName.contains(StringUtil.getString(R.string.property_details))) tabsName.add(StringUtil.getString(R.string.property_details))

        })

        // A saved unit is asked for its approval state, which the submit result observer handles.
        mUnitCompleteRateViewModel.getUnitResult().observe(this) {
            if (checkResponse(it)) {
                // Saved once, the form's unit is that record: a draft sent later updates it.
                mItemUnitBean?.value?.id = it.data?.dataobj?.id
                // The saved record's id from the response becomes the id used in the
                // submitted-record query for the Unit__c object.
                mUiViewModel.queryHasSubmittedRecord(GetDraftReq("Unit__c", it.data?.dataobj?.id))
            } else dismissLoading()
        }
        mUiViewModel.getHasSubmitLiveData().observe(this, mSubmitResultObserver)

    }

    /**
     * Shared state for the observers, the dialogs, isForm and buildReqPartParam. It stays null
     * until a unit check succeeds, and every read of it goes through safe calls.
     */
    private var mItemUnitBean: ItemUnitBean? = null

    override fun initViews() {

        mUiViewModel.data.set(mItemUnitBean)

        mUiViewModel.vm.set(mUnitCompleteRateViewModel)

        // The form starts from the unit check of the record edited (keyPropertyId), or of a new one.
        showLoading()
        // showLoading is closed by the unit check observer, which calls dismissLoading for every
        // answer. Building and party are passed as null.
        mUnitCompleteRateViewModel.getMycheckunitdata(null, intent.getStringExtra("keyPropertyId"), null)

    }

    private fun showPartyRecord() {

        // The dialog opens only when a unit value is loaded. Inside this block, buildingId and id
        // are that value's fields.
        mItemUnitBean?.value?.run {
            PartyRecordBottomDialog(
                hostContext, {
                    showLoading()
                    // Picking a party reloads the unit check for this building and unit, using the
                    // picked item's value.
                    mUnitCompleteRateViewModel.getMycheckunitdata(
                        buildingId, id, it.value?.value
                    )
                }, { it ->

                    mItemUnitBean?.value?.run {

                        PartyRecordBottomDialog(
                            hostContext, {
                                showLoading()
                                // The nested dialog posts landlord data with the new-record flag,
                                // the view model's field list and the dialog's argument.
                                mUnitCompleteRateViewModel.getPostlandlord(PostLandlordReq(
                                    isForm(),
                                    fieldsList, it,
                                ))
                            },
                            { HouseTypeListBottomDialog(hostContext, it) },
                            buildReqPartParam(),
                            { LookupItemBottomDialog(hostContext,it,mItemUnitBean?.value,lookupFieldB,viewDataBinding) }
                            ,itemUnit

                        ).show(supportFragmentManager, PartyRecordBottomDialog::class.java.simpleName)
                    }

                }, buildReqPartParam(),
                { LookupItemBottomDialog(hostContext,it,mItemUnitBean?.value,lookupFieldB,viewDataBinding) }
                ,itemUnit
            ).show(supportFragmentManager, PartyRecordBottomDialog::class.java.simpleName)
        }

    }

    /**
     * Kept as a function value so the lookup item dialogs can call back into loadLookupResp.
     */
    private val lookupFieldB: (LookupField?, Unit?) -> Unit = {item,value->

        loadLookupResp(item, value)

    }

    /**
     * With a null value, the lookup source depends on whether the unit has an id. Example: a unit
     * with no id and key field "Landlord__c" sends fieldsList["Landlord__c"]?.refTo, or "" if that
     * is missing. A saved unit sends key.valueEnums, and Unit sends "".
     */
    private fun loadLookupResp(item: LookupField?, value: Unit?) {

        showLoading()

        mUiViewModel.loadLookupResp(
            item,
            if (null == value) {
                val key = mItemUnitBean?.key
                val fieldsList = mUiViewModel.fieldsList
                if (isForm()) fieldsList[key?.field]?.refTo ?: ""
                else key?.valueEnums ?: ""
            } else when (value) {

                Unit -> ""

                else -> try {
                    throw Exception("参数不能是$value")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )

    }

    private fun setInvalidAddress(address: LookupSearchAddressResponse) {

        showLoading()

        mUiViewModel.setInvalidAddress(address)

    }

    /**
     * Uses let, not ?.let, so a request comes back even with no unit loaded; its id and buildingId
     * are then null.
     */
    private fun buildReqPartParam(): SaveUnitReq {

        return mItemUnitBean?.value.let {
            get<SaveUnitReq>().apply {
                id = it?.id
                buildingId = it?.buildingId
            }
        }

    }

    /**
     * Runs after every submit result, whether it succeeded or failed. It clears unitDetail on the
     * PropertyUnitDetailViewModel resolved from Koin.
     */
    private fun onSubmitResultHandled() {

        get<PropertyUnitDetailViewModel>().unitDetail.value = null

    }

    private val mPostDraftS by lazy { PostDraftS() }

    private val mSubmitResultObserver by lazy { SubmitResultObserver() }

    /**
     * Gets the submitted-record answer after a save and sets both buttons from it.
     */
    inner class SubmitResultObserver : Observer<BaseResp<HasSubmitRsp>> {

        override fun onChanged(t: BaseResp<HasSubmitRsp>) {

            dismissLoading()

            if (checkResponse(t)) {

                val dataobj = t.data?.dataobj

                // The isAddProperty event is posted for each successful answer, whether or not the
                // record was submitted.
                LiveEventBus.get().with("isAddProperty", String::class.java).postValue("")

                // A submitted record locks both buttons so nothing more is sent while the dialog
                // is open. The screen closes from the dialog's callback.
                if (dataobj?.approvalStatusC == "Submitted") {

                    viewDataBinding.tvSubmit.isEnabled = false

                    viewDataBinding.tvDraft.isEnabled = false

                    ApprovalDialogHelper.showSubmittedDialog(this@AddPropertyForSingleActivity, dataobj) { finish() }

                }

                else {

                    viewDataBinding.tvSubmit.isEnabled = true

                    viewDataBinding.tvDraft.isEnabled = true

                }

            }

            else {

                // A failed response enables both buttons again so the user can retry.
                viewDataBinding.tvSubmit.isEnabled = true

                viewDataBinding.tvDraft.isEnabled = true

            }

            onSubmitResultHandled()

        }

    }

    private val mPostSubmittedS by lazy { PostSubmittedS() }

    /** Saves the checked unit as [action]; its approval state then comes to [SubmitResultObserver]. */
    open inner class PostUnitS(private val action: String) {
        val host get() = this@AddPropertyForSingleActivity
        /**
         * Marks the request with this poster's action before saving it. The save result reaches
         * the getUnitResult observer, which then queries the record's approval state.
         */
        fun post(unit: SaveUnitReq) {
            unit.actionType = action
            mUnitCompleteRateViewModel.saveUnitData(unit)
        }
    }

    inner class PostDraftS : PostUnitS("Draft")

    inner class PostSubmittedS : PostUnitS("Submitted")

    /** A new record's form (no id yet). */
    private fun isForm() = mItemUnitBean?.value?.id == null

    private val fieldsList get() = mUiViewModel.fieldsList

    private val itemUnit get() = mItemUnitBean

    /**
     * A submit (true) asks for confirmation first, while a draft (false) is validated straight
     * away. Each path passes its own poster to the validation call.
     */
    fun submit(isCreate: Boolean) {

        if (isCreate) {

            PopUtils.create2LevelConfirmAlert(hostContext, StringUtil.getString(R.string.submitl_config)) {

                showLoading()

                // The chain of !! needs mAdapter.mLookupFields to be set already. The lookup
                // observer assigns it before it can reach submit.
                mAdapter.mLookupFields!!.value!!.data!!.dataobj!!.getValidateB2SubmitOrUpdate(tabsName, mAdapter.mUiFieldsList, mUiViewModel.mItemUnitBean, mAdapter.rentContractFragment) {
                    mPostSubmittedS
                }

            }

        }

        else {

            showLoading()

            mAdapter.mLookupFields!!.value!!.data!!.dataobj!!.getValidateB2SubmitOrUpdate(tabsName, mAdapter.mUiFieldsList, mUiViewModel.mItemUnitBean, mAdapter.rentContractFragment) {
                mPostDraftS
            }

        }

    }

    override fun initListeners() {

        viewDataBinding.imgBack.setOnClickListener { finish() }

        viewDataBinding.tvDraft.throttleFirstClicks {

            showLoading()

            // A LiveData replays its current value to a new observer, so that value is recorded
            // first and ignored when it is delivered.
            mDraftOberver.staleResp = get<LookupFieldsViewModel>().getLookupFieldsResp().value
            get<LookupFieldsViewModel>().getLookupFieldsResp().observe(this, mDraftOberver)

            // tabsNameList must already be set, which happens only after a successful unit check.
            get<LookupFieldsViewModel>().getLookupFields(mUiViewModel.tabsNameList.get()!!.toList(), mItemUnitBean?.getObjectApiName(false))

        }

        viewDataBinding.tvSubmit.throttleFirstClicks {

            showLoading()

            mSubmittedObserver.staleResp = get<LookupFieldsViewModel>().getLookupFieldsResp().value
            get<LookupFieldsViewModel>().getLookupFieldsResp().observe(this, mSubmittedObserver)

            get<LookupFieldsViewModel>().getLookupFields(mUiViewModel.tabsNameList.get()!!.toList(), mItemUnitBean?.getObjectApiName(false))

        }

        mAdapter.showAddHouseTypeDialogS = { showAddHouseTypeDialog() }

    }

    private val mDraftOberver by lazy { LookupFieldsObserver() }

    private val mSubmittedObserver by lazy { LookupFieldsObserver() }

    /**
     * There are two instances, one for drafts and one for submits. Which instance received the
     * answer decides the action once an item is picked.
     */
    inner class LookupFieldsObserver : Observer<BaseResp<Array<LookupFieldResp>>> {

        // The answer already held when this click registered; it belongs to an earlier click.
        var staleResp: BaseResp<Array<LookupFieldResp>>? = null

        override fun onChanged(t: BaseResp<Array<LookupFieldResp>>) {

            // The check uses identity, not equality, so only the exact replayed object is skipped.
            if (t === staleResp) return

            dismissLoading()

            // Each click's answer is handled once, by that click's own observer.
            get<LookupFieldsViewModel>().getLookupFieldsResp().removeObserver(this)
            // The adapter keeps the LiveData itself, not this answer, and submit reads its current
            // value later.
            mAdapter.mLookupFields = get<LookupFieldsViewModel>().getLookupFieldsResp()

            t.data?.dataobj?.let { it.toList() }?.let {

                hostContext?.run {

                    OpportunityBottomDialog(this, it, null, object : OpportunityBottomDialog.ItemSelectListener {

                        @SuppressLint("NotifyDataSetChanged")
                        override fun onItemSelected(itemData: LookupFieldResp?) {

                            // Only these four key fields store the picked id and name. Any other
                            // field returns here without saving anything.
                            when (mItemUnitBean?.key?.field) {

                                "Landlord__c" -> {

                                    mItemUnitBean?.value?.landlordC = itemData?.id

                                    mItemUnitBean?.value?.landlordCName = itemData?.name

                                }

                                "Landlord1__c" -> {

                                    mItemUnitBean?.value?.landlord1C = itemData?.id

                                    mItemUnitBean?.value?.landlord1CName = itemData?.name

                                }

                                "Landlord2__c" -> {

                                    mItemUnitBean?.value?.landlord2C = itemData?.id

                                    mItemUnitBean?.value?.landlord2CName = itemData?.name

                                }

                                "Estate_Management_Company__c" -> {

                                    mItemUnitBean?.value?.estateManagementC = itemData?.id

                                    mItemUnitBean?.value?.estateManagementCName = itemData?.name

                                }

                                else -> return

                            }

                            // Cooperation applies only while no landlord is set
                            mItemUnitBean?.value?.cooperateC = StringUtil.isEmpty(mItemUnitBean?.value?.landlordC) && StringUtil.isEmpty(mItemUnitBean?.value?.landlord1C) && StringUtil.isEmpty(mItemUnitBean?.value?.landlord2C)

                            // Redraws the pages so they show the new names. As an example of the
                            // rule above, landlordC "a1" with the other two landlords empty sets
                            // cooperateC to false.
                            mAdapter.notifyDataSetChanged()

                            // With its lookups picked, the form is checked and saved (or sent).
                            submit(this@LookupFieldsObserver === mSubmittedObserver)

                        }

                    }).show(supportFragmentManager, "OpportunityBottomDialog")

                }

            }

        }

    }

}
