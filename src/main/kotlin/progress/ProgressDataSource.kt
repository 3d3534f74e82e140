package progress

import errors.ApiResultWrapper
import modules.common.features.social.qa.models.UserFentaTix

/** The signed-in user's progress and accuracy in a label. */
interface ProgressDataSource {
    /**
     * Stats of the one label named by labelCode.
     */
    suspend fun fetchUserProgress(labelCode: String): ApiResultWrapper<UserFentaTix>
}
