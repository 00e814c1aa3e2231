/*
 * A bottom sheet that shows one lead's photo, name, phone and email and hosts
 * EU19LeadBaseInfoFragment for that lead. All values come from the constructor. onViewCreated
 * fills the header views and then attaches the child fragment, unless the child fragment manager
 * already holds it. Tapping the bottom text closes the sheet.
 */
package com.priratec.lead.eu19

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import coil.load
import app.common.base.SessionState
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.contact.databinding.ContactBottomBaseinfoBinding
import com.priratec.lead.R
import com.priratec.util.StringUtil
import coil.transform.CircleCropTransformation

class EU19LeadsDetailDialog(
    val leadId: String?,
    val leadName: String?,
    val phone: String?,
    val email: String?,
    val photoURLC: String?
) :
    BaseBottomDialogFragment() {

    /**
     * Used by the fragment manager when it makes the sheet again (a turned phone, a restored app),
     * without the lead it was given; onCreate then closes it.
     */
    constructor() : this(null, null, null, null, null)

    lateinit var leadFragment: EU19LeadBaseInfoFragment
    private var currentFragment: Fragment? = null
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var transaction: FragmentTransaction
    private lateinit var viewBinding: ContactBottomBaseinfoBinding

    /**
     * Caps the sheet at 70% of the display height; a display height of 2400 gives 1680.
     */
    override fun getSeventyPercentHeight() = (getDisplayHeight(
        requireContext()
    ) * 0.7).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the sheet holds no lead, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot set to false; the framework attaches the
        // returned view.
        viewBinding = ContactBottomBaseinfoBinding.inflate(inflater, container, false)
        viewBinding.bottomText.setOnClickListener { dismiss() }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // A photo path is turned into a full URL and cropped to a circle, with the default image
        // shown while loading and on failure. With no path, the default image is shown instead.
        if (!StringUtil.isEmpty(photoURLC)) {
            viewBinding.ivSculpture.let {
                it.load(SessionState.buildApiUrl(photoURLC!!)) {
                    transformations(CircleCropTransformation())
                    placeholder(R.mipmap.img_user_default)
                    error(R.mipmap.img_user_default)
                }
            }
        } else {
            viewBinding.ivSculpture.let {
                it.load(R.mipmap.img_user_default)
            }
        }
        // The name, phone and email each show "-" when empty.
        if (leadName.isNullOrEmpty()) {
            viewBinding.ivContactName.setText("-")
        } else {
            viewBinding.ivContactName.text = leadName
        }

        if (!StringUtil.isEmpty(phone)) {
            viewBinding.contactNumber.text = phone
        } else {
            viewBinding.contactNumber.text = "-"
        }

        if (!StringUtil.isEmpty(email)) {
            viewBinding.contactEmail.text = email
        } else {
            viewBinding.contactEmail.text = "-"
        }

        // The child fragment is reused when the child fragment manager has restored it, and
        // created otherwise.
        leadFragment = (childFragmentManager.findFragmentById(R.id.tv_fragment_contact)
                as? EU19LeadBaseInfoFragment) ?: EU19LeadBaseInfoFragment.newInstance(leadId)

        mFragmentManager = childFragmentManager
        // An already attached fragment is not added a second time; only the tracked current
        // fragment is updated.
        if (leadFragment.isAdded) {
            currentFragment = leadFragment
            return
        }
        transaction = mFragmentManager.beginTransaction();

        // Any fragment shown before is hidden in the same transaction that adds leadFragment.
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        currentFragment = leadFragment
        transaction.hide(leadFragment)
        currentFragment?.apply {
            // The hide and show of leadFragment and its add into tv_fragment_contact are queued in
            // this order and run together when the committed transaction executes.
            transaction.show(this).add(
                R.id.tv_fragment_contact, this
            ).commit();
        }
    }

}
