package navigation

/** The home content's name for the screen stack. */
typealias Navigator = cafe.adriel.voyager.navigator.Navigator
