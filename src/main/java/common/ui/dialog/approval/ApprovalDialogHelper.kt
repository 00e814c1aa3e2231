package common.ui.dialog.approval

import android.app.Activity
import com.priratec.common.utils.DialogUtils
import com.priratec.properties.R
import com.priratec.properties.bean.response.HasSubmitRsp
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * Tells the user that a saved record went for approval (who holds it and since when); [onClose]
 * runs when the dialog is confirmed.
 */
object ApprovalDialogHelper {

    fun showSubmittedDialog(activity: Activity, data: HasSubmitRsp, onClose: () -> Unit) {
        val content = listOfNotNull(
            activity.getString(R.string.submitted_for_approval),
            data.owner?.Name, data.lastModifiedDate
        ).joinToString("\n")
        DialogUtils.showTipsDialog(activity, "", content, confirmListener = object : OnConfirmListener {
            override fun onConfirm() = onClose()
        })
    }
}
