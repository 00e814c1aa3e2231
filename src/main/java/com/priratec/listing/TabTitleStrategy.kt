/*
 * Used with TabLayoutMediator; titles needs at least as many entries as there are pages, or
 * indexing throws.
 */
package com.priratec.listing

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 按位置从标题列表中取标题并设置给Tab
 */
class TabTitleStrategy(private val titles: List<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
