/*
 * Hosts a contacts child and a leads child in R.id.fl_root and switches between them on bus
 * events. initView takes each child from the child fragment manager by tag, or creates the
 * EU19-skin or default version, and shows contacts first. initListener watches "newContactChange",
 * where 0 shows contacts and 1 shows leads. switchFragment hides the current child, adds or shows
 * the target, and records it in currentFragment.
 */
package com.priratec.core.comm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseFragment
import com.priratec.contact.NewContactsFragment
import com.priratec.contact.eu19.EU19ContactsFragment
import com.priratec.lead.NewLeadFragment
import com.priratec.lead.eu19.EU19LeadFragment
import com.priratec.listing.databinding.ListingNewParentFragmentBinding

class NewContactParentFragment : BaseFragment<ListingNewParentFragmentBinding>() {
    private var currentFragment: Fragment? = null
    /**
     * Used only by initView; switchFragment opens a fresh transaction for each switch.
     */
    private lateinit var transaction: FragmentTransaction
    private lateinit var fragmentManager1: FragmentManager
    private lateinit var contactFragment: Fragment
    private lateinit var leadFragment: Fragment

    /**
     * Does nothing when either side is null. On first use, the target is added with its tag so
     * that findFragmentByTag can reuse it after the fragment is recreated.
     */
    private fun switchFragment(from: Fragment?, to: Fragment?) {
        if (null != to && null != from) {
            val transaction = fragmentManager1.beginTransaction()
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_root, to, if (to === leadFragment) TAG_LEAD else TAG_CONTACT).commit()
            } else {
                transaction.hide(from).show(to).commit()
            }
            currentFragment = to
        }
    }

    override fun initListener() {
        // The observer is tied to this fragment's lifecycle, and any value other than 0 or 1 is
        // ignored.
        LiveDataBus.get().with("newContactChange", Int::class.java).observe(this) { integer: Int? ->
            if (integer == 0) {
                switchFragment(currentFragment, contactFragment)
            } else if (integer == 1) {
                switchFragment(currentFragment, leadFragment)
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        fragmentManager1 = getChildFragmentManager()
        transaction = fragmentManager1.beginTransaction()
        // Reusing a tagged fragment restored by the manager avoids adding a second copy on top of
        // it.
        contactFragment = fragmentManager1.findFragmentByTag(TAG_CONTACT)
            ?: if (SessionState.isEu19Skin()) EU19ContactsFragment.newInstance() else NewContactsFragment.newInstance()
        leadFragment = fragmentManager1.findFragmentByTag(TAG_LEAD)
            ?: if (SessionState.isEu19Skin()) EU19LeadFragment.createInstance() else NewLeadFragment.newInstance()


        if (null != currentFragment) {
            transaction.hide(currentFragment!!)
        }
        currentFragment = contactFragment
        transaction.hide(currentFragment!!)
        // The lead fragment is hidden only when it was restored as added, so the screen always
        // opens on contacts.
        if (leadFragment.isAdded()) {
            transaction.hide(leadFragment)
        }
        if (null != currentFragment) {
            transaction.show(currentFragment!!)
            if (!currentFragment!!.isAdded()) {
                transaction.add(R.id.fl_root, currentFragment!!, TAG_CONTACT)
            }
            transaction.commit()
        }
    }

    override fun getContentView(): Int {
        return R.layout.listing_new_parent_fragment
    }

    companion object {
        private const val TAG_CONTACT = "new_contact_parent_contact"
        private const val TAG_LEAD = "new_contact_parent_lead"

        fun newInstance(): NewContactParentFragment {
            return NewContactParentFragment()
        }
    }
}
