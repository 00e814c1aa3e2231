package com.priratec.contact

import android.os.Bundle
import androidx.lifecycle.Observer
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.SaveContactResp
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils

/**
 * Handles the save result on the duplicate-select screen and then either leaves it or advances to
 * the next pending profile.
 */
class SaveContactObserver<T>(
    val activity: ConvertDuplicateSelectActivity,
) : Observer<T> {
    override fun onChanged(obj: T) {
        // Unchecked cast: this observer must only be attached to a source emitting
        // BaseResp<SaveContactResp>.
        val resp = obj as BaseResp<SaveContactResp>
        activity.dismissLoading()
        when (resp.dataState) {
            DataState.STATE_SUCCESS -> {
                val dataObj = resp.data?.dataobj
                // Only the "saved" status acts; any other status, or a null data object, does
                // nothing beyond dismissing the loading view.
                when (dataObj?.status) {
                    "saved" -> {
                        ToastUtil.showSuccessUtil(
                            activity,
                            activity.getString(R.string.saved_successfully)
                        )
                        // With no profile left to merge or diff, the flow ends; otherwise the next
                        // remaining profile is shown.
                        when {
                            activity.firstProfile == null
                                    && activity.eighthProfile == null
                                    && activity.secondProfile == null
                                    && activity.thirdProfile == null -> {
                                //finish
                                dataObj.id?.let {
                                    val bundle = Bundle()
                                    bundle.putString("id", it)
                                    bundle.putString("comeInType", activity.arguments)
                                    bundle.putString("duplicateType", activity.rawType)
                                    // Entry types other than "NewDev" and "Oppo" get no extra
                                    // keys.
                                    when (activity.arguments) {
                                        "NewDev" -> {
                                            bundle.putString(
                                                "listingId",
                                                activity.originId
                                            )
                                            bundle.putString(
                                                "oppoName",
                                                activity.originName
                                            )
                                        }

                                        "Oppo" -> {
                                            bundle.putString(
                                                "oppoName",
                                                activity.originName
                                            )
                                            bundle.putString(
                                                "keyPropertyType",
                                                activity.originRecordType
                                            )
                                        }
                                    }
                                    ARouterUtils.navigation(
                                        "/contact/ContactAddSuccessfulActivity",
                                        bundle
                                    )
                                    activity.finish()
                                }
                            }

                            else -> {
                                // Order sets priority: first, eighth, second, then third profile,
                                // and only the first non-null one is shown. The first two use the
                                // merge view, the last two the diff view, and each sets its own
                                // selectedIndex from 2 to 5.
                                when {
                                    activity.firstProfile != null -> {
                                        (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).bottomText.text =
                                            activity.getString(R.string.buy_profile_existing_contact)
                                        activity.selectedIndex = 2
                                        ConvertDuplicateSelectActivity.refreshMergeDetails(
                                            activity,
                                            activity.firstProfile,
                                            activity.fourthProfile
                                        )
                                    }

                                    activity.eighthProfile != null -> {
                                        (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).bottomText.text =
                                            activity.getString(R.string.rent_profile_existing_contact)
                                        activity.selectedIndex = 3
                                        ConvertDuplicateSelectActivity.refreshMergeDetails(
                                            activity,
                                            activity.eighthProfile,
                                            activity.fifthProfile
                                        )
                                    }

                                    activity.secondProfile != null -> {
                                        (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).bottomText.text =
                                            activity.getString(R.string.buy_profile_existing_contact)
                                        activity.selectedIndex = 4
                                        ConvertDuplicateSelectActivity.refreshDiff(
                                            activity,
                                            activity.secondProfile,
                                            activity.sixthProfile
                                        )
                                    }

                                    activity.thirdProfile != null -> {
                                        (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).bottomText.text =
                                            activity.getString(R.string.rent_profile_existing_contact)
                                        activity.selectedIndex = 5
                                        ConvertDuplicateSelectActivity.refreshDiff(
                                            activity,
                                            activity.thirdProfile,
                                            activity.seventhProfile
                                        )
                                    }
                                }
                                // Runs after the branch above so it sees the updated
                                // selectedIndex.
                                ConvertDuplicateSelectActivity.refreshData(activity)
                                activity.merged = false
                                (activity.viewDataBinding as ActivityConvertDuplicateSelectBinding).diffSwitch.isChecked =
                                    activity.pendingUpdate == false
                                activity.profileAdapter.pendingUpdate = activity.pendingUpdate
                                ConvertDuplicateSelectActivity.showTipWithListener(
                                    activity,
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
                // Failures with a blank or null message give no toast.
                val msg = resp.msg
                if (!msg.isNullOrBlank()) {
                    ToastUtil.showErrorUtil(activity, msg)
                }
            }
        }
    }


}
