/*
 * Confirmation screen shown after a contact is saved, which picks one of three follow-ups from the
 * comeInType extra in initBeforeViews. "NewDev" saves a new-development opportunity and "Oppo"
 * saves an opportunity. The observers in initData handle those saves: each posts on the
 * "contactSave" bus, opens the matching opportunity detail screen and finishes. Any other type
 * posts the contact id on that bus straight away. A 5-second countdown updates timeText each
 * second; for the non-opportunity flows, its end or a tap on checkDetailLayout calls
 * navigateToDetails.
 */
package com.priratec.contact

import android.os.Bundle
import android.os.CountDownTimer
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.NewDevOppInsertReqData
import com.priratec.contact.bean.OppSaveReq
import com.priratec.contact.databinding.ActivityAddContactSuccessfulBinding
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/contact/ContactAddSuccessfulActivity")
class ContactAddSuccessfulActivity : BaseActivity<ActivityAddContactSuccessfulBinding>() {

    private var contactId: String? = null
    /**
     * Kept in a field so the tap handler and onDestroy can cancel it; it is null until
     * initBeforeViews.
     */
    var countDownTimer: CountDownTimer? = null
    private var comeInType: String? = null
    private var listingId: String? = null
    private var oppoName: String? = null
    private var propertyType: String? = null

    private val viewModel: ContactsAddViewModel by viewModel()

    /**
     * Used only for the first label; later labels come from millisUntilFinished.
     */
    private var remainingSeconds = 5
    private val tickInterval = 1_000L

    override fun getLayoutId(): Int {
        return R.layout.activity_add_contact_successful
    }

    /**
     * The payload on this channel differs by flow: the contact id, the new development's listingC,
     * or the saved opportunity id.
     */
    private var eventKey:String = "contactSave"

    private var newDevOppReq = NewDevOppInsertReqData()
    private var oppoSaveReq = OppSaveReq()

    /**
     * Stays empty unless the intent carries duplicateType; only navigateToDetails reads it.
     */
    private var duplicateType: String = ""
    override fun initData() {
        // Each result hides the loading indicator first, whether it succeeded or not.
        viewModel.newDevOpp.observe(this){
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A success without an id does nothing further. The screen then stays open,
                // because neither the timer nor the tap handler navigates in this flow.
                it.data?.dataobj?.id?.let { newDevOppId ->
                    val value = LiveEventBus.get().with(eventKey, String::class.java)
                    // This flow posts the listing reference, not the new opportunity id.
                    value?.postValue(it.data?.dataobj?.listingC)
                    val bundle = Bundle()
                    bundle.putString("oppoDetailId", newDevOppId)
                    bundle.putString("oppoName", it.data?.dataobj?.name)
                    ARouterUtils.navigation(
                        "/opportunities/NewDevelopmentDetailActivity",
                        bundle
                    )
                    finish()
                }
            } else {
                val msg = it.msg
                if(!msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(
                        this,
                        msg
                    )
                }
            }
        }
        viewModel.oppSaveResult.observe(this){
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.id?.let { newDevOppId ->
                    val value = LiveEventBus.get().with(eventKey, String::class.java)
                    value?.postValue(newDevOppId)

                    // Only the exact string "Commercial" opens the commercial screen; null or any
                    // other value opens the general one.
                    if(propertyType == "Commercial"){
                        val bundle = Bundle()
                        bundle.putString("oppoName", it.data?.dataobj?.name)
                        bundle.putString("oppoDetailId", newDevOppId)
                        bundle.putString("stageName", it.data?.dataobj?.stageName)
                        ARouterUtils.navigation(
                            "/opportunities/CreateCommercialOpportunityDetailActivity",
                            bundle
                        )
                    }else{
                        val bundle = Bundle()
                        bundle.putString("oppoName", it.data?.dataobj?.name)
                        bundle.putString("oppoDetailId", newDevOppId)
                        bundle.putString("stageName", it.data?.dataobj?.stageName)
                        ARouterUtils.navigation(
                            "/opportunities/AddAndEditOpportunityDetailActivity",
                            bundle
                        )
                    }

                    finish()
                }
            } else {
                val msg = it.msg
                if(!msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(
                        this,
                        msg
                    )
                }
            }
        }
    }

    override fun initViews() {}

    override fun onDestroy() {
        // Cancelling first stops a pending onFinish from calling navigateToDetails on a destroyed
        // activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun initListeners() {
        viewDataBinding.checkDetailLayout.setOnClickListener {
            // Cancelling before navigating keeps the timer from calling navigateToDetails a second
            // time.
            countDownTimer?.cancel()
            // Opportunity flows navigate once their save request completes
            if(comeInType != "Oppo" && comeInType != "NewDev"){
                navigateToDetails()
            }
        }
    }

    private fun navigateToDetails (){
        // For any other combination the screen just finishes; for example, with comeInType null
        // and duplicateType empty, no detail screen opens.
        if (duplicateType == "contactAdd" || duplicateType == "contactCovert" || comeInType == "Contact") {
            val bundle = Bundle().apply { putString("id", contactId) }
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
            } else {
                ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
            }
        }
        finish()
    }



    override fun initBeforeViews() {
        showBackButton()
        contactId = intent.getStringExtra("id")
        comeInType = intent.getStringExtra("comeInType")
        intent.getStringExtra("duplicateType")?.let {
            duplicateType = it
        }
        listingId = intent.getStringExtra("listingId")
        oppoName = intent.getStringExtra("oppoName")
        propertyType = intent.getStringExtra("keyPropertyType")

        // The save requests are sent here, before the countdown starts, so their results can
        // arrive while it is still running.
        if (comeInType == "NewDev"){
            newDevOppReq.apply {
                clientC = contactId
                this.listingC = listingId
                this.name = oppoName
            }
            viewModel.saveNewDevOpp(newDevOppReq,this)
        }else if(comeInType == "Oppo"){
            oppoSaveReq.apply {
                this.clientC = contactId
                this.name = oppoName
                this.propertyTypeC = propertyType
            }
            viewModel.saveOpportunity(oppoSaveReq)
        }else{
            // This is the plain contact path; listeners on eventKey get the id immediately.
            val value = LiveEventBus.get().with(eventKey, String::class.java)
            value?.postValue(contactId)
        }

        // The first label reads "5s..."; tick labels add a leading space.
        viewDataBinding.timeText.text = "$remainingSeconds" + "s..."
        countDownTimer = object : CountDownTimer(5000, tickInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 4,987 ms left shows as " 4s...".
                val countdownSeconds = millisUntilFinished / 1000
                viewDataBinding.timeText.text = " " + countdownSeconds + "s..."
            }
            override fun onFinish() {
                // Uses the same guard as the tap handler; the opportunity flows rely on their save
                // observers instead.
                if(comeInType != "Oppo" && comeInType != "NewDev"){
                    navigateToDetails()
                }
            }
        }
        // The timer was just assigned above, so the non-null assertion holds here.
        countDownTimer!!.start()
    }
}
