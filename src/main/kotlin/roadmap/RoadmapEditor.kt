package roadmap

import app.draleto.QuestionnaireScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import screens.PageNavigation

/** Where the home roadmap sends what the user opens: a screen, or a label's page of questionnaires. */
class RoadmapEditor(private val navigator: Navigator) {

    fun emit(screen: Screen) = navigator.push(screen)

    /**
     * The page's code becomes the screen's title, and posType, the label id, its labelId.
     */
    fun emit(page: PageNavigation) = navigator.push(QuestionnaireScreen(title = page.pageId, labelId = page.posType))
}
