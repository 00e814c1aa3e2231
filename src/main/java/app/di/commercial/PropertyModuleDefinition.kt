/*
 * Builds the Koin definitions for the property screens; this object is the function that module()
 * runs to fill the module. It first registers a Retrofit-created API and a repository as
 * singletons. It then registers each view model, whose constructor argument Koin resolves by type
 * through get(). Koin resolves definitions only when they are first requested, so the order of
 * declarations here does not matter.
 */
package app.di.commercial

import app.koin.RetrofitManager
import app.property.api.MobilePropertyApi
import app.property.repo.PropertyRepo
import com.priratec.properties.LookupFieldsViewModel
import com.priratec.properties.bean.request.SaveUnitReq
import com.priratec.properties.model.CommercialPropertyDetailViewModel
import com.priratec.properties.model.CommercialPropertyMoreDetailViewModel
import com.priratec.properties.model.CommercialPropertyServiceViewModel
import com.priratec.properties.model.CommercialPropertyUnitDetailViewModel
import com.priratec.properties.model.CommercialTowerDetailViewModel
import com.priratec.properties.model.CommercialTowerStructureModel
import com.priratec.properties.model.CreateLeaseViewModel
import com.priratec.properties.model.PhaseHouseEmptyViewModel
import com.priratec.properties.model.PhaseHouseViewModel
import com.priratec.properties.model.PropertyApprovalHistoryViewModel
import com.priratec.properties.model.PropertyChangeLogsViewModel
import com.priratec.properties.model.PropertyCommercialUnitDetailViewModel
import com.priratec.properties.model.PropertyDetailViewModel
import com.priratec.properties.model.PropertyServiceViewModel
import com.priratec.properties.model.PropertyUnitDetailViewModel
import com.priratec.properties.model.PropertyUnitLeaseViewModel
import com.priratec.properties.model.TowerDetailViewModel
import com.priratec.properties.model.TowerStructureModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers the property API and repository as singletons and the property view models.
 */
internal object PropertyModuleDefinition : (Module) -> Unit {
  /**
   * Runs once when module() builds the module. The with block sends every DSL call below to that
   * module.
   */
  override fun invoke(module: Module) {
    with(module) {
      // Because this is a single definition, createService runs only on the first request, and
      // every later get() returns that same instance.
      single { RetrofitManager.createService(MobilePropertyApi::class.java) }
      // get() looks up the constructor argument by its type when the repository is first needed.
      // If no definition matches that type, Koin throws at that point.
      single { PropertyRepo(get()) }
      // Koin gives each screen that owns view models its own instance, kept alive by Android's
      // view model store. Each get() is resolved by that constructor's own parameter type.
      viewModel { PropertyServiceViewModel(get()) }
      viewModel { PropertyDetailViewModel(get()) }
      viewModel { PropertyChangeLogsViewModel(get()) }
      viewModel { PropertyApprovalHistoryViewModel(get()) }
      viewModel { PropertyUnitLeaseViewModel(get()) }
      viewModel { TowerDetailViewModel(get()) }
      viewModel { PropertyUnitDetailViewModel(get()) }
      viewModel { PhaseHouseViewModel(get()) }
      viewModel { PhaseHouseEmptyViewModel(get()) }
      viewModel { TowerStructureModel(get()) }
      viewModel { CreateLeaseViewModel(get()) }
      viewModel { CommercialPropertyServiceViewModel(get()) }
      viewModel { CommercialTowerStructureModel(get()) }
      viewModel { CommercialPropertyDetailViewModel(get()) }
      viewModel { PropertyCommercialUnitDetailViewModel(get()) }
      viewModel { CommercialTowerDetailViewModel(get()) }
      viewModel { CommercialPropertyUnitDetailViewModel(get()) }
      viewModel { CommercialPropertyMoreDetailViewModel(get()) }
      // The single-dwelling form reaches these with get(): one look-up holder, a fresh unit request.
      single { LookupFieldsViewModel(get()) }
      // The holder above is a container-wide singleton, not tied to a screen, whereas this factory
      // builds a new request on each resolution.
      factory { SaveUnitReq() }
    }
  }
}
