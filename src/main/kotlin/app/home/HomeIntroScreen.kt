/*
 * A Voyager screen that shows a centred welcome text and one button, which pops this screen off
 * the current navigator.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/** First run: what the home screen offers; continuing goes on to the setup screen beneath. */
object HomeIntroScreen : Screen {
    /**
     * Voyager calls this whenever the screen is on top of its navigator.
     */
    @Composable
    override fun Content() {
        // currentOrThrow throws if no Voyager Navigator encloses this screen, so the screen must
        // be pushed onto one.
        val navigator = LocalNavigator.currentOrThrow
        // spacedBy with CenterVertically puts 16dp between the children and centres the whole
        // group vertically.
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Welcome", style = MaterialTheme.typography.headlineSmall)
            Text("Learn & Practice the topics of your roadmap, set reminders for your lesson plan and challenge yourself with exams.")
            // Popping removes only this screen and leaves the rest of the stack in place.
            Button(onClick = { navigator.pop() }) { Text("Continue") }
        }
    }
}
