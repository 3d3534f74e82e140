package modules.common.features.social.articles

import app.display.LogTag
import app.display.error
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import data.Page
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.social.articles.models.ArticleBrief
import modules.common.features.social.posts.models.PostType
import modules.common.models.ResponseData
import urls.ArticleUrls

/** The articles whose post is of a type (the tips), of one label when given; none until they load, and none when they can't. */
class ArticleVM(private val http: HttpClient) : ScreenModel {
    private val articleState = MutableStateFlow<List<ArticleBrief>>(emptyList())
    val articles = articleState.asStateFlow()

    fun loadArticles(type: PostType, labelId: Long? = null) = screenModelScope.launch {
        try {
            articleState.value = http.get(ArticleUrls.byType(type, labelId)).body<ResponseData<Page<ArticleBrief>>>().data.content
        } catch (e: Exception) {
            error(LogTag, e.toString())
        }
    }
}
