/*
 * Lists every tip of one label as a scrolling column of cards. On entry the screen asks ArticleVM
 * to load the CISSP_TIPS articles filtered by the label, then redraws whenever the view model's
 * article flow changes. Each card shows the title above the text rendered as Markdown.
 */
package app.draleto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import modules.common.features.social.articles.ArticleVM
import modules.common.features.social.posts.models.PostType
import ui.dialogs.MarkdownText

/** Every tip of the label [labelId] (the dashboard's "View all"). */
data class LabelPostsScreen(val labelId: Long) : Screen {
    @Composable
    override fun Content() {
        val articleVM = koinScreenModel<ArticleVM>()
        // Keyed on labelId, so the load runs when the screen enters composition and again only if
        // the id changes, never on each recomposition.
        LaunchedEffect(labelId) { articleVM.loadArticles(PostType.CISSP_TIPS, labelId) }
        // Empty until the request answers; a failed load keeps it empty, since ArticleVM only logs
        // the error.
        val tips = articleVM.articles.collectAsState().value
        LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(tips) { tip ->
                Card(Modifier.fillMaxWidth()) {
                    Text(tip.title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleSmall)
                    MarkdownText(Modifier.padding(horizontal = 16.dp), tip.text)
                }
            }
        }
    }
}
