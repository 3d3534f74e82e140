package app.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Provides Topics API integration for advertising topics.
 * Uses [TopicsManager] for API access.
 */
abstract class TopicsProvider {

    /**
     * Fetches the topics for [request] asynchronously.
     */
    abstract fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    companion object {
        /**
         * Creates a TopicsProvider that uses the Topics API.
         *
         * @param context Context used to obtain the [TopicsManager]
         * @return TopicsProvider or null if not available
         */
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // Without a TopicsManager for this context there is no provider, so callers must
            // handle a null result.
            val manager = TopicsManager.obtain(context) ?: return null
            // The manager is held for the provider's lifetime and reused for every fetch.
            return TopicsProviderImpl(manager)
        }
    }

    class TopicsProviderImpl(
        private val mTopicsManager: TopicsManager
    ) : TopicsProvider() {

        override fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // A fresh scope is created per call and never cancelled here, so the request runs
            // until getTopics completes or fails.
            return CoroutineScope(Dispatchers.Main).async {
                // Any failure from getTopics surfaces through the returned future rather than
                // being thrown from fetchTopics.
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }

    }
}
