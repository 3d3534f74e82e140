package qa.statistics

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import modules.common.features.social.qa.models.UserFentaTix
import progress.ProgressDataSource

/** Progress statistics for the statistics view model: the user's progress in a label, or why not. */
class QaStatisticsApi(private val progress: ProgressDataSource) {
    /**
     * The fold's first branch becomes Left unchanged (hence Any?), its second the Right progress.
     */
    suspend fun fetchProgress(labelCode: String): Either<Any?, UserFentaTix> =
        progress.fetchUserProgress(labelCode).fold({ it.left() }, { it.right() })
}
