/*
 * Handles duplicate selection in the convert flow by reacting to each value posted to
 * viewModel.saveResult. A successful response with status "saved" either leaves for the
 * add-success screen or moves the user on to an existing profile contact. It leaves when all four
 * profile contacts are null. Otherwise it binds the first existing buy, rent, commercial buy or
 * commercial rent contact, resets the form and shows a skip button. A failed response only shows a
 * toast, and only when its message is non-blank.
 */
package com.priratec.contact.eu19

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.R
import com.priratec.contact.bean.eu19.EU19CIRDContact
import com.priratec.contact.model.eu19.EU19ContactsAddViewModel
import com.priratec.contact.model.eu19.EU19EmptyContactViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/contactOne/ConvertDuplicateSelectActivity")
class EU19ConvertDuplicateSelectActivity : BaseDuplicateSelectActivity() {
    private val contactsAddViewModel: EU19ContactsAddViewModel by viewModel()
    /**
     * This is the view model whose saveResult drives the screen and which receives the diff-switch
     * state.
     */
    val viewModel: EU19EmptyContactViewModel by viewModel()
    private val adapter: EU19ContactSelectDuplicateAdapter by lazy {
        EU19ContactSelectDuplicateAdapter(
            this@EU19ConvertDuplicateSelectActivity,
            mutableListOf()
        )
    }

    override fun getContactAdapter(): CommonAdapter<EU19CIRDContact> {
        return adapter
    }
    override fun showDiffSwitch()= false

    override fun getLayoutId(): Int {
        return R.layout.activity_eu19_convert_duplicate_select
    }


    override fun initEvent() {
        // The observer is bound to this activity's lifecycle. dismissLoading runs first for every
        // response, whether it succeeded or failed.
        viewModel.saveResult.observe(this) { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // If data or dataobj is null, nothing further happens after the loading is
                // dismissed.
                resp.data?.dataobj?.run {
                    // Only "saved" shows the toast and continues. Any other status returns from
                    // run and leaves the screen as it is.
                    when (status) {
                        "saved" -> {
                            ToastUtil.showSuccessUtil(
                                this@EU19ConvertDuplicateSelectActivity,
                                getString(R.string.saved_successfully)
                            )
                        }
                        else -> {
                            return@run
                        }
                    }
                    // With no profile contact left to match, the flow leaves this screen.
                    if (buyProfileContact == null && rentProfileContact == null && buyCommercialContact == null && rentCommercialContact == null) {
                        // A null id skips navigation, and the activity stays open.
                        id?.apply {
                            val bundle = Bundle()
                            bundle.putString("id", this)
                            bundle.putString("comeInType", comeInType)
                            bundle.putString("duplicateType", duplicateType)
                            // NewDev entries also carry listingId and oppoName, and Oppo entries
                            // carry oppoName and keyPropertyType. Any other comeInType sends only
                            // id, comeInType and duplicateType.
                            if (comeInType == "NewDev") {
                                bundle.putString("listingId", listingId)
                                bundle.putString("oppoName", oppoName)
                            } else if (comeInType == "Oppo") {
                                bundle.putString("oppoName", oppoName)
                                bundle.putString("keyPropertyType", keyPropertyType)
                            }
                            ARouterUtils.navigation("/contact/ContactAddSuccessfulActivity", bundle)
                            // Finishing after routing keeps this selection screen off the back
                            // stack.
                            finish()
                        }
                    } else {
                        // Each response shows only the first non-null contact, in the order buy,
                        // rent, commercial buy, commercial rent. For example, if both buy and
                        // commercial rent exist, step 2 is bound with buyProfileLocations.
                        if (buyProfileContact != null) {
                            viewDataBinding.bottomText.text =
                                getString(R.string.buy_profile_existing_contact)
                            setCurrentStep(2)
                            bindProfileContact(
                                buyProfileContact,
                                buyProfileLocations
                            )
                        } else if (rentProfileContact != null) {
                            viewDataBinding.bottomText.text =
                                getString(R.string.rent_profile_existing_contact)
                            setCurrentStep(3)
                            bindProfileContact(
                                rentProfileContact,
                                rentProfileLocations
                            )
                        } else if (buyCommercialContact != null) {
                            // The commercial steps reuse the buy and rent bottom texts but bind
                            // through bindCommercialContact, as steps 4 and 5.
                            viewDataBinding.bottomText.text =
                                getString(R.string.buy_profile_existing_contact)
                            setCurrentStep(4)
                            bindCommercialContact(
                                buyCommercialContact,
                                buyCommercialLocations
                            )
                        } else if (rentCommercialContact != null) {
                            viewDataBinding.bottomText.text =
                                getString(R.string.rent_profile_existing_contact)
                            setCurrentStep(5)
                            bindCommercialContact(
                                rentCommercialContact,
                                rentCommercialLocations
                            )
                        }
                        // These steps run after whichever profile branch was bound.
                        resetForm()
                        setSkipEnabled(false)
                        // The switch is set to the inverse of isDiffEnabled, while the view model
                        // gets isDiffEnabled itself. For example, isDiffEnabled true leaves the
                        // switch unchecked and passes true.
                        viewDataBinding.diffSwitch.isChecked = !isDiffEnabled
                        viewModel.setDiffSwitch(isDiffEnabled)
                        showSkipButton(
                            getString(R.string.contact_skip),
                            View.OnClickListener { onSkipClicked() }
                        )
                    }
                }
            } else {
                // A null or blank message shows no toast, so the only visible effect is the
                // loading being dismissed.
                resp.msg?.takeIf {
                    it.isNotBlank()
                }?.run {
                    ToastUtil.showErrorUtil(this@EU19ConvertDuplicateSelectActivity, this)
                }
            }
        }
    }
}
