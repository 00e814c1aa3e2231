package com.priratec.contact.eu19

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.LiveEventBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.SaveLoadingDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.R
import com.priratec.contact.bean.CIRDCustom
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.bean.eu19.EU19CIRDContact
import com.priratec.contact.bean.eu19.EU19ContactInsertReqData
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import com.priratec.contact.model.eu19.EU19ContactsAddViewModel
import com.priratec.contact.model.eu19.EU19EmptyContactViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The EU19 skin's choice between a contact entered and the existing duplicate picked for it
 * (extras "CONTACT_CIRD_DATA" and "contactId", as the duplicate list hands them on). The list shows
 * both; the side picked wins, the other fills its blanks, and "update contact" saves the existing
 * contact so ("saveIgnoreDup"). A save opens the success screen; a screen's initEvent may take the
 * answer over (the conversion goes through the profiles the existing contact already has).
 */
abstract class BaseDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {
    private val detailViewModel: EU19ContactsAddViewModel by viewModel()
    private val saveViewModel: EU19EmptyContactViewModel by viewModel()
    private lateinit var saveLoading: SaveLoadingDialog

    var comeInType: String? = null
    var duplicateType: String? = null
    var listingId: String? = null
    var oppoName: String? = null
    var keyPropertyType: String? = null
    var isDiffEnabled = false
    var picked = 1
    private var entered = EU19CIRDContact()
    private var existing = EU19CIRDContact()
    private var savedId: String? = null

    abstract fun getContactAdapter(): CommonAdapter<EU19CIRDContact>

    open fun showDiffSwitch() = true

    open fun registerObserver() {}

    /** Opens the success screen once the contact is saved. */
    open fun initEvent() {
        saveViewModel.saveResult.observe(this) { resp ->
            dismissLoading()
            val saved = resp.data?.dataobj
            if (resp.dataState != DataState.STATE_SUCCESS || saved == null) {
                resp.msg?.takeIf { it.isNotBlank() }?.let { ToastUtil.showErrorUtil(this, it) }
            } else if (saved.status == "saved") {
                ToastUtil.showSuccessUtil(this, getString(R.string.saved_successfully))
                LiveEventBus.get().with("contactSave", String::class.java).postValue(saved.id)
                onSkipClicked()
            }
        }
    }

    override fun initBeforeViews() {
        saveLoading = SaveLoadingDialog(this)
        setTitleText(getString(R.string.contact_update_contact))
        comeInType = intent.getStringExtra("comeInType")
        duplicateType = intent.getStringExtra("duplicateType")
        listingId = intent.getStringExtra("listingId")
        oppoName = intent.getStringExtra("oppoName")
        keyPropertyType = intent.getStringExtra("keyPropertyType")
        intent.getStringExtra("CONTACT_CIRD_DATA")?.let { entered = Gson().fromJson(it, EU19CIRDContact::class.java) }
        viewDataBinding.diffLayout.visibility = if (showDiffSwitch()) View.VISIBLE else View.GONE
        viewDataBinding.diffSwitch.isChecked = !isDiffEnabled
        viewDataBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvList.adapter = getContactAdapter()
    }

    override fun initViews() {
        intent.getStringExtra("contactId")?.let {
            showLoading()
            detailViewModel.queryContactDetailsAsync(it)
        }
    }

    override fun initData() {
        detailViewModel.contactDetails.observe(this) { resp ->
            dismissLoading()
            resp.data?.dataobj?.firstOrNull()?.let {
                existing = Gson().fromJson(Gson().toJson(it), EU19CIRDContact::class.java)
                getContactAdapter().setList(listOf(existing, entered))
            }
        }
        saveViewModel.saveResult.observe(this) { savedId = it.data?.dataobj?.id ?: savedId }
        registerObserver()
        initEvent()
    }

    override fun initListeners() {
        viewDataBinding.diffLayout.setOnClickListener {
            isDiffEnabled = !isDiffEnabled
            viewDataBinding.diffSwitch.isChecked = !isDiffEnabled
            saveViewModel.setDiffSwitch(isDiffEnabled)
            getContactAdapter().notifyDataSetChanged()
        }
        viewDataBinding.updateContact.setOnClickListener {
            showLoading()
            saveViewModel.saveEU19ContactAsync(EU19ContactInsertReqData(merged(), CIRDCustom("saveIgnoreDup")))
        }
    }

    /** Picks the side (0 the existing contact, 1 the one entered) whose values win. */
    fun pick(position: Int) {
        picked = position
        getContactAdapter().notifyDataSetChanged()
    }

    /** The existing contact with the picked side's values over the other's. */
    private fun merged(): EU19CIRDContact {
        val gson = Gson()
        val sides = listOf(existing, entered)
        val out = gson.toJsonTree(sides[1 - picked]).asJsonObject
        gson.toJsonTree(sides[picked]).asJsonObject.entrySet().forEach { (key, value) -> out.add(key, value) }
        return gson.fromJson(out, EU19CIRDContact::class.java).also { it.id = existing.id }
    }

    /** Shows the conversion's step (2 to 5: buy and rent, residential then commercial) as reached. */
    fun setCurrentStep(step: Int) {
        val b = viewDataBinding
        val steps = listOf(Triple(b.step2, b.step2Line, b.step2Title), Triple(b.step3, b.step3Line, b.step3Title),
            Triple(b.step4, b.step4Line, b.step4Title), Triple(b.step5, b.step5Line, b.step5Title))
        val (number, line, title) = steps[step - 2]
        number.setBackgroundResource(R.drawable.indicator_bg)
        line.setBackgroundResource(R.color.main_color_2)
        title.text = listOf("Buy Profile\n(Residential)", "Rent Profile\n(Residential)",
            "Buy Profile\n(Commercial)", "Rent Profile\n(Commercial)")[step - 2]
        listOf(number, title).forEach { it.visibility = View.VISIBLE }
    }

    /** Shows the existing contact's buy or rent profile below the step's text. */
    fun bindProfileContact(profile: ContactProfileR?, locations: List<String>?) {
        viewDataBinding.bottomText.append(
            "\n" + listOfNotNull(profile?.profileTypeC, profile?.profileSegmentC).joinToString(" · ") +
                (locations?.takeIf { it.isNotEmpty() }?.joinToString(", ", "\n") ?: "")
        )
    }

    fun bindCommercialContact(profile: ContactProfileR?, locations: List<String>?) = bindProfileContact(profile, locations)

    /** The contacts are settled: their list is cleared. */
    fun resetForm() = getContactAdapter().setList(emptyList())

    /** Whether the contact can still be saved from here, or only skipped past. */
    fun setSkipEnabled(enabled: Boolean) {
        viewDataBinding.updateContact.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun showSkipButton(text: String, listener: View.OnClickListener) = setRightText(text, listener)

    /** Leaves for the success screen with the saved contact. */
    fun onSkipClicked() {
        val bundle = Bundle()
        bundle.putString("id", savedId)
        bundle.putString("comeInType", comeInType)
        bundle.putString("duplicateType", duplicateType)
        // As the conversion's own save does: the opportunity's extras of its entry point.
        if (comeInType == "NewDev") bundle.putString("listingId", listingId)
        if (comeInType == "NewDev" || comeInType == "Oppo") bundle.putString("oppoName", oppoName)
        if (comeInType == "Oppo") bundle.putString("keyPropertyType", keyPropertyType)
        ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
        finish()
    }
}
