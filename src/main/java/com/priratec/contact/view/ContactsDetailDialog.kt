/*
 * Bottom sheet showing a contact summary: name, phone, email, role tags and photo. Below the
 * summary, a base-info fragment is embedded as a child fragment. The data arrives only through
 * constructor parameters. onCreateView inflates the binding, and onViewCreated calls populateView,
 * which fills the views and adds the child fragment in a single transaction. When the sheet is
 * recreated from saved state it has no data, so onCreate dismisses it.
 */
package com.priratec.contact.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.TagFlexAdapter
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.contact.NewContactBaseInfoFragment
import com.priratec.contact.R
import com.priratec.contact.databinding.ContactBottomBaseinfoBinding
import com.priratec.util.StringUtil
import app.common.base.SessionState
import java.util.Locale

class ContactsDetailDialog(
        val contactId: String?,
        val contactName: String?,
        val roleString: String?,
        val phone: String?,
        val email: String?,
        val salutation: String?,
        val recordType: String?,
        val photoURLC: String?) : BaseBottomDialogFragment() {

    /**
     * Used by the fragment manager when it makes the sheet again (a turned phone, a restored app),
     * without the contact it was given; onCreate then closes it.
     */
    constructor() : this(null, null, null, null, null, null, null, null)

    private lateinit var binding: ContactBottomBaseinfoBinding


    /**
     * Each populateView call assigns a fresh instance built from contactId.
     */
    lateinit var contactFragment: NewContactBaseInfoFragment

    /**
     * This tracks the child fragment currently shown. It starts as null.
     */
    private var currentFragment: Fragment? = null

    private lateinit var fragmentManager: FragmentManager

    private lateinit var transaction: FragmentTransaction

    /**
     * The sheet takes 0.9 of the display height, so a 2000 px display gives 1800 px.
     */
    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.9).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the sheet holds no contact, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ContactBottomBaseinfoBinding.inflate(inflater, container, false)
        binding.bottomText.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateView()
    }

    private fun populateView() {
        // A null email or phone is shown as "-".
        binding.contactEmail.text = email ?: "-"
        binding.contactNumber.text = phone ?: "-"
        if (contactName.isNullOrEmpty()) {
            binding.ivContactName.text = "-"
        } else {
            // The salutation is prefixed only when recordType lowercases to "individual". For
            // example, salutation "Dr" with name N gives "Dr.N", while "Company" gives N alone.
            if (!salutation.isNullOrEmpty() && recordType?.lowercase(Locale.getDefault()) == "individual") {
                binding.ivContactName.text = (salutation ?: "") + "." + contactName
            } else {
                binding.ivContactName.text = contactName
            }
        }
        binding.contactFlex.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val flexTagAdapter: BaseQuickAdapter<String, BaseViewHolder> = TagFlexAdapter(R.layout.item_flex_tag)
        // roleString is split on ";" into one tag per role, so "Buyer;Seller" gives two tags.
        flexTagAdapter.setNewInstance(roleString?.split(";")?.toMutableList())
        binding.contactFlex.adapter = flexTagAdapter
        // Only a photoURLC that StringUtil.isEmpty judges non-empty is expanded through
        // SessionState.buildApiUrl. Otherwise the default image loads without the circle crop.
        if (!StringUtil.isEmpty(photoURLC)) {
            val imgUrl = SessionState.buildApiUrl(photoURLC!!)
            // Coil shows the default image while loading and on failure, and it crops the loaded
            // photo to a circle.
            binding.ivSculpture.load(imgUrl) {
                placeholder(R.mipmap.img_user_default)
                error(R.mipmap.img_user_default)
                transformations(CircleCropTransformation())
            }
        } else {
            binding.ivSculpture.load(R.mipmap.img_user_default)
        }
        // embed the contact base info fragment into the dialog
        contactFragment = NewContactBaseInfoFragment.newInstance(contactId)
        // Using childFragmentManager ties the embedded fragment's lifecycle to this sheet.
        fragmentManager = childFragmentManager
        transaction = fragmentManager.beginTransaction()
        // On the first call currentFragment is null, so nothing is hidden here. A second
        // populateView would hide the earlier child first.
        currentFragment?.let { fragment ->
            transaction.hide(fragment)
        }
        currentFragment = contactFragment
        transaction.hide(contactFragment)
        // All steps go into one transaction that is committed once at the end. commit is
        // asynchronous, so the child is attached into tv_fragment_contact only after populateView
        // returns.
        currentFragment?.let { fragment ->
            transaction.show(fragment)
            transaction.add(R.id.tv_fragment_contact, fragment)
            transaction.commit()
        }
    }
}
