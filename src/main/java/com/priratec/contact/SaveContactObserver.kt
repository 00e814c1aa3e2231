/*
 * Reacts to the result of saving a contact in ConvertDuplicateSelectActivity. A successful "saved"
 * result either ends the flow, when none of the first, eighth, second or third profiles remains,
 * by opening the success screen and finishing the activity, or moves the activity on to the next
 * such profile by rebuilding its comparison data and step UI. The observer is then handed to a
 * SkipClickListener, which reaches the activity through it. A failed result only shows the server
 * message.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.lifecycle.Observer
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.SaveContactResp
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils

class SaveContactObserver<T>(
    val activity: ConvertDuplicateSelectActivity,
) : Observer<T> {
    override fun onChanged(obj: T) {
        // The value must be a BaseResp; its SaveContactResp type argument is not checked at
        // runtime, so a wrong payload fails only when dataobj is read.
        val resp = obj as BaseResp<SaveContactResp>
        // Loading is dismissed before any branch runs, so it closes on success and on failure
        // alike.
        activity.dismissLoading()
        when (resp.dataState) {
            DataState.STATE_SUCCESS -> {
                val dataObj = resp.data?.dataobj
                // Only the "saved" status is handled; any other status, or a missing dataobj,
                // leaves the screen unchanged.
                when (dataObj?.status) {
                    "saved" -> {
                        ToastUtil.showSuccessUtil(
                            activity,
                            activity.getString(R.string.saved_successfully)
                        )
                        when {
                            // All four profiles null means no step is left, so the flow finishes;
                            // if dataObj.id is null, nothing further happens and the activity
                            // stays open.
                            activity.getFirstProfile() == null
                                    && activity.getEighthProfile() == null
                                    && activity.getSecondProfile() == null
                                    && activity.getThirdProfile() == null -> {
                                //finish
                                dataObj.id?.let {
                                    val bundle = Bundle()
                                    bundle.putString("id", it)
                                    bundle.putString("comeInType", activity.comeInType)
                                    bundle.putString("duplicateType", activity.duplicateType)
                                    // The extra keys depend on comeInType: NewDev adds listingId
                                    // and oppoName, Oppo adds oppoName and keyPropertyType, and
                                    // any other value sends only id, comeInType and duplicateType.
                                    when (activity.comeInType) {
                                        "NewDev" -> {
                                            bundle.putString(
                                                "listingId",
                                                activity.listingId
                                            )
                                            bundle.putString(
                                                "oppoName",
                                                activity.oppoName
                                            )
                                        }

                                        "Oppo" -> {
                                            bundle.putString(
                                                "oppoName",
                                                activity.oppoName
                                            )
                                            bundle.putString(
                                                "keyPropertyType",
                                                activity.keyPropertyType
                                            )
                                        }
                                    }
                                    ARouterUtils.navigation(
                                        "/contact/ContactAddSuccessfulActivity",
                                        bundle
                                    )
                                    // Finished after navigation is requested, so this screen is
                                    // not left under the success screen.
                                    activity.finish()
                                }
                            }

                            else -> {
                                // The first non-null profile wins, in the order first, eighth,
                                // second, third; for example, with the first null and the eighth
                                // set, the selected count becomes 3 and the eighth is paired with
                                // the fifth through buildProfileRequest.
                                when {
                                    activity.getFirstProfile() != null -> {
                                        (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).bottomText.text =
                                            activity.getString(R.string.buy_profile_existing_contact)
                                        activity.setSelectedCount(2)
                                        activity.buildProfileRequest(
                                            activity.getFirstProfile(),
                                            activity.getFourthProfile()
                                        )
                                    }

                                    activity.getEighthProfile() != null -> {
                                        (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).bottomText.text =
                                            activity.getString(R.string.rent_profile_existing_contact)
                                        activity.setSelectedCount(3)
                                        activity.buildProfileRequest(
                                            activity.getEighthProfile(),
                                            activity.getFifthProfile()
                                        )
                                    }

                                    // The second and third profiles go through buildDiffItems
                                    // rather than buildProfileRequest, paired with the sixth and
                                    // seventh profiles.
                                    activity.getSecondProfile() != null -> {
                                        (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).bottomText.text =
                                            activity.getString(R.string.buy_profile_existing_contact)
                                        activity.setSelectedCount(4)
                                        activity.buildDiffItems(
                                            activity.getSecondProfile(),
                                            activity.getSixthProfile()
                                        )
                                    }

                                    activity.getThirdProfile() != null -> {
                                        (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).bottomText.text =
                                            activity.getString(R.string.rent_profile_existing_contact)
                                        activity.setSelectedCount(5)
                                        activity.buildDiffItems(
                                            activity.getThirdProfile(),
                                            activity.getSeventhProfile()
                                        )
                                    }
                                }
                                // These run after whichever branch was taken, refreshing the step
                                // indicator and clearing the merged flag for the new step.
                                activity.updateStepIndicator()
                                activity.setMerged(false)
                                (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).diffSwitch.isChecked =
                                    activity.isPendingUpdate() == false
                                // The diff switch set above is checked only when isPendingUpdate()
                                // is false, while the adapter receives the raw value.
                                activity.getProfileAdapter().setShow(activity.isPendingUpdate())
                                // Skip now carries this saved response and this observer; a tap
                                // runs the activity's handleSaveStep.
                                activity.setRightText(
                                    activity.getString(R.string.contact_skip),
                                    SkipClickListener(
                                        dataObj,
                                        this@SaveContactObserver
                                    )
                                )
                            }
                        }
                    }
                }

            }

            else -> {
                // A failure shows the server message only when it is non-blank; no other state
                // changes.
                val msg = resp.msg
                if (!msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(activity, msg)
                }
            }
        }
    }


}
