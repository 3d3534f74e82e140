/*
 * Builds composable lambdas for leaderboard UI; errorLambda is the one that renders a
 * LeaderboardDetail. Its render keeps one remembered Boolean MutableState, starting false, and
 * passes it to DetailContent. DetailContent's clickable LeaderboardProgress sets the flag to true
 * through setExpandedFlag. While the flag is true, render shows a full-width dialog titled
 * "Leaderboard" containing ExpandedContent, and dismissing the dialog sets the flag back to false.
 * The click handler, the dialog check and the dismiss callback all share that one state object.
 */
package leaderboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import animations.CuteAnimation
import app.display.VerticalSpacer
import data.responses.ErrMessage
import modules.common.features.gamification.models.LeaderboardDetail
import ui.dialogs.showCustomDialog

object LeaderboardComposables {
    val headerLambda: @Composable () -> Unit = {
        HeaderLambda.render()
    }
    private object HeaderLambda {
        @Composable
        fun render(){
        }
    }

    val badgeLambda: @Composable (ErrMessage) -> Unit = {
        ErrorLambda.render(it)
    }

    private object ErrorLambda {
        @Composable
        fun render(errMessage: ErrMessage){
        }
    }

    val errorLambda: @Composable (LeaderboardDetail) -> Unit = {
        LeaderboardLambda.render(it)
    }
    private object LeaderboardLambda {
        /**
         * DetailContent changes the flag through this method; it forwards to the private
         * setExpanded, which writes MutableState.value so that composables reading it recompose.
         */
        fun setExpandedFlag(expanded: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
            setExpanded(expanded, value)
        }
        private fun getExpanded(expanded: androidx.compose.runtime.MutableState<Boolean>): Boolean = expanded.value
        private fun setExpanded(expanded: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { expanded.value = value }
        private fun collapse(expanded: androidx.compose.runtime.MutableState<Boolean>) { setExpanded(expanded, false) }

        @Composable
        fun render(leaderboard: LeaderboardDetail){
            // remember keeps the same flag instance across recompositions of this call site, so
            // the true set by a click survives when render runs again.
            val expanded = remember { mutableStateOf(false) }
            CuteAnimation {
                DetailContent(leaderboard = leaderboard, expanded = expanded).render()
            }
            // Reading the flag here makes render recompose whenever it changes, and the dialog is
            // composed only while it is true.
            if (getExpanded(expanded)) {
                showCustomDialog(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    title = "Leaderboard",
                    onDismissRequest = { collapse(expanded) },
                    text = {
                        ExpandedContent(leaderboard = leaderboard).render()
                    }
                )
            }
        }

        /**
         * Holds the caller's state object instead of creating its own, so a click here is what
         * render's check sees.
         */
        class DetailContent(val leaderboard: LeaderboardDetail, val expanded: androidx.compose.runtime.MutableState<Boolean>) {
            @Composable
            fun render() {
                LeaderboardProgress(
                    modifier = Modifier.clickable(onClick = { expandOnClick(expanded) }),
                    leaderboard = leaderboard,
                    strokeWidth = 5.dp,
                    fontSize = 16.dp
                )
            }
            private fun expandOnClick(expanded: androidx.compose.runtime.MutableState<Boolean>) { setExpandedFlag(expanded, true) }
        }

        /**
         * Dialog body: a full-width LeaderboardCard followed by a VerticalSpacer.
         */
        class ExpandedContent(val leaderboard: LeaderboardDetail) {
            @Composable
            fun render() {
                LeaderboardCard(modifier = Modifier.fillMaxWidth(), leaderboard = leaderboard)
                VerticalSpacer()
            }
        }
    }
}
