package viewmodels

/** MainScreen's name for the holder of the screen a deep link asks for (`?screen=`). */
typealias NavigationVM = navigation.AuthNavigator
