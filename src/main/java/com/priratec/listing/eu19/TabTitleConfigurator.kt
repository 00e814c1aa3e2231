/*
 * Labels each tab with titles[position], which must exist and be a CharSequence for every tab.
 */
package com.priratec.listing.eu19

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator(private val titles: List<*>) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position] as CharSequence
    }

}
