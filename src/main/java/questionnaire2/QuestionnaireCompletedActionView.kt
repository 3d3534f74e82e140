/*
 * Shows a completion message and one button whose click runs an entitlement check before
 * navigating. The click goes from handleNextClick to observeAuthentication, which reads the user
 * id, splits the configured tiers and calls PurchaseGate.checkEntitlements. One of its callbacks
 * leads to sendCompletion, which pushes QuestionnaireCompletedScreen or moves to the home or
 * questionnaire screen. The other callback replaces the top screen with SubscriptionScreen.
 */
package questionnaire2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.Authentication
import config.AppConfig
import data.responses.ErrMessage
import app.home.MainScreen as HomeScreen
import modules.common.features.auth.models.OidcUser
import cafe.adriel.voyager.navigator.LocalNavigator as LocalRoadmapEditor
import cafe.adriel.voyager.navigator.Navigator as RoadmapEditor
import cafe.adriel.voyager.navigator.currentOrThrow as currentValue
import app.main.PurchaseGate
import app.draleto.QuestionnaireCompletedScreen
import app.draleto.QuestionnaireScreen
import results.Result
import cafe.adriel.voyager.core.screen.Screen
import app.display.VerticalSpacer
import subscription.SubscriptionScreen
import ui.dialogs.TextViews

@Composable
fun QuestionnaireCompletedActionView(
  modifier: Modifier = Modifier.fillMaxWidth(),
  parentId: Long? = null,
  position: Long = 0,
  questionId: Long = 0L,
  authentication: Authentication,
  compact: Boolean = false
) {
  // Reads the navigator from the composition; currentOrThrow fails if no navigator is provided.
  val source: RoadmapEditor = LocalRoadmapEditor.currentValue
  // parentId, position and questionId are passed by position, so handleNextClick receives them as
  // remainingCount, limit and backgroundColor.
  val onNext = {
    handleNextClick(
      authentication,
      compact,
      parentId,
      position,
      questionId,
      source
    )
  }
  Column(
    modifier = modifier.padding(horizontal = 32.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    TextViews.WParagraph(
      text = """
        You've successfully completed the questionnaire.
        To view full result, click show result button.
      """
        .trimIndent(),
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colorScheme.onPrimaryContainer,
      textAlign = TextAlign.Center,
      maxLines = 5
    )

    VerticalSpacer(2)
    Button(
      onClick = onNext,
      modifier = Modifier.fillMaxWidth()
    ) {
      TextViews.WLabel(
        text = if (authentication.isAuthenticated() && !compact) {
          "Show Result"
        } else {
          "Next"
        },
        color = MaterialTheme.colorScheme.onPrimary
      )
    }
  }
}

private fun handleNextClick(
  authentication: Authentication,
  skipAuth: Boolean,
  remainingCount: Long?,
  limit: Long,
  backgroundColor: Long,
  source: RoadmapEditor
) {
  observeAuthentication(
    authentication,
    source
  ) { url ->
    sendCompletion(
      authentication,
      skipAuth,
      remainingCount,
      limit,
      backgroundColor,
      source,
      url
    )
  }
}

private fun sendCompletion(
  authentication: Authentication,
  skipAuth: Boolean,
  remainingCount: Long?,
  limit: Long,
  backgroundColor: Long,
  source: RoadmapEditor,
  successSubscriptionUrl: String?
) {
  // Both flags are read at click time, not when the view was composed.
  if (authentication.isAuthenticated() && !skipAuth) {
    source.push(
      QuestionnaireCompletedScreen(remainingCount, limit, backgroundColor)
    )
  } else {
    // The current screen is popped before the new one is pushed, so the new screen takes its
    // place.
    source.pop()
    // For example, remainingCount 7 and limit 2 give QuestionnaireScreen(labelId = 7, pageNumber =
    // 2), while a null remainingCount or a negative limit gives HomeScreen.
    val screen: Screen = if (remainingCount == null || limit < 0) {
      HomeScreen
    } else {
      QuestionnaireScreen(
        labelId = remainingCount,
        pageNumber = limit
      )
    }
    source.push(screen)
  }
}

private fun observeAuthentication(
  authentication: Authentication,
  source: RoadmapEditor,
  onAuthenticated: (String?) -> Unit,
) {
  // Holds the OIDC user's id when the user lookup succeeds and null when it fails; both values are
  // passed on to the gate.
  val successSubscriptionUrl: String? =
    when (val result = authentication.oidcUser) {
      is Result.Success -> {
        val oidcUser: OidcUser = result.data
        oidcUser.id
      }

      is Result.Failure -> {
        val error = result.error
        null
      }
    }

  // Splits the configured tiers on commas, so "basic,pro" becomes ["basic", "pro"].
  val tiers = AppConfig.current().tiers().split(",")

  // The first lambda forwards the id to onAuthenticated; the second replaces the top screen with
  // SubscriptionScreen.
  PurchaseGate.checkEntitlements(
    tiers,
    successSubscriptionUrl,
    { onAuthenticated(successSubscriptionUrl) },
    { source.replace(SubscriptionScreen) }
  )
}
