package com.priratec.contact

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.adapter.ContactDuplicateSelectAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.CIRDCustom
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding


@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity :
    BaseActivity<ActivityConvertDuplicateSelectBinding>() {

    /**
     * This must be assigned before the diff toggle is tapped with one selection. Otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ContactDuplicateSelectAdapter
    var pickList = arrayListOf<PickListData>()
    private var contactProfile2: ContactProfileR? = null

    lateinit var mergedContact: CIRDContact
    private lateinit var diffItems: List<ContactAddData>
    private lateinit var contactC: String

    override fun initListeners() {
        viewDataBinding.diffLayout.setOnClickListener {
            // With one selection the toggle drives the main adapter, and with two to five it
            // drives the profile adapter. Any other count leaves the click with no effect.
            when (getSelectedCount()) {
                1 -> {
                    // setMerged runs first so the isPendingUpdate calls after it read the new
                    // value. The switch is then set to the opposite of that value, and the adapter
                    // is told to show rows only while an update is pending.
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    adapter.setShow(isPendingUpdate())
                    adapter.notifyDataSetChanged()
                }

                2 -> {
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    getProfileAdapter().setShow(isPendingUpdate())
                    getProfileAdapter().notifyDataSetChanged()
                }

                3 -> {
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    getProfileAdapter().setShow(isPendingUpdate())
                    getProfileAdapter().notifyDataSetChanged()
                }

                4 -> {
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    getProfileAdapter().setShow(isPendingUpdate())
                    getProfileAdapter().notifyDataSetChanged()
                }

                5 -> {
                    setMerged(!isPendingUpdate())
                    viewDataBinding.diffSwitch.isChecked = !isPendingUpdate()
                    getProfileAdapter().setShow(isPendingUpdate())
                    getProfileAdapter().notifyDataSetChanged()
                }
            }
        }

        // Mode 1 saves the contact ignoring duplicates; the other modes insert the profile
        viewDataBinding.updateContact.setOnClickListener {
            // The loading indicator is shown before the selection count is checked, so it also
            // appears for counts that match no branch.
            showLoading()
            when (getSelectedCount()) {
                1 -> {
                    //saveIgnoreDup
                    getInsertReq().custom = CIRDCustom(type = "saveIgnoreDup")
                    // The request is given the original contact, not mergedContact, so the contact
                    // is saved as first entered.
                    getInsertReq().contact = getOriginalContact()
                    emptyContactViewModel.insertContact(getInsertReq())
                }

                2 -> {
                    // The search key must be copied into contactC before insertProfile runs,
                    // because that call sends the request as it stands at that moment.
                    getProfileInsertReq().contactC = getSearchKey()
                    contactsAddViewModel.insertProfile(getProfileInsertReq(),this)
                }

                3 -> {
                    getProfileInsertReq().contactC = getSearchKey()
                    contactsAddViewModel.insertProfile(getProfileInsertReq(),this)
                }

                4 -> {
                    getProfileInsertReq().contactC = getSearchKey()
                    contactsAddViewModel.insertProfile(getProfileInsertReq(),this)
                }

                5 -> {
                    getProfileInsertReq().contactC = getSearchKey()
                    contactsAddViewModel.insertProfile(getProfileInsertReq(),this)
                }
            }
        }
    }

}
