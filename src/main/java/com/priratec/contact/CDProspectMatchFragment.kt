/*
 * Hosts two child fragments that list residential and commercial prospect matches for one contact
 * in fl_content, with a bottom sheet to switch between them. initView creates both children from
 * the contact id and shows the residential one first. A choice in the sheet goes through selectTab
 * to switchFragment, which hides the current child and shows or adds the chosen one.
 * currentFragment is shared by these steps and tracks which child is visible.
 */
package com.priratec.contact

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.priratec.common.base.ui.BaseFragment
import com.priratec.common.view.BottomSelectSignDialog
import com.priratec.contact.databinding.FragmentNewContactUnitBinding

class CDProspectMatchFragment : BaseFragment<FragmentNewContactUnitBinding>() {
    private var contactId:String? = null
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Used only for the first commit in initView; switchFragment opens a new transaction for each
     * switch.
     */
    private lateinit var transaction: FragmentTransaction
    companion object {
        fun newInstance(contactId: String?) =
            CDProspectMatchFragment().apply {
                arguments = Bundle().apply {
                    putString("contactId", contactId)
                }
            }
    }
    lateinit var residentialFragment: CDResidentialProspectMatchFragment
    lateinit var commercialFragment: CDCommercialProspectMatchFragment
    private var currentFragment: Fragment?=null             // 当前显示的fragment

    override fun getContentView(): Int {
        return R.layout.fragment_new_contact_unit
    }

    override fun initView() {
        mFragmentManager = childFragmentManager
        transaction = mFragmentManager.beginTransaction()
        arguments?.let {
            // The "" default turns a null id stored by newInstance into an empty string before it
            // reaches both children.
            contactId = it.getString("contactId", "")
        }
        // Index 0 is commercial and 1 is residential, matching selectTab, so the residential start
        // label sits at index 1, not 0.
        filterOptions = arrayOf(getString(R.string.radio_commercial), getString(R.string.radio_residential))
        viewBinding.filterText.setText(getString(R.string.radio_residential))
        residentialFragment = CDResidentialProspectMatchFragment.newInstance(contactId)
        commercialFragment = CDCommercialProspectMatchFragment.newInstance(contactId)
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        // Residential is shown first, matching the label set above.
        currentFragment = residentialFragment
        // The later show in the same transaction reverses this hide, so the residential child is
        // added to fl_content and visible.
        transaction.hide(residentialFragment)
        currentFragment?.also {
            transaction.show(it)
            transaction.add(R.id.fl_content, it)
            transaction.commit()
        }
    }

    override fun initListener() {
        viewBinding.searchLayout.setOnClickListener {
            showPopup()
        }
    }
    private var filterOptions: Array<String> = arrayOf()

    private fun showPopup() {
        activity?.also {
            val fragmentManager = it.supportFragmentManager
            fragmentManager.let {
                // The shown label is the preselected value; the callback receives the chosen index
                // into filterOptions.
                BottomSelectSignDialog(filterOptions, viewBinding.filterText.text.toString()) { which ->
                    viewBinding.filterText.setText(filterOptions[which])
                    viewBinding.filterText.text = filterOptions[which]
                    selectTab(which)
                    // initData is empty here, so this call changes nothing.
                    initData()
                }.show(it, "showBottomDialog")
            }
        }
    }

    private  fun selectTab(position: Int) {
        when (position) {
            0 -> {
                switchFragment(currentFragment,commercialFragment)
            }
            1 -> {
                switchFragment(currentFragment,residentialFragment)
            }
        }
    }

    // 切换fragment
    private  fun switchFragment(from: Fragment?, to: Fragment?) {
        // A switch before initView has set currentFragment does nothing.
        if (from == null || to == null) {
            return
        }
        val transaction = mFragmentManager.beginTransaction()
        // The commercial child is added on its first selection; for example, choosing index 0 at
        // start hides residential and adds commercial. Later choices only hide and show, so each
        // child stays attached rather than being rebuilt.
        if (!to.isAdded) {
            transaction.hide(from).add(R.id.fl_content, to)
                .commit()
        } else {
            transaction.hide(from).show(to).commit()
        }
        // Kept so the next switch hides the child now on screen.
        currentFragment = to
    }

    override fun initData() {}
}
