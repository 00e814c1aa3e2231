/*
 * Factory that asks Koin's getViewModel for a TowerStructureModel using the stored qualifier,
 * saved-state supplier, owner supplier and parameters. It fits where a () -> TowerStructureModel
 * is needed. TowerOwnerInit can supply its owner argument.
 */
package com.priratec.properties

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.priratec.properties.model.TowerStructureModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TowerViewModelInit(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: ParametersDefinition?
        ):()->TowerStructureModel{
    override fun invoke(): TowerStructureModel {
        return activity.getViewModel(
                qualifier,
                state, owner, TowerStructureModel::class, parameters
        )
    }
}
