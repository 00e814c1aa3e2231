/*
 * Finds the two property lists again after recreation or makes new ones, picks the one now
 * showing, and adds only the residential list at first. Each later switch hides the showing list
 * and adds or shows the other. The event handler reads the lateinit lists, so it needs initView to
 * have run first.
 */
package com.priratec.properties

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus
import com.priratec.common.base.ui.BaseFragment
import com.priratec.properties.databinding.NewPropertyParentFragmentBinding

/**
 * Hosts the residential and commercial property lists in R.id.fl_root and switches between them
 * by hiding and showing, as the lists ask on newPropertyChange.
 */
class NewPropertyParentFragment : BaseFragment<NewPropertyParentFragmentBinding>() {

    companion object {
        fun newInstance() = NewPropertyParentFragment()
    }

    /**
     * The list now showing, which the next switch hides.
     */
    private var currentFragment: Fragment? = null
    private lateinit var residentialPropertiesFragment: NewPropertiesFragment
    private lateinit var commercialPropertiesFragment: NewCommercialPropertiesFragment

    private lateinit var fragmentManager1: FragmentManager
    /**
     * Used only for the first commit in initView; switchFragment begins its own transaction.
     */
    private lateinit var transaction: FragmentTransaction

    override fun initData() {
    }

    override fun initListener() {
        // Values other than 0 and 1 are ignored.
        LiveEventBus.get().with("newPropertyChange", Int::class.java).observe(this, Observer {
            when (it) {
                0 -> {
                    switchFragment(currentFragment, residentialPropertiesFragment)
                }
                1 -> {
                    switchFragment(currentFragment, commercialPropertiesFragment)
                }
            }
        })
    }

    override fun initView() {
        fragmentManager1 = childFragmentManager
        transaction = fragmentManager1.beginTransaction()

        // The tags are class names, the same ones the lists are added under, so a restored child
        // manager's lists are reused rather than added twice.
        residentialPropertiesFragment = fragmentManager1.findFragmentByTag(NewPropertiesFragment::class.java.name) as? NewPropertiesFragment
            ?: NewPropertiesFragment.newInstance()
        commercialPropertiesFragment = fragmentManager1.findFragmentByTag(NewCommercialPropertiesFragment::class.java.name) as? NewCommercialPropertiesFragment
            ?: NewCommercialPropertiesFragment.createInstance()

        // Commercial counts as current only if it is added and visible, as after a restore made
        // while it was showing; otherwise residential does.
        currentFragment = if (commercialPropertiesFragment.isAdded && !commercialPropertiesFragment.isHidden) {
            commercialPropertiesFragment
        } else {
            residentialPropertiesFragment
        }
        // Commercial is not added here; its first switch adds it.
        if (!residentialPropertiesFragment.isAdded) {
            transaction.add(R.id.fl_root, residentialPropertiesFragment, NewPropertiesFragment::class.java.name)
        }
        transaction.commit()
    }

    /**
     * A null from or to does nothing. A target is added the first time it is used and only shown
     * afterwards, so each list is added once and keeps its state.
     */
    private fun switchFragment(from: Fragment?, to: Fragment?) {
        // Switching to the list already showing does nothing, since from !== to fails.
        if (from != null && to != null && from !== to) {
            val transaction = fragmentManager1.beginTransaction()
            if (!to.isAdded) {
                transaction.hide(from).add(R.id.fl_root, to, to.javaClass.name).commit()
            } else {
                transaction.hide(from).show(to).commit()
            }
            currentFragment = to
        }
    }

    override fun getContentView(): Int = R.layout.new_property_parent_fragment
}
