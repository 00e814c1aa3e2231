/*
 * A bottom sheet that shows one lead's photo, name, phone and email, with the lead's base info
 * fragment embedded below them. The fields come in through the constructor. onCreateView inflates
 * the binding, and onViewCreated then fills the views through updateViews, so updateViews must not
 * run before the binding exists. A sheet restored from saved state closes itself in onCreate, and
 * tapping the bottom text dismisses it.
 */
package com.priratec.lead.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.common.base.SessionState
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.contact.databinding.ContactBottomBaseinfoBinding
import com.priratec.lead.NewLeadBaseInfoFragment
import com.priratec.lead.R
import com.priratec.util.StringUtil

class LeadsDetailDialog(
    val leadId: String?,
    val leadName: String?,
    val phone: String?,
    val email: String?,
    val photoURLC: String?
) : BaseBottomDialogFragment()  {

    /**
     * Used by the fragment manager when it makes the sheet again (a turned phone, a restored app),
     * without the lead it was given; onCreate then closes it.
     */
    constructor() : this(null, null, null, null, null)

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var viewBinding: ContactBottomBaseinfoBinding
    lateinit var leadFragment: NewLeadBaseInfoFragment
    private var currentFragment: Fragment? = null
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var transaction: FragmentTransaction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the sheet holds no lead, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = ContactBottomBaseinfoBinding.inflate(inflater, container, true)
        viewBinding.bottomText.setOnClickListener {
            dismiss()
        }
        return viewBinding.root
    }

    /**
     * Seventy percent of the display height in pixels, truncated: a 2340-pixel display gives 1638.
     */
    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.7).toInt()
    }

    private fun updateViews() {
        // A non-empty photo path becomes a full address through SessionState.buildApiUrl and loads
        // circle-cropped, with the default avatar as placeholder and on error. With no path, the
        // default avatar loads uncropped.
        if (!StringUtil.isEmpty(photoURLC)) {
            photoURLC?.let { Coil.imageLoader(viewBinding.ivSculpture.context).enqueue(
                ImageRequest.Builder(
                    viewBinding.ivSculpture.context
                ).data(SessionState.buildApiUrl(it))
                    .target(viewBinding.ivSculpture).error(R.mipmap.img_user_default).placeholder(R.mipmap.img_user_default)
                    .transformations(CircleCropTransformation())
                    .build()
            )
            }
        } else {
            val default = R.mipmap.img_user_default
            Coil.imageLoader(viewBinding.ivSculpture.context).enqueue(
                ImageRequest.Builder(viewBinding.ivSculpture.context).data(default)
                    .target(viewBinding.ivSculpture)
                    .build()
            )
        }
        // Name, phone and email each fall back to "-" when null or empty, so an empty field still
        // shows a mark.
        if (leadName.isNullOrEmpty()) {
            viewBinding.ivContactName.text = "-"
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
        // The embedded fragment is built from leadId and added through childFragmentManager into
        // the tv_fragment_contact container, so it is tied to this sheet. Any fragment already
        // held in currentFragment is hidden in the same transaction.
        leadFragment = NewLeadBaseInfoFragment.newInstance(leadId)
        mFragmentManager = childFragmentManager
        transaction = mFragmentManager.beginTransaction()
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        currentFragment = leadFragment
        transaction.hide(leadFragment)
        if (currentFragment != null) {
            transaction.show(currentFragment!!)
            transaction.add(R.id.tv_fragment_contact, currentFragment!!)
            transaction.commit()
        }
    }
}
