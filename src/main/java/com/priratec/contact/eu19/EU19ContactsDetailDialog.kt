/*
 * Bottom sheet that shows a contact's name, phone, email, role tags and photo, and embeds an
 * EU19ContactBaseInfoFragment below them. Every value comes in through the constructor. onCreate
 * closes an instance rebuilt from saved state, onCreateView inflates the layout and wires the
 * close text, and onViewCreated fills it through populateViews.
 */
package com.priratec.contact.eu19

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.SessionState
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.contact.R
import com.priratec.contact.databinding.ContactBottomBaseinfoBinding
import com.priratec.util.StringUtil
import coil.transform.CircleCropTransformation

class EU19ContactsDetailDialog(
    val contactId: String?,
    val contactName: String?,
    val roleString: String?,
    val phone: String?,
    val email: String?,
    val salutation: String?,
    val recordType: String?,
    val photoURLC: String?
) : BaseBottomDialogFragment() {

    /**
     * Used by the fragment manager when it makes the sheet again (a turned phone, a restored app),
     * without the contact it was given; onCreate then closes it.
     */
    constructor() : this(null, null, null, null, null, null, null, null)

    private lateinit var viewBinding: ContactBottomBaseinfoBinding
    private lateinit var mFragmentManager: FragmentManager  //fragment manager
    private lateinit var transaction: FragmentTransaction  //fragment Transaction
    /**
     * Fragment shown in the container. It is null until populateViews runs, so that method's first
     * hide step does nothing.
     */
    private var currentFragment: Fragment? = null


    /**
     * Base-info fragment created for contactId on each populateViews call.
     */
    lateinit var contactFragment: EU19ContactBaseInfoFragment

    /**
     * Email and phone fall back to "-". A salutation is prefixed only for individual records:
     * salutation Dr and name X give "Dr.X", while any other record type gives "X".
     */
    private fun populateViews() {
        viewBinding.contactEmail.text = email ?: "-"
        viewBinding.contactNumber.text = phone ?: "-"

        // 如果联系人名字为空，则不显示称呼
        if (contactName.isNullOrEmpty()) {
            viewBinding.ivContactName.text = "-"
        } else {
            // recordType is compared in lower case, so "Individual" and "INDIVIDUAL" both qualify.
            if (!salutation.isNullOrEmpty() && recordType != null && recordType?.lowercase() == "individual") {
                viewBinding.ivContactName.text = "$salutation.$contactName"
            }else{
                viewBinding.ivContactName.text = "$contactName"
            }
        }

        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.contactFlex.layoutManager = manager
        val flexAdapter: BaseQuickAdapter<String, BaseViewHolder> = TagFlexAdapter(R.layout.item_flex_tag)
        // Roles arrive as one ';'-separated string shown as tags; for example, "Buyer;Tenant"
        // gives two tags. A null string passes null to the adapter.
        flexAdapter.setNewInstance(roleString?.split(";")?.toMutableList())
        viewBinding.contactFlex.adapter = flexAdapter

        // The photo path becomes a full URL through SessionState.buildApiUrl and is loaded with
        // Coil, showing the default image while loading and on error, and cropped to a circle.
        // Without a path, the default image is shown uncropped.
        if (!StringUtil.isEmpty(photoURLC)) {
            val url = SessionState.buildApiUrl(photoURLC!!)
            viewBinding.ivSculpture.load(url) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)

                transformations(CircleCropTransformation())
            }
        } else {
            viewBinding.ivSculpture.load(R.mipmap.img_user_default)
        }

        //加载基本信息fragment
        contactFragment = EU19ContactBaseInfoFragment.newInstance(contactId)
        // Adds the base-info fragment to tv_fragment_contact in the child fragment manager. Hide
        // and then show on the same fragment within one transaction leaves it visible.
        mFragmentManager = childFragmentManager
        transaction = mFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)
        }
        this.currentFragment = contactFragment
        transaction.hide(contactFragment)
        currentFragment?.let {
            transaction.show(it)
            transaction.add(R.id.tv_fragment_contact, it)
            transaction.commit()
        }
    }

    /**
     * Sheet height is 90% of the display height; for example, 2000 px gives 1800.
     */
    override fun getSeventyPercentHeight(): Int = (getDisplayHeight(requireContext()) * 0.9).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the sheet holds no contact, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching; the fragment manager adds the root.
        viewBinding = ContactBottomBaseinfoBinding.inflate(inflater, container, false)

        // Tapping the bottom text closes the sheet.
        viewBinding.bottomText.setOnClickListener {
            dismiss()
        }

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }
}
