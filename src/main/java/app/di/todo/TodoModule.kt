package app.di.todo

import app.koin.RetrofitManager
import app.todo.api.TodoApi
import app.todo.repo.TodoRepo
import com.priratec.todo.model.AddTaskViewModel
import com.priratec.todo.model.CreateScheduleTaskViewModel
import com.priratec.todo.model.ScheduleTaskViewModel
import com.priratec.todo.model.TodoStatisticsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val todoModule = module {
    single { RetrofitManager.useBaseUrl().createService(TodoApi::class.java) }
    single { TodoRepo(get()) }
    // Each get() is resolved by its constructor parameter's type, so Koin fails at creation if no
    // matching definition is loaded.
    viewModel { TodoStatisticsViewModel(get()) }
    viewModel { ScheduleTaskViewModel(get()) }
    viewModel { CreateScheduleTaskViewModel(get()) }
    viewModel { AddTaskViewModel(get()) }
}
