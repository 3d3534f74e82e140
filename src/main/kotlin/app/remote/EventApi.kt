package app.remote

import auth.AuthToken
import data.Page
import errors.ApiResultWrapper
import modules.common.features.events.models.EventBrief
import modules.common.features.events.models.EventDetail
import modules.common.features.events.models.EventReq
import modules.common.models.ResponseData

/** The signed-in user's events (reminders): a page of them, a new one, one switched on or off, leaving one. */
interface EventApi {
    suspend fun fetchEventDetail(eventId: Long, flag: Boolean): ApiResultWrapper<ResponseData<EventDetail>>
    /**
     * One page of the user's events; the token chooses which.
     */
    suspend fun fetchEventPage(token: AuthToken): ApiResultWrapper<ResponseData<Page<EventBrief>>>
    /**
     * Replies with the created event's detail.
     */
    suspend fun createEvent(req: EventReq): ApiResultWrapper<ResponseData<EventDetail>>
    /**
     * Whether the user has joined eventId.
     */
    suspend fun checkEventJoined(eventId: Long): ApiResultWrapper<ResponseData<Boolean>>
}
