/*
 * Builds the Koin dependency module for the contact screens. It registers one Retrofit-backed
 * ContactApi singleton, one ContactsRepo singleton built from it, and a view-model definition for
 * each contact view model. Koin resolves each get() by the type the constructor asks for when an
 * instance is first needed, so the API service is created once and shared. Callers load the module
 * returned by getModule() when starting Koin.
 */
package app.contact.detail.di

import app.koin.RetrofitManager
import app.api.ContactApi
import app.contact.repo.ContactsRepo
import com.priratec.contact.model.AddActActivityViewModel
import com.priratec.contact.model.CDActivityViewModel
import com.priratec.contact.model.CDAdvanceMatchViewModel
import com.priratec.contact.model.CDChangeLogViewModel
import com.priratec.contact.model.CDOppONewViewModel
import com.priratec.contact.model.CDPppoResaleViewModel
import com.priratec.contact.model.CDProsprctMatchViewModel
import com.priratec.contact.model.CDUnitViewModel
import com.priratec.contact.model.ChangeOwnerViewModel
import com.priratec.contact.model.ContactsAddRelationsViewModel
import com.priratec.contact.model.ContactsAddViewModel
import com.priratec.contact.model.ContactsBaseInfoViewModel
import com.priratec.contact.model.ContactsListViewModel
import com.priratec.contact.model.ContactsViewModel
import com.priratec.contact.model.eu19.EU19ContactsAddViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object ContactsModule {
  /**
   * Built once, when ContactsModule is first accessed. The block receives the new Module as this,
   * which is passed on so definitions can be registered outside the DSL lambda.
   */
  private val module = org.koin.dsl.module {
    ViewModelDefinitions.registerDefinitions(module = this)
  }

  /**
   * Returns the same Module instance on every call.
   */
  fun getModule(): Module {
    return module
  }

  object ViewModelDefinitions {
    fun registerDefinitions(module: Module) {
      // A single definition is created lazily on the first get() and reused afterwards within the
      // Koin context.
      module.single<ContactApi> {
        RetrofitManager
          .createService(ContactApi::class.java)
      }
      // The service argument is resolved by its declared parameter type from the loaded
      // definitions.
      module.single {
        ContactsRepo(service = get())
      }
      // The Android ViewModel machinery keeps each viewModel instance across configuration
      // changes.
      module.viewModel {
        ContactsViewModel(repo = get())
      }
      module.viewModel {
        ContactsBaseInfoViewModel(repository = get())
      }
      module.viewModel {
        ContactsListViewModel(repo = get())
      }
      module.viewModel {
        CDActivityViewModel(repo = get())
      }
      module.viewModel {
        CDAdvanceMatchViewModel(repo = get())
      }
      module.viewModel {
        CDChangeLogViewModel(repo = get())
      }
      module.viewModel {
        CDOppONewViewModel(repo = get())
      }
      module.viewModel {
        CDPppoResaleViewModel(repo = get())
      }
      module.viewModel {
        CDProsprctMatchViewModel(repo = get())
      }
      module.viewModel {
        CDUnitViewModel(repo = get())
      }
      module.viewModel {
        ChangeOwnerViewModel(repo = get())
      }
      module.viewModel {
        ContactsAddViewModel(repo = get())
      }
      module.viewModel {
        ContactsAddRelationsViewModel(repo = get())
      }
      module.viewModel {
        AddActActivityViewModel(repo = get())
      }
      module.viewModel {
        // This constructor's parameter is named repository rather than repo. get() matches by
        // type, not by name.
        EU19ContactsAddViewModel(repository = get())
      }

    }
  }
}
