/*
 * Shows one contact's listings in two child fragments, residential and commercial, that share the
 * fl_content container and are switched from a bottom selection dialog. initView reads the contact
 * id from the arguments. It reuses children that the child fragment manager already holds by tag,
 * or creates them, and on a fresh start adds only the residential one. A dialog pick updates the
 * filter label and passes the index to switchFragment. swapFragments then hides the current child
 * and shows or adds the target, so each child keeps its state.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.contact.databinding.FragmentNewContactUnitBinding

class NewContactListingFragment : BaseFragment<FragmentNewContactUnitBinding>() {

    /**
     * Bundle.getString with a default gives "" when the arguments lack the id or hold null for it.
     */
    private var contactId: String? = null
    /**
     * The order must match switchFragment: index 0 is commercial, 1 is residential.
     */
    private var filterOptions: Array<String> = arrayOf()
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var transaction: FragmentTransaction
    /**
     * The child now visible in fl_content; swapFragments hides it before showing the next one.
     */
    private var currentFragment: Fragment? = null
    lateinit var residentialFragment: CDResidentialListingFragment
    lateinit var commercialFragment: CDCommercialListingFragment

    companion object {
        /**
         * The key "contactId" must match the one initView reads back.
         */
        fun newInstance(contactId: String?): NewContactListingFragment {
            return NewContactListingFragment().apply {
                val bundle = Bundle().apply {
                    putString("contactId", contactId)
                }
                arguments = bundle
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_new_contact_unit
    }

    override fun initView() {
        mFragmentManager = childFragmentManager
        // Used only for the first add of the residential child; swapFragments opens its own
        // transactions.
        transaction = mFragmentManager.beginTransaction()

        val bundle = this.arguments
        contactId = bundle?.getString("contactId", "")

        filterOptions = arrayOf(
            getString(R.string.radio_commercial),
            getString(R.string.radio_residential),
        )

        // Residential is the default, and this text is passed to the dialog as its selected value.
        viewBinding.filterText.text = getString(R.string.radio_residential)

        // Looking up by tag reuses children the child manager restored, instead of adding a second
        // copy on recreation.
        residentialFragment = mFragmentManager.findFragmentByTag("residential") as? CDResidentialListingFragment
            ?: CDResidentialListingFragment.newInstance(contactId)
        commercialFragment = mFragmentManager.findFragmentByTag("commercial") as? CDCommercialListingFragment
            ?: CDCommercialListingFragment.newInstance(contactId)

        // Residential is always added first, so if it is already added the children were restored:
        // the visible commercial one becomes current, otherwise residential, and nothing is added
        // again.
        if (residentialFragment.isAdded) {
            currentFragment = if (commercialFragment.isAdded && !commercialFragment.isHidden) commercialFragment else residentialFragment
            if (currentFragment === commercialFragment) {
                viewBinding.filterText.text = getString(R.string.radio_commercial)
            }
            return
        }

        currentFragment?.let {
            transaction.hide(it)
        }
        currentFragment = residentialFragment
        // The hide and the show below are in one transaction, so residential ends up visible.
        transaction.hide(residentialFragment)
        currentFragment?.let {
            transaction.show(it)
            transaction.add(R.id.fl_content, it, "residential")
            transaction.commit()
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        viewBinding.searchLayout.setOnClickListener{
            showPopup()
        }
    }

    private fun showPopup() {
        activity?.supportFragmentManager?.let {
            BottomSelectSignDialog(
                data = filterOptions,
                selected = viewBinding.filterText.text.toString()) { index ->
                viewBinding.filterText.text = filterOptions[index]
                switchFragment(index)
            }.show(
                it,
                "showBottomDialog"
            )
        }
    }

    private fun switchFragment(position: Int) {
        // Any index other than 0 or 1 is ignored.
        when (position) {
            0 -> {
                swapFragments(currentFragment, commercialFragment)
            }
            1 -> {
                swapFragments(currentFragment, residentialFragment)
            }
        }
    }

    private fun swapFragments(from: Fragment?, to: Fragment?) {
        if (from == null || to == null) return

        val fragmentTransaction: FragmentTransaction = mFragmentManager.beginTransaction()

        // The first switch to commercial adds it under the tag "commercial"; later switches only
        // hide and show, so neither child is rebuilt.
        if (!to.isAdded) {
            // Hide the current fragment
            fragmentTransaction.hide(from).add(R.id.fl_content, to, if (to === commercialFragment) "commercial" else "residential").commit()
        } else {
            fragmentTransaction.hide(from).show(to).commit()
        }
        currentFragment = to
    }
}
