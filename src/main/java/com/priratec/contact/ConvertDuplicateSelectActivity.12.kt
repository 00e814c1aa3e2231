package com.priratec.contact

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.adapter.ContactDuplicateSelectAdapter
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.EmptyContactViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {


    companion object

    private lateinit var profileAdapter: ContactDuplicateSelectAdapter
    private var firstProfile: ContactProfileR? = null
    private var contactProfile: ContactProfileR? = null
    private var contactProfile2: ContactProfileR? = null
    private var fourthProfile: ContactProfileR? = null
    private var commercialRentProfile: ContactProfileR? = null
    private var commercialBuyProfile: ContactProfileR? = null
    private var eighthProfile: ContactProfileR? = null
    private var seventhProfile: ContactProfileR? = null
    private lateinit var insertRequest: ContactProfileInsertReqData
    private val contactsAddViewModel by viewModel<ContactsAddViewModel>()
    private val emptyContactViewModel by viewModel<EmptyContactViewModel>()
    private lateinit var insertReq: ContactInsertReqData
    private lateinit var cirdContact: CIRDContact
    private lateinit var mergedContact: CIRDContact
    private var pendingSaveStep: Int = 0
    private var pendingSaveMode: Int = 0
    private lateinit var contactC: String
    private lateinit var corporateRecordTypeId: String

    /**
     * These lists only grow: collectPickListsByField appends and this class never clears them, so
     * repeated calls with the same ids accumulate duplicates.
     */
    private val localList: ArrayList<PickListData> = ArrayList()
    private val pickList: ArrayList<PickListData> = ArrayList()
    private val inventory: ArrayList<PickListData> = ArrayList()
    private val contactPropertyFacilities: ArrayList<PickListData> = ArrayList()
    private val contactTowerFacilities: ArrayList<PickListData> = ArrayList()
    private val choiceList: ArrayList<PickListData> = ArrayList()

    fun getEighthProfile(): ContactProfileR? = eighthProfile

    /**
     * The sixth profile is stored in commercialBuyProfile and the fifth in commercialRentProfile,
     * so the accessor numbers differ from the field names.
     */
    fun getSixthProfile(): ContactProfileR? = commercialBuyProfile

    fun setSixthProfile(sixthProfile: ContactProfileR?) {
        commercialBuyProfile = sixthProfile
    }

    fun getSeventhProfile(): ContactProfileR? = seventhProfile

    fun setSeventhProfile(seventhProfile: ContactProfileR?) {
        this.seventhProfile = seventhProfile
    }

    fun getFifthProfile(): ContactProfileR? = commercialRentProfile

    fun getFirstProfile(): ContactProfileR? = firstProfile

    fun getFourthProfile(): ContactProfileR? = fourthProfile

    /**
     * Reading any lateinit property before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    fun getSelectedContact(): CIRDContact = cirdContact

    fun getMergedContact(): CIRDContact = mergedContact

    /**
     * Returns corporateRecordTypeId under a different name, and nothing in this class assigns it;
     * calling this before it is assigned throws.
     */
    fun getFieldLabel(): String = corporateRecordTypeId

    /**
     * The third profile is contactProfile2, while the second is contactProfile.
     */
    fun getThirdProfile(): ContactProfileR? = contactProfile2

    fun getSecondProfile(): ContactProfileR? = contactProfile

    fun setSecondProfile(secondProfile: ContactProfileR?) {
        contactProfile = secondProfile
    }

    /**
     * Returns contactC, which nothing in this class assigns; calling this before it is assigned
     * throws.
     */
    fun getLocationLabel(): String = contactC

    fun getProfileAdapter(): ContactDuplicateSelectAdapter = profileAdapter

    fun setProfileAdapter(profileAdapter: ContactDuplicateSelectAdapter) {
        this.profileAdapter = profileAdapter
    }

    fun getLocalList(): ArrayList<PickListData> = localList

    fun getPickList(): ArrayList<PickListData> = pickList

    fun getInventory(): ArrayList<PickListData> = inventory

    fun getContactPropertyFacilities(): ArrayList<PickListData> = contactPropertyFacilities

    fun getContactTowerFacilities(): ArrayList<PickListData> = contactTowerFacilities

    fun getChoiceList(): ArrayList<PickListData> = choiceList

    fun setProfileInsertReqData(profileInsertReqData: ContactProfileInsertReqData) {
        insertRequest = profileInsertReqData
    }

    fun getProfileInsertReqData(): ContactProfileInsertReqData = insertRequest

    fun setInsertReqData(insertReqData: ContactInsertReqData) {
        insertReq = insertReqData
    }

    fun getInsertReqData(): ContactInsertReqData = insertReq

    /**
     * The contact passed here is what getSelectedContact returns.
     */
    fun setOriginalContact(cirdContact: CIRDContact) {
        this.cirdContact = cirdContact
    }

    fun setMergedContact(mergedContact: CIRDContact) {
        this.mergedContact = mergedContact
    }

    /**
     * The index is kept in pendingSaveStep.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.pendingSaveStep = selectedIndex
    }

    /**
     * The position is kept in pendingSaveMode.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.pendingSaveMode = selectedPosition
    }

    // Copies every entry of locationList whose id is in locationId into the list that belongs to fieId.
    fun collectPickListsByField(locationId: MutableList<String>, locationList: MutableList<PickListData>?, fieId: String) {

        // A null source list leaves every target list unchanged.
        if (null != locationList) {

            // Nested loops cost locationList size times locationId size. An id listed twice in
            // locationId adds the same entry twice, and results are appended to the existing list,
            // never replacing it.
            locationList.forEach { data ->

                locationId.forEach { locationC ->

                    if (locationC == data.id) {
                        // Labels are matched exactly and case-sensitively; a field name matching
                        // none of these branches adds nothing and raises no error.
                        when (fieId) {
                            "Tower Facilities" -> {
                                // "Tower Facilities" fills pickList, not contactTowerFacilities;
                                // that list belongs to "ContactTower Facilities".
                                pickList.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "ContactProperty Facilities" -> {
                                contactPropertyFacilities.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "Inventory" -> {
                                inventory.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "ContactInventory" -> {
                                choiceList.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "ContactTower Facilities" -> {
                                contactTowerFacilities.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                            "Property Facilities" -> {
                                // "Property Facilities" fills localList, while "ContactProperty
                                // Facilities" fills contactPropertyFacilities.
                                localList.add(PickListData(valueC = data.valueC, id = data.id))
                            }
                        }
                    }
                }
            }
        }
    }

    // Shows a dash in place of a missing value.
    private fun String?.orDash(): String = this ?: "-"
}
