/*
 * One PersonalRepo is created on first request and shared, and every LoginViewModel the screens
 * obtain receives that same instance through get().
 */
package ec

import app.login.LoginViewModel
import network.repo.PersonalRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin module MApplication starts: the account repository and the view model the screens get
 * by viewModel().
 */
val repositoryModule = module {
    single { PersonalRepo() }
    viewModel { LoginViewModel(get()) }
}
