package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.home.MainScreen
import app.resources.ResourceIds
import app.resources.appIconOctonary
import app.resources.appIconQuaternary
import app.resources.appIconSeptenary
import app.resources.appIconTertiary
import dashboard2.DashboardScreen
import exam.GeneratedExamScreen
import features.labels.screen.RoadmapScreen
import org.jetbrains.compose.resources.painterResource
import settings.screen.SettingsScreen

/**
 * A sealed class representing a screen used for handling
 * screen navigations like destinations in navigation graph.
 */
sealed class Screen(
    val screen: cafe.adriel.voyager.core.screen.Screen,
    val route: String,
    val icon: @Composable () -> Painter
) {
    /** The tab's name under its icon in the bottom bar, and in the analytics event of a tap. */
    val label: String get() = route

    /**
     * A class representing the main screen.
     *
     * @see Screen
     */
    data object Home : Screen(
        screen = MainScreen,
        route = "Home",
        icon = @Composable {
            /**
             * Icons are lambdas so painters are resolved inside composition, not when the object
             * is created.
             */
            painterResource(ResourceIds.Drawables.appIconQuaternary)
        }
    ) {
        /**
         * Returns "Main", not the route, as the string form of this screen.
         */
        override fun toString(): String = "Main"
    }

    /**
     * A class representing the settings screen.
     *
     * @see Screen
     */
    data object Settings : Screen(
        screen = SettingsScreen,
        route = "Settings",
        icon = @Composable {
            painterResource(ResourceIds.Drawables.appIconSeptenary)
        }
    )

    /**
     * This screen draws a vector icon from the Material set rather than an app drawable.
     */
    data object Dashboard : Screen(
        screen = DashboardScreen,
        route = "Dashboard",
        icon = @Composable {
            // rememberVectorPainter keeps the painter across recompositions of the caller.
            rememberVectorPainter(Icons.Filled.Dashboard)
        }
    )
    /**
     * Routes must stay unique across all screens, since each one names a navigation destination.
     */
    data object Roadmap : Screen(
        screen = RoadmapScreen,
        route = "Roadmap",
        icon = @Composable {
            painterResource(ResourceIds.Drawables.appIconOctonary)
        }
    )
    /**
     * Home's string form differs from its route, while Exam's string form matches its route.
     */
    data object Exam : Screen(
        screen = GeneratedExamScreen,
        route = "Exam",
        icon = @Composable {
            painterResource(ResourceIds.Drawables.appIconTertiary)
        }
    ) {
        // This override returns the same text a data object would print by default.
        override fun toString(): String = "Exam"
    }
}
