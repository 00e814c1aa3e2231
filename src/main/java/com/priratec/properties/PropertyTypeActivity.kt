/*
 * Lets the user choose residential or commercial property types, each shown in its own fragment
 * inside R.id.fl_content and toggled by a two-button radio group. initBeforeViews reads the
 * "PropertyType" extra to preselect a button and selectedType, then initFragments attaches the
 * matching fragment. Later checked-change events call switchFragment. The activity finishes itself
 * when a "createProperty" event arrives on the event bus.
 */
package com.priratec.properties

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus as AppEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.properties.databinding.ActivityPropertyTypeBinding

@Route(path = "/properties/PropertyTypeActivity")
class PropertyTypeActivity : BaseActivity<ActivityPropertyTypeBinding>() {

    /**
     * Fragment currently visible in fl_content; switchFragment hides it before showing the next
     * one, so it must match whatever the last committed transaction showed.
     */
    private var currentFragment: Fragment? = null
    /**
     * 0 means residential and 1 commercial; it is set from the intent in initBeforeViews and read
     * only by initFragments.
     */
    private var selectedType = 0

    private lateinit var propertyTypeFragment: PropertyTypeFragment
    private lateinit var commercialPropertyTypeFragment: CommercialPropertyTypeFragment
    private lateinit var fragmentManager: FragmentManager
    private lateinit var transaction: FragmentTransaction



    // Creates both tab fragments and attaches the one matching selectedType
    private fun initFragments() {
        fragmentManager = supportFragmentManager
        transaction = fragmentManager.beginTransaction()

        // Looking up by tag first reuses fragments that the FragmentManager restored after
        // recreation, so a second copy is not stacked on top of them.
        propertyTypeFragment = fragmentManager.findFragmentByTag("residential") as? PropertyTypeFragment
            ?: PropertyTypeFragment.newInstance()
        commercialPropertyTypeFragment = fragmentManager.findFragmentByTag("commercial") as? CommercialPropertyTypeFragment
            ?: CommercialPropertyTypeFragment.create()
        currentFragment?.let {
            transaction.hide(it)
        }
        when (selectedType) {
            0 -> {
                currentFragment = propertyTypeFragment
                transaction.hide(propertyTypeFragment)
            }

            1 -> {
                currentFragment = commercialPropertyTypeFragment
                transaction.hide(commercialPropertyTypeFragment)
            }

        }
        // The other fragment is hidden if it was restored, otherwise switchFragment adds it on the
        // first switch to it.
        currentFragment?.let {
            val other = if (it === propertyTypeFragment) commercialPropertyTypeFragment else propertyTypeFragment
            if (other.isAdded) transaction.hide(other)
            transaction.show(it)
            // Adding with the tag from tagOf is what lets the findFragmentByTag lookups above find
            // this fragment again after recreation.
            if (!it.isAdded) transaction.add(R.id.fl_content, it, tagOf(it))
            transaction.commit()
        }
    }

    private fun tagOf(fragment: Fragment): String =
        if (fragment === commercialPropertyTypeFragment) "commercial" else "residential"

    /**
     * Returns without doing anything if either side is null. Otherwise it adds the target only the
     * first time it is shown and afterwards just toggles visibility, so both fragments keep their
     * state while hidden.
     */
    private fun switchFragment(from: Fragment?, to: Fragment?) {
        if (from == null || to == null) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        if (!to.isAdded) {
            transaction.hide(from).add(R.id.fl_content, to, tagOf(to)).commit()
        } else {
            transaction.hide(from).show(to).commit()
        }
        currentFragment = to
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_property_type
    }

    override fun initViews() {

    }

    override fun initData() {
        // PropertyTypeFragment posts this event right after it starts an add-property screen, so
        // the picker closes behind that screen; the payload is never read.
        AppEventBus.getInstance().with("createProperty", String::class.java)
            .observe(this, Observer { value: String ->
                finish()
            })
    }

    override fun initListeners() {
        viewDataBinding.rgListingType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rd_residential) {
                viewDataBinding.rdResidential.background =
                    ContextCompat.getDrawable(this, R.drawable.card_elevated_white_4r)
                viewDataBinding.rdCommercial.background = null
                switchFragment(currentFragment, propertyTypeFragment)
            } else if (checkedId == R.id.rd_commercial) {
                viewDataBinding.rdResidential.background = null
                viewDataBinding.rdCommercial.background =
                    ContextCompat.getDrawable(this, R.drawable.card_elevated_white_4r)
                switchFragment(currentFragment, commercialPropertyTypeFragment)
            }
        }
    }

    override fun initBeforeViews() {
        setTitleText(getString(R.string.lb_create_property))
        setBackIcon(R.mipmap.icon_new_default_back, View.OnClickListener { finish() })

        // Any value other than exactly "Residential", including a missing extra, selects the
        // commercial tab.
        if (intent.getStringExtra("PropertyType") == "Residential") {
            viewDataBinding.rdResidential.isChecked = true
            viewDataBinding.rdCommercial.isChecked = false
            viewDataBinding.rdResidential.background =
                ContextCompat.getDrawable(this, R.drawable.card_elevated_white_4r)
            viewDataBinding.rdCommercial.background = null
            selectedType = 0
        } else {
            viewDataBinding.rdResidential.isChecked = false
            viewDataBinding.rdCommercial.isChecked = true
            viewDataBinding.rdResidential.background = null
            viewDataBinding.rdCommercial.background =
                ContextCompat.getDrawable(this, R.drawable.card_elevated_white_4r)
            selectedType = 1
        }
        // Must run after selectedType is set, because initFragments chooses the first fragment to
        // show from it.
        initFragments()
    }


}
