package com.priratec.contact

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.adapter.ContactDuplicateSelectAdapter
import com.priratec.contact.bean.ContactInsertReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding

/**
 * ARouter resolves this screen by this path string, so callers navigating here must use the
 * identical path.
 */
@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {
    private var accountId: String? = null
    private var contactName: String? = null

    private var contactId: String? = null

    private var contactId2: String? = null


    var firstProfile: ContactProfileR? = null

    var contactProfile: ContactProfileR? = null

    var contactProfile2: ContactProfileR? = null

    var fourthProfile: ContactProfileR? = null

    var fifthProfile: ContactProfileR? = null

    lateinit var adapter: ContactDuplicateSelectAdapter

    lateinit var requestProfileContact: ContactProfileInsertReqData

    /**
     * A single request object is created with the activity and reused for its lifetime, since the
     * reference cannot be reassigned.
     */
    val insertReq: ContactInsertReqData = ContactInsertReqData()

    private var duplicateType: String? = null

    var selectedKey: String = ""

    var selectedValue: String = ""

    var firstPickList: ArrayList<PickListData> = ArrayList()

    var secondPickList: ArrayList<PickListData> = ArrayList()

    var thirdPickList: ArrayList<PickListData> = ArrayList()

    var fourthPickList: ArrayList<PickListData> = ArrayList()

    var fifthPickList: ArrayList<PickListData> = ArrayList()

    var pendingSaveStep: Int = 0

    var pendingSaveMode: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_convert_duplicate_select

    override fun initViews() {
        // The loading indicator is shown before the profile request starts.
        showLoading()
        // The profile is fetched for contactId2, not contactId; when contactId2 is null, no
        // request is made.
        contactId2?.let { viewModel.requestContactProfile(it) }
        // Observers are registered only after the request has been issued.
        viewModel.registerObservers(this)
    }

}
