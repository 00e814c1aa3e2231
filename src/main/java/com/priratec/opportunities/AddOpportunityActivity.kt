/*
 * Builds the form that creates an opportunity: the user names it, picks a relationship kind
 * (client, co-op agent or lead) and a property type, searches for the linked record, and saves.
 * Radio clicks rewrite the shared fields clientType, searchObject and lookupFieldApi, which
 * searchLookup sends to OpportunitiesViewModel. Its lookupFieldResult opens
 * OpportunityBottomDialog, and onItemSelected stores the record picked there. saveOpportunity
 * either calls viewModel.save or, for leads, routes to a lead screen with a Bundle. When started
 * with a contactId extra, the relationship section is hidden and that id is saved as the client.
 */
package com.priratec.opportunities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.LookupFieldSearchFilter
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.utils.ToastUtil
import com.priratec.common.utils.extensions.WidgetExtension.setOnDoneAction
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.opportunities.bean.OppSaveReq
import com.priratec.opportunities.databinding.ActivityAddOpportunitiesBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import com.priratec.util.UIUtil
import app.common.base.LiveEventBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen reached through the router path below; it is also the listener that
 * OpportunityBottomDialog calls back with the picked record.
 */
@Route(path = "/opportunities/AddOpportunityActivity")
class AddOpportunityActivity :
    BaseActivity<ActivityAddOpportunitiesBinding>(),
    OpportunityBottomDialog.ItemSelectListener {
    /**
     * ViewModel supplied by Koin; searches and saves both go through it, and their replies come
     * back on the two LiveData results observed in initData.
     */
    private val viewModel: OpportunitiesViewModel by viewModel()
    /**
     * Relationship chosen by the user, one of "client", "coop" or "lead"; it decides the search
     * filter, the save field and the lead routing, and is handed to the dialog.
     */
    private var clientType = "client"
    /**
     * Object name sent with each lookup search: "Contact" for client and coop, "Lead" for lead.
     */
    private var searchObject = "Contact"
    /**
     * Field name sent with the search; null until initViews sets the client default, and null
     * again for leads.
     */
    private var lookupFieldApi: String? = null
    /**
     * Read from the intent in initBeforeViews; when non-empty, saveOpportunity skips the lookup
     * checks and saves this id as the client.
     */
    var contactId: String? = null

    /**
     * Record picked in the dialog; cleared whenever the search field becomes empty, so emptying
     * the field forces a new pick before saving.
     */
    private var selectedLookup: LookupFieldResp? = null
    /**
     * Set and cleared together with selectedLookup; only the lead path reads it.
     */
    private var selectedLookupId: String? = null
    /**
     * Either "Residential" or "Commercial"; saved with the opportunity, and after a successful
     * save it chooses which detail screen opens.
     */
    var propertyType: String = "Residential" //Residential/Commercial

    override fun getLayoutId(): Int = R.layout.activity_add_opportunities

    /**
     * Checks one property radio, unchecks the other and stores the choice. Clearing the search
     * field first also drops the picked record through the text watcher, so the user must search
     * again after switching.
     */
    private fun selectPropertyType(clickType: String) {
        viewDataBinding.etField.text?.clear()
        when(clickType) {
            "Residential" -> {
                viewDataBinding.residentialRadio.isChecked = true
                viewDataBinding.commercialRadio.isChecked = false
                propertyType = "Residential"
            }

            "Commercial" -> {
                viewDataBinding.residentialRadio.isChecked = false
                viewDataBinding.commercialRadio.isChecked = true
                propertyType = "Commercial"
            }
        }
    }

    /**
     * Switches the three radios, the field title, the hint and the search parameters together so
     * they never disagree. Example: "coop" sets searchObject "Contact" and lookupFieldApi
     * "OpportunityExternal_Agent__c", and the next search uses the agent filter. The field is
     * cleared first, which resets the pick; an unknown value only clears the field.
     */
    private fun selectClientType(clickType: String) {
        viewDataBinding.etField.text?.clear()
        when (clickType) {
            "client" -> {
                viewDataBinding.clientRadio.isChecked = true
                viewDataBinding.coopRadio.isChecked = false
                viewDataBinding.leadRadio.isChecked = false
                viewDataBinding.tvFieldTitle.text = getString(R.string.lb_oppo_client_req)
                viewDataBinding.etField.hint = getString(R.string.search_client)
                searchObject = "Contact"
                lookupFieldApi = "OpportunityClient__c"
                clientType = "client"
            }

            "coop" -> {
                viewDataBinding.clientRadio.isChecked = false
                viewDataBinding.coopRadio.isChecked = true
                viewDataBinding.leadRadio.isChecked = false
                viewDataBinding.tvFieldTitle.text = getString(R.string.lb_oppo_ext_agent_req)
                viewDataBinding.etField.hint = getString(R.string.search_agent)
                searchObject = "Contact"
                lookupFieldApi = "OpportunityExternal_Agent__c"
                clientType = "coop"
            }

            "lead" -> {
                viewDataBinding.clientRadio.isChecked = false
                viewDataBinding.coopRadio.isChecked = false
                viewDataBinding.leadRadio.isChecked = true
                viewDataBinding.tvFieldTitle.text = getString(R.string.lb_oppo_lead_req)
                viewDataBinding.etField.hint = getString(R.string.search_lead)
                searchObject = "Lead"
                lookupFieldApi = null
                clientType = "lead"
            }
        }
    }

    /**
     * Shows an error naming the failing section and returns false, checking the name first, then
     * the lookup. Typed text alone does not pass: a record must have been picked, so a non-blank
     * field with a null selectedLookup still fails.
     */
    private fun validateInput(): Boolean {
        val field = viewDataBinding.etField.text
        if (viewDataBinding.etOpportunityName.text.isNullOrBlank()) {
            ToastUtil.showErrorUtil(
                this,
                this.getString(R.string.save_failed) + "[" +
                    viewDataBinding.tvOpportunityNameTitle.text + "]" +
                    this.getString(R.string.failed_no_content),
            )
            return false
        }

        if (field.isNullOrBlank() ||
            StringUtil.isEmpty(selectedLookup?.id)
        ) {
            ToastUtil.showErrorUtil(
                this,
                this.getString(R.string.save_failed) + "[" +
                    viewDataBinding.tvFieldTitle.text + "]" +
                    this.getString(R.string.failed_no_content),
            )
            return false
        }
        return true
    }

    /**
     * Sends the typed words with the current searchObject and lookupFieldApi. The filter carries
     * the localized title of the client or agent section and is null for leads. The reply arrives
     * on lookupFieldResult, whose observer hides the loading shown here.
     */
    private fun searchLookup(searchText: String) {
        val filter = when (clientType) {
            "client" -> {
                LookupFieldSearchFilter(getString(R.string.lb_oppo_client_req))
            }

            "coop" -> {
                LookupFieldSearchFilter(getString(R.string.lb_oppo_ext_agent_req))
            }

            else -> null
        }

        showLoading()
        viewModel.lookupFieldSearch(
            LookupFieldSearchReq(
                objectName = searchObject,
                searchWords = searchText,
                fieldName = lookupFieldApi,
                filter = filter,
            ),
        )
    }

    /**
     * Without contactId, input is validated and the picked id goes into clientC or externalAgentC
     * according to clientType, while a lead is not saved here but passed on to another screen.
     * With contactId, only an empty name is rejected and the contact is saved as client.
     */
    private fun saveOpportunity() {
        if (StringUtil.isEmpty(contactId)) {
            if (!validateInput()) {
                return
            }

            showLoading()
            val name = viewDataBinding.etOpportunityName.text.toString()
            when (clientType) {
                "client" -> {
                    val lookupId = selectedLookup?.id
                    viewModel.save(
                        OppSaveReq(
                            name = name,
                            clientC = lookupId,
                            propertyTypeC = propertyType,
                        ),
                    )
                }

                "coop" -> {
                    val lookupId = selectedLookup?.id
                    viewModel.save(
                        OppSaveReq(
                            name = name,
                            externalAgentC = lookupId,
                            propertyTypeC = propertyType,
                        ),
                    )
                }

                "lead" -> {
                    // 如果是Lead，使用特殊逻辑
                   val leadId = selectedLookupId
                    // validateInput already required a picked record, whose id is also held in
                    // selectedLookupId, so this block runs after a normal pick. Loading is hidden
                    // here because no save result follows for a lead.
                    leadId?.let {
                        dismissLoading()
                        val bundle = Bundle()
                        bundle.putString("id", leadId)
                        bundle.putString("comeInType", "Oppo")
                        bundle.putString("oppoName", viewDataBinding.etOpportunityName.text.toString())
                        bundle.putString("keyPropertyType", propertyType)

                        // True only when the picked record's type name is exactly "Individual"; a
                        // missing record type gives false.
                        bundle.putBoolean("isInidividual", selectedLookup?.recordType?.name == "Individual")
                        // The session skin picks which of the two lead routes opens; this screen
                        // is not finished, so it stays beneath the new one.
                        if (SessionState.isEu19Skin()) {
                            ARouterUtils.navigation("/contact/eu9/EU19CoverLeadActivity", bundle)
                        } else {
                            ARouterUtils.navigation("/contact/NewCoverLeadActivity", bundle)
                        }
                    }
                }

                else -> {
                    // No other clientType value is ever assigned, so this only hides the loading
                    // shown above.
                    dismissLoading()
                }
            }
        } else {
            // This check uses isEmpty, so unlike validateInput a name of only spaces is accepted
            // here. No loading is shown on this path, though the save observer still calls
            // dismissLoading.
            if (viewDataBinding.etOpportunityName.text.toString().isEmpty()) {
                ToastUtil.showErrorUtil(
                    this,
                    this.getString(R.string.save_failed) + "[" +
                        viewDataBinding.tvOpportunityNameTitle.text + "]" +
                        this.getString(R.string.failed_no_content),
                )
            } else {
                val name = viewDataBinding.etOpportunityName.text.toString()
                viewModel.save(
                    OppSaveReq(
                        name = name,
                        clientC = contactId,
                        propertyTypeC = propertyType,
                    ),
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Gives the default client mode its field name, matching what selectClientType("client")
        // sets, since the field starts as null.
        lookupFieldApi = "OpportunityClient__c"
        // Prefills the name with "OPP-" followed by DateUtil.toDay, so the name check passes
        // unless the user erases it.
        viewDataBinding.etOpportunityName.setText("OPP-" + DateUtil.toDay)
    }

    override fun initData() {
        // Each search reply opens a fresh picker with a copy of the returned list and the
        // clientType current at that moment. A reply without data opens no dialog, an empty list
        // still opens one, and nothing opens when hostContext is null.
        viewModel.lookupFieldResult.observe(this) { state ->
            dismissLoading()

            val fm = supportFragmentManager
            val list = state.data?.dataobj?.toList()
            if (list != null) {
                this.hostContext?.let {
                    OpportunityBottomDialog(
                        it,
                        list,
                        clientType,
                        this,
                    ).show(
                        fm,
                        "OpportunityBottomDialog",
                    )
                }
            }
        }

        viewModel.saveResult.observe(this) {
            dismissLoading()
            // On success, listeners on "addOpportunities" are notified with an empty string, then
            // the new record's name, id and stage are passed to the detail screen.
            if (it.dataState == DataState.STATE_SUCCESS) {
                ToastUtil.showSuccessUtil(this, getString(R.string.saved_successfully))
                LiveEventBus.getInstance().with("addOpportunities", String::class.java)?.postValue("")

                val dataObj = it.data?.dataobj
                // 导航到详情页
                var bundle = Bundle()
                bundle.putString("oppoName", dataObj?.name)
                bundle.putString("oppoDetailId", dataObj?.id)
                bundle.putString("stageName", dataObj?.stageName)
                // The property type still held by this screen picks the route: "Commercial" opens
                // the commercial detail screen, any other value the default one.
                if (propertyType == "Commercial") {
                    ARouterUtils.navigation("/opportunities/CreateCommercialOpportunityDetailActivity", bundle)
                } else {
                    ARouterUtils.navigation("/opportunities/AddAndEditOpportunityDetailActivity", bundle)
                }
                // The form closes once the detail screen is launched; on failure it stays open and
                // shows the server message.
                finish()
            } else {
                ToastUtil.showErrorUtil(this, it.msg!!)
            }
        }
    }

    override fun initListeners() {
        viewDataBinding.raClient.setOnClickListener {
            selectClientType("client")
        }
        viewDataBinding.raCoop.setOnClickListener {
            selectClientType("coop")
        }
        viewDataBinding.raLead.setOnClickListener {
            selectClientType("lead")
        }

        viewDataBinding.raResidential.setOnClickListener {
            selectPropertyType("Residential")
        }
        viewDataBinding.raCommercial.setOnClickListener {
            selectPropertyType("Commercial")
        }

        // The search button and the keyboard done action below follow the same rule: an empty
        // field sends no search.
        viewDataBinding.imgSearchBtn.setOnClickListener {
            if (viewDataBinding.etField.text.toString().isNotEmpty()) {
                searchLookup(viewDataBinding.etField.text.toString())
            }
        }

        viewDataBinding.etField.setOnDoneAction {
            if (viewDataBinding.etField.text.toString().isNotEmpty()) {
                searchLookup(viewDataBinding.etField.text.toString())
            }
        }

        viewDataBinding.etField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Emptying the field drops the picked record, so validateInput fails until a new pick.
            // The setText in onItemSelected also passes through here, so a picked record with a
            // null or empty name loses its selection at once.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    selectedLookup = null
                    selectedLookupId = null
                }
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        if (s.isNullOrEmpty()) {
                            selectedLookup = null
                            selectedLookupId = null
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
            }
        })
    }

    /**
     * Sets the title and the save action, marks client and residential as the default radios with
     * their labels, reads contactId, then builds the rounded backgrounds.
     */
    override fun initBeforeViews() {
        // title
        setTitleText(getString(R.string.title_add_oppo))
        setRightText(getString(R.string.title_right_save)) {
            saveOpportunity()
        }

        viewDataBinding.etOpportunityName.clearFocus()
        viewDataBinding.etField.clearFocus()

        viewDataBinding.clientRadio.isChecked = true
        viewDataBinding.tvClientRadio.text = getString(R.string.lb_oppo_type_client)
        viewDataBinding.tvCoopRadio.text = getString(R.string.lb_oppo_type_coop)
        viewDataBinding.tvLeadRadio.text = getString(R.string.lb_oppo_lead_req)

        viewDataBinding.residentialRadio.isChecked = true
        viewDataBinding.tvResidentialRadio.text = getString(R.string.residential)
        viewDataBinding.tvCommercialRadio.text = getString(R.string.commercial)

        contactId = this.intent.getStringExtra("contactId")
        // With a contactId the relationship choice, the search field and its marker are hidden,
        // because saveOpportunity uses that id instead.
        if (!StringUtil.isEmpty(contactId)) {
            viewDataBinding.tvOpportunityTypeTitle.visibility = View.GONE
            viewDataBinding.llType.visibility = View.GONE
            viewDataBinding.tvFieldTitle.visibility = View.GONE
            viewDataBinding.clField.visibility = View.GONE
            viewDataBinding.tvRedPoint.visibility = View.GONE
        }

        // Bordered background with 2 dp corners for the two radio groups; circleWhiteBg below has
        // 4 dp corners and no border, for the name and search fields.
        val circleBg = DrawableCreator.Builder()
            .setCornersRadius(
                UIUtil.dip2px(
                    hostContext,
                    2.0,
                ),
            )
            .setSolidColor(Color.parseColor("#ffffffff"))
            .setStrokeColor(Color.parseColor("#ffe1e8ec"))
            .setStrokeWidth(1F)
            .build()
        var circleWhiteBg = DrawableCreator.Builder()
            .setCornersRadius(
                UIUtil.dip2px(
                    hostContext,
                    4.0,
                ),
            )
            .setSolidColor(Color.parseColor("#ffffffff"))
            .build()
        viewDataBinding.etOpportunityName.background = circleWhiteBg
        viewDataBinding.clField.background = circleWhiteBg

        viewDataBinding.llType.background = circleBg
        viewDataBinding.llpropertyType.background = circleBg
    }

    /**
     * Called by OpportunityBottomDialog with the tapped row. Record and id are stored before
     * setText, so the watcher, which clears only on empty text, keeps them when the name is
     * non-empty.
     */
    override fun onItemSelected(itemData: LookupFieldResp?) {
        selectedLookup = itemData
        selectedLookupId = itemData?.id
        viewDataBinding.etField.setText(selectedLookup?.name)
    }
}
