package app.screen

import cafe.adriel.voyager.core.screen.Screen

/** A screen of the app, shown by voyager's Navigator. */
interface AppScreen : Screen
