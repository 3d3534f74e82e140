/*
 * A koin module, started with appModules, that binds each HTTP client and service once behind its
 * interface. View models are factories, so each injection gets a new instance.
 */
package app.main

import app.feedback.FeedbackApi
import app.feedback.FeedbackRepository
import app.feedback.FeedbackRepositoryDelegate
import app.feedback.FeedbackViewModel
import app.feedback.HttpFeedbackRepository
import app.posts.client.PostApi
import app.posts.client.PostHttpClient
import app.posts.client.PostService
import app.posts.client.PostServiceImpl
import app.posts.client.PostViewModel
import modules.common.features.social.articles.ArticleVM
import org.koin.dsl.module

/** Posts, comments and reactions, the tips articles, and content reports. */
val postModule = module {
    single<PostApi> { PostHttpClient(get()) }
    // This is resolved by type from the bindings koin holds, like every get() here.
    single<PostService> { PostServiceImpl(get()) }
    factory { PostViewModel(get()) }
    factory { ArticleVM(get()) }
    single<FeedbackRepository> { HttpFeedbackRepository(get()) }
    single<FeedbackApi> { FeedbackRepositoryDelegate(get()) }
    // The two constructor arguments are resolved separately by their declared types.
    factory { FeedbackViewModel(get(), get()) }
}
