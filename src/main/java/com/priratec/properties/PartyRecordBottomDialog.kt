package com.priratec.properties

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import app.validation.SaveFormValidator
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.ValueXX
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.common.utils.SystemUtil
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.ItemUnitBean
import com.priratec.properties.bean.request.SaveUnitReq
import com.priratec.properties.bean.response.StreetAddressBean
import com.priratec.properties.databinding.ActivityCreateUnitBinding
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

// What the single-dwelling form (AddPropertyForSingleActivity) calls beside its pages.

/** A look-up field of the form, by its api name. */
typealias LookupField = String

/** An address the form is given for its street. */
typealias LookupSearchAddressResponse = StreetAddressBean

/** One of the unit's parties (its landlords, its management company): the field and the record set on it. */
data class PartyRecord(val key: OppoFilterData?, val value: ValueXX?)

/** The landlord posted for the unit: whether the form is new, its fields and the party picked. */
data class PostLandlordReq(val isForm: Boolean, val fieldsList: Map<String?, OppoFilterData>, val record: PartyRecord)

/** What the form's unit check answers: the form's unit. */
data class CheckUnitRsp(val itemUnit: ItemUnitBean?)

/**
 * The unit's parties in a bottom list: one not set yet opens its look-up ([onLookup]), one set
 * reloads the unit for its record ([onRecord]).
 */
class PartyRecordBottomDialog(
    private val context: Context?,
    private val onRecord: (PartyRecord) -> kotlin.Unit,
    private val onParty: (PartyRecord) -> kotlin.Unit,
    private val req: SaveUnitReq,
    private val onLookup: (PartyRecord) -> kotlin.Unit,
    private val item: ItemUnitBean?,
) {
    fun show(fm: FragmentManager, tag: String) {
        val c = context ?: return
        val parties = GetGsonDataUtil.getOppoFilterData("form-property-add-property-single.json", c)
            .filter { it.type == "keyword" }
            .map { PartyRecord(it, if (it.field == item?.key?.field && req.landlordC != null) ValueXX(label = req.landlordCName, value = req.landlordC) else null) }
        DialogUtils.showBottomListDialog(c, tag, parties.map { it.value?.label ?: it.key?.label ?: "" }.toTypedArray(), object : OnSelectListener {
            override fun onSelect(position: Int, text: String) = parties[position].let { if (it.value == null) onLookup(it) else onRecord(it) }
        })
    }
}

/** The unit's house types in a bottom list, for the party [record]. */
class HouseTypeListBottomDialog(context: Context?, record: PartyRecord?) {
    init {
        context?.let { DialogUtils.showBottomListDialog(it, record?.key?.label, arrayOf(it.getString(R.string.lo_single_dwelling)), object : OnSelectListener {
            override fun onSelect(position: Int, text: String) {}
        }) }
    }
}

/** The look-up of one party's field: the form loads the records it can take. */
class LookupItemBottomDialog(context: Context?, record: PartyRecord, unit: SaveUnitReq?, lookupFieldB: (LookupField?, kotlin.Unit?) -> kotlin.Unit, binding: ActivityCreateUnitBinding) {
    init {
        if (context != null && unit != null) lookupFieldB(record.key?.field, null)
    }
}

/** A confirmation asked before the form is sent. */
object PopUtils {
    fun create2LevelConfirmAlert(context: Context?, message: String, onConfirm: () -> kotlin.Unit) {
        DialogUtils.showTipsDialog(context ?: return, "", message, confirmListener = object : OnConfirmListener {
            override fun onConfirm() = onConfirm.invoke()
        }, cancelListener = object : OnCancelListener {
            override fun onCancel() {}
        })
    }
}

/** A click that a quick second tap doesn't repeat. */
fun View.throttleFirstClicks(block: () -> kotlin.Unit) = SystemUtil.setDebounceClickListener(this) { block() }

/** Opens the house types of the form's unit. */
fun AddPropertyForSingleActivity.showAddHouseTypeDialog() { HouseTypeListBottomDialog(hostContext, null) }

/**
 * Checks the unit of [item] against the details page's [fields] and the rent contract page's own;
 * a form that passes goes to the save [post] gives, else the check's message shows and nothing is saved.
 */
fun Array<LookupFieldResp>.getValidateB2SubmitOrUpdate(
    tabs: List<String>, fields: List<OppoFilterData>, item: ItemUnitBean?, rentContract: RentContractFragment?,
    post: () -> AddPropertyForSingleActivity.PostUnitS,
) {
    val save = post()
    val unit = item?.value
    val checked = fields + (rentContract?.fields ?: emptyList())
    if (unit != null && SaveFormValidator.validateUnit(save.host, checked, unit)) save.post(unit) else save.host.dismissLoading()
}
