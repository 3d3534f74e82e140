package app.main

import app.qa.VotingViewModel
import org.koin.dsl.module

/** Polls: their live updates over STOMP. */
val pollModule = module {
    factory { VotingViewModel(get()) }
}
