/*
 * A full-screen page registered under a route path, which names its view-binding class for
 * BaseActivity and gets a commercial tower detail view model from Koin.
 */
package com.priratec.properties

import com.priratec.common.base.ui.BaseActivity
import com.priratec.properties.databinding.PropertiesAcCommercialTowerStructureGenerateBinding
import com.priratec.properties.model.CommercialTowerDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Page("commercial_tower_structure_gen")
@Route(path = "/properties/commercial_tower_structure_gen")
class CommercialTowerStructureGenerateActivity :
    BaseActivity<PropertiesAcCommercialTowerStructureGenerateBinding>() {

    /**
     * The Koin delegate resolves this lazily on first access, scoped to this activity.
     */
    val detailModel: CommercialTowerDetailViewModel by viewModel()

    override val isFullScreen: Boolean = true

    override fun vbClass(): Class<PropertiesAcCommercialTowerStructureGenerateBinding> =
        PropertiesAcCommercialTowerStructureGenerateBinding::class.java
}
